/*
 * On click, closes the time tracker's delete dialog and sets the activity's colour to the
 * tag_color2 resource, passed as a "#RRGGBB" string.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerActivity;

public class TimeTrackerTagColorListener implements View.OnClickListener {

    public final TimeTrackerActivity activity;
    public final String color;
    public final int colorID;

    public TimeTrackerTagColorListener(final TimeTrackerActivity activity, final String color, final int colorID){
        this.activity = activity;
        this.color = color;
        this.colorID = colorID;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.dismiss();

        final int inx = activity.selectedIndex;
        // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six upper-case hex digits,
        // so an opaque 0xFF00FF00 becomes "#00FF00".
        activity.setColor2(String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color2))));
    }
}
