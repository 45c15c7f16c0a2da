/*
 * Forwards a click to the payment restore row, so both views share that row's click handling.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingRelayClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingRelayClickListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.paymentRestoreRow.performClick();
    }
}
