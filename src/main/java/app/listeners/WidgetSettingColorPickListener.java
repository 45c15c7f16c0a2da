/*
 * Receives colors from a color picker for the widget settings screen. onColorChosen splits the
 * chosen color into red, green and blue and stores them in the activity field group that matches
 * the type: 0, 1, 10 or 11. It then applies the color with the same type. onColorChanged has an
 * empty body, so only a final choice has any effect.
 */
package app.listeners;

import android.graphics.Color;

import app.color.ColorListener;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetSettingColorPickListener implements ColorListener {

    public final WidgetSettingActivity activity;
    public final int type;

    public WidgetSettingColorPickListener(WidgetSettingActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onColorChosen(int newColor, String newHexColor, String newRGBColor) {
        // Color.parseColor throws IllegalArgumentException on text it cannot parse. For a parsed
        // 0xFF336699, the stored values are red 51, green 102 and blue 153.
        int intColor = Color.parseColor(String.valueOf(newRGBColor));
        if (type == 0) {
            activity.blackTextRed = Color.red(intColor);
            activity.blackTextGreen = Color.green(intColor);
            activity.blackTextBlue = Color.blue(intColor);
        } else if(type == 1){
            activity.whiteTextRed = Color.red(intColor);
            activity.whiteTextGreen = Color.green(intColor);
            activity.whiteTextBlue = Color.blue(intColor);
        } else if(type == 10){
            activity.blackDetailRed = Color.red(intColor);
            activity.blackDetailGreen = Color.green(intColor);
            activity.blackDetailBlue = Color.blue(intColor);
        } else if(type == 11){
            activity.whiteDetailRed = Color.red(intColor);
            activity.whiteDetailGreen = Color.green(intColor);
            activity.whiteDetailBlue = Color.blue(intColor);
        }
        // This runs for every type, including types outside the four stored groups. It uses
        // newColor, not the value parsed from the RGB text.
        WidgetSettingActivity.applyWidgetColor(activity, type, newColor);
    }

    @Override
    public void onColorChanged(int c, String s, String RGBColor) {
    }
}
