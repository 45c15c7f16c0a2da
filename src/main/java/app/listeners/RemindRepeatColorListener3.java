/*
 * Handles a color picked in the repeat-reminder editor. For target 1 the color becomes a hex
 * string, is made translucent and stored as habitColor, is painted on the swatch, and the current
 * habit style is reapplied.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatColorListener3 implements com.flask.colorpicker.builder.ColorPickerClickListener {
    public final RemindRepeatEditActivity activity;
    public final int colorTarget;

    public RemindRepeatColorListener3(RemindRepeatEditActivity activity, int colorTarget) {
        this.activity = activity;
        this.colorTarget = colorTarget;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int newColor, Integer[] selectedIndices) {
        // Masks off alpha and formats the RGB as six uppercase hex digits, e.g. 0xFF3366CC gives
        // "#3366CC".
        String hexColor = String.format("#%06X", 0xFFFFFF & newColor);
        // Only colorTarget 1 is handled; for any other target the pick is ignored.
        if(colorTarget == 1) {
            activity.habitColor = StringUtil.getTranslucentColor(hexColor);
            // Repainting the swatch is best effort: a background that is not a GradientDrawable,
            // or a color that fails to parse, is skipped, while habitColor and the style are still
            // updated.
            try {
                GradientDrawable drawable = (GradientDrawable) activity.ivColor.getBackground();
                drawable.setColor(Color.parseColor(activity.habitColor));
            } catch (Exception e) {
            }
            activity.setHabitStyle(activity.habitStyle);
        }
    }
}
