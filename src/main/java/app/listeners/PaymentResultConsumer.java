/*
 * Handles the JSON response of a payment request. A RESULT_CODE of 00 is forwarded to the
 * activity's messageHandler as message 1000 carrying the whole JSON object. Any other code shows
 * the server's message, and a null response or a parsing failure shows the network error toast. In
 * every case the activity's dialog is dismissed and its subscription disposed afterwards.
 */
package app.listeners;

import android.os.Message;
import android.widget.Toast;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import app.util.JsonUtil;
import app.util.ReminderUtils;
import app.util.StringUtil;

import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONObject;

// 유료 결제 결과 처리
public class PaymentResultConsumer implements Consumer<JSONObject> {

    public final PaymentActivity activity;

    public PaymentResultConsumer(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                String resultCode = JsonUtil.getString(jsonObject, "RESULT_CODE");
                if (resultCode.equals("00")) {
                    Message message = activity.messageHandler.obtainMessage();
                    message.what = 1000;
                    message.obj = jsonObject;
                    activity.messageHandler.sendMessage(message);
                } else {
                    // The org.json getString throws when the message key is missing, which lands
                    // in the catch and shows the network error toast instead; an empty message
                    // shows nothing.
                    String msg = jsonObject.getString("message");
                    if (!ReminderUtils.nvl(msg).equals("")) {
                        StringUtil.showToast(activity, msg, Toast.LENGTH_SHORT);
                    }
                }
            } catch (Exception e) {
                StringUtil.showToast(activity, activity.getString(R.string.network_error_msg), Toast.LENGTH_SHORT);
            }
        } else {
            StringUtil.showToast(activity, activity.getString(R.string.network_error_msg), Toast.LENGTH_SHORT);
        }

        activity.dismissDialog();
        activity.subscription.dispose();
    }
}
