/*
 * Makes a second view in LedgerEditActivity act like the activity's budget button by forwarding
 * the click to it.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class EditActionClickListener implements View.OnClickListener {
    public final LedgerEditActivity activity;

    public EditActionClickListener(LedgerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // performClick runs whatever listener budgetButton holds, so both views share one
        // behavior.
        activity.budgetButton.performClick();
    }
}
