/*
 * Opens LedgerPayEditActivity from the pay selection screen and expects its result under request
 * code 100.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerPayEditActivity;
import kr.co.cysaria.myremind.activity.LedgerPaySelectActivity;

public class LedgerPaySelectListener implements View.OnClickListener {
    public final LedgerPaySelectActivity activity;

    public LedgerPaySelectListener(LedgerPaySelectActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        Intent i = new Intent(activity, LedgerPayEditActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing editor instance to the front and clears
        // screens above it, rather than launching a duplicate.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(i, 100);
    }
}
