/*
 * Moves the ledger's main screen back one day. It steps currentDate back, then updates the title,
 * the week views and the ledger list to match the new date.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.LedgerMainActivity;

public class LedgerPrevDateClickListener implements View.OnClickListener {
    public final LedgerMainActivity activity;

    public LedgerPrevDateClickListener(LedgerMainActivity ledgerMainActivity) {
        this.activity = ledgerMainActivity;
    }

    @Override
    public void onClick(View view) {
        // All later steps read currentDate, so it must be changed first.
        this.activity.currentDate = StringUtil.getPrevDate(this.activity.currentDate);
        this.activity.updateTitle();
        // Touch highlights are cleared on every week view before focus is set, so only one day
        // stays highlighted.
        for (int i = 0; i < this.activity.weekViews.length; i++) {
            this.activity.weekViews[i].touchImageClear();
        }
        // selectedWeekIndex must be a valid index into weekViews, or this throws.
        this.activity.weekViews[this.activity.selectedWeekIndex].setItemFocus(this.activity.currentDate);
        this.activity.setupWeekCalendar();
        this.activity.refreshLedgerList();
    }
}
