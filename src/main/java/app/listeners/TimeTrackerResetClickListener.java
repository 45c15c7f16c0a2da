/*
 * Resets the time tracker color check to its default. It refreshes the check icons, sets
 * checkState2 to 0 and marks the default-color icon. It then stores "0" through
 * updateTimeTrackerColorCheck for checkState3 and opens color dialog type 1.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerActivity;

public class TimeTrackerResetClickListener implements View.OnClickListener
{
    public final TimeTrackerActivity activity;

    public TimeTrackerResetClickListener(TimeTrackerActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v)
    {
        TimeTrackerActivity.updateCheckIcons(activity);
        activity.checkState2 = 0;
        // checkState 0 uses the check_on_w image.
        if (activity.checkState == 0)
            activity.iv_default_color.setImageResource(R.drawable.check_on_w);
        else
            activity.iv_default_color.setImageResource(R.drawable.check_on);
        activity.dbHelper.updateTimeTrackerColorCheck(activity.checkState3, "0");
        TimeTrackerActivity.showColorDialog(activity, 1);
    }
}
