/*
 * Picks the tag_color15 swatch in the group edit color dialog and applies it as a hex string.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditColorListener5 implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.GroupEditActivity activity;
    public final int index;
    public final String label;
    public final int position;

    public GroupEditColorListener5(kr.co.cysaria.myremind.activity.GroupEditActivity activity, int index, String label, int position) {
        this.activity = activity;
        this.index = index;
        this.label = label;
        this.position = position;
    }

    @Override public void onClick(View v) {
        GroupEditActivity a = activity;
        a.colorDialog.dismiss();
        // Masking with 0xFFFFFF drops the alpha byte so the string always has six hex digits. For
        // example, 0xFF3A7BD5 becomes 0x3A7BD5, formatted as "#3A7BD5".
        int intColor = StringUtil.getColor(a, R.color.tag_color15) & 0xFFFFFF;
        String checkColor = String.format("#%06X", intColor);
        // The label and position given at construction are passed through unchanged to identify
        // what receives the color.
        a.applyColors(checkColor, label, position);
    }
}
