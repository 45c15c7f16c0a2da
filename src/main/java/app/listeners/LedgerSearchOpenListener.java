/*
 * Opens the ledger search screen from the calendar view without waiting for a result.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerCalendarViewActivity;
import kr.co.cysaria.myremind.activity.LedgerSearchActivity;

public class LedgerSearchOpenListener implements View.OnClickListener {
    public final LedgerCalendarViewActivity activity;

    public LedgerSearchOpenListener(LedgerCalendarViewActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        Intent i = new Intent(activity, LedgerSearchActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing search screen in the task is reused and the
        // activities above it are cleared.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(i);
    }
}
