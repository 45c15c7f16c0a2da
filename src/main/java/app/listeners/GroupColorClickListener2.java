/*
 * Closes the activity's color dialog and applies the tag_color20 resource color through
 * GroupEditActivity.applyColors as a hex string, together with the label and mode given at
 * construction.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupColorClickListener2 implements View.OnClickListener {

    private final GroupEditActivity activity;
    private final int index;
    private final String label;
    private final int mode;

    public GroupColorClickListener2(GroupEditActivity activity, int index, String label, int mode) {
        this.activity = activity;
        this.index = index;
        this.label = label;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        // Masking with 0xFFFFFF drops the alpha byte and %06X pads to six uppercase digits. For
        // example, a color int 0xFF12AB34 becomes "#12AB34".
        activity.applyColors(String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color20))), label, mode);
    }
}
