/*
 * Relays one Integer from an RxJava stream to the edit screen's handler as a message with what
 * 5000 and the value in arg1, then disposes the activity's subscription so later values are not
 * handled.
 */
package app.listeners;

import android.os.Message;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindEditResultConsumer implements Consumer<Integer> {
    public final RemindEditActivity activity;

    public RemindEditResultConsumer(RemindEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Integer value) {
        Message message = activity.resultHandler.obtainMessage();
        message.what = 5000;
        // Unboxing means a null value throws NullPointerException here, before any message is sent
        // or the subscription disposed.
        message.arg1 = value;
        activity.resultHandler.sendMessage(message);
        activity.disposable.dispose();
    }
}
