/*
 * Handles the positive button of the color-wheel picker for the time tracker.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class TimeTrackerColorClickListener implements com.flask.colorpicker.builder.ColorPickerClickListener {
    public final kr.co.cysaria.myremind.activity.TimeTrackerActivity activity;
    public final int mode;

    public TimeTrackerColorClickListener(kr.co.cysaria.myremind.activity.TimeTrackerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Here `which` carries the chosen ARGB color. Masking and formatting turn it into "#RRGGBB",
     * for example 0xFF00AA11 into "#00AA11".
     */
    @Override public void onClick(final DialogInterface dialog, final int which, Integer[] position) {
        int intColor = which & 0xFFFFFF;
        String checkColor = String.format("#%06X", intColor);

        // Only mode 1 acts; for any other mode the click has no effect.
        if (mode == 1) {
            activity.selectedColor = checkColor;         // 색
            activity.setMinuteColor(checkColor);
            try {
                // If the swatch background is not a GradientDrawable, the exception is swallowed
                // and only the swatch tint is skipped. The stored color and the adapter refresh
                // still happen.
                GradientDrawable dw = (GradientDrawable) activity.iv_color.getBackground();
                dw.setColor(Color.parseColor(checkColor));
            } catch (Exception ignored) {}

            activity.adapter.notifyDataSetChanged();
        }
    }
}
