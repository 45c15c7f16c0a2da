/*
 * Dialog button handler that ignores the activity passed to its constructor and does nothing in
 * onClick, so any button press has no effect.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.AddBtnSelectActivity;

public class AddBtnSelectDialogListener implements DialogInterface.OnClickListener {
	
	public AddBtnSelectDialogListener(AddBtnSelectActivity act){
		
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
