/*
 * Closes the time tracker colour pop-up when clicked and swaps the default exit animation for a
 * fade.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerColorPopActivity;

public class TimeTrackerColorPopCloseListener2 implements View.OnClickListener {

    public final TimeTrackerColorPopActivity activity;

    public TimeTrackerColorPopCloseListener2(final TimeTrackerColorPopActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Must follow finish to override the animation of this closing transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
