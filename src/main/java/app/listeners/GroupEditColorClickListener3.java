/*
 * Color choice handler that closes the group editor's color dialog. It then applies tag_color22 as
 * the background, together with the colorHex and mode given at construction.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditColorClickListener3 implements View.OnClickListener {

    public final GroupEditActivity activity;
    public final int colorIndex;
    public final String colorHex;
    public final int mode;

    public GroupEditColorClickListener3(GroupEditActivity activity, int colorIndex, String colorHex, int mode) {
        this.activity = activity;
        this.colorIndex = colorIndex;
        this.colorHex = colorHex;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        // Masking with 0xFFFFFF drops the alpha byte, so %06X always gives six uppercase hex
        // digits; for example, 0xFF112233 becomes "#112233".
        String finalBg = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color22)));
        activity.applyColors(finalBg, colorHex, mode);
    }
}
