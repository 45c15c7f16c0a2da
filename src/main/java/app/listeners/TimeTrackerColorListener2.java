/*
 * Closes the delete dialog and applies the tag_color4 resource color to the activity as a
 * "#RRGGBB" string through setColor2.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerActivity;

public class TimeTrackerColorListener2 implements View.OnClickListener {
    public final TimeTrackerActivity activity;
    public final String tag;
    public final int index;

    public TimeTrackerColorListener2(TimeTrackerActivity activity, String tag, int index) {
        this.activity = activity;
        this.tag = tag;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.dismiss();
        int position = activity.selectedIndex;
        // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six uppercase hex digits,
        // so 0xFF00A0FF becomes "#00A0FF".
        activity.setColor2(String.format("#%06X", Integer.valueOf(StringUtil.getColor(activity, R.color.tag_color4) & 0xFFFFFF)));
    }
}
