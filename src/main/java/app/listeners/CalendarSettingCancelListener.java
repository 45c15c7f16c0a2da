/*
 * Handles a cancel click in the calendar settings screen. It closes the activity's secondary
 * dialog and then calls applyColorSelection on the activity with 0.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarSettingCancelListener implements View.OnClickListener {
    public final CalendarSettingActivity activity;

    public CalendarSettingCancelListener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.secondaryDialog.dismiss();
        CalendarSettingActivity.applyColorSelection(activity, 0);
    }
}
