/*
 * Toggles Friday in the repeat editor's weekday selection. Each click flips isFri and restyles the
 * Friday label: the focus color and bold typeface when selected, the base color and regular
 * typeface when not.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatToggleListener8 implements android.view.View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RemindRepeatToggleListener8(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
            if (activity.isFri) {
                activity.isFri = false;
                activity.tvFri.setTextColor(StringUtil.getColor(activity, R.color.baseTextColor));
                try {
                    // Typeface errors are ignored, so the flag and color change still stand.
                    activity.tvFri.setTypeface(activity.regularTypeface);
                } catch (Exception e) {

                }
            } else {
                activity.isFri = true;
                activity.tvFri.setTextColor(StringUtil.getColor(activity, R.color.focusTextColor2));
                try {
                    activity.tvFri.setTypeface(activity.boldTypeface);
                } catch (Exception e) {

                }
                // Selecting a day hides the empty-week notice; this listener never shows it again
                // on deselect.
                activity.tvWeekEmpty.setVisibility(View.GONE);
            }
    }
}
