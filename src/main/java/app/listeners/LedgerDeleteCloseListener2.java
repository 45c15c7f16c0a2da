/*
 * Close button for the ledger delete screen. It finishes the activity and then sets a fade in and
 * fade out as the exit transition, which only takes effect if called right after finish.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDeleteActivity;

public class LedgerDeleteCloseListener2 implements View.OnClickListener {
    public final LedgerDeleteActivity activity;

    public LedgerDeleteCloseListener2(LedgerDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
