/*
 * Handles a tap on the tenth pay icon. It clears the other check marks, marks this icon, and hands
 * the code "I10" and the money_b drawable to selectIconDelayed.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

public class LedgerPayIconSelectListener6 implements View.OnClickListener {
    public final LedgerPayIconActivity activity;

    public LedgerPayIconSelectListener6(LedgerPayIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int defaultIdx = LedgerPayIconActivity.DEFAULT_INDEX;
        // The reset runs first so that the check set on the next line is not cleared by it.
        this.activity.resetCheckIcons();
        this.activity.ivSIcon10.setImageResource(R.drawable.check_on);
        LedgerPayIconActivity.selectIconDelayed(this.activity, "I10", R.drawable.money_b);
    }
}
