/*
 * Closes the notice screen and passes 0 for both animations to overridePendingTransition, so the
 * close plays no transition.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.NoticeActivity;

public class NoticeCloseListener implements View.OnClickListener {
    public final NoticeActivity activity;

    public NoticeCloseListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(0,0);
    }
}
