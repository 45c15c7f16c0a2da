/*
 * Close button for the calendar view, which picks its exit path from how the screen was opened.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.CalendarViewActivity;
import kr.co.cysaria.myremind.activity.MainActivity;

public class CalendarViewCloseListener implements View.OnClickListener {

    public final CalendarViewActivity activity;

    public CalendarViewCloseListener(CalendarViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When the screen was opened from a notification, it starts the main screen with
        // isNotiHome set, finishes itself and passes 0,0 to overridePendingTransition so the
        // switch is not animated. Otherwise it only finishes.
        if (activity.fromNotification) {
            Intent mIntent = new Intent(activity, MainActivity.class);
            mIntent.putExtra("isNotiHome", true);
            activity.startActivity(mIntent);
            activity.finish();
            activity.overridePendingTransition(0, 0);
        } else {
            activity.finish();
        }
    }
}
