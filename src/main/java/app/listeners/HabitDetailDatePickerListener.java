package app.listeners;

import android.view.View;

import app.util.DatePickerFragment;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.HabitDetailHorizontalViewActivity;

/**
 * 습관 라인 년월 수정 클릭 리스너
 */
public class HabitDetailDatePickerListener implements View.OnClickListener {
    private final HabitDetailHorizontalViewActivity activity;

    public HabitDetailDatePickerListener(HabitDetailHorizontalViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // User data is loaded before the picker is built.
        ReminderUtils.loadUserData(activity);  //사용자데이타 로딩
        // The field counts the month from 1 and the picker from 0. The field itself is left as it
        // is, so a picker closed without a choice opens on the same month next time.
        DatePickerFragment picker = new DatePickerFragment();
        picker.setBaseDate(activity.currentYear, activity.currentMonth - 1);
        picker.setListener(activity.dateSetListener);
        picker.show(activity.getSupportFragmentManager(), "datePicker");
    }
}
