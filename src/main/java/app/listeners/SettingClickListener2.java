/*
 * Forwards a click to the settings screen's timeTrackerRow through performClick, so both views
 * share that row's handling.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

// Callback to handle click event for setting
public class SettingClickListener2 implements View.OnClickListener {
    private final SettingActivity activity;

    public SettingClickListener2(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.timeTrackerRow.performClick();
    }
}
