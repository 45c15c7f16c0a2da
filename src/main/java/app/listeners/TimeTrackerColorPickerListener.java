/*
 * Receives the color picked in a dialog on TimeTrackerSettingActivity and applies it to either the
 * time tracker or the habit tracker. The color is turned into a six-digit hex string. With mode 1
 * it is also stored in the matching setting's data4 and saved through dbHelper; any other mode
 * only repaints the preview shape.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import kr.co.cysaria.myremind.activity.TimeTrackerSettingActivity;

public class TimeTrackerColorPickerListener implements ColorPickerClickListener
{
    private final TimeTrackerSettingActivity activity;
    /**
     * Selects the target: true uses the time tracker fields and customImage, false uses the habit
     * tracker fields and habitCustomImage.
     */
    private final boolean isPrimary;
    private final int mode;

    public TimeTrackerColorPickerListener(TimeTrackerSettingActivity activity,
                                          boolean isPrimary,
                                          int mode)
    {
        this.activity = activity;
        this.isPrimary = isPrimary;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int color, Integer[] values) {
        // Extract RGB from color (ignore alpha)
        String url = String.format("#%06X", new Object[]{Integer.valueOf(0xffffff & color)});
        if (isPrimary)
        {
            if(mode == 1){
                activity.pointColor = url;
                activity.timeTrackerSetting.data4 = url;
                activity.dbHelper.updateTimeTrackerSetting(activity.timeTrackerSetting);
            }
            // The preview background is recolored only if it is a GradientDrawable. A cast or
            // parse failure is swallowed, and any value already saved above stays in place.
            try
            {
                ((GradientDrawable)activity.customImage.getBackground()).setColor(Color.parseColor(url));
                return;
            }
            catch(Exception e)
            {
                return;
            }
        } else
        {
            if(mode == 1){
                activity.habitPointColor = url;
                activity.habitTrackerSetting.data4 = url;
                activity.dbHelper.updateHabitTrackerSetting(activity.habitTrackerSetting);
            }
            try
            {
                ((GradientDrawable)activity.habitCustomImage.getBackground()).setColor(Color.parseColor(url));
                return;
            }
            catch(Exception e)
            {
                return;
            }
        }
    }

}
