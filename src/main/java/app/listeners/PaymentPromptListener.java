/*
 * Asks the user to confirm a purchase, but only once a billing client exists and the store
 * connection is up. The OK button hands off to PaymentPurchaseListener and cancel to
 * PaymentNoopListener.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PaymentActivity;

public class PaymentPromptListener implements View.OnClickListener {
    private final PaymentActivity activity;

    public PaymentPromptListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When either check fails the tap is ignored silently, with no dialog or message.
        if (activity.billingClient != null && activity.storeConnected) {
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.payment_msg))
                    .setPositiveButton(activity.getString(R.string.ok), new PaymentPurchaseListener(activity))
                    .setNegativeButton(activity.getString(R.string.cancel), new PaymentNoopListener(activity))
                    .show();
        }
    }
}
