/*
 * Handles the seventh payment icon: the click clears the check icons through resetCheckIcons,
 * checks ivSIcon7, then passes code "I7" and its currency drawable to selectIconDelayed.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

public class LedgerPayIconClickListener implements View.OnClickListener {
    private final LedgerPayIconActivity activity;

    public LedgerPayIconClickListener(LedgerPayIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetCheckIcons();
        activity.ivSIcon7.setImageResource(R.drawable.check_on);
        LedgerPayIconActivity.selectIconDelayed(activity, "I7", R.drawable.currency_b);
    }
}
