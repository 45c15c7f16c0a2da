/*
 * Callable that runs RemindEditActivity.saveRemind(false, true, true) and returns its result, so
 * the save runs wherever the callable is submitted.
 */
package app.listeners;

import java.util.concurrent.Callable;

import kr.co.cysaria.myremind.activity.RemindEditActivity;

public final class RemindEditSaveCallable implements Callable {
    private final RemindEditActivity activity;

    public RemindEditSaveCallable(RemindEditActivity remindEditActivity) { this.activity = remindEditActivity; }

    @Override
    public final Object call() {
        return activity.saveRemind(false, true, true);
    }
}
