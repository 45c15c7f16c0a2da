/*
 * A dialog button listener that ignores the click. The constructor's activity argument is not
 * stored.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.TimeTrackerActivity;

public class TimeTrackerNoOpDialogListener implements DialogInterface.OnClickListener {
    public TimeTrackerNoOpDialogListener(TimeTrackerActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
