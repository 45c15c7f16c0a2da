/*
 * Forwards a click to the settings screen's quick menu row by calling performClick, so that row's
 * own click handling runs.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingClickRelay implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingClickRelay(SettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.quickMenuRow.performClick();
    }
}
