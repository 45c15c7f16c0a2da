/*
 * Selects one icon on the payment icon screen. It resets every check mark, turns on the check for
 * ivSIcon5, and gives the static selectIconDelayed the code "I5" with the coins drawable.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

public class LedgerPayIconSelectListener4 implements View.OnClickListener {

    public final LedgerPayIconActivity activity;

    public LedgerPayIconSelectListener4(LedgerPayIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetCheckIcons();
        activity.ivSIcon5.setImageResource(R.drawable.check_on);
        LedgerPayIconActivity.selectIconDelayed(activity, "I5", R.drawable.coins_b);
    }
}
