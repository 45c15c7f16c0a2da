/*
 * Receives the color picked in the color picker dialog for calendar settings. It stores the
 * color's red, green and blue parts in three pending fields of the activity, then applies the full
 * color.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Color;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarSettingColorPickListener2
        implements ColorPickerClickListener
{
    private final CalendarSettingActivity activity;

    public CalendarSettingColorPickListener2(CalendarSettingActivity activity)
    {
        this.activity = activity;
    }

    /**
     * The code treats which as the picked color: 0xFF3366CC gives red 51, green 102 and blue 204,
     * and alpha is dropped from the three fields.
     */
    public void onClick(DialogInterface dialog, int which, Integer colors[])
    {
        activity.pendingValue = Color.red(which);
        activity.pendingIndex = android.graphics.Color.green(which);
        activity.pendingOption = android.graphics.Color.blue(which);
        CalendarSettingActivity.applyColorSelection(activity, which);
    }
}
