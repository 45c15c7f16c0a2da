/*
 * Dialog button handler that does nothing when pressed. Its constructor accepts the ledger detail
 * edit activity but does not store it.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class LedgerDetailEditNoopListener implements DialogInterface.OnClickListener {

    public LedgerDetailEditNoopListener(LedgerDetailEditActivity activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
