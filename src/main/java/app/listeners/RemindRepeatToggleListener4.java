/*
 * Toggles repeat-by-date in the repeat editor. Both directions first reset the start date and
 * lunar state, hide the week and error views, and restyle the habit section. Turning it off clears
 * repeatType, hides the habit and interval sections, disables the habit and sets the interval to
 * 0. Turning it on sets repeatType "DATE", clears the week, day and day-of-year modes with their
 * icons, and shows an interval of 1. The end date is then recalculated from the new state.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatToggleListener4 implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RemindRepeatToggleListener4(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startDate = activity.currentDate;
        activity.lunarFlag = 0;
        activity.llLunar.setVisibility(View.GONE);
        activity.ivLunar.setImageResource(R.drawable.check_off);
        activity.llWeek.setVisibility(View.GONE);
        activity.tvDateError.setVisibility(View.GONE);
        // The habit section is shown before the branch, and the off branch hides it again, so it
        // stays visible only when date repeat turns on.
        activity.llHabit.setVisibility(View.VISIBLE);
        activity.setHabitStyle(ReminderUtils.nvl(activity.habitStyle));
        // isRepeatDate is read before either branch changes it. For example, if it is false, the
        // else branch runs and sets it to true.
        if (activity.isRepeatDate) {
            activity.repeatType = "";
            activity.tvRepeatComment.setVisibility(View.GONE);
            activity.ivRepeat1.setImageResource(R.drawable.check_off);
            activity.isRepeatDate = false;
            activity.llHabit.setVisibility(View.GONE);
            activity.isHabitEnabled = false;
            activity.ivHabit.setImageResource(R.drawable.check_off);
            activity.llInterval.setVisibility(View.GONE);
            activity.repeatInterval = 0;
        } else {
            activity.repeatType = "DATE";
            activity.tvRepeatComment.setText(R.string.repeat_date_comment);
            activity.tvRepeatComment.setVisibility(View.VISIBLE);
            activity.isRepeatDate = true;
            // Clearing the other three modes and unchecking icons 2 to 4 leaves date repeat as the
            // only active mode.
            activity.isRepeatWeek = false;
            activity.isRepeatDay = false;
            activity.isRepeatDayYear = false;
            activity.ivRepeat1.setImageResource(R.drawable.check_on);
            activity.ivRepeat2.setImageResource(R.drawable.check_off);
            activity.ivRepeat3.setImageResource(R.drawable.check_off);
            activity.ivRepeat4.setImageResource(R.drawable.check_off);
            activity.tvWeekEmpty.setVisibility(View.GONE);
            activity.llInterval.setVisibility(View.VISIBLE);
            LogUtil.setTextRes(activity, R.string.repeat_interval, activity.tvInterval);
            activity.repeatInterval = 1;
            // Shows the interval as text, for example 1 becomes "1".
            activity.tvIntervalSelect.setText(activity.repeatInterval + "");
        }
        // Runs after both branches, so the end date always reflects the updated repeat settings.
        RemindRepeatEditActivity.updateRepeatEndDate(activity);
    }
}
