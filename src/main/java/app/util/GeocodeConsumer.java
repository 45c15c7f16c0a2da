/*
 * Receives the geocoding result on the main thread and passes it to the task's Handler as a
 * Message. The task's handler, index and subscription are read here, so it must be fully built
 * before a result arrives.
 */
package app.util;

import android.location.Address;
import android.os.Message;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public class GeocodeConsumer implements Consumer<List<Address>> {

    public final GeocodeTask2 task;

    public GeocodeConsumer(GeocodeTask2 task) {
        this.task = task;
    }

    @Override
    public void accept(List<Address> addresses) {

        // A non-null list goes out as what 2005, with the list in obj and the task index in arg1
        // so the receiver can match it. Null goes out as what 2006, carrying no data.
        if (addresses != null) {
            Message handlerMsg = task.handler.obtainMessage();
            handlerMsg.what = 2005;
            handlerMsg.obj = addresses;
            handlerMsg.arg1 = task.index;
            task.handler.sendMessage(handlerMsg);
        } else {
            Message handlerMsg = task.handler.obtainMessage();
            handlerMsg.what = 2006;
            task.handler.sendMessage(handlerMsg);
        }
        // Each task delivers one result, so the subscription is disposed once the message is sent.
        task.subscription.dispose();

    }
}
