/*
 * Close handler for the payment edit screen. It finishes the activity and replaces the exit
 * animation with a fade, which must be set immediately after finish to take effect.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayEditActivity;

public class LedgerPayEditCloseListener implements View.OnClickListener {

    public final LedgerPayEditActivity activity;

    public LedgerPayEditCloseListener(LedgerPayEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
