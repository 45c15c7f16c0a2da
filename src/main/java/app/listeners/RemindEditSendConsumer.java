/*
 * Receives an Integer from an RxJava stream and passes it to the edit screen's result handler as
 * message 3000. It then disposes the subscription.
 */
package app.listeners;

import android.os.Message;

import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindEditSendConsumer implements io.reactivex.rxjava3.functions.Consumer<Integer> {

    public final RemindEditActivity activity;

    public RemindEditSendConsumer(RemindEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Integer num) {
        Message obtainMessage = this.activity.resultHandler.obtainMessage();
        obtainMessage.what = 3000;
        // The value travels in arg1, so the handler reads it from there for messages with what
        // equal to 3000.
        obtainMessage.arg1 = num.intValue();
        this.activity.resultHandler.sendMessage(obtainMessage);
        // Disposing after sending means the handler gets at most one message from this
        // subscription.
        this.activity.disposable.dispose();
    }
}
