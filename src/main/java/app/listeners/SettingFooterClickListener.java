/*
 * Forwards a click to unlockRow through performClick, so the row's own listener handles it as if
 * the row had been tapped.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingFooterClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingFooterClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unlockRow.performClick();
    }
}
