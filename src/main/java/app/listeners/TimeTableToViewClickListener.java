/*
 * Switches from the time table to the time-tracker view for the same date. The target activity is
 * reused if it is already in the back stack, and the current screen is closed with no animation.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.TimeTableActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerViewActivity;

public class TimeTableToViewClickListener implements View.OnClickListener {

    public final TimeTableActivity activity;

    public TimeTableToViewClickListener(TimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, TimeTrackerViewActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        intent.setFlags(603979776);
        // The view opens on the date currently shown in the table.
        intent.putExtra("date", this.activity.currentDate);
        activity.startActivity(intent);
        // finish is followed by overridePendingTransition(0, 0), so the switch looks instant
        // instead of animated.
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
