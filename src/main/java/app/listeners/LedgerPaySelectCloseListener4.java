/*
 * Closes the pay select screen on click, using a fade-in/fade-out pair in place of the default
 * exit animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPaySelectActivity;

public class LedgerPaySelectCloseListener4 implements View.OnClickListener {

    private final LedgerPaySelectActivity activity;

    public LedgerPaySelectCloseListener4(LedgerPaySelectActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
        // Called right after finish() so that the fade applies to this closing transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
