/*
 * Saves the category from the keyboard action on its name field, but only when a name has been
 * typed.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 카테고리 편집 제목 엑션 리스너
 */
public class GroupEditSearchActionListener implements TextView.OnEditorActionListener {
    private final GroupEditActivity activity;

    public GroupEditSearchActionListener(GroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // An empty name is not saved. The hint turns errorNotiColor and the method returns true,
        // consuming the action so the editor's default handling does not run.
        if (ReminderUtils.nvl(activity.groupNameEdit.getText().toString()).equals("")) {
            activity.groupNameEdit.setHintTextColor(StringUtil.getColor(activity, R.color.errorNotiColor));
            return true;
        } else {
            GroupEditActivity.saveGroup(activity);
        }

        // After a save, returning false lets the editor's default action handling continue.
        return false;
    }
}
