/*
 * Receives an integer result from an RxJava stream and passes it to the edit screen's
 * resultHandler as a message with what 2000 and the value in arg1, then disposes the activity's
 * subscription.
 */
package app.listeners;

import android.os.Message;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindEditResultListener implements Consumer<Integer> {
    private final RemindEditActivity activity;

    public RemindEditResultListener(RemindEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Integer result) {
        Message message = activity.resultHandler.obtainMessage();
        message.what = 2000;
        message.arg1 = result;
        activity.resultHandler.sendMessage(message);
        activity.disposable.dispose();
    }
}
