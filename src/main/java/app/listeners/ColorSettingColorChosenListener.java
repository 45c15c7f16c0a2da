/*
 * Stores the name of a color picked in a color chooser into one field of the activity's theme
 * data, chosen by the colorTarget fixed at construction, then refreshes the color list and marks
 * the activity as edited. Live color changes during picking are ignored.
 */
package app.listeners;

import app.color.ColorListener;
import kr.co.cysaria.myremind.activity.ColorSettingActivity;

public class ColorSettingColorChosenListener implements ColorListener {
    public final ColorSettingActivity activity;
    /**
     * Selects the themaData field: 1 to 7 map to data3 to data9, 9 and 10 to data11 and data12;
     * any other value, such as 8, writes nothing but still refreshes and sets edited.
     */
    public final int colorTarget;

    public ColorSettingColorChosenListener(ColorSettingActivity activity, int colorTarget) {
        this.activity = activity;
        this.colorTarget = colorTarget;
    }

    @Override
    public void onColorChosen(int colorInt, String colorCode, String colorName) {

        // String.valueOf turns a null name into the text "null" rather than storing null.
        String data = String.valueOf(colorName);

        if (colorTarget == 1) {
            activity.themaData.data3 = data;
        } else if (colorTarget == 2) {
            activity.themaData.data4 = data;
        } else if (colorTarget == 3) {
            activity.themaData.data5 = data;
        } else if (colorTarget == 4) {
            activity.themaData.data6 = data;
        } else if (colorTarget == 5) {
            activity.themaData.data7 = data;
        } else if (colorTarget == 6) {
            activity.themaData.data8 = data;
        } else if (colorTarget == 7) {
            activity.themaData.data9 = data;
        } else if (colorTarget == 9) {
            activity.themaData.data11 = data;
        } else if (colorTarget == 10) {
            activity.themaData.data12 = data;
        }

        activity.refreshColorList();
        activity.edited = true;
    }

    @Override
    public void onColorChanged(int colorInt, String s1, String s2) { }
}
