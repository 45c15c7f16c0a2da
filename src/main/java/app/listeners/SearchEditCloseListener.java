/*
 * Close button for LedgerSearchEditActivity: it finishes the activity with a fade transition and
 * sets no result for the caller.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerSearchEditActivity;

public class SearchEditCloseListener implements View.OnClickListener {
    public final LedgerSearchEditActivity activity;

    public SearchEditCloseListener(LedgerSearchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // This is called right after finish() so that the fade replaces the default exit
        // animation.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
