/*
 * Closes the monthly ledger payment screen with a plain finish, setting no result and keeping the
 * default exit animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerPayMonthActivity;

public class LedgerPayMonthCloseListener implements View.OnClickListener {
    public final LedgerPayMonthActivity activity;

    public LedgerPayMonthCloseListener(LedgerPayMonthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
