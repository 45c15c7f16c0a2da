/*
 * Closes the budget edit screen on click and runs the fade_in/fade_out animation pair instead of
 * the default exit transition.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BudgetEditActivity;

/**
 * 클릭 시 화면 종료 및 애니메이션 적용.
 */
public class BudgetEditBackListener implements View.OnClickListener {
    public final BudgetEditActivity activity;

    public BudgetEditBackListener(BudgetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Follows finish() so the override applies to this close.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
