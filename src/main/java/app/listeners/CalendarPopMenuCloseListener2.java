/*
 * Closes the calendar pop-up menu activity on click, with no result set, using the
 * fade-in/fade-out pair instead of the default transition.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarPopMenuActivity;

public class CalendarPopMenuCloseListener2
		implements View.OnClickListener
{
	public final CalendarPopMenuActivity activity;
	public CalendarPopMenuCloseListener2( CalendarPopMenuActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		activity.finish();
		activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
}
