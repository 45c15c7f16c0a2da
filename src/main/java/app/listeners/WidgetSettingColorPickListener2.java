package app.listeners;

import android.content.DialogInterface;
import android.graphics.Color;

import c.d.a.k.a_2;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

// 색상 선택 리스너
public class WidgetSettingColorPickListener2 implements a_2 {
	public final WidgetSettingActivity activity;
	public final int colorIndex;

	public WidgetSettingColorPickListener2(final WidgetSettingActivity context, int colorIndex) {
		this.activity = context;
		this.colorIndex = colorIndex;
	}

	@Override
    public void onClick(DialogInterface dialog, int value, Integer[] selected) {
		String colorCode =  String.format("#%06X", (0xFFFFFF & value));
		// Indexes 0, 1, 10 and 11 store red, green and blue, e.g. 0xFF336699 gives 51, 102, 153;
		// other indexes store nothing.
		if(colorIndex == 0){
			activity.red0 = Color.red(value);
			activity.green0 = Color.green(value);
			activity.blue0 = Color.blue(value);
		} else if(colorIndex == 1){
			activity.red1 = Color.red(value);
			activity.green1 = Color.green(value);
			activity.blue1 = Color.blue(value);
		} else if(colorIndex == 10){
			activity.red10 = Color.red(value);
			activity.green10 = Color.green(value);
			activity.blue10 = Color.blue(value);
		} else if(colorIndex == 11){
			activity.red11 = Color.red(value);
			activity.green11 = Color.green(value);
			activity.blue11 = Color.blue(value);
		}
		// Applied for every index, matched or not.
		WidgetSettingActivity.applyWidgetColor(activity, colorIndex, value);
	}
}
