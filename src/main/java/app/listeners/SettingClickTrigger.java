/*
 * Forwards a tap to SettingActivity's widgetRow by calling performClick, so the tap runs whatever
 * click handling that row has.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingClickTrigger implements View.OnClickListener
{
    private final SettingActivity activity;

    public SettingClickTrigger(SettingActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.widgetRow.performClick();
    }
}
