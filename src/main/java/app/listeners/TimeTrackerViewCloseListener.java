/*
 * Closes the time tracker view screen by finishing its activity, without setting a result.
 */
package app.listeners;

import android.view.View;

public class TimeTrackerViewCloseListener implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.TimeTrackerViewActivity activity;

    public TimeTrackerViewCloseListener(kr.co.cysaria.myremind.activity.TimeTrackerViewActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }
}
