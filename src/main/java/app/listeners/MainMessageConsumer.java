/*
 * RxJava consumer that gets a row count, hands it to MainActivity's deleteHandler, then disposes
 * the load subscription.
 */
package app.listeners;

import android.os.Message;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.activity.MainActivity;

public class MainMessageConsumer implements Consumer<Integer> {
    public final MainActivity activity;

    public MainMessageConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Integer rowCount) {
        Message msg = activity.deleteHandler.obtainMessage();
        // The handler tells this message apart by what = 5000, and arg1 holds the count.
        msg.what = 5000;
        // Unboxing the Integer throws if rowCount is null.
        msg.arg1 = rowCount;
        activity.deleteHandler.sendMessage(msg);
        activity.loadDisposable.dispose();
    }
}
