/*
 * Opens the calendar view from the main screen. It passes the main screen's selected date and an
 * isMain flag, and expects a result under request code 200.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.CalendarViewActivity;
import kr.co.cysaria.myremind.activity.MainActivity;

public class MainCalendarListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainCalendarListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent gdintent = new Intent(activity, CalendarViewActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a calendar screen already in the back stack
        // rather than adding another one.
        gdintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        gdintent.putExtra("date", activity.selectedDate);
        gdintent.putExtra("isMain", true);
        activity.startActivityForResult(gdintent, 200);
    }
}
