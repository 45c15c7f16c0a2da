/*
 * Closes the ledger in/out edit screen without setting a result and replaces the default exit
 * animation with a fade.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerInoutEditActivity;

public class LedgerInoutEditCloseListener implements View.OnClickListener {
    public final LedgerInoutEditActivity activity;

    public LedgerInoutEditCloseListener(LedgerInoutEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // overridePendingTransition has to follow finish to change this screen's exit animation.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
