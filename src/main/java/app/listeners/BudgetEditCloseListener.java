/*
 * Closes the budget edit screen on a click by finishing the activity it was built with, then
 * applying the fade_in and fade_out transition.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BudgetEditActivity;

public class BudgetEditCloseListener implements View.OnClickListener {
    public final BudgetEditActivity activity;

    public BudgetEditCloseListener(BudgetEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
