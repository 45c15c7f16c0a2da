/*
 * Singleton Rx error consumer that casts what it receives to Throwable and reads a HolidayActivity
 * constant. It takes no other action.
 */
package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.activity.HolidayActivity;

public final class HolidayErrorConsumer implements Consumer {
    /**
     * Holds no state, so the single instance can be shared.
     */
    public static final HolidayErrorConsumer instance = new HolidayErrorConsumer();

    // Errors are ignored.
    @Override
    public final void accept(Object obj) {
        Throwable it = (Throwable) obj;
        int i = HolidayActivity.UNSET;
    }
}
