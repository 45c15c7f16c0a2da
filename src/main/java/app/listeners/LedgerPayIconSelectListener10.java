/*
 * Marks one icon as chosen on the pay-icon screen. All check marks are reset, this row's check is
 * turned on, and the activity's static selectIconDelayed receives the code "I14" and its drawable.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

public class LedgerPayIconSelectListener10 implements View.OnClickListener {
    public final LedgerPayIconActivity activity;

    public LedgerPayIconSelectListener10(LedgerPayIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetCheckIcons();
        activity.ivSIcon14.setImageResource(R.drawable.check_on);
        LedgerPayIconActivity.selectIconDelayed(activity, "I14", R.drawable.transfer_b);
    }
}
