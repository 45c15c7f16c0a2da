/*
 * Checks that the group name isn't empty before saving the group.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditSaveListener implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.GroupEditActivity activity;

    public GroupEditSaveListener(kr.co.cysaria.myremind.activity.GroupEditActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        GroupEditActivity a = activity;
        // On an empty name nothing is saved; only the hint text turns to the error color, and the
        // user stays on the screen.
        if (ReminderUtils.nvl(a.groupNameEdit.getText().toString()).equals("")) {
            a.groupNameEdit.setHintTextColor(StringUtil.getColor(a, R.color.errorNotiColor));
        } else {
            // saveGroup is static and takes the activity explicitly; it runs only when the check
            // above passes.
            GroupEditActivity.saveGroup(a);
        }
    }
}
