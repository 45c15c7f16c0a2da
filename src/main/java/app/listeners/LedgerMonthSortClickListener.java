/*
 * Sort-option handler. It sets the ledger filter to "DESC", reloads the rows, scrolls the list to
 * the top and closes the popup.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerMonthActivity;

public class LedgerMonthSortClickListener
        implements View.OnClickListener {

    private final LedgerMonthActivity activity;

    public LedgerMonthSortClickListener(LedgerMonthActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.ledgerFilter = "DESC";
        activity.loadLedgerRows();
        // The scroll runs after the reload, so it positions the freshly loaded rows.
        activity.ledgerList.setSelection(0);
        activity.popup.dismiss();
    }
}
