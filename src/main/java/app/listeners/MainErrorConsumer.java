/*
 * An RxJava error consumer for MainActivity that ignores the Throwable itself and posts a message
 * with what set to 20000 to mainHandler, which handles it on its own looper thread.
 */
package app.listeners;

import android.os.Message;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.activity.MainActivity;

public final class MainErrorConsumer implements Consumer<Throwable> {
    public final MainActivity activity;

    public MainErrorConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Throwable it) {
        Message msg = activity.mainHandler.obtainMessage();
        msg.what = 20000;
        activity.mainHandler.sendMessage(msg);
    }
}
