/*
 * Mirrors the group name field into the preview label groupColorText as the user types. Empty
 * input restores the default group_name string. Long names are shortened only in the label, while
 * the edit field keeps the full text.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;
import app.util.ReminderUtils;

/** GroupEditActivity 그룹명 TextWatcher (10자 초과 시 "..." 표시) */
public class GroupEditTextWatcher implements TextWatcher {
    public final GroupEditActivity activity;

    public GroupEditTextWatcher(GroupEditActivity activity) { this.activity = activity; }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    @Override public void afterTextChanged(Editable s) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The hint color is reset to the activity's fontColor on every text change.
        activity.groupNameEdit.setHintTextColor(activity.fontColor);
        String text = ReminderUtils.nvl(s.toString());
        if (text.equals("")) {
            activity.groupColorText.setText(activity.getResources().getString(R.string.group_name));
        } else {
            String displayText = s.toString();
            if (!ReminderUtils.nvl(displayText).equals("")) {
                // Text over 10 characters keeps the first 10 plus an ellipsis, so a 12-character
                // abcdefghijkl shows as abcdefghij..., while a name of exactly 10 shows whole.
                if (displayText.length() > 10) displayText = displayText.substring(0, 10) + "...";
            }
            activity.groupColorText.setText(displayText);
        }
    }
}
