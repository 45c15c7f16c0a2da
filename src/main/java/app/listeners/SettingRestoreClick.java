/*
 * Opens PaymentRestoreActivity from the settings screen; CLEAR_TOP with SINGLE_TOP brings an
 * existing instance in the task forward instead of stacking a second one.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.PaymentRestoreActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingRestoreClick implements View.OnClickListener {
    public final SettingActivity activity;
    public SettingRestoreClick(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PaymentRestoreActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
