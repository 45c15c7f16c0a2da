/*
 * A dialog click listener whose callback ignores every click; the activity argument is accepted
 * but never stored.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class LedgerDetailDialogNoopListener implements DialogInterface.OnClickListener {

    public LedgerDetailDialogNoopListener(LedgerDetailEditActivity activity) {
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        // Do nothing
    }
}
