/*
 * Handles a failed RxJava stream on the color board screen. It hides the progress indicator and
 * shows a short network-error toast whatever the Throwable is, and it neither inspects nor
 * rethrows the error.
 */
package app.listeners;

import android.widget.Toast;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.ColorBoardActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public final class ColorBoardErrorConsumer implements Consumer<Throwable> {
    public final ColorBoardActivity activity;

    public ColorBoardErrorConsumer(ColorBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        activity.dismissProgress();
        StringUtil.showToast(activity, activity.getString(R.string.network_error_msg), Toast.LENGTH_SHORT);
    }
}
