/*
 * Selects pay icon 8. It first resets every check icon, then checks this one, and passes the code
 * "I8" with its drawable to the activity's delayed selection.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

public class PayIconSelectClickListener implements View.OnClickListener {
    public final LedgerPayIconActivity activity;

    public PayIconSelectClickListener(LedgerPayIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetCheckIcons();
        activity.ivSIcon8.setImageResource(R.drawable.check_on);
        LedgerPayIconActivity.selectIconDelayed(activity, "I8", R.drawable.funds_b);
    }
}
