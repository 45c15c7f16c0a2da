/*
 * Closes the budget edit screen when clicked: the activity is finished, then a fade transition
 * replaces its default exit animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BudgetEditActivity;

public class BudgetEditCloseClickListener implements View.OnClickListener {
    private final BudgetEditActivity activity;

    public BudgetEditCloseClickListener(BudgetEditActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
