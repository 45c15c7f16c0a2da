/*
 * Toggles Tuesday in the repeat-day picker and keeps isTue, the label color and the label weight
 * in step.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/** RemindRepeatEditActivity 화요일 선택 토글 리스너 */
public class RemindRepeatEditToggleListener implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;
    public RemindRepeatEditToggleListener(RemindRepeatEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (activity.isTue) {
            activity.isTue = false;
            activity.tvTue.setTextColor(StringUtil.getColor(activity, R.color.baseTextColor));
            // Typeface errors are swallowed, so the flag and the color change still hold.
            try { activity.tvTue.setTypeface(activity.regularTypeface); } catch(Exception e){}
        } else {
            activity.isTue = true;
            activity.tvTue.setTextColor(StringUtil.getColor(activity, R.color.focusTextColor2));
            try { activity.tvTue.setTypeface(activity.boldTypeface); } catch(Exception e){}
            // Selecting a day hides the no-weekday warning. Deselecting never shows it again in
            // this listener.
            activity.tvWeekEmpty.setVisibility(View.GONE);
        }
    }
}
