/*
 * Click handler that closes the time picker activity it holds and swaps the default exit animation
 * for a fade.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimePickerActivity;

public class TimePickerCloseListener2 implements View.OnClickListener {
	
	public final TimePickerActivity activity;

	public TimePickerCloseListener2(TimePickerActivity act){
		activity = act;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
		// This runs right after finish() so that this exit uses the fade pair.
		activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

}
