/*
 * Shared, stateless Consumer that casts its argument to Throwable and reads
 * AlarmReceiver.DEFAULT_ID, doing nothing more with either.
 */
package app.backup;

import io.reactivex.rxjava3.functions.Consumer;

import kr.co.cysaria.myremind.receiver.AlarmReceiver;

public final class ThrowableIgnoreConsumerAlt implements Consumer {
    @Override
    public final void accept(Object obj) {
        // An argument that is not a Throwable throws ClassCastException here.
        Throwable throwable = (Throwable)obj;
        int id = AlarmReceiver.DEFAULT_ID;
    }
    public static final ThrowableIgnoreConsumerAlt INSTANCE = new ThrowableIgnoreConsumerAlt();
}
