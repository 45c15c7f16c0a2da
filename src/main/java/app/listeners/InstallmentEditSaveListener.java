/*
 * Checks the two amount fields of the installment edit screen and, when both are filled, returns
 * them with the installment schedule to the caller as an activity result. The total amount is
 * checked first, then the per-installment amount. The first empty field is flagged and focused,
 * and nothing is returned. Commas are stripped, so the extras carry plain digit strings.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.InstallmentEditActivity;

public class InstallmentEditSaveListener implements View.OnClickListener {
    public final InstallmentEditActivity activity;

    public InstallmentEditSaveListener(InstallmentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String oriMoney = activity.oriMoneyInput.getText().toString();
        oriMoney = ReminderUtils.nvl(oriMoney);
        if (oriMoney.equals("")) {
            // An empty field is marked by recoloring its hint with the error color and moving
            // focus to it, so the keyboard can open on it.
            activity.oriMoneyInput.setHintTextColor(StringUtil.getColor(activity, R.color.errorNotiColor));
            activity.oriMoneyInput.requestFocus();
            try {
                // Showing the keyboard is posted with zero delay, so it runs on a later pass of
                // the message queue, after requestFocus. Any exception here is swallowed.
                activity.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        mgr.showSoftInput(activity.oriMoneyInput, 0);
                    }
                }, 0);
            } catch (Exception e) {
            }
        } else {
            String money = activity.moneyInput.getText().toString();
            money = ReminderUtils.nvl(money);
            if (money.equals("")) {
                activity.moneyInput.setHintTextColor(StringUtil.getColor(activity, R.color.errorNotiColor));
                activity.moneyInput.requestFocus();
                try {
                    activity.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            mgr.showSoftInput(activity.moneyInput, 0);
                        }
                    }, 0);
                } catch (Exception e) {
                }
            } else {
                // The raw text is read again here rather than the nvl result, and commas are
                // removed; for example "1,200,000" becomes "1200000".
                activity.monthlyTotalPrice = activity.oriMoneyInput.getText().toString();
                activity.monthlyTotalPrice = activity.monthlyTotalPrice.replaceAll(",", "");
                activity.monthlyPrice = activity.moneyInput.getText().toString();
                activity.monthlyPrice = activity.monthlyPrice.replaceAll(",", "");
                // The result intent carries the two amounts along with monthlyCount, originalDate
                // and endDate, taken unchanged from the activity.
                Intent i = new Intent();
                i.putExtra("monthlyTotalPrice", activity.monthlyTotalPrice);
                i.putExtra("monthly", activity.monthlyCount);
                i.putExtra("monthlyPrice", activity.monthlyPrice);
                i.putExtra("startDate", activity.originalDate);
                i.putExtra("endDate", activity.endDate);
                activity.setResult(Activity.RESULT_OK, i);
                activity.finish();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }
    }
}
