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
        // This lowers the activity field itself, not a copy. The picker base month is one below
        // the value held before the click.
        activity.currentMonth--;

        DatePickerFragment picker = new DatePickerFragment();
        picker.setBaseDate(activity.currentYear, activity.currentMonth);
        picker.setListener(activity.dateSetListener);
        picker.show(activity.getSupportFragmentManager(), "datePicker");
    }
}
