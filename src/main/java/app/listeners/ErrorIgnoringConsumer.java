/*
 * Stateless RxJava error consumer that receives a Throwable and does nothing with it.
 */
package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public final class ErrorIgnoringConsumer implements Consumer {
    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        int defaultIdx = RemindEditActivity.defaultRequestFlag;
    }
}
