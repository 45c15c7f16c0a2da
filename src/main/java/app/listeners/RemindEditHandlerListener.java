/*
 * RxJava consumer that hands a received group id to the activity's resultHandler as message 4000,
 * with the id in arg1. It then disposes the activity's disposable.
 */
package app.listeners;

import android.os.Message;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindEditHandlerListener implements Consumer<Integer> {

    public final RemindEditActivity activity;

    public RemindEditHandlerListener(RemindEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Integer groupId) {
        // obtainMessage binds the message to resultHandler, so sendMessage queues it on that
        // handler's thread.
        Message msg = activity.resultHandler.obtainMessage();
        msg.what = 4000;
        msg.arg1 = groupId;
        activity.resultHandler.sendMessage(msg);
        activity.disposable.dispose();
    }
}
