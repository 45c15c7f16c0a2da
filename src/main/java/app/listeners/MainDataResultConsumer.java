/*
 * Receives the JSON result of an Rx call and forwards it as a Message to the main activity's
 * resultHandler. The message's what is 2000 when RESULT_CODE is "00". It is 3000 for any other
 * code, for an exception while reading the code, and for a null result. Once the message is
 * posted, paymentDisposable is disposed.
 */
package app.listeners;

import android.os.Message;

import io.reactivex.rxjava3.functions.Consumer;

import app.util.JsonUtil;
import kr.co.cysaria.myremind.activity.MainActivity;

import org.json.JSONObject;

public class MainDataResultConsumer implements Consumer<JSONObject> {

    private final MainActivity activity;

    public MainDataResultConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override public void accept(JSONObject result) {
        if (result != null) {
            try {
                if (JsonUtil.getString(result, "RESULT_CODE").equals("00")) {
                    // The Message is taken from mainHandler's pool, but sending it through
                    // resultHandler makes resultHandler the handler that receives it.
                    Message msg = activity.mainHandler.obtainMessage();
                    msg.what = 2000;
                    msg.obj = result;
                    activity.resultHandler.sendMessage(msg);
                } else {
                    Message msg = activity.mainHandler.obtainMessage();
                    msg.what = 3000;
                    msg.obj = result;
                    activity.resultHandler.sendMessage(msg);
                }
            } catch (Exception e) {
                Message msg = activity.mainHandler.obtainMessage();
                msg.what = 3000;
                msg.obj = result;
                activity.resultHandler.sendMessage(msg);
            }
        } else {
            // A null result is still posted as 3000, with msg.obj left null.
            Message msg = activity.mainHandler.obtainMessage();
            msg.what = 3000;
            msg.obj = result;
            activity.resultHandler.sendMessage(msg);
        }

        // Runs on every path, so disposal happens after both success and failure messages.
        activity.paymentDisposable.dispose();
    }
}
