/*
 * Opens the installment editor from the ledger detail screen, but only when an amount exists in
 * the money field or in the activity's monthlyTotalPrice. The current amount, monthly setting and
 * a start date go along as extras. The result returns through startActivityForResult with request
 * code 600.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.InstallmentEditActivity;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class LedgerDetailInstallmentListener implements View.OnClickListener {
    public final LedgerDetailEditActivity activity;

    public LedgerDetailInstallmentListener(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When both the typed amount and monthlyTotalPrice are blank, only the enter-money toast
        // is shown and nothing is launched.
        if (ReminderUtils.nvl(activity.moneyEdit.getText().toString()).equals("") && (
                ReminderUtils.nvl(activity.monthlyTotalPrice).equals(""))) {
            StringUtil.showToast(activity, activity.getString(R.string.ledger_detail_edit_money), Toast.LENGTH_SHORT);
        } else {
            Intent intent = new Intent(activity, InstallmentEditActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // If a monthly total is already stored, it is sent as the total and the typed amount
            // as the monthly price. Otherwise the typed amount becomes the total and monthlyPrice
            // is sent empty.
            if (!ReminderUtils.nvl(activity.monthlyTotalPrice).equals("")) {
                intent.putExtra("monthlyTotalPrice", activity.monthlyTotalPrice);
                intent.putExtra("monthlyPrice", ReminderUtils.nvl(activity.moneyEdit.getText().toString()));
            } else {
                intent.putExtra("monthlyTotalPrice", ReminderUtils.nvl(activity.moneyEdit.getText().toString()));
                intent.putExtra("monthlyPrice", "");
            }

            intent.putExtra("monthly", ReminderUtils.nvl(activity.monthly));
            // An existing entry (detailIdx above 0) sends its startDate when that is set. New
            // entries, and entries without a start date, send currentDate.
            if (activity.detailIdx > 0) {
                if (!ReminderUtils.nvl(activity.startDate).equals("")) {
                    intent.putExtra("date", ReminderUtils.nvl(activity.startDate));
                } else {
                    intent.putExtra("date", ReminderUtils.nvl(activity.currentDate));
                }
            } else {
                intent.putExtra("date", ReminderUtils.nvl(activity.currentDate));
            }

            activity.startActivityForResult(intent, 600);
        }
    }
}
