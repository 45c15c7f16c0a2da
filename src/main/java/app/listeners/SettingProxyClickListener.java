/*
 * Forwards a click to the settings screen's devMailRow via performClick, so both views trigger the
 * same action.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingProxyClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingProxyClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.devMailRow.performClick();
    }
}
