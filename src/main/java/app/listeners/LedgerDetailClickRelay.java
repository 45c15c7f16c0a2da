/*
 * Forwards a click to the activity's installment layout by calling performClick on it, so that
 * layout's own click handling runs as if it had been tapped.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class LedgerDetailClickRelay implements View.OnClickListener {
    public final LedgerDetailEditActivity activity;

    public LedgerDetailClickRelay(LedgerDetailEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.installmentLayout.performClick();
    }
}
