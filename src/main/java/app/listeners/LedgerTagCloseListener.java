/*
 * Closes the tag screen on click, using a fade pair in place of the default exit animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerTagActivity;

public class LedgerTagCloseListener implements View.OnClickListener {

    private final LedgerTagActivity activity;

    public LedgerTagCloseListener(LedgerTagActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
        // Placed after finish() so that the fade is used for this exit.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
