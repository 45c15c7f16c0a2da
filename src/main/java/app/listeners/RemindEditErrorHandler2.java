/*
 * RxJava error consumer for RemindEditActivity. It clears the activity's isSaving flag on any
 * error and does nothing else with the error.
 */
package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public final class RemindEditErrorHandler2 implements Consumer {
    public final RemindEditActivity activity;

    public final void accept(Object obj) {
        RemindEditActivity remindeditactivity = activity;
        obj = (Throwable)obj;
        remindeditactivity.isSaving = false;
    }

    public RemindEditErrorHandler2(RemindEditActivity remindeditactivity) {
        activity = remindeditactivity;
    }
}
