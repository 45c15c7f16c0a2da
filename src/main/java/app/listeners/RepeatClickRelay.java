/*
 * Forwards a tap to the activity's rlRepeat2 row through performClick, so that row's own click
 * listener runs as if it had been tapped.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RepeatClickRelay implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RepeatClickRelay(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rlRepeat2.performClick();
    }
}
