/*
 * Rx consumer for the holiday list response. It first dismisses any progress dialog. If
 * RESULT_CODE is "00", it saves HOLIDAY_DB_NAME into the activity's downloadFileName and sends
 * message 1000 to the activity's handler. Any other code, a parse exception or a null response
 * shows the network error toast. The subscription is disposed after either outcome.
 */
package app.listeners;

import android.os.Message;

import app.util.JsonUtil;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.HolidayActivity;

import org.json.JSONObject;

import io.reactivex.rxjava3.functions.Consumer;

/** HolidayActivity: parse the holiday-list response; on 00 store the DB name and post message 1000 to the handler. */
public class HolidayResponseListener implements Consumer<JSONObject> {
    public final HolidayActivity activity;

    public HolidayResponseListener(HolidayActivity activity) { this.activity = activity; }

    @Override
    public void accept(JSONObject jsonObject) {
        String resultCode = "";
        try {
            // The dismiss is wrapped so that a failure closing the dialog does not stop the
            // response from being handled.
            if (activity.progressDialog != null) activity.progressDialog.dismiss();
        } catch (Exception ignore) {}
        if (jsonObject != null) {
            try {
                resultCode = JsonUtil.getString(jsonObject, "RESULT_CODE");
                if (resultCode.equals("00")) {
                    // downloadFileName is set before the message is sent, so it already holds the
                    // new name when the handler takes message 1000.
                    activity.downloadFileName = JsonUtil.getString(jsonObject, "HOLIDAY_DB_NAME");
                    Message message = activity.handler.obtainMessage();
                    message.what = 1000;
                    activity.handler.sendMessage(message);
                } else {
                    // A duration of 0 is the value of Toast.LENGTH_SHORT.
                    StringUtil.showToast(activity, activity.getString(R.string.network_error_msg), 0);
                }
            } catch (Exception e) {
                StringUtil.showToast(activity, activity.getString(R.string.network_error_msg), 0);
            }
        } else {
            StringUtil.showToast(activity, activity.getString(R.string.network_error_msg), 0);
        }
        activity.subscription.dispose();
    }
}
