/*
 * Starts LedgerPayActivity from the main ledger screen and then dismisses the activity's popup.
 * The popup is closed only after the new screen has been requested.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerMainActivity;
import kr.co.cysaria.myremind.activity.LedgerPayActivity;

public class LedgerMainPayOpenListener implements View.OnClickListener {
    public final LedgerMainActivity activity;

    public LedgerMainPayOpenListener(LedgerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LedgerPayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.popup.dismiss();
    }
}
