/*
 * Forwards a click to the repeat edit screen's tvStartDate view, so tapping here has the same
 * effect as tapping the start date.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatEditSelectListener implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RemindRepeatEditSelectListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tvStartDate.performClick();
    }
}
