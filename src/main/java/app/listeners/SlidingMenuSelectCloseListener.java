/*
 * Closes the sliding menu selection screen on click. Calling overridePendingTransition right after
 * finish replaces the default exit animation with a fade in and fade out.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.SlidingMenuSelectActivity;

public class SlidingMenuSelectCloseListener implements View.OnClickListener {
    public final SlidingMenuSelectActivity activity;

    public SlidingMenuSelectCloseListener(SlidingMenuSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
