/*
 * Color-picker callback for the time tracker screen. Live changes are ignored, and only a final
 * choice is stored in selectedColor, applied through setMinuteColor, painted on the iv_color
 * swatch and pushed to the adapter.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import kr.co.cysaria.myremind.activity.TimeTrackerActivity;

public class TimeTrackerColorListener implements app.color.ColorListener {
	
	public final TimeTrackerActivity activity;

	public TimeTrackerColorListener(TimeTrackerActivity act){
		activity = act;
	}
	
	@Override
	public void onColorChanged(int i, String finalColor, String hexVal) {

	}

	@Override
	public void onColorChosen(int i, String s, String selectColor) {
		activity.selectedColor = String.valueOf(selectColor);
		activity.setMinuteColor(String.valueOf(selectColor));
		// This step is skipped silently if the background is not a GradientDrawable or the string
		// is not a parsable color. The adapter is still refreshed afterwards.
		try {
			GradientDrawable tvDrawableTop = (GradientDrawable) activity.iv_color.getBackground();
			tvDrawableTop.setColor(Color.parseColor(String.valueOf(selectColor)));
		} catch (Exception e) {}
		activity.adapter.notifyDataSetChanged();
	}

}
