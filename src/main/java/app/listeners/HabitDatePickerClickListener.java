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
    // The field counts the month from 1 and the picker from 0. The field itself is left as it is,
    // so a picker closed without a choice opens on the same month next time.
    DatePickerFragment datePicker = new DatePickerFragment();
    datePicker.setBaseDate(this.activity.selectedYear,
        this.activity.selectedMonth - 1);
    // The picked date is delivered to the activity's own listener.
    datePicker.setListener(this.activity.onDatePickedListener);
    datePicker.show(this.activity.getSupportFragmentManager(), "datePicker");
  }
}
