/*
 * Dialog button handler that ignores the activity passed to its constructor and does nothing in
 * onClick, so any button press has no effect.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarSettingDialogListener implements DialogInterface.OnClickListener {
	
	public CalendarSettingDialogListener(CalendarSettingActivity act){
		
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
