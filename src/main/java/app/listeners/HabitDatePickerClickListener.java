package app.listeners;

import android.view.View;

import app.util.DatePickerFragment;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.HabitDetailViewActivity;

public class HabitDatePickerClickListener implements View.OnClickListener
{
  public final HabitDetailViewActivity activity;

  public HabitDatePickerClickListener(HabitDetailViewActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    ReminderUtils.loadUserData(this.activity);
    // The month is lowered on the activity field itself before being passed to the picker, so the
    // field keeps the lowered value.
    this.activity.selectedMonth--;
    DatePickerFragment datePicker = new DatePickerFragment();
    datePicker.setBaseDate(this.activity.selectedYear,
        this.activity.selectedMonth);
    // The picked date is delivered to the activity's own listener.
    datePicker.setListener(this.activity.onDatePickedListener);
    datePicker.show(this.activity.getSupportFragmentManager(), "datePicker");
  }
}
