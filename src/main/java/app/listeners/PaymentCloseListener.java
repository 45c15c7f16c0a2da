/*
 * Closes the payment screen by finishing the PaymentActivity it holds.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.PaymentActivity;

public class PaymentCloseListener implements View.OnClickListener {
    public final PaymentActivity activity;

    public PaymentCloseListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
