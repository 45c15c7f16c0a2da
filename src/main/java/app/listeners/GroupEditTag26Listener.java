/*
 * Handles the tag_color26 swatch in the group edit color dialog: it dismisses the dialog and
 * converts the color to a "#RRGGBB" string. It then calls applyColors with that string and the
 * label and flag given at construction.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditTag26Listener implements View.OnClickListener {
    public final GroupEditActivity activity;
    public final int index;
    public final String label;
    public final int flag;

    public GroupEditTag26Listener(GroupEditActivity activity, int index, String label, int flag) {
        this.activity = activity;
        this.index = index;
        this.label = label;
        this.flag = flag;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        // Masking with 0xFFFFFF removes alpha, so 0x80AABBCC becomes "#AABBCC".
        String hexColor = String.format("#%06X", 0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color26));
        activity.applyColors(hexColor, label, flag);
    }}
