package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

/**
 * Selects the sixth pay icon.
 */
public class LedgerPayIconSelectListener5 implements View.OnClickListener {

    public final LedgerPayIconActivity activity;

    public LedgerPayIconSelectListener5(LedgerPayIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All check marks are cleared first, so only the sixth icon shows as checked.
        activity.resetCheckIcons();
        activity.ivSIcon6.setImageResource(R.drawable.check_on);
        // Stores icon code "I6" with the coupon_b drawable.
        LedgerPayIconActivity.selectIconDelayed(activity, "I6", R.drawable.coupon_b);
    }
}
