/*
 * Switches the monthly pay list to descending order: it sets filterKey to "DESC", reloads the
 * items, scrolls to the first row and closes the sort popup.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerPayMonthActivity;

public class LedgerPayMonthSortListener2 implements View.OnClickListener {
    public final LedgerPayMonthActivity activity;

    public LedgerPayMonthSortListener2(LedgerPayMonthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.filterKey = "DESC";
        activity.reloadItems();
        // Scrolling to row 0 after the reload shows the top of the newly ordered list instead of
        // the old scroll position.
        activity.infoListView.setSelection(0);
        activity.popupWindow.dismiss();
    }
}
