/*
 * Dialog button handler whose onClick does nothing. The payment activity passed to its constructor
 * is not kept.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.PaymentActivity;

public class PaymentNoopListener implements DialogInterface.OnClickListener {

    public PaymentNoopListener(PaymentActivity activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
