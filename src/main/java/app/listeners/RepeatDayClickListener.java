/*
 * Toggles the day-of-month repeat on the repeat-edit screen. Every click first resets startDate to
 * currentDate and switches off the lunar, week, habit and interval options. If the day repeat was
 * on, it is cleared. Otherwise repeatType becomes "DAY", the comment shows the day number and the
 * other three repeat kinds are turned off.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RepeatDayClickListener implements View.OnClickListener {

    public final RemindRepeatEditActivity activity;

    public RepeatDayClickListener(final RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.startDate = activity.currentDate;
        activity.lunarFlag = 0;

        activity.llLunar.setVisibility(View.GONE);
        activity.ivLunar.setImageResource(R.drawable.check_off);

        activity.llWeek.setVisibility(View.GONE);
        activity.tvDateError.setVisibility(View.GONE);

        activity.llHabit.setVisibility(View.GONE);
        activity.isHabitEnabled = false;
        activity.ivHabit.setImageResource(R.drawable.check_off);

        activity.llInterval.setVisibility(View.GONE);
        activity.repeatInterval = 0;

        // A second tap on an active day repeat turns it off and leaves repeatType empty.
        if( activity.isRepeatDay==true ) {
            activity.repeatType = "";
            activity.tvRepeatComment.setVisibility(View.GONE);
            activity.ivRepeat3.setImageResource(R.drawable.check_off);
            activity.isRepeatDay = false;
        }
        else {
            Integer.parseInt(activity.startDate.split("-")[1]);
            // startDate must be dash-separated with the day third. parseInt drops a leading zero,
            // so a day part of "05" is shown as "5".
            String dayText = Integer.parseInt(activity.startDate.split("-")[2]) + "";

            activity.repeatType = "DAY";
            activity.tvRepeatComment.setText(String.format(activity.getResources().getString(R.string.repeat_day_comment), dayText));
            activity.tvRepeatComment.setVisibility(View.VISIBLE);

            activity.isRepeatDate = false;
            activity.isRepeatWeek = false;
            activity.isRepeatDay = true;
            activity.isRepeatDayYear = false;
            activity.ivRepeat1.setImageResource(R.drawable.check_off);
            activity.ivRepeat2.setImageResource(R.drawable.check_off);
            activity.ivRepeat3.setImageResource(R.drawable.check_on);
            activity.ivRepeat4.setImageResource(R.drawable.check_off);

            activity.tvWeekEmpty.setVisibility(View.GONE);
        }

        // Runs on both branches so the repeat end date always matches the new state.
        RemindRepeatEditActivity.updateRepeatEndDate(activity);
    }
}
