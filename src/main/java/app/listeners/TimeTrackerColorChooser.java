/*
 * Receives a chosen color and applies it to the time tracker or the habit tracker, depending on
 * isTimeTracker. When target is 1, the color goes into the activity's point color field and into
 * data4 of that tracker's settings PhotoItem, which dbHelper then persists. For any target, the
 * tracker's preview image background is tinted. Live changes through onColorChanged are ignored.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.color.ColorListener;
import app.model.PhotoItem;
import kr.co.cysaria.myremind.activity.TimeTrackerSettingActivity;

public class TimeTrackerColorChooser implements ColorListener {

    public final TimeTrackerSettingActivity activity;
    public final boolean isTimeTracker;
    public final int target;

    public TimeTrackerColorChooser(TimeTrackerSettingActivity activity, boolean isTimeTracker, int target) {
        this.activity = activity;
        this.isTimeTracker = isTimeTracker;
        this.target = target;
    }

    @Override
    public void onColorChosen(int dialogId, String position, String htmlColor) {
        String chooseColor = String.valueOf(htmlColor);
        if (isTimeTracker) {
            // Only target 1 persists anything; other targets update only the preview.
            if (target == 1) {
                activity.pointColor = chooseColor;
                PhotoItem timeTrackerSetting = activity.timeTrackerSetting;
                timeTrackerSetting.data4 = chooseColor;
                activity.dbHelper.updateTimeTrackerSetting(timeTrackerSetting);
            }

            try {
                // The cast and Color.parseColor can each throw, for a non-gradient background or
                // an unparsable string. In either case the preview is simply left unchanged.
                GradientDrawable drawable = (GradientDrawable) activity.customImage.getBackground();
                drawable.setColor(Color.parseColor(chooseColor));
            } catch (Exception e) {
            }
        } else {
            if (target == 1) {
                activity.habitPointColor = chooseColor;
                PhotoItem habitTrackerSetting = activity.habitTrackerSetting;
                habitTrackerSetting.data4 = chooseColor;
                activity.dbHelper.updateHabitTrackerSetting(habitTrackerSetting);
            }
            try {
                GradientDrawable drawable = (GradientDrawable) activity.habitCustomImage.getBackground();
                drawable.setColor(Color.parseColor(chooseColor));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onColorChanged(int dialogId, String position, String colorHex) {
    }
}
