/*
 * Switches the time table to viewMode 1, redraws it with refreshTimeTable, then dismisses the
 * option popupWindow. The mode is set first so the refresh uses it.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.TimeTableActivity;

public class TimeTableOptionClickListener implements View.OnClickListener {
    public final TimeTableActivity activity;

    public TimeTableOptionClickListener(TimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewMode = 1;
        activity.refreshTimeTable();
        activity.popupWindow.dismiss();
    }
}
