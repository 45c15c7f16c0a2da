/*
 * Click handler that forwards the tap to the settings screen's fontRow through performClick,
 * reusing that row's click logic.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingClickListener5 implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingClickListener5(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fontRow.performClick();
    }
}
