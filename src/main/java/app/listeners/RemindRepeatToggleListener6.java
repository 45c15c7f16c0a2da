/*
 * Toggles Wednesday in the repeat day picker: isWed flips, and the label switches between the base
 * color with the regular typeface and the focus color with the bold typeface.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatToggleListener6 implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RemindRepeatToggleListener6(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isWed) {
            activity.isWed = false;
            activity.tvWed.setTextColor(StringUtil.getColor(activity, R.color.baseTextColor));
            // If setting the typeface fails, the error is swallowed, so the flag and color change
            // still stand.
            try {
                activity.tvWed.setTypeface(activity.regularTypeface);
            } catch (Exception e) { }
        } else {
            activity.isWed = true;
            activity.tvWed.setTextColor(StringUtil.getColor(activity, R.color.focusTextColor2));
            try {
                activity.tvWed.setTypeface(activity.boldTypeface);
            } catch (Exception e) { }
            // Only selecting a day hides the empty-week notice; this handler never shows it again
            // on deselect.
            activity.tvWeekEmpty.setVisibility(View.GONE);
        }
    }}
