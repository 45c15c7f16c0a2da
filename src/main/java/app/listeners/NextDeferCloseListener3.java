/*
 * Close button for the next-defer screen. It finishes the activity without setting a result and
 * replaces the exit animation with a fade.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.NextDeferActivity;

public class NextDeferCloseListener3 implements View.OnClickListener {
    public final NextDeferActivity activity;

    public NextDeferCloseListener3(NextDeferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
