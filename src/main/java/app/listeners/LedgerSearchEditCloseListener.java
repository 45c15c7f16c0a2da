/*
 * Closes LedgerSearchEditActivity on click and swaps the default exit animation for a fade in and
 * fade out pair.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerSearchEditActivity;

/** LedgerSearchEditActivity 닫기 리스너 */
public class LedgerSearchEditCloseListener implements View.OnClickListener {
    public final LedgerSearchEditActivity activity;
    public LedgerSearchEditCloseListener(LedgerSearchEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Called after finish so that this pair replaces the closing transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
