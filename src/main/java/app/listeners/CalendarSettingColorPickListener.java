package app.listeners;

import android.graphics.Color;

import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarSettingColorPickListener
		implements app.color.ColorListener
{
	public final CalendarSettingActivity activity;
	public CalendarSettingColorPickListener( CalendarSettingActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onColorChosen( int color, String colorName, String colorHex )
	{
		// The hex string feeds the stored RGB parts, while applyColorSelection gets the int color;
		// parseColor throws on an unparsable string.
		int selectedColor = Color.parseColor(String.valueOf(colorHex));
		activity.pendingValue = Color.red(selectedColor);
		activity.pendingIndex = Color.green(selectedColor);
		activity.pendingOption = Color.blue(selectedColor);

		CalendarSettingActivity.applyColorSelection(activity, color);
	}

	@Override
	public void onColorChanged( int color, String colorName, String colorHex )
	{

	}
}
