/*
 * Opens a date picker for the ledger balance screen, based on the activity's year.
 */
package app.listeners;

import android.view.View;

import app.util.DatePickerFragment2;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.LedgerBalanceActivity;

public class LedgerBalanceDateListener implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.LedgerBalanceActivity activity;

    public LedgerBalanceDateListener(kr.co.cysaria.myremind.activity.LedgerBalanceActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        LedgerBalanceActivity a = activity;
        // loadUserData runs before a.year is read and the picker is configured.
        ReminderUtils.loadUserData(a);
        DatePickerFragment2 dateFragment = new DatePickerFragment2();
        dateFragment.setBaseDate(a.year);
        // The chosen date goes to the activity's dateSetListener; the fragment is shown under the
        // tag "datePicker" in the support fragment manager.
        dateFragment.setListener(a.dateSetListener);
        dateFragment.show(a.getSupportFragmentManager(), "datePicker");
    }
}
