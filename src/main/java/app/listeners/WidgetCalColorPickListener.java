/*
 * Accepts a color confirmed in the picker dialog for the calendar widget settings. The chosen int
 * is split into red, green and blue, which are stored in the activity field triple selected by
 * colorIndex. The same int and index are then passed to applyWidgetColor.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Color;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

// 색상 선택 리스너
public class WidgetCalColorPickListener implements ColorPickerClickListener {
	public final WidgetCalSettingActivity activity;
	public final int colorIndex;

	public WidgetCalColorPickListener(final WidgetCalSettingActivity context, int colorIndex) {
		this.activity = context;
		this.colorIndex = colorIndex;
	}

	@Override
    public void onClick(DialogInterface dialog, int value, Integer[] selected) {
		String colorCode =  String.format("#%06X", (0xFFFFFF & value));
		// Indexes 0, 1, 100, 200 and 300 each select a field triple. Any other index stores no
		// components but still reaches applyWidgetColor.
		if(colorIndex == 0){
			// Color.red, green and blue take bits 16-23, 8-15 and 0-7. So 0xFF3366CC gives 51, 102
			// and 204.
			activity.blackTextRed = Color.red(value);
			activity.blackTextGreen = Color.green(value);
			activity.blackTextBlue = Color.blue(value);
		} else if(colorIndex == 1){
			activity.whiteTextRed = Color.red(value);
			activity.whiteTextGreen = Color.green(value);
			activity.whiteTextBlue = Color.blue(value);
		} else if(colorIndex == 100){
			activity.todayBgRed = Color.red(value);
			activity.todayBgGreen = Color.green(value);
			activity.todayBgBlue = Color.blue(value);
		} else if(colorIndex == 200){
			activity.blackTodayTextRed = Color.red(value);
			activity.blackTodayTextGreen = Color.green(value);
			activity.blackTodayTextBlue = Color.blue(value);
		} else if(colorIndex == 300){
			activity.whiteTodayTextRed = Color.red(value);
			activity.whiteTodayTextGreen = Color.green(value);
			activity.whiteTodayTextBlue = Color.blue(value);
		}
		WidgetCalSettingActivity.applyWidgetColor(activity, colorIndex, value);
	}
}
