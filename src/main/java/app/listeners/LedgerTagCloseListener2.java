/*
 * Closes the ledger tag screen on tap and swaps in a fade-in/fade-out animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerTagActivity;

public class LedgerTagCloseListener2 implements View.OnClickListener {
    public final LedgerTagActivity activity;

    public LedgerTagCloseListener2(LedgerTagActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
        // This must follow finish() to affect the animation of this exit.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
