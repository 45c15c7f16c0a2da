/*
 * Forwards a click on the color settings screen to the activity's static openPhotoSelect, passing
 * the activity in, so that method holds all the behavior.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ColorSettingActivity;

public class ColorSettingClickListener
		implements View.OnClickListener
{
	public final ColorSettingActivity activity;
	public ColorSettingClickListener( ColorSettingActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		ColorSettingActivity.openPhotoSelect(activity);
	}
}
