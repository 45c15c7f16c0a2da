/*
 * Forwards a click to the activity's saveLayout, so this view triggers the same save handler.
 */
package app.listeners;

import android.view.View;

public class LedgerDetailEditClickListener implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.LedgerDetailEditActivity activity;

    public LedgerDetailEditClickListener(kr.co.cysaria.myremind.activity.LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        // performClick invokes saveLayout's own OnClickListener, along with its click sound and
        // accessibility event.
        activity.saveLayout.performClick();
    }
}
