/*
 * Handles one swatch in the group edit color dialog. It dismisses the dialog, turns the
 * tag_color18 resource into a "#RRGGBB" string and passes that string with the stored label and
 * colorId to applyColors.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupColorPickListener2 implements View.OnClickListener {

    private final GroupEditActivity activity;
    private final int index;
    private final String label;
    private final int colorId;

    public GroupColorPickListener2(GroupEditActivity activity, int index, String label, int colorId) {
        this.activity = activity;
        this.index = index;
        this.label = label;
        this.colorId = colorId;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        // Masking with 0xFFFFFF drops the alpha byte so that %06X yields exactly six hex digits,
        // e.g. 0xFF123456 becomes "#123456".
        String hex = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color18)));
        activity.applyColors(hex, label, colorId);
    }
}
