/*
 * Picks pay icon 12. It resets the check icons, marks ivSIcon12 with check_on, and then passes the
 * code "I12" and the qr_b drawable to selectIconDelayed.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

public class LedgerPayIconSelectListener8 implements View.OnClickListener {
    public final LedgerPayIconActivity activity;

    public LedgerPayIconSelectListener8(LedgerPayIconActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        int defaultIndex = LedgerPayIconActivity.DEFAULT_INDEX;
        activity.resetCheckIcons();
        activity.ivSIcon12.setImageResource(R.drawable.check_on);
        LedgerPayIconActivity.selectIconDelayed(activity, "I12", R.drawable.qr_b);
    }
}
