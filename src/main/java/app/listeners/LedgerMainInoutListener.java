/*
 * Popup menu item on the ledger main screen. It opens LedgerInoutActivity and then dismisses the
 * popup.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerInoutActivity;
import kr.co.cysaria.myremind.activity.LedgerMainActivity;

public class LedgerMainInoutListener implements View.OnClickListener {
    public final LedgerMainActivity activity;

    public LedgerMainInoutListener(LedgerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, LedgerInoutActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing instance of the screen forward
        // instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        // The popup is dismissed after the new screen starts, so it is no longer showing when the
        // user comes back.
        activity.popup.dismiss();
    }
}
