/*
 * Toggles Sunday in the repeat-day picker, switching its label between the base and focus color
 * and between the regular and bold typeface.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatToggleListener2 implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RemindRepeatToggleListener2(RemindRepeatEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // isSun is the selection state, and the label styling below is kept in step with it.
        if ( activity.isSun ) {
            activity.isSun = false;
            activity.tvSun.setTextColor(StringUtil.getColor(activity, R.color.baseTextColor));
            // A failed typeface change is swallowed, so the color change above still stands.
            try {
                activity.tvSun.setTypeface(activity.regularTypeface);
            }catch ( Exception e ) {}
        }
        else {
            activity.isSun = true;
            activity.tvSun.setTextColor(StringUtil.getColor(activity, R.color.focusTextColor2));
            try {
                activity.tvSun.setTypeface(activity.boldTypeface);
            }catch ( Exception e ) {}

            // Hidden only when a day is selected; deselecting here does not show it again.
            activity.tvWeekEmpty.setVisibility(View.GONE);
        }
    }
}
