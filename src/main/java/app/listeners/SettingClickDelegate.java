/*
 * Lets another view on the settings screen act as the holiday row, by forwarding clicks.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingClickDelegate implements View.OnClickListener {
    public final SettingActivity activity;
    public SettingClickDelegate(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // performClick runs the holiday row's own listener, so the two views share one behavior.
        activity.holidayRow.performClick();
    }
}
