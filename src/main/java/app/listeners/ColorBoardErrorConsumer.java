package app.listeners;

import android.widget.Toast;

import e.a.a.f.g_2;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.ColorBoardActivity;
import app.util.ReminderUtils;

public final class ColorBoardErrorConsumer implements g_2<Throwable> {
    public final ColorBoardActivity activity;

    public ColorBoardErrorConsumer(ColorBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        // The progress indicator is dismissed first, so it never stays up after a failure.
        activity.dismissProgress();
        // Every throwable is reported as the same network error.
        ReminderUtils.showToast(activity, activity.getString(R.string.network_error_msg), Toast.LENGTH_SHORT);
    }
}
