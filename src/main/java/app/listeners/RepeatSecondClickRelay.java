/*
 * Forwards a tap to the activity's rlStartRepeat row through performClick, so that row's own click
 * listener handles it.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RepeatSecondClickRelay implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RepeatSecondClickRelay(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rlStartRepeat.performClick();
    }
}
