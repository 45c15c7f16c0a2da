/*
 * Opens the ledger screen from the ledger main screen, or shows a premium prompt instead. Unpaid
 * users who already have at least one ledger get an OK/cancel dialog whose OK leads to the payment
 * screen; everyone else goes straight to LedgerActivity with the main screen's empty flag and
 * current date.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerActivity;
import kr.co.cysaria.myremind.activity.LedgerMainActivity;
import kr.co.cysaria.myremind.activity.PaymentActivity;

// 가계부 열기
public class LedgerMainOpenListener implements View.OnClickListener {

    public final LedgerMainActivity activity;

    public LedgerMainOpenListener(LedgerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 유료 기능
        if (!activity.paymentPaid
                && activity.ledgerDb.getLedgerCount() >= 1) {
            // Gate example: with paymentPaid false, a getLedgerCount() of 0 takes the else branch
            // and opens the ledger, while a count of 1 or more shows this dialog; with paymentPaid
            // true the dialog never appears.
            new AlertDialog.Builder(activity, R.style.AppDialog)
                    .setMessage(activity.getString(R.string.ledger_add_premium_msg))
                    .setPositiveButton(
                            R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int whichButton) {
                                    Intent intent =
                                            new Intent(
                                                    activity,
                                                    PaymentActivity.class);
                                    // CLEAR_TOP with SINGLE_TOP reuses an instance of the target
                                    // already in the task, clearing the activities above it,
                                    // rather than stacking a second copy.
                                    intent.setFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    activity.startActivity(intent);
                                }
                            })
                    .setNegativeButton(
                            R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                // Cancel does nothing beyond the dialog's own dismissal.
                                public void onClick(
                                        DialogInterface dialog, int whichButton) {
                                }
                            })
                    .show();
        } else {
            Intent intent = new Intent(activity, LedgerActivity.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // isLedgerEmpty and date carry the main screen's emptyState and currentDate to
            // LedgerActivity.
            intent.putExtra("isLedgerEmpty", activity.emptyState);
            intent.putExtra("date", activity.currentDate);
            activity.startActivity(intent);
        }
    }
}
