/*
 * Marks the fourth icon option as chosen on the payment icon screen: it clears the check marks,
 * checks ivSIcon4, then hands code I4 with drawable card_b to selectIconDelayed.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

// 가계부 정기결제 아이콘 변경 (I4)
public class LedgerPayIconSelectListener3 implements View.OnClickListener {

    public final LedgerPayIconActivity activity;

    public LedgerPayIconSelectListener3(LedgerPayIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Resetting before checking ivSIcon4 keeps an earlier choice from staying checked
        // alongside it.
        activity.resetCheckIcons();
        activity.ivSIcon4.setImageResource(R.drawable.check_on);
        LedgerPayIconActivity.selectIconDelayed(activity, "I4", R.drawable.card_b);
    }
}
