/*
 * Forwards the click to rlRepeat3 with performClick, so this view triggers the same handler as
 * that row.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatEditClickListener2 implements View.OnClickListener {
    private final RemindRepeatEditActivity activity;

    public RemindRepeatEditClickListener2(RemindRepeatEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.rlRepeat3.performClick();
    }
}
