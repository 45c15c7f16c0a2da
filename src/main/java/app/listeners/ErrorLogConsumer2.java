package app.listeners;

import e.a.a.f.g_2;

/**
 * One shared instance. accept ignores every throwable passed to it.
 */
public final class ErrorLogConsumer2 implements g_2<Throwable>
{
    public static final ErrorLogConsumer2 INSTANCE = new ErrorLogConsumer2();

    @Override
    public final void accept(Throwable e)
    {
    }
}
