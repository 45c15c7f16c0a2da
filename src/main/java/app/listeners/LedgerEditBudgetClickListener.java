/*
 * Opens BudgetEditActivity for a result, passing the ledger editor's budgetIdx, ledgerIdx,
 * budgetSaveItem and date.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.BudgetEditActivity;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerEditBudgetClickListener implements View.OnClickListener {

    private final LedgerEditActivity activity;

    public LedgerEditBudgetClickListener(LedgerEditActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BudgetEditActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing BudgetEditActivity in the task and drops
        // the activities above it, instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("budgetIdx",      activity.budgetIdx);
        intent.putExtra("ledgerIdx",      activity.ledgerIdx);
        intent.putExtra("budgetSaveItem", activity.budgetSaveItem);
        intent.putExtra("date",           activity.date);
        // The reply comes back to this activity's onActivityResult with request code 100.
        activity.startActivityForResult(intent, 100);
    }
}
