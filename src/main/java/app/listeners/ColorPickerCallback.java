/*
 * Receives the color chosen in a color picker dialog and writes it, as an uppercase "#RRGGBB"
 * string, into the theme field selected by fieldIndex. It then redraws the activity's color list
 * and marks the activity as edited.
 */
package app.listeners;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import kr.co.cysaria.myremind.activity.ColorSettingActivity;

public class ColorPickerCallback implements ColorPickerClickListener {
    public final ColorSettingActivity activity;
    public final int fieldIndex;

    public ColorPickerCallback(ColorSettingActivity activity, int fieldIndex) {
        this.activity = activity;
        this.fieldIndex = fieldIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, Integer[] pos) {
        // The mask drops the alpha byte, so 0xFF336699 formats as "#336699"; %06X pads with zeros,
        // so 0x0000FF gives "#0000FF".
        String hexColor = String.format("#%06X", 0xFFFFFF & which);
        // If the index is 8 or lies outside 1 to 10, no branch matches and no field is written,
        // but the list is still refreshed and edited is still set.
        if(fieldIndex == 1) {
            activity.themaData.data3 = hexColor;
        } else if(fieldIndex == 2) {
            activity.themaData.data4 = hexColor;
        } else if(fieldIndex == 3) {
            activity.themaData.data5 = hexColor;
        } else if(fieldIndex == 4) {
            activity.themaData.data6 = hexColor;
        } else if(fieldIndex == 5) {
            activity.themaData.data7 = hexColor;
        } else if(fieldIndex == 6) {
            activity.themaData.data8 = hexColor;
        } else if(fieldIndex == 7) {
            activity.themaData.data9 = hexColor;
        } else if(fieldIndex == 9) {
            activity.themaData.data11 = hexColor;
        } else if(fieldIndex == 10) {
            activity.themaData.data12 = hexColor;
        }
        int code = ColorSettingActivity.DEFAULT_CODE;
        activity.refreshColorList();
        activity.edited = true;
    }}
