/*
 * Toggles weekly repetition in the reminder repeat editor. Each click first sets the start date to
 * the current date, turns lunar off and hides the week and error rows. It then either turns weekly
 * repeat off, along with habit and interval, or turns it on with all seven day views re-clicked
 * and a one-week interval. Both paths end by recalculating the repeat end date.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatWeekListener implements View.OnClickListener {
    private final RemindRepeatEditActivity activity;

    public RemindRepeatWeekListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.startDate = activity.currentDate;
        activity.lunarFlag = 0;
        activity.llLunar.setVisibility(View.GONE);
        activity.ivLunar.setImageResource(R.drawable.check_off);
        activity.llWeek.setVisibility(View.GONE);
        activity.tvDateError.setVisibility(View.GONE);
        // The habit row is shown before the branch; the turn-off branch hides it again.
        activity.llHabit.setVisibility(View.VISIBLE);
        activity.setHabitStyle(ReminderUtils.nvl(activity.habitStyle));
        if (activity.isRepeatWeek) {
            activity.repeatType = "";
            activity.tvRepeatComment.setVisibility(View.GONE);
            activity.ivRepeat2.setImageResource(R.drawable.check_off);
            // Turning weekly repeat off also disables habit tracking and sets the interval to 0,
            // so no weekly settings remain active.
            activity.isRepeatWeek = false;

            activity.llHabit.setVisibility(View.GONE);
            activity.isHabitEnabled = false;
            activity.ivHabit.setImageResource(R.drawable.check_off);

            activity.llInterval.setVisibility(View.GONE);
            activity.repeatInterval = 0;
        } else {
            // All seven day flags are set to true before each day view is clicked, so every day's
            // click handler starts from the same state.
            activity.isMon = true;
            activity.isTue = true;
            activity.isWed = true;
            activity.isThu = true;
            activity.isFri = true;
            activity.isSat = true;
            activity.isSun = true;
            activity.tvMon.performClick();
            activity.tvTue.performClick();
            activity.tvWed.performClick();
            activity.tvThu.performClick();
            activity.tvFri.performClick();
            activity.tvSat.performClick();
            activity.tvSun.performClick();
            activity.llWeek.setVisibility(View.VISIBLE);
            activity.repeatType = "WEEK";
            activity.tvRepeatComment.setText(R.string.repeat_week_comment);
            activity.tvRepeatComment.setVisibility(View.VISIBLE);
            // The four repeat modes exclude each other: only the weekly flag stays true, and only
            // ivRepeat2 shows as checked.
            activity.isRepeatDate = false;
            activity.isRepeatWeek = true;
            activity.isRepeatDay = false;
            activity.isRepeatDayYear = false;
            activity.ivRepeat1.setImageResource(R.drawable.check_off);
            activity.ivRepeat2.setImageResource(R.drawable.check_on);
            activity.ivRepeat3.setImageResource(R.drawable.check_off);
            activity.ivRepeat4.setImageResource(R.drawable.check_off);
            activity.tvWeekEmpty.setVisibility(View.GONE);
            activity.llInterval.setVisibility(View.VISIBLE);
            activity.tvInterval.setText(activity.getString(R.string.repeat_interval_week));
            // The interval starts at 1 and is shown as plain text, here "1".
            activity.repeatInterval = 1;
            activity.tvIntervalSelect.setText(activity.repeatInterval + "");
        }
        // Runs for both branches, after repeatType and repeatInterval have been settled.
        RemindRepeatEditActivity.updateRepeatEndDate(activity);
    }
}
