/*
 * Click handler for one preset swatch in the group edit color dialog. It closes the dialog, turns
 * tag color 13 into a "#RRGGBB" string, and passes that with the tag name and position to
 * applyColors.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

/** GroupEditActivity: preset-color picker -> dismiss and apply tag color 13 in #RRGGBB format. */
public class GroupEditColorListener4 implements View.OnClickListener {
    public final GroupEditActivity activity;
    public final String tagName;
    public final int tagIndex;
    public final int position;

    public GroupEditColorListener4(GroupEditActivity activity, int tagIndex, String tagName, int position) {
        this.activity = activity;
        this.tagIndex = tagIndex;
        this.tagName = tagName;
        this.position = position;
    }

    public void onClick(View v) {
        activity.colorDialog.dismiss();
        // Masking with 0xFFFFFF drops the alpha byte, so %06X gives exactly six hex digits; for
        // example 0xFF3A7BD5 becomes "#3A7BD5".
        String colorCode = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color13)));
        activity.applyColors(colorCode, tagName, position);
    }
}
