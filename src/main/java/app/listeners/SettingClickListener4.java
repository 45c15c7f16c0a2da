/*
 * Forwards the click to termsOfUseRow with performClick, reusing that row's own click handler.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingClickListener4 implements View.OnClickListener {

    private final SettingActivity activity;

    public SettingClickListener4(SettingActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.termsOfUseRow.performClick();
    }
}
