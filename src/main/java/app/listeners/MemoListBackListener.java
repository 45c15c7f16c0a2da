/*
 * On click, if the memo list was opened from a notification, starts the main screen with the
 * "isNotiHome" extra and then finishes this screen without a transition animation. Otherwise the
 * screen simply finishes.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.MainActivity;
import kr.co.cysaria.myremind.activity.MemoListActivity;

public class MemoListBackListener implements View.OnClickListener {
    public final MemoListActivity activity;

    public MemoListBackListener(MemoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fromNotification) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("isNotiHome", true);
            activity.startActivity(intent);
            activity.finish();
            // Zero for both animations turns off the transition between the two screens.
            activity.overridePendingTransition(0, 0);
        } else {
            activity.finish();
        }
    }
}
