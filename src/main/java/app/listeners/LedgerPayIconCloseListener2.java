/*
 * Closes the ledger pay icon screen on click. It finishes the activity, then applies the fade in
 * and fade out animation pair to the transition.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

public class LedgerPayIconCloseListener2 implements View.OnClickListener {
    public final LedgerPayIconActivity activity;

    public LedgerPayIconCloseListener2(LedgerPayIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
