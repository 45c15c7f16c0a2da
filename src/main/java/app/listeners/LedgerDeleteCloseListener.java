/*
 * Close handler for the ledger delete screen. It finishes the activity, then sets fade in and fade
 * out resources as the transition for that exit.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDeleteActivity;

public class LedgerDeleteCloseListener implements View.OnClickListener {

    public final LedgerDeleteActivity activity;

    public LedgerDeleteCloseListener(LedgerDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }
}
