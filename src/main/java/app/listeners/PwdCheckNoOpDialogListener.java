/*
 * Dialog button listener that does nothing for any button; the password-check activity passed in
 * is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.PwdCheckActivity;

public class PwdCheckNoOpDialogListener implements DialogInterface.OnClickListener {
    public PwdCheckNoOpDialogListener(PwdCheckActivity activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
