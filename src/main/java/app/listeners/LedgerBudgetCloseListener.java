/*
 * Closes the budget list screen on click, using a fade pair in place of the default exit
 * animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerBudgetListActivity;

public class LedgerBudgetCloseListener implements View.OnClickListener {

    private final LedgerBudgetListActivity activity;

    public LedgerBudgetCloseListener(LedgerBudgetListActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
        // Called right after finish() so that the fade applies to this closing transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
