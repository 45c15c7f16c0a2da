/*
 * Opens the calendar widget settings color picker on click, always passing 0 as the starting
 * background value instead of a color currently in use.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalSettingResetListener
		implements View.OnClickListener
{
	public final WidgetCalSettingActivity activity;
	public WidgetCalSettingResetListener( WidgetCalSettingActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		int originalBg = 0;

		WidgetCalSettingActivity.showColorPicker(activity, originalBg);
	}
}
