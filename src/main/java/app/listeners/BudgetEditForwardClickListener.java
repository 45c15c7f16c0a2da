/*
 * Forwards a click to the budget edit screen's checkLayout through performClick, so both views run
 * the same click handler.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.BudgetEditActivity;

public class BudgetEditForwardClickListener implements View.OnClickListener {
    public final BudgetEditActivity activity;

    public BudgetEditForwardClickListener(BudgetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkLayout.performClick();
    }
}
