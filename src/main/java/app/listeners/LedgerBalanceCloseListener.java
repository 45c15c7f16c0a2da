/*
 * Closes the ledger balance screen on tap with the default exit animation, since no
 * overridePendingTransition follows finish().
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerBalanceActivity;

// 뷰 클릭 리스너
public class LedgerBalanceCloseListener implements View.OnClickListener {
    public final LedgerBalanceActivity activity;

    public LedgerBalanceCloseListener(LedgerBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
