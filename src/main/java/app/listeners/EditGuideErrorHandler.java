package app.listeners;

import app.util.ReminderUtils;
import e.a.a.f.g_2;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.EditGuideActivity;

/**
 * Error consumer for a network request. It hides progress and shows a network error toast, and the
 * throwable's content is never inspected.
 */
public final class EditGuideErrorHandler implements g_2 {
    public final EditGuideActivity activity;

    public EditGuideErrorHandler(EditGuideActivity editguideactivity) {
        activity = editguideactivity;
    }

    public final void accept(Object obj) {
        EditGuideActivity editguideactivity = activity;
        obj = (Throwable)obj;
        editguideactivity.hideProgress();
        ReminderUtils.showToast(editguideactivity, editguideactivity.getString(kr.co.cysaria.myremind.R.string.network_error_msg), 0);
    }
}
