/*
 * Opens the ledger settings screen from the main settings screen, starting LedgerSettingActivity
 * with a fixed flag value; the settings activity itself stays open.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerSettingActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingLedgerListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingLedgerListener(SettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, LedgerSettingActivity.class);
        // setFlags replaces any flags already on the intent with this fixed combined value.
        intent.setFlags(603979776);
        activity.startActivity(intent);
    }
}
