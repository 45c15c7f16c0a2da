/*
 * Handles the string result of a URL scheme request in the receiver activity. "00" posts message
 * 5000 to the receiver's handler, and any other value shows a download error toast. A null result,
 * or an exception while handling, shows a network error toast. Afterwards progress is hidden and
 * the receiver's disposable is disposed.
 */
package app.listeners;

import android.os.Message;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.UrlSchemeReceiver;

// URL 스키마 결과 처리 리스너
public class UrlSchemeResultListener implements Consumer<String> {

    public final UrlSchemeReceiver receiver;

    public UrlSchemeResultListener(UrlSchemeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void accept(String result) {
        if (result != null) {
            try {
                if (result.equals("00")) {
                    Message msg = receiver.handler.obtainMessage();
                    msg.what = 5000;
                    receiver.handler.sendMessage(msg);
                } else {
                    StringUtil.showToast(receiver, receiver.getString(R.string.share_onetime_down_error), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                StringUtil.showToast(receiver, receiver.getString(R.string.network_error_msg), Toast.LENGTH_SHORT);
            }
        } else {
            StringUtil.showToast(receiver, receiver.getString(R.string.network_error_msg), Toast.LENGTH_SHORT);
        }
        // These calls follow every branch, so the progress view closes and the subscription is
        // released on failure as well as on success.
        receiver.dismissProgress();
        receiver.disposable.dispose();
    }
}
