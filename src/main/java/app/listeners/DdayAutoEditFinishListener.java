/*
 * Closes the D-day auto edit screen on click. It finishes the activity and then swaps the default
 * exit animation for a fade out.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayAutoEditActivity;

public class DdayAutoEditFinishListener implements View.OnClickListener {
    public final DdayAutoEditActivity activity;

    public DdayAutoEditFinishListener(DdayAutoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        // This call comes after finish() so the fade pair applies to this exit.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
