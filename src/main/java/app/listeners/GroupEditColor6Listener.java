/*
 * Color choice handler for the group edit color dialog. It dismisses the dialog and then applies
 * one fixed palette color, converted to hex, to the item identified by the stored text and
 * position.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditColor6Listener implements View.OnClickListener {

    public final GroupEditActivity activity;
    public final int colorIndex;
    public final String text;
    public final int position;

    public GroupEditColor6Listener(GroupEditActivity activity, int colorIndex, String text, int position) {
        this.activity = activity;
        this.colorIndex = colorIndex;
        this.text = text;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        // The alpha byte is masked off before formatting, so the string is always "#RRGGBB"; for
        // example 0xFF00AA11 yields "#00AA11".
        activity.applyColors(String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color6))), text, position);
    }
}
