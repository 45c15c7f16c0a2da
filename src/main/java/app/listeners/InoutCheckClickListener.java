/*
 * Marks the ledger entry as income: the click switches the in checkbox icon on, switches the out
 * icon off and sets the activity's inoutFlag to "IN".
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerInoutEditActivity;

public class InoutCheckClickListener implements View.OnClickListener {
    private final LedgerInoutEditActivity activity;

    public InoutCheckClickListener(LedgerInoutEditActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
            activity.inIcon.setImageResource(R.drawable.check_on);
            activity.outIcon.setImageResource(R.drawable.check_off);
            activity.inoutFlag = "IN";
    }
}
