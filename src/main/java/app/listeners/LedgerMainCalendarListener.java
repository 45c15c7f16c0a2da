/*
 * Opens the ledger calendar view for the date the main ledger screen currently shows, and expects
 * a result back from it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerCalendarViewActivity;
import kr.co.cysaria.myremind.activity.LedgerMainActivity;

public class LedgerMainCalendarListener implements View.OnClickListener {
    public final LedgerMainActivity activity;

    public LedgerMainCalendarListener(LedgerMainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, LedgerCalendarViewActivity.class);
        // setFlags replaces any flags already on the intent with this fixed combined value.
        intent.setFlags(603979776);
        intent.putExtra("date", activity.currentDate);
        // Request code 200 is what the main activity's result callback sees when the calendar view
        // returns.
        activity.startActivityForResult(intent, 200);
    }
}
