/*
 * Confirm handler that deletes one memo from the main screen. When deleteMemoItem returns 1, it
 * removes the memo's checkboxes, photos and status-bar notification under the MEMO type, shows a
 * success toast, and refreshes widgets, the list and the pager. The confirm dialog closes in every
 * case.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.MainActivity;
import app.model.ScheduleEvent;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class MainMemoDeleteListener implements View.OnClickListener {
    public final MainActivity activity;
    public final ScheduleEvent item;

    public MainMemoDeleteListener(MainActivity activity, ScheduleEvent item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Any other return value, such as 0, skips all cleanup, the toast and the refreshes.
        if (activity.dataManager.deleteMemoItem(item.schIdx) == 1) {
            activity.dataManager.deleteAllCheckBox(item.schIdx, "MEMO");
            ReminderUtils.photoDelete(activity.dataManager, item.schIdx, "MEMO");
            StringUtil.setStatusBarNotiDelete(activity, item.schIdx, "MEMO");
            StringUtil.showToast(activity, activity.getResources().getString(R.string.del_success), Toast.LENGTH_SHORT);
            activity.widgetUpdate();
            activity.listReload();
            activity.initViewPager();
        }
        activity.confirmDialog.dismiss();
    }
}
