/*
 * Dialog button listener for RemindRepeatEditActivity that takes no action. The activity argument
 * is not stored.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatDialogNoOpListener implements DialogInterface.OnClickListener {
    public RemindRepeatDialogNoOpListener(RemindRepeatEditActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
