/*
 * Provides a shared RxJava Consumer that takes an error and does nothing with it.
 */
package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.activity.MainActivity;

public final class ErrorIgnoreConsumer implements Consumer {

    /**
     * One shared instance, since the consumer holds no state.
     */
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer();

    // the error is ignored
    @Override
    public final void accept(Object obj) {
        // Any argument that is not a Throwable fails here with ClassCastException.
        Throwable th = (Throwable) obj;
        int i = MainActivity.DEFAULT_CODE;
    }

    public ErrorIgnoreConsumer() {
    }
}
