/*
 * Switches the ledger entry to outgoing. It unchecks the in icon, checks the out icon and sets
 * inoutFlag to "OUT", so the two icons and the flag stay in step.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerInoutEditActivity;

public class InoutTypeClickListener implements View.OnClickListener {
    public final LedgerInoutEditActivity activity;

    public InoutTypeClickListener(LedgerInoutEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inIcon.setImageResource(R.drawable.check_off);
        activity.outIcon.setImageResource(R.drawable.check_on);
        activity.inoutFlag = "OUT";
    }
}
