/*
 * Icon choice handler for the pay icon screen: it calls resetCheckIcons, checks ivSIcon13, then
 * passes code "I13" and the refund_b drawable to selectIconDelayed.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

public class LedgerPayIconSelectListener9 implements View.OnClickListener {
    private final LedgerPayIconActivity activity;
    public LedgerPayIconSelectListener9(LedgerPayIconActivity a) { this.activity = a; }
    @Override
    public void onClick(View v) {
        activity.resetCheckIcons();
        activity.ivSIcon13.setImageResource(R.drawable.check_on);
        LedgerPayIconActivity.selectIconDelayed(activity, "I13", R.drawable.refund_b);
    }
}
