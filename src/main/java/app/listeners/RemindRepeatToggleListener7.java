/*
 * Toggles Thursday in the weekly repeat picker of RemindRepeatEditActivity. It flips the
 * activity's isThu flag and restyles the tvThu label to match.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatToggleListener7 implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RemindRepeatToggleListener7(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Off branch: the label returns to baseTextColor and the regular typeface. A failure to
        // set the typeface is ignored and leaves only the color change.
        if (activity.isThu) {
            activity.isThu = false;
            activity.tvThu.setTextColor(StringUtil.getColor(activity, R.color.baseTextColor));
            try {
                activity.tvThu.setTypeface(activity.regularTypeface);
            } catch (Exception e) {

            }
        } else {
            // On branch: the label takes focusTextColor2 and the bold typeface.
            activity.isThu = true;
            activity.tvThu.setTextColor(StringUtil.getColor(activity, R.color.focusTextColor2));
            try {
                activity.tvThu.setTypeface(activity.boldTypeface);
            } catch (Exception e) {

            }
            // The empty-week notice is hidden only when a day is selected; turning Thursday off
            // does not show it again here.
            activity.tvWeekEmpty.setVisibility(View.GONE);
        }
    }
}
