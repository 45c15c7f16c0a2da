/*
 * After confirmation, turns an installment on a ledger entry back into a single payment. The
 * monthly total returns to the amount field, both installment fields are cleared, and the
 * installment views are hidden. Cancel leaves everything as it was.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 일시불 돌아가기 리스너
 */
public class LedgerDetailDeleteListener4  implements View.OnClickListener {
    private final LedgerDetailEditActivity activity;

    public LedgerDetailDeleteListener4(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity, R.style.AppDialog).setMessage(R.string.installment_item_delete)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // This must run before monthlyTotalPrice is cleared on the next line. If
                        // the order were reversed, the amount field would receive a formatted
                        // empty string.
                        activity.moneyEdit.setText(StringUtil.toMoneyFormat(activity.monthlyTotalPrice));
                        activity.monthlyTotalPrice = "";
                        activity.monthly = "";
                        // GONE rather than INVISIBLE, so the hidden installment rows also give up
                        // their layout space.
                        activity.installmentTitleLayout.setVisibility(View.GONE);
                        activity.installmentContent.setVisibility(View.GONE);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();

    }
}
