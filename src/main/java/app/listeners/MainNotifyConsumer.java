/*
 * RxJava consumer that forwards a start position to the main activity's deleteHandler as message
 * 4000, with the position in arg1. It then disposes loadDisposable, which stops further values on
 * that subscription.
 */
package app.listeners;

import android.os.Message;

import kr.co.cysaria.myremind.activity.MainActivity;

public class MainNotifyConsumer implements io.reactivex.rxjava3.functions.Consumer<Integer> {

    public final MainActivity activity;

    public MainNotifyConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Integer notifyStartPosition) {
        Message msg = activity.deleteHandler.obtainMessage();
        msg.what = 4000;
        msg.arg1 = notifyStartPosition;
        activity.deleteHandler.sendMessage(msg);
        activity.loadDisposable.dispose();
    }
}
