/*
 * Marks the "none" choice in the payment method icon grid, then passes "I17" with the none
 * drawable to the activity's delayed selection step.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

/**
 * 결제 수단 아이콘 없음 선택 리스너
 */
public class LedgerPayIconSelectListener12 implements View.OnClickListener {
    private final LedgerPayIconActivity activity;

    public LedgerPayIconSelectListener12(LedgerPayIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every check mark is cleared first. If this ran after the next line, it would also wipe
        // the new mark.
        activity.resetCheckIcons();
        activity.ivSIcon17.setImageResource(R.drawable.check_on);
        LedgerPayIconActivity.selectIconDelayed(activity, "I17", R.drawable.none);
    }
}
