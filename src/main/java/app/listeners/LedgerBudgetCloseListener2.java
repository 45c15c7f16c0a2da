/*
 * Closes the ledger budget list on tap and applies a fade-in/fade-out transition instead of the
 * default one.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerBudgetListActivity;

public class LedgerBudgetCloseListener2 implements View.OnClickListener {
    public final LedgerBudgetListActivity activity;

    public LedgerBudgetCloseListener2(LedgerBudgetListActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        // finish() comes first so that the transition override below targets this closing
        // animation.
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
