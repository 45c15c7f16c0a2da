/*
 * Shared, stateless Consumer that casts its argument to Throwable and discards it; an argument
 * that is not a Throwable throws ClassCastException.
 */
package app.util;

import io.reactivex.rxjava3.functions.Consumer;

public final class NoopThrowableConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable)obj;
    }
    public static final NoopThrowableConsumer INSTANCE = new NoopThrowableConsumer();
}
