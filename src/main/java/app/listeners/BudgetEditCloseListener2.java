/*
 * Closes the budget edit screen on click and swaps the default exit animation for a fade.
 * overridePendingTransition is called right after finish, so the fade applies to this exit.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BudgetEditActivity;

public class BudgetEditCloseListener2 implements View.OnClickListener {
    public final BudgetEditActivity activity;

    public BudgetEditCloseListener2(BudgetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
