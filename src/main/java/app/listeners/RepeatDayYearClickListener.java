/*
 * Toggles the yearly same-date repeat option on RemindRepeatEditActivity. Each tap first resets
 * the start date to currentDate and hides and clears the lunar, week, habit and interval options.
 * Turning the option on sets repeatType to "DAY_YEAR", builds a month-day comment and clears the
 * other three repeat flags; turning it off clears repeatType. The repeat end date is recomputed in
 * both cases.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RepeatDayYearClickListener implements View.OnClickListener
{
    private final RemindRepeatEditActivity activity;

    public RepeatDayYearClickListener(RemindRepeatEditActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        //기일반복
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
        // isRepeatDayYear holds the toggle state. True means the option was on, so this tap
        // switches it off.
        if (activity.isRepeatDayYear)
        {
            activity.repeatType = "";
            activity.tvRepeatComment.setVisibility(View.GONE);
            activity.ivRepeat4.setImageResource(R.drawable.check_off);
            activity.isRepeatDayYear = false;
        } else
        {
            // startDate must be dash-separated with at least three numeric parts, and a
            // non-numeric part throws. Parsing drops leading zeros, so a month part "03" becomes
            // "3" and a day part "07" becomes "7".
            String s = (new StringBuilder()).append(Integer.parseInt(activity.startDate.split("-")[1])).toString();
            String s1 = (new StringBuilder()).append(Integer.parseInt(activity.startDate.split("-")[2])).toString();
            activity.repeatType = "DAY_YEAR";
            String s2;
            // Korean and Japanese locales always use format type 1 for the month-day text; other
            // locales follow the activity's dateNotiType.
            if (ReminderUtils.nvl(activity.locale).equals("ko") || ReminderUtils.nvl(activity.locale).equals("ja"))
            {
                s2 = StringUtil.getTitleMonthDayFormat(activity, activity.locale, s, s1, 1);
            } else
            {
                s2 = StringUtil.getTitleMonthDayFormat(activity, activity.locale, s, s1, activity.dateNotiType);
            }
            activity.tvRepeatComment.setText(String.format(activity.getResources().getString(R.string.repeat_day_year_comment), new Object[] {
                s2
            }));
            activity.tvRepeatComment.setVisibility(View.VISIBLE);
            activity.isRepeatDate = false;
            activity.isRepeatWeek = false;
            activity.isRepeatDay = false;
            activity.isRepeatDayYear = true;
            activity.ivRepeat1.setImageResource(R.drawable.check_off);
            activity.ivRepeat2.setImageResource(R.drawable.check_off);
            activity.ivRepeat3.setImageResource(R.drawable.check_off);
            activity.ivRepeat4.setImageResource(R.drawable.check_on);
            activity.tvWeekEmpty.setVisibility(View.GONE);
            // The lunar row was hidden above and is shown again only when the option is switched
            // on, with its check off and lunarFlag at 0.
            activity.llLunar.setVisibility(View.VISIBLE);
        }
        RemindRepeatEditActivity.updateRepeatEndDate(activity);
    }
}
