/*
 * Closes the ledger in/out balance screen when the bound view is clicked, by finishing the
 * activity given to the constructor.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerInoutBalanceActivity;

public class LedgerInoutBalanceFinishListener implements android.view.View.OnClickListener {
    public final LedgerInoutBalanceActivity activity;

    public LedgerInoutBalanceFinishListener(LedgerInoutBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
