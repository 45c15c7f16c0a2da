/*
 * Deletes a group of time tracker records as a background Callable. call() passes the activity's
 * dbHelper and the id list to TargetTimeCalculator.timeTrackerGroupDelete and always returns 1.
 */
package app.listeners;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.util.TargetTimeCalculator;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public final class TimeTrackerGroupDeleteTask
		implements Callable
{
	public final RemindEditActivity activity;
	public final ArrayList timeTrackerIds;
	public Object call()
	{
		// An empty list skips the database call but still returns 1. A null list throws here.
		if( this.timeTrackerIds.size() > 0 )
		{
			TargetTimeCalculator.timeTrackerGroupDelete( this.activity.dbHelper, this.timeTrackerIds );
		}
		return 1;
	}

	public TimeTrackerGroupDeleteTask( RemindEditActivity activity, ArrayList timeTrackerIds )
	{
		this.activity = activity;
		this.timeTrackerIds = timeTrackerIds;
	}
}
