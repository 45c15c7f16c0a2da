/*
 * Toggles the isTimePlanAdd flag on the repeat edit screen and switches the check icon and the
 * label color to match. Turning it on uses base text color, and turning it off uses the disabled
 * color.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RepeatCheckToggleClickListener implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RepeatCheckToggleClickListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isTimePlanAdd) {
            activity.isTimePlanAdd = false;
            activity.ivTimePlan.setImageResource(R.drawable.check_off);
            activity.tvTimePlan.setTextColor(StringUtil.getColor(activity, R.color.disableTextColor));
        } else {
            activity.isTimePlanAdd = true;
            activity.ivTimePlan.setImageResource(R.drawable.check_on);
            activity.tvTimePlan.setTextColor(StringUtil.getColor(activity, R.color.baseTextColor));
            // Turning this on while isAllDay is set simulates a click on rlAllday, so that row's
            // own handler runs as if the user had tapped it.
            if (activity.isAllDay) activity.rlAllday.performClick();
        }
    }
}
