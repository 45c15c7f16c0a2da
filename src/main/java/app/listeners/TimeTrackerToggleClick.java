/*
 * Switches the time tracker to viewMode 1 and shows the plan icon checked and the tracker icon
 * unchecked. It uses the white icon set when checkState is 0 and the regular set otherwise, then
 * calls updatePlanTime.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerActivity;

public class TimeTrackerToggleClick implements View.OnClickListener{
    public final TimeTrackerActivity activity;
    public TimeTrackerToggleClick(TimeTrackerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.viewMode = 1;

        if (this.activity.checkState == 0) {
            this.activity.iv_plan.setImageResource(R.drawable.check_on_w);
            this.activity.iv_tracker.setImageResource(R.drawable.check_off_w);
        } else {
            this.activity.iv_plan.setImageResource(R.drawable.check_on);
            this.activity.iv_tracker.setImageResource(R.drawable.check_off);
        }

        this.activity.updatePlanTime();
    }
}
