/*
 * Forwards the click to the settings screen's paymentInfoRow through performClick, so this view
 * acts like a tap on that row.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingClickListener6 implements android.view.View.OnClickListener {
    public final SettingActivity activity;

    public SettingClickListener6(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.paymentInfoRow.performClick();
    }
}
