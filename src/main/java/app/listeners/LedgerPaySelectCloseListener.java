/*
 * Closes the payment selection screen on click and replaces the default exit animation with a fade
 * that runs right after finish.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPaySelectActivity;

public class LedgerPaySelectCloseListener implements View.OnClickListener {
    public final LedgerPaySelectActivity activity;

    public LedgerPaySelectCloseListener(LedgerPaySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
