/*
 * Receives the confirmed color wheel choice for the time tracker color popup. In mode 1 it returns
 * the color as a hex string under "bgColor" with RESULT_OK and closes with a fade. Any other mode
 * does nothing.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerColorPopActivity;

public class TimeTrackerColorSelectListener implements ColorPickerClickListener {
    public final TimeTrackerColorPopActivity activity;
    public final int mode;

    public TimeTrackerColorSelectListener(TimeTrackerColorPopActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, Integer[] values) {
        // The selected ARGB color arrives in which. Masking drops the alpha byte, so 0xFF3366CC
        // becomes "#3366CC".
        String hexColor = String.format("#%06X", (0xFFFFFF & which));
        if (mode == 1) {
            activity.selectedColor = hexColor;
            Intent intent = new Intent();
            intent.putExtra("bgColor", activity.selectedColor);

            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
