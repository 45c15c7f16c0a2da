/*
 * Click handler for adding an entry on the ledger screen. Unpaid users who already have at least
 * one ledger get a premium dialog whose OK button opens the payment screen. Otherwise
 * LedgerEditActivity is started for a result, with the activity's current date passed as "date".
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerActivity;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;
import kr.co.cysaria.myremind.activity.PaymentActivity;

/** LedgerActivity: opens LedgerEditActivity for a new entry; gated by payment/free limit. */
public class LedgerAddListener implements View.OnClickListener {
    public final LedgerActivity activity;

    public LedgerAddListener(LedgerActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        LedgerActivity ledgerActivity = activity;
        // The free limit is one ledger. With paymentType false, a count of 1 blocks because 1 >=
        // 1, while a count of 0 falls through to the editor. Paid users skip the count check.
        if (!ledgerActivity.paymentType && ledgerActivity.ledgerDb.getLedgerCount() >= 1) {
            new AlertDialog.Builder(ledgerActivity, R.style.AppDialog)
                    .setMessage(ledgerActivity.getString(R.string.ledger_add_premium_msg))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(activity, PaymentActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
            // The return keeps the editor from opening behind the premium dialog.
            return;
        }
        Intent intent = new Intent(ledgerActivity, LedgerEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("date", ledgerActivity.date);
        // The ledger screen receives the editor's result under request code 100.
        ledgerActivity.startActivityForResult(intent, 100);
    }
}
