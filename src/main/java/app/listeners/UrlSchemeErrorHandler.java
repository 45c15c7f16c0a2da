/*
 * Error consumer used with UrlSchemeReceiver: the incoming error object is ignored, a network
 * error toast is shown, and the receiver's progress indicator is dismissed so the screen is not
 * left waiting.
 */
package app.listeners;

import android.widget.Toast;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.UrlSchemeReceiver;
import app.util.ReminderUtils;
import app.util.StringUtil;
import io.reactivex.rxjava3.functions.Consumer;

public final class UrlSchemeErrorHandler implements Consumer {
    public final UrlSchemeReceiver receiver;

    @Override
    public final void accept(Object it) {
        StringUtil.showToast(this.receiver, this.receiver.getString(R.string.network_error_msg), Toast.LENGTH_SHORT);
        this.receiver.dismissProgress();
    }

    public UrlSchemeErrorHandler(UrlSchemeReceiver urlSchemeReceiver) {
        this.receiver = urlSchemeReceiver;
    }
}
