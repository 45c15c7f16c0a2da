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
        // Color.parseColor throws IllegalArgumentException unless newRGBColor is a form it
        // accepts, such as "#RRGGBB".
        int intColor = Color.parseColor(String.valueOf(newRGBColor));
        // Only types 0, 1, 10 and 11 keep their RGB components on the activity. Other types skip
        // this step but are still applied below.
        if (type == 0) {
            activity.colorValue1 = Color.red(intColor);
            activity.colorValue2 = Color.green(intColor);
            activity.colorValue3 = Color.blue(intColor);
        } else if(type == 1){
            activity.colorValue4 = Color.red(intColor);
            activity.colorValue5 = Color.green(intColor);
            activity.colorValue6 = Color.blue(intColor);
        } else if(type == 10){
            activity.colorValue7 = Color.red(intColor);
            activity.colorValue8 = Color.green(intColor);
            activity.colorValue9 = Color.blue(intColor);
        } else if(type == 11){
            activity.colorValue10 = Color.red(intColor);
            activity.colorValue11 = Color.green(intColor);
            activity.colorValue12 = Color.blue(intColor);
        }
        // newColor is applied as given, not the parsed intColor.
        WidgetSettingActivity.applyWidgetColor(activity, type, newColor);
    }

    @Override
    public void onColorChanged(int c, String s, String RGBColor) {
    }
}
