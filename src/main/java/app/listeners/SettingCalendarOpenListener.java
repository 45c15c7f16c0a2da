/*
 * Opens the calendar settings screen from the settings screen on click. CLEAR_TOP with SINGLE_TOP
 * brings an instance already in the task forward instead of stacking a new one.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.CalendarSettingActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingCalendarOpenListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingCalendarOpenListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CalendarSettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
