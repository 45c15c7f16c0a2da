/*
 * Applies one fixed palette color to the group being edited. It dismisses colorDialog, resolves
 * tag_color24, and passes the color as a hex string, together with the label and kind given at
 * construction, to applyColors.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/** GroupEditActivity 색상 선택 리스너 (tag_color24) */
public class GroupEditColorListener9 implements View.OnClickListener {
    public final GroupEditActivity activity;
    public final int index;
    public final String label;
    public final int kind;
    public GroupEditColorListener9(GroupEditActivity activity, int index, String label, int kind) { this.activity = activity; this.index = index; this.label = label; this.kind = kind; }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        int color = StringUtil.getColor(activity, R.color.tag_color24);
        // The mask keeps the low 24 bits and drops alpha, so 0xFF1E88E5 becomes 0x1E88E5 and is
        // formatted as #1E88E5, always six uppercase digits.
        activity.applyColors(String.format("#%06X", (0xFFFFFF & color)), label, kind);
    }
}
