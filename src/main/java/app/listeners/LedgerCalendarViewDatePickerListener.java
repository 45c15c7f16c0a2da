/*
 * Opens a date picker on the ledger calendar's current year and month and reports the chosen date
 * to the activity's dateSetListener. User data is reloaded before the picker is built.
 */
package app.listeners;

import android.view.View;

import app.util.DatePickerFragment;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.LedgerCalendarViewActivity;

/**
 * 가계부 캘린더 Date Picker 클릭 리스너
 */
public class LedgerCalendarViewDatePickerListener implements View.OnClickListener {
    private final LedgerCalendarViewActivity activity;

    public LedgerCalendarViewDatePickerListener(LedgerCalendarViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ReminderUtils.loadUserData(activity);  //사용자데이타 로딩

        DatePickerFragment fragment = new DatePickerFragment();
        // month is passed unchanged, unlike the habit line screen, which subtracts one first. This
        // field must therefore already use the picker's month numbering.
        fragment.setBaseDate(activity.year, activity.month);
        fragment.setListener(activity.dateSetListener);
        // The "datePicker" tag names this fragment in the support fragment manager.
        fragment.show(activity.getSupportFragmentManager(), "datePicker");
    }
}
