package app.listeners;

import e.a.a.f.g_2;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

/**
 * 에러가 발생할 경우 플래그를 초기화 한다.
 * 
 */
public final class RemindEditErrorHandler3 implements g_2<Throwable> {

    public final RemindEditActivity activity;

    @Override
    public final void accept(Throwable e) {
        // Runs for any error, so isSaving does not stay true after a failed attempt.
        activity.isSaving = false;
    }

    public RemindEditErrorHandler3(RemindEditActivity activity) {
        this.activity = activity;
    }
}
