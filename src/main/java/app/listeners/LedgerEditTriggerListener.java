/*
 * Forwards a click to the ledger edit screen's budget button through performClick, so that
 * button's own listener does the work.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerEditTriggerListener implements View.OnClickListener {

    public final LedgerEditActivity activity;

    public LedgerEditTriggerListener(LedgerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.budgetButton.performClick();
    }
}
