/*
 * Handles the OK click of the color picker dialog on the ledger calendar settings screen. It
 * splits the picked ARGB color into red, green and blue values on the activity, then applies the
 * whole color.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Color;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarColorPickListener implements ColorPickerClickListener {
    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarColorPickListener(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int pickedColor, Integer[] allColors) {
        // Each channel is in the range 0 to 255; for example 0xFF3366CC gives 51, 102 and 204.
        activity.progressValue = Color.red(pickedColor);
        activity.savedIndex = Color.green(pickedColor);
        activity.blueValue = Color.blue(pickedColor);
        LedgerCalendarSettingActivity.applyPickedColor(activity, pickedColor);
    }
}
