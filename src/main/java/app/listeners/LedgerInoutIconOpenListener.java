/*
 * Opens LedgerInoutIconActivity for the entry being edited. It passes that entry's ledgerIndex and
 * current iconName, and the result comes back to the activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerInoutEditActivity;
import kr.co.cysaria.myremind.activity.LedgerInoutIconActivity;

public class LedgerInoutIconOpenListener implements View.OnClickListener {

    public final LedgerInoutEditActivity activity;

    public LedgerInoutIconOpenListener(LedgerInoutEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LedgerInoutIconActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a picker instance that is already at the top
        // of the stack instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("idx", activity.ledgerIndex);
        intent.putExtra("iconName", activity.iconName);
        // The activity's result handling has to match request code 100 to receive the picker's
        // answer.
        activity.startActivityForResult(intent, 100);
    }
}
