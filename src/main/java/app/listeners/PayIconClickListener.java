/*
 * Selects pay icon 15 on the icon picker screen.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

public class PayIconClickListener implements View.OnClickListener {
    public final LedgerPayIconActivity activity;

    public PayIconClickListener(LedgerPayIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All checks are cleared first so that only icon 15 shows check_on afterwards.
        activity.resetCheckIcons();

        activity.ivSIcon15.setImageResource(R.drawable.check_on);
        // The icon code "I15" and its drawable visa_b are handed to the activity's static
        // selectIconDelayed.
        LedgerPayIconActivity.selectIconDelayed(activity, "I15", R.drawable.visa_b);
    }
}
