/*
 * Forwards a tap on its view to ColorSettingActivity.openPhotoSelect for the activity it was built
 * with, keeping no state of its own.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ColorSettingActivity;

public class ColorSettingClickListener3 implements View.OnClickListener
{
    private final ColorSettingActivity activity;

    public ColorSettingClickListener3(ColorSettingActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        ColorSettingActivity.openPhotoSelect(activity);
    }
}
