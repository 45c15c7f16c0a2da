/*
 * Click handler that closes the calendar pop-up menu activity it holds and swaps the default exit
 * animation for a fade.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarPopMenuActivity;

public class CalendarPopMenuCloseListener3 implements View.OnClickListener {
	
	public final CalendarPopMenuActivity activity;

	public CalendarPopMenuCloseListener3(CalendarPopMenuActivity act){
		activity = act;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
		// This runs right after finish() so that this exit uses the fade pair instead of the
		// default transition.
		activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

}
