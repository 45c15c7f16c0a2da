/*
 * Closes the time tracker screen when clicked.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.TimeTrackerActivity;

public class TimeTrackerFinishListener implements View.OnClickListener {
    public final TimeTrackerActivity activity;

    public TimeTrackerFinishListener(TimeTrackerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
