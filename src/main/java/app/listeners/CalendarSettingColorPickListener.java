package app.listeners;

import android.graphics.Color;

import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarSettingColorPickListener
		implements c.c.a.b_2
{
	public final CalendarSettingActivity activity;
	public CalendarSettingColorPickListener( CalendarSettingActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onColorChosen( int color, String colorName, String colorHex )
	{
		// The hex string feeds the stored RGB parts, while applyColor gets the int color;
		// parseColor throws on an unparsable string.
		int selectedColor = Color.parseColor(String.valueOf(colorHex));
		activity.selectRed = Color.red(selectedColor);
		activity.selectGreen = Color.green(selectedColor);
		activity.selectBlue = Color.blue(selectedColor);

		CalendarSettingActivity.applyColor(activity, color);
	}

	@Override
	public void onColorChanged( int color, String colorName, String colorHex )
	{

	}
}
