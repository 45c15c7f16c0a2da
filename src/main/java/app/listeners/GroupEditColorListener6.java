/*
 * Handles one color choice in the group edit color dialog: it closes the dialog and passes
 * tag_color16 to applyColors, along with the stored name and type.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditColorListener6 implements View.OnClickListener {
    public final GroupEditActivity activity;
    public final int position;
    public final String name;
    public final int type;

    public GroupEditColorListener6(GroupEditActivity activity, int position, String name, int type) {
        this.activity = activity;
        this.position = position;
        this.name = name;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        // Masking with 0xFFFFFF drops the alpha byte, giving a six-digit string. Example:
        // 0xFF112233 becomes "#112233".
        activity.applyColors(String.format("#%06X", StringUtil.getColor(activity, R.color.tag_color16) & 0xFFFFFF), name, type);
    }
}
