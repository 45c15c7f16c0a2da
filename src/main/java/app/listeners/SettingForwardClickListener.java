/*
 * Forwards a click to the settings screen's calRow view with performClick, so that row's own click
 * handler runs as if the row itself had been tapped.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingForwardClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingForwardClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.calRow.performClick();
    }
}
