package app.listeners;

import e.a.a.f.g_2;

/**
 * Stateless, so one shared INSTANCE serves every caller.
 */
public final class ThrowableIgnoreConsumer implements g_2 {
    public static final ThrowableIgnoreConsumer INSTANCE = new ThrowableIgnoreConsumer();

    @Override
    public final void accept(Object throwable) {
        // errors are deliberately ignored
    }
}
