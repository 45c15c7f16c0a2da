/*
 * Resets the edit activity's isSaving flag when an error is passed in, so another save can start;
 * the error itself is not logged or shown.
 */
package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

/**
 * 에러가 발생할 경우 플래그를 초기화 한다.
 * 
 */
public final class RemindEditErrorHandler3 implements Consumer<Throwable> {

    public final RemindEditActivity activity;

    @Override
    public final void accept(Throwable e) {
        activity.isSaving = false;
    }

    public RemindEditErrorHandler3(RemindEditActivity activity) {
        this.activity = activity;
    }
}
