/*
 * Selects the second icon choice and passes the code "I2" with the award_b drawable to
 * selectIconDelayed.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

public class LedgerPayIconSelectListener implements View.OnClickListener {
    public final LedgerPayIconActivity activity;

    public LedgerPayIconSelectListener(LedgerPayIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // resetCheckIcons runs before ivSIcon2 gets check_on, so the reset cannot overwrite the
        // new mark.
        activity.resetCheckIcons();
        activity.ivSIcon2.setImageResource(R.drawable.check_on);
        LedgerPayIconActivity.selectIconDelayed(activity, "I2", R.drawable.award_b);
    }
}
