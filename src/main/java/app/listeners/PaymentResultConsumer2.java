/*
 * Receives a JSON payment result from an RxJava stream and turns it into a message for the payment
 * activity's handler: what 2000 when RESULT_CODE is "00", what 3000 in every other case. The JSON
 * object travels as the message's obj either way. After the message is sent, the activity's
 * subscription is disposed.
 */
package app.listeners;

import android.os.Message;

import app.util.JsonUtil;
import kr.co.cysaria.myremind.activity.PaymentActivity;

import org.json.JSONObject;

public class PaymentResultConsumer2 implements io.reactivex.rxjava3.functions.Consumer<JSONObject> {
    public final PaymentActivity activity;

    public PaymentResultConsumer2(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(JSONObject data) {
        // A null result counts as a failure, and the message's obj is then null.
        if (data == null) {
            android.os.Message message = activity.messageHandler.obtainMessage();
            message.what = 3000;
            message.obj = data;
            activity.messageHandler.sendMessage(message);
        } else {
            try {
                if (JsonUtil.getString(data, "RESULT_CODE").equals("00")) {
                    android.os.Message message = activity.messageHandler.obtainMessage();
                    message.what = 2000;
                    message.obj = data;
                    activity.messageHandler.sendMessage(message);
                } else {
                    android.os.Message message = activity.messageHandler.obtainMessage();
                    message.what = 3000;
                    message.obj = data;
                    activity.messageHandler.sendMessage(message);
                }
            } catch (Exception e1) {
                android.os.Message message = activity.messageHandler.obtainMessage();
                message.what = 3000;
                message.obj = data;
                activity.messageHandler.sendMessage(message);
            }
        }
        // Runs on every path, so one result is handled and the stream is then ended.
        activity.subscription.dispose();
    }
}
