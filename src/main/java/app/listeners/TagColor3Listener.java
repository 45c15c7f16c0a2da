/*
 * Closes the activity's deleteDialog and passes tag_color3 to setColor2 as a six-digit hex string.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerActivity;

/**
 * tag_color3 색상을 설정한다.
 * 
 */
public class TagColor3Listener implements View.OnClickListener {

    public final TimeTrackerActivity activity;
    public final String label;
    public final int index;

    @Override
    public void onClick(View v) {

        activity.deleteDialog.dismiss();

        // The mask removes alpha and %06X pads with zeros, so 0x80FF0000 becomes "#FF0000" and
        // 0x000000FF becomes "#0000FF".
        String color = String.format("#%06X",
                (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color3)));
        activity.setColor2(color);
    }

    public TagColor3Listener(TimeTrackerActivity activity, String label, int index) {
        this.activity = activity;
        this.label = label;
        this.index = index;
    }
}
