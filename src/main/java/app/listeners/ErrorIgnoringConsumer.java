package app.listeners;

import e.a.a.f.g_2;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

/**
 * Shared error handler that drops every throwable without logging or rethrowing.
 */
public final class ErrorIgnoringConsumer implements g_2 {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        int defaultIdx = RemindEditActivity.defaultRequestFlag;
    }
}
