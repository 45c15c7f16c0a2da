/*
 * Opens the color choice for a repeat item: when bgColorMode is 0 it shows the palette dialog,
 * passing 1; otherwise it shows an RGB picker seeded with the current habitColor.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RepeatEditToggleClick implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;
    public RepeatEditToggleClick(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.bgColorMode == 0) {
            RemindRepeatEditActivity.showColorPickerDialog(activity, 1);
        } else {
            RemindRepeatEditActivity.showRgbColorPicker(activity, activity.habitColor);
        }
    }
}
