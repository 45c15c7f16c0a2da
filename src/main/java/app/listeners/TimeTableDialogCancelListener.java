/*
 * Switches TimeTableActivity to view mode 2, redraws the table and closes the popup.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.TimeTableActivity;

public class TimeTableDialogCancelListener implements View.OnClickListener
{
    public final TimeTableActivity activity;

    public TimeTableDialogCancelListener(TimeTableActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v)
    {
        activity.viewMode = 2;
        // The table is refreshed with the new mode before the popup is dismissed.
        activity.refreshTimeTable();
        activity.popupWindow.dismiss();
    }
}
