/*
 * Opens a date picker that starts at the calendar screen's current year and month and reports the
 * chosen date to the activity's own listener.
 */
package app.listeners;

import android.view.View;

import app.util.DatePickerFragment;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.CalendarViewActivity;

public class CalendarDatePickerListener implements View.OnClickListener {
    public final CalendarViewActivity activity;

    public CalendarDatePickerListener(CalendarViewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // User data is reloaded before the picker reads activity.year and activity.month.
        ReminderUtils.loadUserData(activity);

        DatePickerFragment datePicker = new DatePickerFragment();
        datePicker.setBaseDate(activity.year, activity.month);
        datePicker.setListener(activity.dateSetListener);
        // The tag "datePicker" names this fragment in the support fragment manager.
        datePicker.show(activity.getSupportFragmentManager(), "datePicker");
    }
}
