package app.listeners;

import e.a.a.f.g_2;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

/**
 * A shared instance that drops every error.
 */
public final class IgnoreErrorConsumer implements g_2<Throwable> {
    public static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer();

    @Override
    public void accept(Throwable throwable) {
        int defaultRequestFlag = RemindEditActivity.defaultRequestFlag;
    }
}
