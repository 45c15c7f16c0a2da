/*
 * RxJava Consumer shared through one INSTANCE; accept casts its argument to Throwable, so any
 * other type raises ClassCastException.
 */
package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;

import kr.co.cysaria.myremind.activity.MainActivity;

public final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        int logLevel = MainActivity.DEFAULT_CODE;
    }
}
