/*
 * Forwards a tap on the bound view to the all-day row, so it acts exactly like tapping rlAllday on
 * the repeat-edit screen.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RepeatEditForwardClickListener implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RepeatEditForwardClickListener(RemindRepeatEditActivity remindRepeatEditActivity) {
        this.activity = remindRepeatEditActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.rlAllday.performClick();
    }
}
