/*
 * Sort action for the monthly payment list. It sets filterKey to ASC, reloads the items, scrolls
 * to the first row and closes the popup.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerPayMonthActivity;

public class LedgerPayMonthSortListener implements View.OnClickListener {

    public final LedgerPayMonthActivity activity;

    public LedgerPayMonthSortListener(LedgerPayMonthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.filterKey = "ASC";
        activity.reloadItems();
        // The scroll is reset after the reload so the position applies to the newly sorted list.
        activity.infoListView.setSelection(0);
        activity.popupWindow.dismiss();
    }
}
