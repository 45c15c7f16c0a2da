/*
 * Closes the payment restore screen with a plain finish, setting no result and keeping the default
 * exit animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.PaymentRestoreActivity;

public class PaymentRestoreCloseListener implements View.OnClickListener {
    public final PaymentRestoreActivity activity;

    public PaymentRestoreCloseListener(PaymentRestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
