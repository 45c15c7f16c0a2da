/*
 * Closes the time-tracker popup with a fade animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerPopActivity;

public class PopCloseClickListener implements View.OnClickListener {

    public final TimeTrackerPopActivity activity;

    public PopCloseClickListener(TimeTrackerPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        // Calling overridePendingTransition right after finish replaces the default exit animation
        // with fade in and fade out.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
