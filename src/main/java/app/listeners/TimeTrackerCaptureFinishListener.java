/*
 * Closes the time tracker capture screen on click with finish, keeping the default close
 * transition since none is overridden.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.TimeTrackerCaptureActivity;

public class TimeTrackerCaptureFinishListener implements View.OnClickListener {
    public final TimeTrackerCaptureActivity activity;

    public TimeTrackerCaptureFinishListener(TimeTrackerCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
