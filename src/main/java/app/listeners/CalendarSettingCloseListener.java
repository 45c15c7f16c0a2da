/*
 * Close button for the calendar settings screen. It only finishes the activity, so the platform's
 * default exit transition plays.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarSettingCloseListener implements View.OnClickListener {
    public final CalendarSettingActivity activity;

    public CalendarSettingCloseListener(CalendarSettingActivity CalendarSettingActivity2) {
        this.activity = CalendarSettingActivity2;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
