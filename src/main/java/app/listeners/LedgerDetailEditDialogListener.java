/*
 * Dialog button callback built from a LedgerDetailEditActivity; neither its constructor nor its
 * onClick changes any state.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class LedgerDetailEditDialogListener implements DialogInterface.OnClickListener {
    public LedgerDetailEditDialogListener(LedgerDetailEditActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
