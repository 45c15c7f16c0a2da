/*
 * Asks the user to confirm, then tries to restore an earlier purchase of one fixed product through
 * the activity's BillingHelper. A restore is only attempted when billingManager exists and
 * storeConnected is true. A non-null result has its order id and purchase token saved in the
 * "orderInfo" preferences, followed by a success toast. A null result shows the failure toast. A
 * missing helper, a store that is not connected, or any exception shows the init-error toast.
 * Cancel does nothing beyond closing the dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.model.PaymentInfo;
import app.util.BillingHelper;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PaymentRestoreActivity;

public class PaymentRestoreListener implements View.OnClickListener {
    private final PaymentRestoreActivity activity;

    public PaymentRestoreListener(PaymentRestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dialog
        new AlertDialog.Builder(activity, R.style.AppDialog)
                .setMessage(activity.getString(R.string.payment_restore_msg))
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dlg, int sumthin) {
                                try {
                                    BillingHelper billingHelper = activity.billingManager;
                                    // Both conditions are needed. Without a helper or a store
                                    // connection, no restore call is made and the user sees the
                                    // init-error message.
                                    if (billingHelper != null && activity.storeConnected) {
                                        PaymentInfo paymentInfo = billingHelper.purchaseRestore("kr.co.cysaria.myremind_payment_3000");
                                        // Only a non-null PaymentInfo is saved; a null result
                                        // leaves the previously stored orderInfo values as they
                                        // were.
                                        if (paymentInfo != null) {
                                            SharedPreferences.Editor editor = activity.getSharedPreferences("orderInfo", Context.MODE_PRIVATE).edit();
                                            editor.putString("orderId", ReminderUtils.nvl(paymentInfo.orderId));
                                            editor.putString("purchaseToken", ReminderUtils.nvl(paymentInfo.token));
                                            // commit writes both values synchronously, before the
                                            // success toast is shown.
                                            editor.commit();
                                            StringUtil.showToast(activity.getApplicationContext(),
                                                    activity.getString(R.string.payment_restore_success), Toast.LENGTH_SHORT);
                                        } else {
                                            StringUtil.showToast(activity.getApplicationContext(),
                                                    activity.getString(R.string.payment_restore_fail), Toast.LENGTH_SHORT);
                                        }
                                    } else {
                                        StringUtil.showToast(activity.getApplicationContext(),
                                                activity.getString(R.string.payment_restore_init_error), Toast.LENGTH_SHORT);
                                    }
                                } catch (Exception e) {
                                    StringUtil.showToast(activity.getApplicationContext(),
                                            activity.getString(R.string.payment_restore_init_error), Toast.LENGTH_SHORT);
                                }
                            }
                        })
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            // The empty handler is enough, because AlertDialog closes itself when
                            // any of its buttons is pressed.
                            public void onClick(DialogInterface dlg, int sumthin) {}
                        })
                .show();
    }
}
