/*
 * RxJava error consumer for loading the notice board list. On any Throwable it closes the
 * activity's dialog and shows a network error toast.
 */
package app.listeners;

import android.widget.Toast;

import io.reactivex.rxjava3.functions.Consumer;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.NoticeBoardListActivity;

public final class NoticeBoardLoadErrorListener implements Consumer<Throwable> {
    public final NoticeBoardListActivity activity;

    public NoticeBoardLoadErrorListener(NoticeBoardListActivity activity) {
        this.activity = activity;
    }

    public final void accept(Throwable error) {
        NoticeBoardListActivity listActivity = this.activity;
        // The error itself is not inspected, so every failure shows the same message.
        listActivity.dismissDialog();
        StringUtil.showToast(listActivity, listActivity.getString(R.string.network_error_msg), Toast.LENGTH_SHORT);
    }
}
