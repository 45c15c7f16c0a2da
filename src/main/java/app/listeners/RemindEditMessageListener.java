/*
 * Forwards an Rx result to the reminder edit screen's handler as a message with what set to 1000
 * and the value in arg1, then disposes the activity's subscription.
 */
package app.listeners;

import android.os.Message;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindEditMessageListener implements Consumer<Integer> {
    public final RemindEditActivity activity;

    public RemindEditMessageListener(RemindEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Integer result) {
        Message msg = activity.resultHandler.obtainMessage();
        msg.what = 1000;
        // Unboxing result throws a NullPointerException if it is null.
        msg.arg1 = result;
        activity.resultHandler.sendMessage(msg);
        activity.disposable.dispose();
    }
}
