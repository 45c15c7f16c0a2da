/*
 * Applies a chosen color to the repeat edit screen. The hex is turned into a translucent color
 * string, stored as habitColor, painted onto the ivColor swatch, and re-applied through
 * setHabitStyle. Live color changes are ignored.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.color.ColorListener;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

// 컬러변경
public class RemindRepeatColorListener2 implements ColorListener {

    public final RemindRepeatEditActivity activity;

    public RemindRepeatColorListener2(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChosen(int colorValue, String colorLabel, String colorHex) {
        String colorCode = String.valueOf(colorHex);
        activity.habitColor = StringUtil.getTranslucentColor(colorCode);
        try {
            // If the swatch background is not a GradientDrawable or the string cannot be parsed,
            // the exception is swallowed and only the swatch misses the update; habitColor and the
            // style still change.
            GradientDrawable gd = (GradientDrawable) activity.ivColor.getBackground();
            gd.setColor(Color.parseColor(activity.habitColor));
        } catch (Exception e) {
        }
        activity.setHabitStyle(activity.habitStyle);
    }

    @Override
    public void onColorChanged(int colorValue, String colorLabel, String colorHex) {

    }
}
