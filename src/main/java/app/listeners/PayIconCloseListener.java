/*
 * Close button for LedgerPayIconActivity: it finishes the screen with a fade transition and sets
 * no result for the caller.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

public class PayIconCloseListener implements View.OnClickListener {
    public final LedgerPayIconActivity activity;

    public PayIconCloseListener(LedgerPayIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // This is called after finish() so that the fade replaces the default exit animation.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
