/*
 * Receives the main screen's JSON response and forwards it to mainHandler as message 20100, but
 * only when its RESULT_CODE is "00". Any other code, or a null response, is dropped.
 */
package app.listeners;

import android.os.Message;

import app.util.JsonUtil;
import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.activity.MainActivity;

import org.json.JSONObject;

public class MainResponseConsumer implements Consumer<JSONObject> {
    public final MainActivity activity;

    public MainResponseConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(JSONObject jsonObject) {
        // Any exception raised while checking the response is swallowed, so the disposal below
        // still runs.
        try {
            if (jsonObject != null) {
                String resultCode = JsonUtil.getString(jsonObject, "RESULT_CODE");
                if (resultCode.equals("00")) {
                    Message msg = activity.mainHandler.obtainMessage();
                    msg.what = 20100;
                    msg.obj = jsonObject;
                    activity.mainHandler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
        }
        // The load subscription is disposed after every response, whether the response was null,
        // failed or successful.
        activity.loadDisposable.dispose();
    }
}
