/*
 * A stateless RxJava Consumer that discards whatever it receives; a single shared INSTANCE is
 * enough because it holds no state.
 */
package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;

public final class ThrowableIgnoreConsumer implements Consumer {
    public static final ThrowableIgnoreConsumer INSTANCE = new ThrowableIgnoreConsumer();

    @Override
    public final void accept(Object throwable) {
        // errors are deliberately ignored
    }
}
