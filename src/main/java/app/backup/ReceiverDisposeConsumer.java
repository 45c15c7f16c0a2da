/*
 * Consumer of a String result that ignores the value and disposes the receiver's disposable field,
 * which ends the subscription held there.
 */
package app.backup;

import io.reactivex.rxjava3.functions.Consumer;

import kr.co.cysaria.myremind.receiver.AlarmReceiver;

public class ReceiverDisposeConsumer implements Consumer<String> {

    @Override
    public void accept(String result){

        this.receiver.disposable.dispose();
    }

    public ReceiverDisposeConsumer(AlarmReceiver receiver) {
        this.receiver = receiver;
    }

    public final AlarmReceiver receiver;
}
