/*
 * Closes the group color dialog and applies tag_color21, as a hex string, to the tag name and
 * color slot given at construction.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

/**
 * tag_color21 색상을 선택한다.
 * 
 */
public class GroupEditColorListener8 implements View.OnClickListener {

    public final GroupEditActivity activity;
    public final int position;
    public final String tagName;
    public final int colorIndex;

    @Override
    public void onClick(View v) {

        activity.colorDialog.dismiss();

        // Masking with 0xFFFFFF drops the alpha byte, so the string is always six hex digits; for
        // example, 0xFF336699 becomes "#336699".
        String colorStr = String.format("#%06X",
                (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color21)));

        activity.applyColors(colorStr, tagName, colorIndex);
    }

    public GroupEditColorListener8(GroupEditActivity activity, int position, String tagName, int colorIndex) {
        this.activity = activity;
        this.position = position;
        this.tagName = tagName;
        this.colorIndex = colorIndex;
    }
}
