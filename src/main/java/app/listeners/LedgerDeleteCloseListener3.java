/*
 * Closes the ledger delete screen. overridePendingTransition is called straight after finish(), so
 * the exit uses the fade animations instead of the default transition.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDeleteActivity;

public class LedgerDeleteCloseListener3 implements View.OnClickListener{
    public final LedgerDeleteActivity activity;

    public LedgerDeleteCloseListener3(LedgerDeleteActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
