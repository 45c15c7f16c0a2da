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
		// Each listed index stores red, green and blue into its own fields, e.g. 0xFF336699 gives
		// 51, 102, 153. Other indexes store nothing.
		if(colorIndex == 0){
			activity.lastLineCount = Color.red(value);
			activity.lastWeekFontSize = Color.green(value);
			activity.lastFontSize = Color.blue(value);
		} else if(colorIndex == 1){
			activity.lastHolidayState = Color.red(value);
			activity.lastSeekValue = Color.green(value);
			activity.lastWidgetIndex = Color.blue(value);
		} else if(colorIndex == 100){
			activity.lastLineStyle = Color.red(value);
			activity.lastSectionStart = Color.green(value);
			activity.lastTagState = Color.blue(value);
		} else if(colorIndex == 200){
			activity.lastTodayState = Color.red(value);
			activity.lastTextColorState = Color.green(value);
			activity.lastBgColorState = Color.blue(value);
		} else if(colorIndex == 300){
			activity.lastSatSunState = Color.red(value);
			activity.lastMainTypeState = Color.green(value);
			activity.lastRemindMenuState = Color.blue(value);
		}
		// Applied for every index, including ones with no matching branch above.
		WidgetCalSettingActivity.applyWidgetColor(activity, colorIndex, value);
	}
}
