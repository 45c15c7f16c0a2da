/*
 * Handles a click on one color choice in the group edit color dialog. It dismisses the dialog,
 * then passes a #RRGGBB string, this listener's label and its value to applyColors.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupColorSelectListener implements View.OnClickListener {
    public final GroupEditActivity activity;
    public final int index;
    public final String label;
    public final int value;

    public GroupColorSelectListener(GroupEditActivity activity, int index, String label, int value) {
        this.activity = activity;
        this.index = index;
        this.label = label;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        // tag_color25 is resolved to an ARGB int and masked with 0xFFFFFF before formatting, so
        // 0xFF1A2B3C becomes "#1A2B3C".
        activity.applyColors(
                String.format("#%06X", (StringUtil.getColor(activity, R.color.tag_color25) & 0xFFFFFF)),
                label,
                value
        );
    }
}
