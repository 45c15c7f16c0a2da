/*
 * Forwards a click to the repeat editor's rlRepeat1 view via performClick, so that view's own
 * click handling runs as if it had been tapped.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatProxyClickListener implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RemindRepeatProxyClickListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rlRepeat1.performClick();
    }
}
