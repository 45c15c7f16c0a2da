/*
 * Toggles the habit option on the repeat editor. The flag, the check icon and the visibility of
 * the background comment always change together, so the three stay consistent: on shows the
 * comment and off hides it.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RepeatToggleClickListener implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RepeatToggleClickListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isHabitEnabled) {
            activity.isHabitEnabled = false;
            activity.ivHabit.setImageResource(R.drawable.check_off);
            activity.tvBgComment.setVisibility(View.GONE);
        } else {
            activity.isHabitEnabled = true;
            activity.ivHabit.setImageResource(R.drawable.check_on);
            activity.tvBgComment.setVisibility(View.VISIBLE);
        }
    }
}
