/*
 * Takes the color confirmed in a picker dialog for the widget settings. Its red, green and blue
 * parts are recorded in the activity field triple that colorIndex names. The int and index are
 * then handed to applyWidgetColor.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Color;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

// 색상 선택 리스너
public class WidgetSettingColorPickListener2 implements ColorPickerClickListener {
	public final WidgetSettingActivity activity;
	public final int colorIndex;

	public WidgetSettingColorPickListener2(final WidgetSettingActivity context, int colorIndex) {
		this.activity = context;
		this.colorIndex = colorIndex;
	}

	@Override
    public void onClick(DialogInterface dialog, int value, Integer[] selected) {
		String colorCode =  String.format("#%06X", (0xFFFFFF & value));
		// Only 0, 1, 10 and 11 have field triples. Other indexes skip storage and go straight to
		// applyWidgetColor.
		if(colorIndex == 0){
			// Each component ranges from 0 to 255. For example, 0xFF80FF00 gives red 128, green
			// 255 and blue 0.
			activity.blackTextRed = Color.red(value);
			activity.blackTextGreen = Color.green(value);
			activity.blackTextBlue = Color.blue(value);
		} else if(colorIndex == 1){
			activity.whiteTextRed = Color.red(value);
			activity.whiteTextGreen = Color.green(value);
			activity.whiteTextBlue = Color.blue(value);
		} else if(colorIndex == 10){
			activity.blackDetailRed = Color.red(value);
			activity.blackDetailGreen = Color.green(value);
			activity.blackDetailBlue = Color.blue(value);
		} else if(colorIndex == 11){
			activity.whiteDetailRed = Color.red(value);
			activity.whiteDetailGreen = Color.green(value);
			activity.whiteDetailBlue = Color.blue(value);
		}
		WidgetSettingActivity.applyWidgetColor(activity, colorIndex, value);
	}
}
