/*
 * Click handler that closes the group color dialog. It passes the fixed tag_color17, as a hex
 * string, to applyColors together with the stored name and mode.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupColorPickListener implements View.OnClickListener {
    public final GroupEditActivity activity;
    public final int       index;
    public final String    name;
    public final int       mode;

    public GroupColorPickListener(GroupEditActivity activity, int index, String name, int mode) {
        this.activity = activity;
        this.index = index;
        this.name = name;
        this.mode = mode;
    }

    @Override public void onClick(View v) {
        activity.colorDialog.dismiss();
        
    int color = StringUtil.getColor(activity, R.color.tag_color17);

    // Masking with 0xffffff drops the alpha byte, and %06X pads to six digits. An opaque
    // 0xFF112233 becomes "#112233".
    activity.applyColors(String.format("#%06X", 0xffffff & color), name, mode);
    }
}
