/*
 * Toggles whether a reminder appears in the list by flipping activity.data10 between "1" and
 * empty, shows a toast for the new state, then closes the popup.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

// 일정 목록 노출 설정
public class RemindListToggleListener implements View.OnClickListener {

    public final RemindEditActivity activity;

    public RemindListToggleListener(RemindEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        // "1" switches back to empty with the show message; any other value, empty included,
        // switches to "1" with the hide message.
        if (ReminderUtils.nvl(activity.data10).equals("1")) {
            activity.data10 = "";
            StringUtil.showToast(activity, activity.getString(R.string.remind_list_show_msg), Toast.LENGTH_SHORT);
        } else {
            activity.data10 = "1";
            StringUtil.showToast(activity, activity.getString(R.string.remind_list_hide_msg), Toast.LENGTH_SHORT);
        }
        activity.popupWindow.dismiss();
    }
}
