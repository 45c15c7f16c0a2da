/*
 * On tap, orders the month list descending by setting filterName to "DESC". It then reloads the
 * details, scrolls to the first row and closes the sort popup.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerInoutMonthActivity;

public class LedgerInoutSortListener2 implements View.OnClickListener {
    public final LedgerInoutMonthActivity activity;

    public LedgerInoutSortListener2(LedgerInoutMonthActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.filterName = "DESC";
        activity.loadDetails();
        // Jumping to position 0 after the reload shows the top of the newly ordered list.
        activity.listView.setSelection(0);
        activity.popupWindow.dismiss();
    }
}
