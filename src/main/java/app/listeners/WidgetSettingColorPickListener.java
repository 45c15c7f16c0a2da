package app.listeners;

import android.graphics.Color;

import app.color.b_2;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetSettingColorPickListener implements b_2 {

    public final WidgetSettingActivity activity;
    public final int type;

    public WidgetSettingColorPickListener(WidgetSettingActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onColorChosen(int newColor, String newHexColor, String newRGBColor) {
        // Color.parseColor throws IllegalArgumentException unless newRGBColor is a form it
        // accepts, such as "#RRGGBB".
        int intColor = Color.parseColor(String.valueOf(newRGBColor));
        // Only types 0, 1, 10 and 11 keep their RGB components on the activity. Other types skip
        // this step but are still applied below.
        if (type == 0) {
            activity.color0Red = Color.red(intColor);
            activity.color0Green = Color.green(intColor);
            activity.color0Blue = Color.blue(intColor);
        } else if(type == 1){
            activity.color1Red = Color.red(intColor);
            activity.color1Green = Color.green(intColor);
            activity.color1Blue = Color.blue(intColor);
        } else if(type == 10){
            activity.color10Red = Color.red(intColor);
            activity.color10Green = Color.green(intColor);
            activity.color10Blue = Color.blue(intColor);
        } else if(type == 11){
            activity.color11Red = Color.red(intColor);
            activity.color11Green = Color.green(intColor);
            activity.color11Blue = Color.blue(intColor);
        }
        // newColor is applied as given, not the parsed intColor.
        WidgetSettingActivity.applyWidgetColor(activity, type, newColor);
    }

    @Override
    public void onColorChanged(int c, String s, String RGBColor) {
    }
}
