/*
 * Selects icon I11 on the pay icon screen. All check marks are reset, only ivSIcon11 is checked,
 * and selectIconDelayed receives the code with its paypal_b drawable.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

public class LedgerPayIconSelectListener7 implements View.OnClickListener {

    private final LedgerPayIconActivity activity;

    public LedgerPayIconSelectListener7(LedgerPayIconActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        // The reset must run first; otherwise the previously checked icon would stay checked.
        activity.resetCheckIcons();
        activity.ivSIcon11.setImageResource(R.drawable.check_on);
        LedgerPayIconActivity.selectIconDelayed(activity, "I11", R.drawable.paypal_b);
    }
}
