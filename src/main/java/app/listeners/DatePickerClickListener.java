/*
 * Opens a date picker for the monthly in/out ledger screen. User data is reloaded first, then a
 * DatePickerFragment2 is seeded with the activity's year and reports the chosen date back through
 * the activity's dateSetListener.
 */
package app.listeners;

import android.view.View;

import app.util.DatePickerFragment2;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.LedgerInoutMonthActivity;

public class DatePickerClickListener implements View.OnClickListener {
    public final LedgerInoutMonthActivity activity;

    public DatePickerClickListener(LedgerInoutMonthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 다이얼로그 보여주기.
        ReminderUtils.loadUserData(activity);

        DatePickerFragment2 fragment = new DatePickerFragment2();
        fragment.setBaseDate(activity.year);
        fragment.setListener(activity.dateSetListener);
        // The tag "datePicker" names this fragment in the support fragment manager.
        fragment.show(activity.getSupportFragmentManager(), "datePicker");
    }
}
