/*
 * Dialog button handler that takes no action, so pressing the button leaves only the dialog's own
 * dismissal; the activity argument is not kept.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.ColorSettingActivity;

public class ColorSettingNoopListener implements DialogInterface.OnClickListener
{
    public ColorSettingNoopListener(ColorSettingActivity act)
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
