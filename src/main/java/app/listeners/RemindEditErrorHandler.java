/*
 * RxJava error consumer for the reminder save flow.
 */
package app.listeners;

import kr.co.cysaria.myremind.activity.RemindEditActivity;

// 저장 중 오류가 나면 저장 중 상태를 해제한다
public final class RemindEditErrorHandler implements io.reactivex.rxjava3.functions.Consumer {

    public final kr.co.cysaria.myremind.activity.RemindEditActivity activity;

    public RemindEditErrorHandler(kr.co.cysaria.myremind.activity.RemindEditActivity activity) {
        this.activity = activity;
    }

    /**
     * The raw Consumer type makes the argument an Object, cast here to Throwable. Resetting
     * isSaving lets a later save attempt start again.
     */
    @Override public final void accept(Object throwableArg) {
        RemindEditActivity a = activity;
        Throwable throwable = (Throwable) throwableArg;
        a.isSaving = false;
    }
}
