/*
 * Forwards a click on the settings screen to the terms row through performClick, so the terms
 * row's own click action runs.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingClickForwardListener implements View.OnClickListener {
    private final SettingActivity activity;

    public SettingClickForwardListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.termsRow.performClick();
    }
}
