/*
 * Consumes a JSONObject server reply for EditGuideActivity. A RESULT_CODE of "00" posts the body
 * to the activity's handler as message 1000. Any other code toasts the reply's "message" if it is
 * non-empty, and a null body or any exception toasts the network error text. On every path it then
 * hides the progress indicator and disposes loadDisposable.
 */
package app.listeners;

import android.os.Message;

import app.util.JsonUtil;
import app.util.ReminderUtils;
import app.util.StringUtil;
import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.EditGuideActivity;

import org.json.JSONObject;

/**
 * 가이드 화면 서버 응답 처리 핸들러
 */
public class EditGuideResponseHandler implements Consumer<JSONObject> {

    private final EditGuideActivity activity;

    public EditGuideResponseHandler(EditGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(JSONObject responseBody) {
        if (responseBody != null) {
            try {
                String resultCode = JsonUtil.getString(responseBody, "RESULT_CODE");
                // If RESULT_CODE came back null, this call would throw and fall into the catch,
                // which shows the network error toast.
                if (resultCode.equals("00")) {
                    Message msg = activity.handler.obtainMessage();
                    msg.what = 1000;
                    msg.obj = responseBody;
                    activity.handler.sendMessage(msg);
                } else {
                    // JSONObject.getString throws when "message" is absent, so a failure reply
                    // without a message ends in the network error toast rather than silence.
                    String errorMsg = responseBody.getString("message");
                    if (!ReminderUtils.nvl(errorMsg).equals("")) {
                        StringUtil.showToast(activity, errorMsg, 0);
                    }
                }
            } catch (Exception e) {
                StringUtil.showToast(activity, activity.getString(R.string.network_error_msg), 0);
            }
        } else {
            StringUtil.showToast(activity, activity.getString(R.string.network_error_msg), 0);
        }
        // Runs after every branch, so the progress indicator is hidden and the subscription
        // released whether the reply succeeded, failed or threw.
        activity.hideProgress();
        activity.loadDisposable.dispose();
    }
}
