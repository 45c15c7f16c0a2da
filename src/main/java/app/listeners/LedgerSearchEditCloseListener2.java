/*
 * Closes the ledger search edit screen on click. It finishes the activity, then overrides the exit
 * animation with a fade in and fade out pair.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerSearchEditActivity;

public class LedgerSearchEditCloseListener2 implements View.OnClickListener {
    public final LedgerSearchEditActivity activity;

    public LedgerSearchEditCloseListener2(LedgerSearchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
