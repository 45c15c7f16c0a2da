/*
 * RxJava error consumer for EditGuideActivity. On any error it hides the activity's progress
 * indicator and shows the network error toast; the error itself is not inspected.
 */
package app.listeners;

import app.util.ReminderUtils;
import app.util.StringUtil;
import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.EditGuideActivity;

public final class EditGuideErrorHandler implements Consumer {
    public final EditGuideActivity activity;

    public EditGuideErrorHandler(EditGuideActivity editguideactivity) {
        activity = editguideactivity;
    }

    public final void accept(Object obj) {
        EditGuideActivity editguideactivity = activity;
        obj = (Throwable)obj;
        editguideactivity.hideProgress();
        StringUtil.showToast(editguideactivity, editguideactivity.getString(kr.co.cysaria.myremind.R.string.network_error_msg), 0);
    }
}
