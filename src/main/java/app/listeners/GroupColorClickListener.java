/*
 * Handles a tap on one swatch of GroupEditActivity's colour dialog: the dialog closes, the swatch
 * colour becomes a #RRGGBB string and goes to applyColors with the stored title and groupId.
 */
package app.listeners;

import android.view.View;

import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

/**
 * Swatch 11 of the group colour dialog: closes the dialog and applies tag_color11.
 */
public class GroupColorClickListener implements View.OnClickListener {

    public final GroupEditActivity activity;
    public final int position;
    public final String title;
    public final int groupId;

    public GroupColorClickListener(GroupEditActivity activity, int position, String title, int groupId) {
        this.activity = activity;
        this.position = position;
        this.title = title;
        this.groupId = groupId;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        // The mask drops the alpha byte and %06X pads to six upper-case hex digits, so 0xFF00A0B1
        // gives "#00A0B1".
        String color = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color11)));
        activity.applyColors(color, title, groupId);
    }
}
