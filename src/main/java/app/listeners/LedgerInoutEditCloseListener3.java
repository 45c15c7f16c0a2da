/*
 * Closes the ledger in/out edit screen on a click: it finishes the activity passed in, then sets
 * the fade_in and fade_out transition for leaving it.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerInoutEditActivity;

public class LedgerInoutEditCloseListener3 implements View.OnClickListener {
    public final LedgerInoutEditActivity activity;

    public LedgerInoutEditCloseListener3(LedgerInoutEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
