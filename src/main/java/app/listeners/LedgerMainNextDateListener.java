/*
 * Moves the ledger main screen to the date returned by getNextDate. It then refreshes the title,
 * the week focus, the week calendar and the ledger list, in that order.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.LedgerMainActivity;

public class LedgerMainNextDateListener implements View.OnClickListener {

    private final LedgerMainActivity activity;

    public LedgerMainNextDateListener(LedgerMainActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.currentDate = ReminderUtils.getNextDate(activity.currentDate);
        activity.updateTitle();
        // Touch highlights are cleared on every week view before the new date gets focus, so no
        // earlier highlight is left beside it.
        for (int i = 0; i < activity.weekViews.length; i++) {
            activity.weekViews[i].touchImageClear();
        }
        activity.weekViews[activity.selectedWeekIndex].setItemFocus(activity.currentDate);
        activity.setupWeekCalendar();
        activity.refreshLedgerList();
    }
}
