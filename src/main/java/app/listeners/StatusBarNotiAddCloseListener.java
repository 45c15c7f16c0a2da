/*
 * Close handler for the status bar notification add screen: it finishes the activity, then applies
 * the fade transition, which Android honors when it is set right after finish.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.StatusBarNotiAddActivity;

public class StatusBarNotiAddCloseListener implements View.OnClickListener {
    public final StatusBarNotiAddActivity activity;

    public StatusBarNotiAddCloseListener(StatusBarNotiAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }}
