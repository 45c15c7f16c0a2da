/*
 * Click forwarding: a tap on this view is passed on as a click on tvStartTime, so that field's own
 * click handler runs.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatSecondClickListener implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RemindRepeatSecondClickListener(RemindRepeatEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.tvStartTime.performClick();
    }
}
