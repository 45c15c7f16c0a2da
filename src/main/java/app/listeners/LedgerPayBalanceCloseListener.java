/*
 * Closes the ledger pay balance screen on click by finishing the activity, with no result set and
 * no custom transition.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerPayBalanceActivity;

public class LedgerPayBalanceCloseListener implements View.OnClickListener {
    public final LedgerPayBalanceActivity activity;

    public LedgerPayBalanceCloseListener(LedgerPayBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
