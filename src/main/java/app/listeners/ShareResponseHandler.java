/*
 * Handles the server reply to a share request in UrlSchemeReceiver. Result code "00" forwards
 * SHARE_MSG to the activity's handler as message 1000. Other codes show the server's message field
 * as a toast, and a null reply or any exception shows the network error toast. Every path then
 * hides the progress indicator and disposes the subscription.
 */
package app.listeners;

import android.os.Message;
import android.widget.Toast;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.UrlSchemeReceiver;
import app.util.JsonUtil;
import app.util.ReminderUtils;
import app.util.StringUtil;

import org.json.JSONObject;

/**
 * 공유 응답 처리
 */
public class ShareResponseHandler implements Consumer<JSONObject> {
    public final UrlSchemeReceiver activity;
    public ShareResponseHandler(UrlSchemeReceiver activity) {
        this.activity = activity;
    }

    @Override
    public void accept(JSONObject obj) {
        if(obj != null) {
            try {
                String code = JsonUtil.getString(obj, "RESULT_CODE");
                if (ReminderUtils.nvl(code).equals("00")) {
                    String share_msg = JsonUtil.getString(obj, "SHARE_MSG");

                    Message msg = activity.handler.obtainMessage();
                    msg.what = 1000;
                    msg.obj = share_msg;
                    activity.handler.sendMessage(msg);
                }else{
                    // org.json getString throws when message is missing; that falls into the catch
                    // below and shows the network error toast instead.
                    String resultMsg = obj.getString("message");
                    if(!ReminderUtils.nvl(resultMsg).equals("")){
                        StringUtil.showToast(activity, resultMsg, Toast.LENGTH_SHORT);
                    }
                }
            }catch (Exception e){
                StringUtil.showToast(activity, activity.getString(R.string.network_error_msg), Toast.LENGTH_SHORT);
            }
        }else{
            StringUtil.showToast(activity, activity.getString(R.string.network_error_msg), Toast.LENGTH_SHORT);
        }

        activity.dismissProgress();
        activity.disposable.dispose();
    }
}
