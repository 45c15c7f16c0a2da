/*
 * Opens a date picker for the pay-month screen. It reloads user data, creates a fresh
 * DatePickerFragment2 seeded with the activity's year, wires in the activity's date listener and
 * shows the picker.
 */
package app.listeners;

import android.view.View;

import app.util.DatePickerFragment2;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.LedgerPayMonthActivity;

public class LedgerPayMonthDatePickListener implements View.OnClickListener {
    public final LedgerPayMonthActivity activity;

    public LedgerPayMonthDatePickListener(LedgerPayMonthActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        // This runs on each click, before the picker is built.
        ReminderUtils.loadUserData(activity);
        DatePickerFragment2 datePickerFragment2 = new DatePickerFragment2();
        datePickerFragment2.setBaseDate(activity.year);
        datePickerFragment2.setListener(activity.dateSetListener);
        datePickerFragment2.show(activity.getSupportFragmentManager(), "datePicker");
    }
}
