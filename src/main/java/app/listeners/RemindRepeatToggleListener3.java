/*
 * Toggles the all-day setting on the repeat edit screen. Switching off unchecks the icon and
 * restores baseTextColor on the alarm and time views. Switching on checks it, greys the time
 * views, unchecks the time plan icon and, when no start alarm time is set, clears the start alarm
 * options.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatToggleListener3 implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RemindRepeatToggleListener3(RemindRepeatEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        // Turning off does not restore the time plan icon or the start alarm values cleared below,
        // and tvStartAlarm gets baseTextColor even if it shows no_setting.
        if (activity.isAllDay) {
            activity.isAllDay = false;
            activity.ivAllday.setImageResource(R.drawable.check_off);
            activity.tvStartAlarm.setTextColor(StringUtil.getColor(activity, R.color.baseTextColor));
            activity.tvStartTimeTitle.setTextColor(StringUtil.getColor(activity, R.color.baseTextColor));
            activity.tvEndTimeTitle.setTextColor(StringUtil.getColor(activity, R.color.baseTextColor));
            activity.tvStartTime.setTextColor(StringUtil.getColor(activity, R.color.baseTextColor));
            activity.tvEndTime.setTextColor(StringUtil.getColor(activity, R.color.baseTextColor));
            activity.tvTimePlan.setTextColor(StringUtil.getColor(activity, R.color.baseTextColor));
        } else {
            // isAllDay is flipped first, and the view updates below follow the new value.
            activity.isAllDay = true;
            // Without a start alarm time, reset the start alarm settings
            if (ReminderUtils.nvl(activity.startAlarmTime).equals("")) {
                activity.llStartRepeat.setVisibility(8);
                activity.llStartRepeatSetting.setVisibility(8);
                activity.tvStartAlarm.setText(R.string.no_setting);
                activity.tvStartAlarm.setTextColor(StringUtil.getColor(activity, R.color.disableTextColor));
                activity.ivStartAlarm.setImageResource(R.drawable.check_off);
                // Besides the view changes, startAlarmBefore drops to 0 and isStartAlarmRepeat to
                // false.
                activity.startAlarmBefore = 0;
                activity.isStartAlarmRepeat = false;
                activity.ivStartRepeat.setImageResource(R.drawable.check_off);
                activity.llStartRepeatSetting.setVisibility(8);
            }
            // These steps run whether or not the start alarm block above ran.
            activity.ivAllday.setImageResource(R.drawable.check_on);
            activity.tvStartTimeTitle.setTextColor(StringUtil.getColor(activity, R.color.disableTextColor));
            activity.tvEndTimeTitle.setTextColor(StringUtil.getColor(activity, R.color.disableTextColor));
            activity.tvStartTime.setTextColor(StringUtil.getColor(activity, R.color.disableTextColor));
            activity.tvEndTime.setTextColor(StringUtil.getColor(activity, R.color.disableTextColor));
            activity.ivTimePlan.setImageResource(R.drawable.check_off);
            activity.tvTimePlan.setTextColor(StringUtil.getColor(activity, R.color.disableTextColor));
        }
    }
}
