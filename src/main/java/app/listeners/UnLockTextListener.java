/*
 * Shows the lock hint on click. It makes hintText visible and fills it with lockHint after
 * ReminderUtils.nvl.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.UnLockActivity;

public class UnLockTextListener implements View.OnClickListener {

    public final UnLockActivity activity;

    public UnLockTextListener(UnLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.hintText.setVisibility(View.VISIBLE);
        this.activity.hintText.setText(ReminderUtils.nvl(this.activity.lockHint));
    }
}
