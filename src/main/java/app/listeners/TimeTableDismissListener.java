/*
 * Resets the time table to view mode 0, redraws it with refreshTimeTable and closes the popup
 * window; the mode is set first so the refresh uses it.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.TimeTableActivity;

public class TimeTableDismissListener implements View.OnClickListener {
    public final TimeTableActivity activity;

    public TimeTableDismissListener(TimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewMode = 0;
        activity.refreshTimeTable();
        activity.popupWindow.dismiss();
    }
}
