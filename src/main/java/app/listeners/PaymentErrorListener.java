/*
 * Handles a failed payment request as a raw RxJava Consumer: it receives the error as an Object,
 * closes the activity's progress dialog and shows the network error toast.
 */
package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PaymentActivity;

public final class PaymentErrorListener implements Consumer {
    private final PaymentActivity activity;

    @Override
    public void accept(Object obj /** Throwable */) {
        PaymentActivity activity = this.activity;
        Throwable it = (Throwable) obj;
        activity.dismissDialog();
        // A duration of 0 is the value of Toast.LENGTH_SHORT.
        StringUtil.showToast(activity, activity.getString(R.string.network_error_msg), 0);
    }

    public PaymentErrorListener(PaymentActivity activity) {
        this.activity = activity;
    }
}
