/*
 * Dialog button handler whose click does nothing; the constructor takes the activity but stores no
 * reference to it.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.CustomDotSelectActivity;

public class CustomDotSelectDialogListener implements DialogInterface.OnClickListener {

    public CustomDotSelectDialogListener(CustomDotSelectActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
