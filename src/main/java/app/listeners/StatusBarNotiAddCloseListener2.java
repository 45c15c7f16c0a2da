/*
 * Closes the status bar notice add screen on click, using a fade for the exit by calling
 * overridePendingTransition right after finish.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.StatusBarNotiAddActivity;

public class StatusBarNotiAddCloseListener2 implements android.view.View.OnClickListener {
    public final StatusBarNotiAddActivity activity;

    public StatusBarNotiAddCloseListener2(StatusBarNotiAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
