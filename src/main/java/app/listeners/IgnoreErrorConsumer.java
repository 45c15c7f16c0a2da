/*
 * An error consumer that drops any Throwable without logging or rethrowing it. It holds no state,
 * so the one shared instance can serve every subscriber.
 */
package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public final class IgnoreErrorConsumer implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer();

    @Override
    public void accept(Throwable throwable) {
        int defaultRequestFlag = RemindEditActivity.defaultRequestFlag;
    }
}
