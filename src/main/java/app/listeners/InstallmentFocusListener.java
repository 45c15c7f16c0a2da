/*
 * Switches the original-amount field between its display and edit forms as focus changes. Losing
 * focus formats the amount and recomputes the monthly price. Gaining focus strips the commas so
 * the user edits a plain number.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.InstallmentEditActivity;

// 아이템 포커스 리스너(EditText 전용)
public class InstallmentFocusListener implements View.OnFocusChangeListener {

    public final InstallmentEditActivity activity;

    public InstallmentFocusListener(InstallmentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(!hasFocus){
            InstallmentEditActivity.formatOriMoney(activity);
            activity.recalculateMonthlyPrice();
        } else {
            // For example, 1,200,000 becomes 1200000.
            String command = activity.oriMoneyInput.getText().toString().replaceAll(",","");
            activity.oriMoneyInput.setText(command);
        }
    }
}
