/*
 * Close button for the ledger select screen. It finishes the activity and then sets a fade in and
 * fade out for the exit.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerSelectActivity;

public class LedgerSelectCloseListener implements View.OnClickListener {
    public final LedgerSelectActivity activity;

    public LedgerSelectCloseListener(LedgerSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
