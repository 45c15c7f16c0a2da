/*
 * Forwards a tap to the settings screen's colorRow through performClick, so that row's own
 * listener runs.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingClickRelay2 implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingClickRelay2(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.colorRow.performClick();
    }
}
