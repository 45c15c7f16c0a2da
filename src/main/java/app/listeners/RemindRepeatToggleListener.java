/*
 * Toggles Saturday in the repeat editor by flipping isSat and restyling tvSat to match. Selected
 * uses focusTextColor2 and the bold typeface; deselected uses baseTextColor and the regular
 * typeface.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatToggleListener implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RemindRepeatToggleListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isSat) {
            activity.isSat = false;
            activity.tvSat.setTextColor(StringUtil.getColor(activity, R.color.baseTextColor));
            // A failure to set the typeface is ignored, so isSat and the text colour still change.
            try {
                activity.tvSat.setTypeface(activity.regularTypeface);
            } catch (Exception ignore) {
            }
        } else {
            activity.isSat = true;
            activity.tvSat.setTextColor(StringUtil.getColor(activity, R.color.focusTextColor2));
            try {
                activity.tvSat.setTypeface(activity.boldTypeface);
            } catch (Exception ignore) {
            }
            // Only selecting hides tvWeekEmpty; deselecting leaves its visibility as it was.
            activity.tvWeekEmpty.setVisibility(View.GONE);
        }
    }
}
