/*
 * Forwards a tap on the bound view to the settings screen's ledgerRow, which triggers that row's
 * own click handling.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingForwardClickListener3 implements View.OnClickListener {  public final SettingActivity activity;

    public SettingForwardClickListener3(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
       this.activity.ledgerRow.performClick();
    }
}
