/*
 * Reacts to the soft keyboard's Done action on a budget field by asking BudgetEditActivity to
 * format the entered budget; other editor actions are ignored.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kr.co.cysaria.myremind.activity.BudgetEditActivity;

public class BudgetEditActionListener implements TextView.OnEditorActionListener {
    public final BudgetEditActivity activity;

    public BudgetEditActionListener(BudgetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {

            BudgetEditActivity.formatBudgetInput(activity);

        }

        // Returning false leaves the event unconsumed, so the default Done handling still runs
        // after formatting.
        return false;
    }
}
