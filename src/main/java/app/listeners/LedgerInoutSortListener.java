/*
 * Switches the monthly in/out list to ascending order. It sets filterName, reloads the details,
 * scrolls back to the first row and closes the sort popup.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerInoutMonthActivity;

public class LedgerInoutSortListener implements View.OnClickListener {

    private final LedgerInoutMonthActivity activity;

    public LedgerInoutSortListener(LedgerInoutMonthActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.filterName = "ASC";
        activity.loadDetails();
        // Selecting row 0 after the reload keeps the list from staying at its old scroll offset.
        activity.listView.setSelection(0);
        activity.popupWindow.dismiss();
    }
}
