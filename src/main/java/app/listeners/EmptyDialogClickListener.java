/*
 * Dialog click callback that takes no action for any button, and its constructor does not keep the
 * activity.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.TimeTrackerColorPopActivity;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    public EmptyDialogClickListener(TimeTrackerColorPopActivity activity) {
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
