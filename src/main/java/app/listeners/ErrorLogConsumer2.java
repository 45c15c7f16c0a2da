/*
 * Shared RxJava error consumer that discards every Throwable it receives.
 */
package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogConsumer2 implements Consumer<Throwable>
{
    /**
     * Holds no state, so one instance serves every subscriber.
     */
    public static final ErrorLogConsumer2 INSTANCE = new ErrorLogConsumer2();

    @Override
    public final void accept(Throwable e)
    {
    }
}
