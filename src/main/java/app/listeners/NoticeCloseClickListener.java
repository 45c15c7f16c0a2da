/*
 * Closes the notice screen. overridePendingTransition(0, 0) right after finish() removes the exit
 * animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.NoticeActivity;

public class NoticeCloseClickListener implements View.OnClickListener {
    public final NoticeActivity activity;

    public NoticeCloseClickListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
