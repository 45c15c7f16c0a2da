/*
 * Click forwarding: a tap on this view is passed on as a click on rlHabit, so rlHabit's own
 * handler runs.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatFirstClickListener implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RemindRepeatFirstClickListener(RemindRepeatEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.rlHabit.performClick();
    }
}
