/*
 * Closes the ledger search edit screen on click and replaces the default exit animation with a
 * fade, calling overridePendingTransition right after finish.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerSearchEditActivity;

public class LedgerSearchEditCloseListener3 implements android.view.View.OnClickListener {
    public final LedgerSearchEditActivity activity;

    public LedgerSearchEditCloseListener3(LedgerSearchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
