/*
 * Purchase dialog button handler. It checks the product's purchase state first, then either
 * reports that the item was already bought or starts the billing purchase flow.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class PaymentPurchaseListener implements DialogInterface.OnClickListener {
    public final PaymentActivity activity;

    public PaymentPurchaseListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A result of 1 shows the already-bought toast, and -100 does nothing. Any other value
        // sets showErrorDialog before calling purchase, so the flag is already set when the
        // purchase flow begins.
        int purchaseResult = activity.billingClient.purchaseCheck(activity.productSku);
        if (purchaseResult == 1) {
            StringUtil.showToast(
                    activity.getApplicationContext(),
                    activity.getString(R.string.already_buy_msg),
                    Toast.LENGTH_SHORT
            );
        } else if (purchaseResult != -100) {
            activity.showErrorDialog = true;
            activity.billingClient.purchase();
        }
    }
}
