/*
 * Handles the notice check response on the main screen. A RESULT_CODE of "00" whose IDX differs
 * from the one saved under noticeInfo/noticeIdx opens NoticeActivity with the locale's URL and
 * comment. Code "01" does nothing, and any other code shows the response's message as a toast.
 * Whatever the outcome, including a null response or a caught exception, message 20000 then goes
 * to the activity's mainHandler and loadDisposable is disposed.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.widget.Toast;

import java.util.Locale;

import app.util.JsonUtil;
import app.util.ReminderUtils;
import app.util.StringUtil;
import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.activity.MainActivity;
import kr.co.cysaria.myremind.activity.NoticeActivity;

import org.json.JSONObject;

public class NoticeResponseConsumer implements Consumer<JSONObject> {
    private final MainActivity activity;

    public NoticeResponseConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                final String resultCode = ReminderUtils.nvl(JsonUtil.getString(jsonObject, "RESULT_CODE"));
                String noticeUrl = "";
                String comment = "";
                if( resultCode.equals("00")) {

                    SharedPreferences spfNotice = activity.getSharedPreferences("noticeInfo", 0);
                    // With no index stored, the default 0 lets any notice with a nonzero IDX
                    // through.
                    int savedIdx = spfNotice.getInt("noticeIdx", 0);
                    int noticeIdx = JsonUtil.getInt(jsonObject, "IDX");
                    if( savedIdx != noticeIdx ) {

                        // Uses the first locale in the configuration's list: language "ko" reads
                        // URL and COMMENT, and any other language reads the _ENG fields.
                        Locale locale = activity.getApplicationContext().getResources().getConfiguration().getLocales().get(0);
                        String country = locale.getCountry().toLowerCase();
                        String language = locale.getLanguage();
                        if(ReminderUtils.nvl(language).equals("ko")) {
                            noticeUrl = ReminderUtils.nvl(JsonUtil.getString(jsonObject, "URL"));
                            comment = ReminderUtils.nvl(JsonUtil.getString(jsonObject, "COMMENT"));
                        } else {
                            noticeUrl = ReminderUtils.nvl(JsonUtil.getString(jsonObject, "URL_ENG"));
                            comment = ReminderUtils.nvl(JsonUtil.getString(jsonObject, "COMMENT_ENG"));
                        }

                        // Without a URL no notice screen opens, even when the IDX is new.
                        if( !ReminderUtils.nvl(noticeUrl).equals("")) {
                            Intent noticeIntent = new Intent(activity, NoticeActivity.class);
                            noticeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                            noticeIntent.putExtra("idx", JsonUtil.getInt(jsonObject, "IDX"));
                            noticeIntent.putExtra("url", noticeUrl);
                            noticeIntent.putExtra("comment", comment);
                            noticeIntent.putExtra("downBtn", JsonUtil.getString(jsonObject, "DOWN_BTN"));
                            activity.startActivity(noticeIntent);
                            // Zero animation IDs make the notice appear with no transition.
                            activity.overridePendingTransition(0, 0);
                        }
                    }

                } else if (resultCode.equals("01")) {
                } else {
                    // getString throws when "message" is missing; the empty catch below absorbs it
                    // and the handler is still signalled.
                    String message = jsonObject.getString("message");
                    if( !ReminderUtils.nvl(message).equals("")) {
                        StringUtil.showToast(activity, message, Toast.LENGTH_SHORT);
                    }
                }
            } catch (Exception e) {
            }
        }
        // Sits after the try and the null check, so mainHandler gets message 20000 for every
        // response.
        Message message = activity.mainHandler.obtainMessage();
        message.what = 20000;
        activity.mainHandler.sendMessage(message);
        activity.loadDisposable.dispose();
    }
}
