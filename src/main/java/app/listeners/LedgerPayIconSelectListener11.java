/*
 * Click handler for the ivSIcon16 slot in the pay icon picker. It clears every check mark first,
 * marks this slot's check, then hands the "I16" code and the wallet_b drawable to the static
 * selectIconDelayed helper.
 */
package app.listeners;

import android.view.View;

import java.util.Objects;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

public class LedgerPayIconSelectListener11 implements View.OnClickListener {
    public final LedgerPayIconActivity activity;

    public LedgerPayIconSelectListener11(LedgerPayIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetCheckIcons();
        Objects.requireNonNull(activity);
        activity.ivSIcon16.setImageResource(R.drawable.check_on);
        LedgerPayIconActivity.selectIconDelayed(activity, "I16", R.drawable.wallet_b);
    }
}
