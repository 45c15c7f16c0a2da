/*
 * RxJava error consumer for the URL scheme receiver: any error shows the network error toast and
 * dismisses the activity's progress indicator.
 */
package app.listeners;

import app.util.ReminderUtils;
import app.util.StringUtil;
import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.UrlSchemeReceiver;

public final class UrlSchemeErrorListener implements Consumer {
    public final UrlSchemeReceiver activity;

    @Override
    public final void accept(Object error) {
        StringUtil.showToast(activity, activity.getString(R.string.network_error_msg), 0);
        activity.dismissProgress();
    }

    public UrlSchemeErrorListener(UrlSchemeReceiver activity) {
        this.activity = activity;
    }
}
