/*
 * Dismiss listener for a swipe settings dialog. It keeps no reference to the activity and runs
 * nothing when the dialog is dismissed.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.SwipeSettingActivity;

public class SwipeSettingDismissListener implements DialogInterface.OnDismissListener {
    public SwipeSettingDismissListener(SwipeSettingActivity activity) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
