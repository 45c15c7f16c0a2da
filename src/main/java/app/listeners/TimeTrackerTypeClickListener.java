/*
 * Switches the time tracker screen to viewMode 2: the click checks the tracker option, unchecks
 * the plan option and refreshes the displayed time.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerActivity;

public class TimeTrackerTypeClickListener implements View.OnClickListener {
    private final TimeTrackerActivity activity;

    public TimeTrackerTypeClickListener(TimeTrackerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewMode = 2;

        // checkState 0 picks the white icon variants; any other value uses the default ones.
        if( activity.checkState == 0) {
            activity.iv_tracker.setImageResource(R.drawable.check_on_w);
            activity.iv_plan.setImageResource(R.drawable.check_off_w);
        } else {
            activity.iv_tracker.setImageResource(R.drawable.check_on);
            activity.iv_plan.setImageResource(R.drawable.check_off);
        }
        activity.updateTrackerTime();
    }
}
