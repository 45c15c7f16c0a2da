package app.listeners;

import android.widget.Toast;

import e.a.a.f.g_2;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.NoticeBoardListActivity;

/**
 * Handles a failed notice list load.
 */
public final class NoticeBoardLoadErrorListener implements g_2<Throwable> {
    public final NoticeBoardListActivity activity;

    public NoticeBoardLoadErrorListener(NoticeBoardListActivity activity) {
        this.activity = activity;
    }

    public final void accept(Throwable error) {
        NoticeBoardListActivity listActivity = this.activity;
        // The dialog is dismissed before the toast. Every error gets the same network message, and
        // the throwable is not read.
        listActivity.dismissDialog();
        ReminderUtils.showToast(listActivity, listActivity.getString(R.string.network_error_msg), Toast.LENGTH_SHORT);
    }
}
