/*
 * Turns the color picked in the dialog into a "#RRGGBB" string and hands it, with the slot index
 * fixed at construction, to SwipeSettingActivity.applyPickedColor.
 */
package app.listeners;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import kr.co.cysaria.myremind.activity.SwipeSettingActivity;

public class SwipeColorPickListener implements ColorPickerClickListener {
    public final SwipeSettingActivity activity;
    public final int index;

    public SwipeColorPickListener(SwipeSettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, Integer[] values) {
        // which carries the picked ARGB int; masking drops alpha, so 0x80FF0000 becomes 0xFF0000
        // and formats as "#FF0000", and %06X pads, so 0x0000FF gives "#0000FF".
        int opaque = which & 0xFFFFFF;
        String colorHex = String.format("#%06X", opaque);
        SwipeSettingActivity.applyPickedColor(activity, index, colorHex);
    }
}
