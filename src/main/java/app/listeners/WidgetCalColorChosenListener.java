/*
 * Receives the final color from a color picker for the calendar widget settings. The target chosen
 * at construction decides which group of stored red, green and blue parts is updated. The picked
 * color is then applied to the widget preview through the activity.
 */
package app.listeners;

import android.graphics.Color;

import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalColorChosenListener implements app.color.ColorListener {

    public final WidgetCalSettingActivity activity;
    public final int target;

    public WidgetCalColorChosenListener(WidgetCalSettingActivity activity, int target) {
        this.activity = activity;
        this.target = target;
    }

    /**
     * Intermediate colors during picking are ignored; the stored values change only when a color
     * is chosen.
     */
    @Override
    public void onColorChanged(int color, String hexDigits, String hexColor) {
    }

    @Override
    public void onColorChosen(int color, String hexDigits, String hexColor) {
        // hexColor must be a color string that Color.parseColor accepts, such as "#FF8800"; any
        // other string makes it throw IllegalArgumentException.
        int parseColor = Color.parseColor(String.valueOf(hexColor));
        // Targets are 0 for black-theme text, 1 for white-theme text, 100 for the today
        // background, 200 for black-theme today text and 300 for white-theme today text. Any other
        // target stores no channels but is still passed to applyWidgetColor.
        int target = this.target;
        if (target == 0) {
            // Each channel is stored separately from 0 to 255; for "#FF8800" this gives red 255,
            // green 136 and blue 0.
            activity.blackTextRed = Color.red(parseColor);
            activity.blackTextGreen = Color.green(parseColor);
            activity.blackTextBlue = Color.blue(parseColor);
        } else if (target == 1) {
            activity.whiteTextRed = Color.red(parseColor);
            activity.whiteTextGreen = Color.green(parseColor);
            activity.whiteTextBlue = Color.blue(parseColor);
        } else if (target == 100) {
            activity.todayBgRed = Color.red(parseColor);
            activity.todayBgGreen = Color.green(parseColor);
            activity.todayBgBlue = Color.blue(parseColor);
        } else if (target == 200) {
            activity.blackTodayTextRed = Color.red(parseColor);
            activity.blackTodayTextGreen = Color.green(parseColor);
            activity.blackTodayTextBlue = Color.blue(parseColor);
        } else if (target == 300) {
            activity.whiteTodayTextRed = Color.red(parseColor);
            activity.whiteTodayTextGreen = Color.green(parseColor);
            activity.whiteTodayTextBlue = Color.blue(parseColor);
        }
        // Applies color, the picked color value, not the parsed string.
        WidgetCalSettingActivity.applyWidgetColor(activity, target, color);
    }
}
