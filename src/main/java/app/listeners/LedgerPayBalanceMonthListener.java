/*
 * Replaces the balance screen with LedgerPayMonthActivity for the same ledger and payment method.
 * It copies the indices, the name and the date into extras, then finishes itself.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerPayBalanceActivity;
import kr.co.cysaria.myremind.activity.LedgerPayMonthActivity;

/** LedgerPayBalanceActivity 에서 LedgerPayMonthActivity 로 이동하는 리스너 */
public class LedgerPayBalanceMonthListener implements View.OnClickListener {
    public final LedgerPayBalanceActivity activity;
    public LedgerPayBalanceMonthListener(LedgerPayBalanceActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LedgerPayMonthActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Start and end dates are sent as empty strings, and the month extra is sent as false.
        intent.putExtra("startDate", "");
        intent.putExtra("endDate", "");
        intent.putExtra("ledgerIdx", activity.ledgerIndex);
        intent.putExtra("payIdx", activity.payIndex);
        intent.putExtra("payName", activity.payName);
        intent.putExtra("date", activity.dateString);
        intent.putExtra("month", false);
        activity.startActivity(intent);
        // Finished right after starting the month screen, so Back from there skips this one. The
        // zero animations make the swap instant.
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
