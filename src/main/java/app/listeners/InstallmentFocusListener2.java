/*
 * Focus handler for the installment amount field: losing focus formats the value through
 * formatMoney, and gaining focus strips every comma so the raw digits can be edited, for example
 * "1,200,000" becomes "1200000".
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.InstallmentEditActivity;

public class InstallmentFocusListener2 implements View.OnFocusChangeListener {
    public final InstallmentEditActivity activity;

    public InstallmentFocusListener2(InstallmentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(!hasFocus) {
            InstallmentEditActivity.formatMoney(activity);
        } else {
            String value = activity.moneyInput.getText().toString().replaceAll(",","");
            activity.moneyInput.setText(value);
        }
    }
}
