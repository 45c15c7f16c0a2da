/*
 * Deletes the d-day item at the position captured at construction through the activity's data
 * manager. When the delete returns 1, it removes the item's status bar notification, shows a
 * success toast, reloads the list and widgets and flags the reminder list for reload.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayListActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 디데이 삭제
 */
public class DdayDeleteListener implements View.OnClickListener {
    public final DdayListActivity activity;
    public final int position;

    public DdayDeleteListener(DdayListActivity activity, int position){
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int result = activity.dataManager.deleteDdayItem(position);
        if(result == 1){
            StringUtil.setStatusBarNotiDelete(activity, position, "MEMO");
            StringUtil.showToast(activity, activity.getString(R.string.del_success), Toast.LENGTH_SHORT);
            activity.listReload();

            activity.widgetUpdate();
            if(activity.application != null) activity.application.isRemindListReload = true;
        }
        // The dialog is closed whether or not the delete succeeded.
        activity.dialog.dismiss();
    }
}
