/*
 * Opens PaymentActivity from the settings screen, and the settings screen stays on the back stack
 * beneath it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.PaymentActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingPaymentClickListener implements View.OnClickListener {
    private final SettingActivity activity;

    public SettingPaymentClickListener(SettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Intent paymentIntent = new Intent(activity, PaymentActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing PaymentActivity in the task and clears the
        // activities above it, instead of stacking a new one.
        paymentIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(paymentIntent);
    }
}
