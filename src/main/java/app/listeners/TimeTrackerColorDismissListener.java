/*
 * Dismiss listener that takes no action; its constructor drops the activity, so dismissing the
 * dialog has no effect.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.TimeTrackerColorPopActivity;

public class TimeTrackerColorDismissListener implements DialogInterface.OnDismissListener {
    public TimeTrackerColorDismissListener(TimeTrackerColorPopActivity activity) {}

    @Override
    public void onDismiss(DialogInterface dialog) {}
}
