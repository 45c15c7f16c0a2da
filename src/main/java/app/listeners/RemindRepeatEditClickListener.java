/*
 * Forwards a click to the activity's end-date view by calling performClick on tvEndDate, so it
 * runs that view's own click listener.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

// Forwards the click to the end date view
public class RemindRepeatEditClickListener implements View.OnClickListener {
    private final RemindRepeatEditActivity activity;

    public RemindRepeatEditClickListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tvEndDate.performClick();
    }
}
