/*
 * Opens the reminder edit screen in add mode for the day selected on the main screen, and waits
 * for its result under request code 100.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.MainActivity;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class MainRemindAddListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainRemindAddListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // app may be null here, so the habit status flag is cleared only when app exists.
        if (activity.app != null) {
            activity.app.isHabitStatusUpdate = false;
        }
        Intent i = new Intent(activity, RemindEditActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("actName", "REMIND");
        i.putExtra("menu", "REMIND");
        i.putExtra("currentDate", activity.selectedDate);
        activity.startActivityForResult(i, 100);
    }
}
