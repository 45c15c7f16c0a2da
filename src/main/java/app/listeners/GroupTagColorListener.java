/*
 * Handles a click on a fixed colour choice in the group tag colour dialog. It closes colorDialog,
 * turns the tag_color27 resource into an "#RRGGBB" string, and passes that string with the stored
 * tag name and tag index to applyColors.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupTagColorListener implements View.OnClickListener {
    public final GroupEditActivity activity;
    public final String tagName;
    public final int tagIndex;
    public final int index;

    public GroupTagColorListener(GroupEditActivity activity, int index, String tagName, int tagIndex) {
        this.activity = activity;
        this.index = index;
        this.tagName = tagName;
        this.tagIndex = tagIndex;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        int color = StringUtil.getColor(activity, R.color.tag_color27);
        // Masking with 0xFFFFFF drops the alpha byte, and %06X pads the rest to six upper-case hex
        // digits, so 0xFF0A0B0C becomes "#0A0B0C".
        String strColor = String.format("#%06X", (0xFFFFFF & color));
        activity.applyColors(strColor, tagName, tagIndex);
    }
}
