/*
 * Closes the defer screen on click; overridePendingTransition follows finish() so the fade pair
 * replaces the default exit animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.NextDeferActivity;

public class NextDeferCloseListener5 implements View.OnClickListener {
    private final NextDeferActivity activity;
    public NextDeferCloseListener5(NextDeferActivity a) { this.activity = a; }
    @Override public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
