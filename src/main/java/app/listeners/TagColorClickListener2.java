/*
 * Closes deleteDialog and sets the tag_color5 resource color on the time tracker screen through
 * setColor2, passed as a hex string.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerActivity;

public class TagColorClickListener2 implements View.OnClickListener {
    public final TimeTrackerActivity activity;
    public final String text;
    public final int index;

    public TagColorClickListener2(TimeTrackerActivity activity, String text, int index) {
        this.activity = activity;
        this.text = text;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.dismiss();
        int index2 = activity.selectedIndex;
        // Masking with 0xFFFFFF drops the alpha, and %06X pads to six uppercase hex digits; for
        // example, 0xFF00A0FF becomes "#00A0FF".
        activity.setColor2(String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color5))));
    }
}
