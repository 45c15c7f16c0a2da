/*
 * Closes the sliding menu selection screen with a fade-in/fade-out transition.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.SlidingMenuSelectActivity;

public class SlidingMenuCloseClickListener2 implements View.OnClickListener {
    public final SlidingMenuSelectActivity activity;

    public SlidingMenuCloseClickListener2(SlidingMenuSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
