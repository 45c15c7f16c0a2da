package app.listeners;

import android.os.Message;

import e.a.a.f.g_2;
import kr.co.cysaria.myremind.activity.MainActivity;

public final class MainErrorConsumer implements g_2<Throwable> {
    public final MainActivity activity;

    public MainErrorConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Throwable it) {
        Message msg = activity.handler.obtainMessage();
        // Errors reach the activity's handler as message 20000; the Throwable itself is not passed
        // on.
        msg.what = 20000;
        activity.handler.sendMessage(msg);
    }
}
