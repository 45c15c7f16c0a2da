/*
 * Toggles Monday in the repeat edit screen's weekday choice. isMon flips, and tvMon switches
 * between the base color with the regular typeface and the focus color with the bold one.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RepeatTextToggleClickListener implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RepeatTextToggleClickListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isMon) {
            activity.isMon = false;
            activity.tvMon.setTextColor(StringUtil.getColor(activity, R.color.baseTextColor));
            // A failing setTypeface is ignored, so the selection and color still change.
            try {activity.tvMon.setTypeface(activity.regularTypeface);} catch (Exception e) {}
        } else {
            activity.isMon = true;
            activity.tvMon.setTextColor(StringUtil.getColor(activity, R.color.focusTextColor2));
            try {activity.tvMon.setTypeface(activity.boldTypeface);} catch (Exception e) {}
            // Selecting a day hides tvWeekEmpty; unselecting does not show it again here.
            activity.tvWeekEmpty.setVisibility(View.GONE);
        }
    }
}
