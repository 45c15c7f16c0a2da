/*
 * Toggles calendar notification for the reminder being edited from a popup menu, unless the
 * reminder is marked hidden, and always closes the popup.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindEditNotiToggleListener implements View.OnClickListener {
    public final RemindEditActivity activity;

    public RemindEditNotiToggleListener(RemindEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first so the toast and the popup change are not covered by it.
        activity.hideKeyboard();

        // When data10 is "1" only a message is shown and calYn is left as it was.
        if ( ReminderUtils.nvl(activity.data10).equals("1") ) {
            StringUtil.showToast(activity, activity.getString(R.string.remind_list_item_hide_msg), 0);
            activity.popupWindow.dismiss();

        }
        else {
            // A calYn of 0 becomes 1; any other value becomes 0, with a toast for each direction.
            if(activity.calYn == 0){
                activity.calYn = 1;
                StringUtil.showToast(activity, activity.getString(R.string.cal_noti_msg), 0);
            }
            else {
                activity.calYn = 0;
                StringUtil.showToast(activity, activity.getString(R.string.cal_noti_hide_msg), 0);
            }

            activity.popupWindow.dismiss();
        }
    }
}
