/*
 * Color choice handler for the group edit color dialog. It closes the dialog and passes one fixed
 * palette color as a hex string, along with the stored text and position, to the activity's
 * applyColors.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditColor30Listener implements View.OnClickListener {

    public final GroupEditActivity activity;
    public final int colorIndex;
    public final String text;
    public final int position;

    public GroupEditColor30Listener(GroupEditActivity activity, int colorIndex, String text, int position) {
        this.activity = activity;
        this.colorIndex = colorIndex;
        this.text = text;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        // Masking with 0xFFFFFF drops the alpha byte, so %06X always gives "#" plus six hex
        // digits; an opaque 0xFF3366CC becomes "#3366CC".
        activity.applyColors(String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color30))), text, position);
    }
}
