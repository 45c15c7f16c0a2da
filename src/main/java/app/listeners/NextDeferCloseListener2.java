/*
 * Close button for the defer screen. It finishes the activity without setting a result and applies
 * a fade transition.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.NextDeferActivity;

public class NextDeferCloseListener2 implements View.OnClickListener {
    public final NextDeferActivity activity;

    public NextDeferCloseListener2(NextDeferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
