/*
 * Forwards a click on the settings screen to chartRow through performClick, so both views run the
 * chart row's click handler.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingForwardClickListener2 implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingForwardClickListener2(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chartRow.performClick();
    }
}
