/*
 * Deletes one memo after confirmation in the memo list.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.MemoListActivity;

public class MemoDeleteClickListener implements View.OnClickListener {
    public final MemoListActivity activity;
    public final int memoId;

    public MemoDeleteClickListener(MemoListActivity activity, int memoId) {
        this.activity = activity;
        this.memoId = memoId;
    }

    @Override
    public void onClick(View v) {
        int result = activity.memoStore.deleteMemoItem(memoId);
        // Cleanup runs only when deleteMemoItem returns 1. In that case it removes the memo's
        // checkboxes, photos and status bar notification, all keyed by memoId and type "MEMO",
        // then shows a toast and reloads the list.
        if (result == 1) {
            activity.memoStore.deleteAllCheckBox(memoId, "MEMO");
            ReminderUtils.photoDelete(activity.memoStore, memoId, "MEMO");
            StringUtil.setStatusBarNotiDelete(activity, memoId, "MEMO");

            StringUtil.showToast(activity, activity.getString(R.string.del_success), Toast.LENGTH_SHORT);
            activity.listReload();

            if (activity.myApp != null) {
                // Setting isRemindListReload on the shared app object marks the remind list for
                // reload elsewhere. The flag is skipped when myApp is null.
                activity.myApp.isRemindListReload = true;
            }
        }
        // The confirmation dialog is dismissed whether or not the delete succeeded.
        activity.dialog.dismiss();
    }
}
