/*
 * A dialog button listener that ignores the activity passed in and does nothing when a button is
 * pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.SwipeSettingActivity;

public class SwipeSettingDialogClick implements DialogInterface.OnClickListener {
    public SwipeSettingDialogClick(SwipeSettingActivity activity) {}

    public void onClick(DialogInterface dialog, int whichButton) {
    }
}
