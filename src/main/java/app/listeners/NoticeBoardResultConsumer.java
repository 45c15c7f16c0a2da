/*
 * Handles the JSON reply of the notice board list request. On RESULT_CODE "00" it sends the whole
 * reply to the activity's listHandler as message 1000. Otherwise it shows the server's message.
 * After every branch it dismisses the progress dialog and disposes the subscription.
 */
package app.listeners;

import android.os.Message;
import android.widget.Toast;

import app.util.JsonUtil;
import app.util.ReminderUtils;
import app.util.StringUtil;
import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.NoticeBoardListActivity;

import org.json.JSONObject;

public class NoticeBoardResultConsumer implements Consumer<JSONObject> {
    public final NoticeBoardListActivity activity;
    public NoticeBoardResultConsumer(NoticeBoardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(JSONObject result) {
        if (result != null) {
            try {
                // Any exception inside this try, such as a missing key, ends in the generic
                // network error toast instead of a crash.
                if (JsonUtil.getString(result, "RESULT_CODE").equals("00")) {
                    Message listMsg = activity.listHandler.obtainMessage();
                    // What 1000 is the code listHandler uses to tell a list payload apart. The
                    // JSONObject travels as obj, so the handler parses it on its own thread.
                    listMsg.what = 1000;
                    listMsg.obj = result;
                    activity.listHandler.sendMessage(listMsg);

                } else {
                    // getString throws when the reply has no "message" key, which leads to the
                    // catch below.
                    String serverMsg = result.getString("message");
                    // An empty server message shows no toast at all, so the user then sees only
                    // the dialog closing.
                    if (!ReminderUtils.nvl(serverMsg).equals("")) {
                        StringUtil.showToast(activity, serverMsg, Toast.LENGTH_SHORT);
                    }
                }
            } catch (Exception e) {
                StringUtil.showToast(activity, activity.getString(R.string.network_error_msg), Toast.LENGTH_SHORT);
            }
        } else {
            StringUtil.showToast(activity, activity.getString(R.string.network_error_msg), Toast.LENGTH_SHORT);
        }
        // This runs for success, server error, exception and null reply alike, so the dialog never
        // stays open and the subscription does not outlive one reply.
        activity.dismissDialog();
        activity.subscription.dispose();
    }
}
