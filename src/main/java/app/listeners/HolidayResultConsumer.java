/*
 * Receives the integer result of an RxJava job for the holiday screen, forwards it to the
 * activity's handler as a message, then disposes the subscription.
 */
package app.listeners;

import android.os.Message;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.activity.HolidayActivity;

/**
 * 결과가 0이면 what=100 메시지를, 아니면 빈 메시지를 핸들러에 보내고 구독을 해제한다.
 */
public class HolidayResultConsumer implements Consumer<Integer> {
    public final HolidayActivity activity;

    public HolidayResultConsumer(HolidayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Integer res) {
        Message msg = activity.handler.obtainMessage();

        // Only 0 sets what to 100. Any other result sends the message with the default what of 0
        // that obtainMessage leaves. res is unboxed, so a null result would throw here.
        if (res == 0) {
            msg.what = 100;
        }

        activity.handler.sendMessage(msg);

        activity.subscription.dispose();
    }
}
