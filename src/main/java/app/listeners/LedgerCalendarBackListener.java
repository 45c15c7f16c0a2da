/*
 * Handles the back button of the ledger calendar. A screen opened normally just finishes. A screen
 * opened from a notification first starts the main screen with isNotiHome set, then finishes.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerCalendarViewActivity;
import kr.co.cysaria.myremind.activity.MainActivity;

public class LedgerCalendarBackListener implements View.OnClickListener {
    private final LedgerCalendarViewActivity activity;

    public LedgerCalendarBackListener(LedgerCalendarViewActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        if (!activity.fromNoti) {
            activity.finish();
        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("isNotiHome", true);
            activity.startActivity(intent);
            activity.finish();
            // Zero animation resources turn the transition off, so the switch to the main screen
            // shows no animation.
            activity.overridePendingTransition(0, 0);
        }
    }
}
