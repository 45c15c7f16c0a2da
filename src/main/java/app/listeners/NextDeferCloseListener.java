/*
 * Closes the defer screen on click and replaces the default exit animation with a fade that runs
 * right after finish.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.NextDeferActivity;

public class NextDeferCloseListener implements View.OnClickListener {
    public final NextDeferActivity activity;

    public NextDeferCloseListener(NextDeferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
