/*
 * Removes thousands separators from the budget field when it gains focus so the raw number can be
 * edited, and lets BudgetEditActivity format the field again when focus leaves.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.BudgetEditActivity;

public class BudgetAmountFocusListener implements View.OnFocusChangeListener {
    public final BudgetEditActivity activity;

    public BudgetAmountFocusListener(BudgetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            BudgetEditActivity.formatBudgetInput(activity);
            return;
        }
        
        String vString = this.activity.budgetEdit.getText().toString();
        // For example, "1,250,000" becomes "1250000".
        vString = vString.replaceAll(",", "");
        this.activity.budgetEdit.setText(vString);
    }
}
