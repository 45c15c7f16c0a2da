/*
 * Closes the group color dialog and applies the tag_color8 resource color to the group editor,
 * passing along the label and target given at construction.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditColorClickListener2 implements View.OnClickListener {

    public final GroupEditActivity activity;
    public final int index;
    public final String label;
    public final int target;

    public GroupEditColorClickListener2(GroupEditActivity activity, int index, String label, int target) {
        this.activity = activity;
        this.index = index;
        this.label = label;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        // Masking with 16777215 (0xFFFFFF) drops the alpha byte, and %06X prints six uppercase hex
        // digits; for example, 0xFF3366CC becomes "#3366CC".
        activity.applyColors(String.format("#%06X", new Object[]{Integer.valueOf(StringUtil.getColor(activity, R.color.tag_color8) & 16777215)}), this.label, this.target);
    }
}
