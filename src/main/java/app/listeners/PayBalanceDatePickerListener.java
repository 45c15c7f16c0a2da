/*
 * Opens a date picker on the pay balance screen. It refreshes user data, then shows a
 * DatePickerFragment2 starting from the activity's year and reporting back to its dateSetListener.
 */
package app.listeners;

import android.view.View;

import app.util.DatePickerFragment2;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.LedgerPayBalanceActivity;

public class PayBalanceDatePickerListener implements View.OnClickListener {
    public final LedgerPayBalanceActivity activity;

    public PayBalanceDatePickerListener(LedgerPayBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // User data is reloaded before the fragment is built, so the picker is created after that
        // call has run.
        ReminderUtils.loadUserData(activity);
        DatePickerFragment2 newFragment = new DatePickerFragment2();
        newFragment.setBaseDate(activity.year);
        newFragment.setListener(activity.dateSetListener);
        // The tag "datePicker" names the fragment in the activity's support FragmentManager.
        newFragment.show(activity.getSupportFragmentManager(), "datePicker");
    }
}
