/*
 * Forwards a click to the end-time field by calling performClick on it, so that field's own
 * handler does the work.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatForwardClickListener implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RemindRepeatForwardClickListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.tvEndTime.performClick();
    }
}
