/*
 * Close button for the pay-type selection screen. It finishes without setting a result here and
 * uses a fade for the exit animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPaySelectActivity;

public class LedgerPaySelectCloseListener3 implements View.OnClickListener {
    public final LedgerPaySelectActivity activity;

    public LedgerPaySelectCloseListener3(LedgerPaySelectActivity ledgerPaySelectActivity) {
        this.activity = ledgerPaySelectActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
