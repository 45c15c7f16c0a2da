/*
 * Replaces the time tracker view with the time table for the same date. The view finishes right
 * after the start, and both transitions are disabled.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.TimeTableActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerViewActivity;

public class TimeTrackerViewTimeTableClickListener implements View.OnClickListener {
    public final TimeTrackerViewActivity activity;

    public TimeTrackerViewTimeTableClickListener(TimeTrackerViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intentTimeTable = new Intent(activity, TimeTableActivity.class);
        intentTimeTable.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intentTimeTable.putExtra("date", activity.dateString);
        activity.startActivity(intentTimeTable);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
