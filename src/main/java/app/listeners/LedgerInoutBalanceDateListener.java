/*
 * Opens a date picker for the balance screen. The picker is seeded with the activity's year and
 * reports the chosen date to the activity's dateSetListener.
 */
package app.listeners;

import android.view.View;

import app.util.DatePickerFragment2;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.LedgerInoutBalanceActivity;

public class LedgerInoutBalanceDateListener implements View.OnClickListener {
    public final LedgerInoutBalanceActivity activity;

    public LedgerInoutBalanceDateListener(LedgerInoutBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reloads user data on every click, before the picker fragment is created.
        ReminderUtils.loadUserData(activity);
        DatePickerFragment2 common = new DatePickerFragment2();
        common.setBaseDate(activity.year);
        common.setListener(activity.dateSetListener);
        // Base date and listener are both set before show, so the fragment has them when it is
        // displayed.
        common.show(activity.getSupportFragmentManager(), "datePicker");
    }
}
