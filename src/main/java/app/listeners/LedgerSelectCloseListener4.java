/*
 * Closes the ledger selection screen when clicked, finishing the activity and replacing the
 * default exit animation with a fade. The listener holds only the activity reference.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerSelectActivity;

// Callback to handle click action for ledger selection close button
public class LedgerSelectCloseListener4 implements View.OnClickListener {
    private final LedgerSelectActivity activity;

    public LedgerSelectCloseListener4(LedgerSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
