/*
 * Closes SlidingMenuSelectActivity with a fade_in/fade_out pair in place of the default exit
 * animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.SlidingMenuSelectActivity;

public class SlidingMenuSelectCloseClickListener implements View.OnClickListener {
    private final SlidingMenuSelectActivity activity;

    public SlidingMenuSelectCloseClickListener(SlidingMenuSelectActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
