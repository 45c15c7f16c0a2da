/*
 * Finishes the ledger month screen on tap with no transition override, so the default closing
 * animation applies.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerMonthActivity;

public class LedgerMonthCloseListener implements View.OnClickListener {
    public final LedgerMonthActivity activity;

    public LedgerMonthCloseListener(LedgerMonthActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }
}
