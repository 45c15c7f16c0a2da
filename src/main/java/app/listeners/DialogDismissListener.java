/*
 * Dialog button handler with an empty body; the activity passed to the constructor is dropped and
 * never stored.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(GroupEditActivity activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
