/*
 * Opens the balance screen with the month screen's baseDate, selectedLedgerIdx, payIdx and
 * payName, then closes the month screen without animation.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerPayBalanceActivity;
import kr.co.cysaria.myremind.activity.LedgerPayMonthActivity;

/**
 * Replaces the payment-method month screen with its balance screen for the same date, ledger and
 * payment method.
 */
public class LedgerPayBalanceOpenListener implements View.OnClickListener {
    public final LedgerPayMonthActivity activity;

    public LedgerPayBalanceOpenListener(LedgerPayMonthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LedgerPayBalanceActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a balance screen already in the task, handing it the
        // new extras through onNewIntent, and removes any screens above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("date", activity.baseDate);
        intent.putExtra("ledgerIdx", activity.selectedLedgerIdx);
        intent.putExtra("payIdx", activity.payIdx);
        intent.putExtra("payName", activity.payName);
        activity.startActivity(intent);
        activity.finish();
        // Zero for both animations makes the swap look instant.
        activity.overridePendingTransition(0, 0);
    }
}
