/*
 * Deletes a memo item from the main screen's confirm dialog and refreshes everything on the screen
 * that shows it.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.model.ScheduleEvent;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.MainActivity;

public class MainMemoDeleteListener2 implements View.OnClickListener {
    public final MainActivity activity;
    public final ScheduleEvent item;

    public MainMemoDeleteListener2(MainActivity activity, ScheduleEvent item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The follow-up steps run only when deleteDdayItem returns 1. They remove the item's
        // status bar notification, show a toast, and reload the widget, the list and the pager.
        if (activity.dataManager.deleteDdayItem(item.idx) == 1) {
            StringUtil.setStatusBarNotiDelete(activity, item.idx, "MEMO");
            StringUtil.showToast(activity, activity.getResources().getString(R.string.del_success), Toast.LENGTH_SHORT);
            activity.widgetUpdate();
            activity.listReload();
            activity.initViewPager();
        }
        // The dialog closes whether or not the delete succeeded.
        activity.confirmDialog.dismiss();
    }
}
