/*
 * Opens the payment info screen from settings by starting PaymentInfoActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.PaymentInfoActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingPaymentInfoListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingPaymentInfoListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent personalIntent = new Intent(activity, PaymentInfoActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a PaymentInfoActivity already in the task, clearing the
        // screens above it, instead of stacking a duplicate.
        personalIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
        );
        activity.startActivity(personalIntent);
    }
}
