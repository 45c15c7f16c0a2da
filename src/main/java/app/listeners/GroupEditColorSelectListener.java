/*
 * Handles a color choice in the group edit color dialog. It closes colorDialog, turns the
 * tag_color14 resource into a hex string and passes it with label and type to applyColors.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditColorSelectListener implements View.OnClickListener {
    public final GroupEditActivity activity;
    public final int index;
    public final String label;
    public final int type;

    public GroupEditColorSelectListener(GroupEditActivity activity, int index, String label, int type) {
        this.activity = activity;
        this.index = index;
        this.label = label;
        this.type = type;
    }

    @Override
    public void onClick(View v) {

        // 다이얼로그 닫기
        activity.colorDialog.dismiss();

        int color = StringUtil.getColor(activity, R.color.tag_color14);
        // Masking with 0xFFFFFF drops the alpha byte and %06X zero-pads to six upper-case digits;
        // for example, 0xFF00A0FF becomes "#00A0FF".
        String colorHex = String.format("#%06X", (0xFFFFFF & color));
        activity.applyColors(colorHex, label, type);
    }
}
