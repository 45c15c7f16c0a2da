/*
 * Closes LedgerPayIconActivity on click and uses a fade in and fade out pair in place of the
 * default exit animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

/** LedgerPayIconActivity 닫기 리스너 */
public class LedgerPayIconCloseListener implements View.OnClickListener {
    public final LedgerPayIconActivity activity;

    public LedgerPayIconCloseListener(LedgerPayIconActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Must come after finish so that the fades apply to this exit.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
