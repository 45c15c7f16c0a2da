/*
 * RxJava error consumer shared by MainActivity as one stateless singleton.
 */
package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.activity.MainActivity;

public final class MainErrorConsumer2 implements Consumer {
    public static final MainErrorConsumer2 INSTANCE = new MainErrorConsumer2();

    @Override
    public final void accept(Object obj) {
        // The Throwable and the code taken from MainActivity.DEFAULT_CODE stay local, so accept
        // ends here.
        Throwable it = (Throwable) obj;
        int code = MainActivity.DEFAULT_CODE;
    }
}
