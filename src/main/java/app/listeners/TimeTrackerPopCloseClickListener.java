/*
 * Closes the time tracker popup on click and replaces the default close animation with a fade,
 * called right after finish so the override applies to this transition.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerPopActivity;

public class TimeTrackerPopCloseClickListener implements View.OnClickListener {
    public final TimeTrackerPopActivity activity;

    public TimeTrackerPopCloseClickListener(TimeTrackerPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
