/*
 * Sorts the ledger month list in ascending order from the sort popup.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerMonthActivity;

public class SortAscClickListener implements View.OnClickListener {

    public final LedgerMonthActivity activity;

    public SortAscClickListener(LedgerMonthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The filter must be set before loadLedgerRows so the reload uses "ASC". setSelection(0)
        // then scrolls back to the first row.
        activity.ledgerFilter = "ASC";
        activity.loadLedgerRows();
        activity.ledgerList.setSelection(0);
        activity.popup.dismiss();
    }
}
