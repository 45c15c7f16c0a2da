package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

/**
 * Handles the third icon choice: resets the check icons, shows check_on on ivSIcon3, then hands
 * key "I3" and the bank_b drawable to selectIconDelayed.
 */
public class LedgerPayIconSelectListener2 implements View.OnClickListener {
    private final LedgerPayIconActivity activity;

    public LedgerPayIconSelectListener2(LedgerPayIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int DEFAULT_INDEX = LedgerPayIconActivity.DEFAULT_INDEX;
        activity.resetCheckIcons();
        activity.ivSIcon3.setImageResource(R.drawable.check_on);
        LedgerPayIconActivity.selectIconDelayed(activity, "I3", R.drawable.bank_b);
    }
}
