/*
 * Forwards a tap to the activity's rlStartAlarm view by calling performClick, so the tap runs
 * whatever click handling rlStartAlarm has.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RepeatEditTriggerClickListener implements View.OnClickListener
{
    private final RemindRepeatEditActivity activity;

    public RepeatEditTriggerClickListener(RemindRepeatEditActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.rlStartAlarm.performClick();
    }
}
