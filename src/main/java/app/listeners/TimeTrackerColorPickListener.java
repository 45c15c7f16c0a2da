/*
 * Closes the time tracker color dialog and finishes the color popup screen with the tag_color2
 * resource color, given as a hex string.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerColorPopActivity;

public class TimeTrackerColorPickListener implements View.OnClickListener {
    public final TimeTrackerColorPopActivity activity;
    public final String label;
    public final int colorValue;

    public TimeTrackerColorPickListener(TimeTrackerColorPopActivity activity, String label, int colorValue) {
        this.activity = activity;
        this.label = label;
        this.colorValue = colorValue;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog.dismiss();
        // The alpha byte is masked off, so a color of 0x80FFAA00 is passed as "#FFAA00", always
        // six upper-case hex digits.
        activity.finishWithColor(String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color2))));
    }
}
