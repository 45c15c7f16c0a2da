package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerEditActivity;

/**
 * Forwards a click to the activity's budgetButton through performClick, so this view runs the
 * budget button's own click handling.
 */
public class LedgerEditClickListener implements View.OnClickListener {
    public final LedgerEditActivity activity;

    public LedgerEditClickListener(LedgerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.budgetButton.performClick();
    }
}
