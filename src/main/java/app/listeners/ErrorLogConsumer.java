package app.listeners;

import e.a.a.f.g_2;

import kr.co.cysaria.myremind.activity.MainActivity;

/**
 * Shared singleton consumer. accept expects a Throwable, and any other type throws
 * ClassCastException.
 */
public final class ErrorLogConsumer implements g_2 {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        int logLevel = MainActivity.logLevel;
    }
}
