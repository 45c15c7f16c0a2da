/*
 * Opens the reminder edit screen for one habit item shown on the time tracker view. It passes the
 * item, the view's dateString and "REMIND" for both actName and menu, then closes the view's popup
 * if one is showing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.model.ScheduleEvent;
import kr.co.cysaria.myremind.activity.RemindEditActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerViewActivity;

public class TimeTrackerViewRemindListener
		implements View.OnClickListener
{
	public final TimeTrackerViewActivity activity;
	public final ScheduleEvent remindItem;
	public TimeTrackerViewRemindListener( TimeTrackerViewActivity activity, ScheduleEvent remindItem )
	{
		this.activity = activity;
		this.remindItem = remindItem;
	}

	@Override
	public void onClick( View v )
	{
		// Clears the habit status update flag before leaving for the edit screen; skipped when
		// application is null.
		if( activity.application != null )
		{
			activity.application.isHabitStatusUpdate = false;
		}

		Intent intentHabit = new Intent(activity, RemindEditActivity.class);
		intentHabit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intentHabit.putExtra("actName", "REMIND");
		intentHabit.putExtra("menu", "REMIND");
		intentHabit.putExtra("currentDate", activity.dateString);
		intentHabit.putExtra("remindItem", remindItem);
		// Request code 100 is the value the view activity receives with the edit screen's result.
		activity.startActivityForResult(intentHabit, 100);

		// The popup is closed only after the edit screen has been started. The null and isShowing
		// checks avoid dismissing a popup that is missing or already hidden.
		if( activity.popup != null && activity.popup.isShowing() )
		{
			activity.popup.dismiss();

		}
	}
}
