/*
 * Applies a fixed color to the time tracker from a tap. It closes the activity's deleteDialog and
 * passes tag_color1 to setColor2 as a hex string.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerActivity;

public class TimeTrackerColorClickListener2 implements View.OnClickListener
{
    private final String colorHex;
    private final int colorIndex;
    private final TimeTrackerActivity activity;

    public TimeTrackerColorClickListener2(TimeTrackerActivity activity, String colorHex, int colorIndex)
    {
        this.activity = activity;
        this.colorHex = colorHex;
        this.colorIndex = colorIndex;
    }

    public void onClick(View view)
    {
        activity.deleteDialog.dismiss();
        int color = StringUtil.getColor(activity, R.color.tag_color1);
        // Masking with 0xffffff drops alpha, and %06X pads to six upper-case digits, so 0xFF00A0FF
        // becomes "#00A0FF".
        activity.setColor2(String.format("#%06X", new Object[] {
            Integer.valueOf(0xffffff & color)
        }));
    }
}
