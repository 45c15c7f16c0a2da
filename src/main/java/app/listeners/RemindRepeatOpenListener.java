/*
 * Click handler that forwards the tap to the activity's rlRepeat4 view through performClick, so
 * both run the same repeat option logic.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatOpenListener implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RemindRepeatOpenListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rlRepeat4.performClick();
    }
}
