/*
 * RxJava error consumer for the splash screen, shared as one stateless singleton.
 */
package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.activity.SplashActivity;

public final class SplashErrorConsumer implements Consumer {
    public static final SplashErrorConsumer INSTANCE = new SplashErrorConsumer();

    @Override
    public final void accept(Object obj) {
        // The Throwable and the code read from SplashActivity.NONE stay local, so accept ends
        // here.
        Throwable it = (Throwable) obj;
        int code = SplashActivity.NONE;
    }
}
