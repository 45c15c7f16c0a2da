/*
 * Dismisses the lock screen when the bound view is clicked; finishing the activity is the only
 * action taken.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LockActivity;

public class LockCloseListener implements android.view.View.OnClickListener {
    public final LockActivity activity;

    public LockCloseListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
