/*
 * Returns from budget editing to the ledger's budget list: a click opens LedgerBudgetListActivity
 * for the same ledgerIdx, then closes the editor with a fade.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BudgetEditActivity;
import kr.co.cysaria.myremind.activity.LedgerBudgetListActivity;

public class BudgetEditListClickListener implements View.OnClickListener {
    public final BudgetEditActivity activity;

    public BudgetEditListClickListener(BudgetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LedgerBudgetListActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a list screen already below this one instead of
        // stacking a second copy.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
        );
        intent.putExtra("ledgerIdx", activity.ledgerIdx);
        activity.startActivity(intent);

        activity.finish();
        // Called right after finish so the fade replaces the default close animation.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
