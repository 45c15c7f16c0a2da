/*
 * Single shared RxJava consumer for error values: it casts the incoming object to Throwable and
 * takes no further action.
 */
package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.activity.MainActivity;

public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        int i = MainActivity.DEFAULT_CODE;
    }
}
