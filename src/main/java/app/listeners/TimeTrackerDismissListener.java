/*
 * Accepts the time tracker activity in its constructor but keeps no reference to it, and does
 * nothing when the dialog is dismissed.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.TimeTrackerActivity;

public class TimeTrackerDismissListener
		implements android.content.DialogInterface.OnDismissListener
{
	public TimeTrackerDismissListener( TimeTrackerActivity activity )
	{

	}

	@Override
	public void onDismiss( DialogInterface dialog )
	{

	}
}
