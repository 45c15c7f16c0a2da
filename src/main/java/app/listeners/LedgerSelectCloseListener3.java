/*
 * Closes the ledger select screen without a result and, after finish, swaps the default exit
 * animation for fade in and fade out.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerSelectActivity;

public class LedgerSelectCloseListener3 implements View.OnClickListener {
    public final LedgerSelectActivity activity;

    public LedgerSelectCloseListener3(LedgerSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
