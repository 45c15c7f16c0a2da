/*
 * Dialog button handler that takes the ledger edit activity but keeps no reference to it, and does
 * nothing when any button is pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class EmptyDialogClickListener2 implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener2(LedgerEditActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
