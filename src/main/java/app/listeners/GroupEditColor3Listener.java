/*
 * Applies the third tag colour to a group. It closes the colour dialog, turns the colour resource
 * into a #RRGGBB string, and passes that with the title and level to applyColors.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditColor3Listener implements View.OnClickListener {

    public final GroupEditActivity activity;
    public final int index;
    public final String title;
    public final int level;

    public GroupEditColor3Listener(GroupEditActivity activity, int index, String title, int level) {
        this.activity = activity;
        this.index = index;
        this.title = title;
        this.level = level;
    }

    @Override
    public void onClick(View v) {
        this.activity.colorDialog.dismiss();

        // Masking with 0xFFFFFF drops the alpha byte, so %06X always gives six hex digits; e.g.
        // 0xFF3366CC becomes #3366CC.
        String color = String.format("#%06X",
                                     (0xFFFFFF & StringUtil.getColor(this.activity, R.color.tag_color3)));

        this.activity.applyColors(color, this.title, this.level);
    }
}
