/*
 * Closes the payment info screen with finish(). Unlike the ledger close handlers, it applies no
 * custom transition animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.PaymentInfoActivity;

public class PaymentInfoCloseListener implements View.OnClickListener {

    public final PaymentInfoActivity activity;

    public PaymentInfoCloseListener(PaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
