/*
 * Close button for the calendar pop-up menu. It finishes the activity without setting a result and
 * replaces the default exit animation with a fade.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarPopMenuActivity;

public class CalendarPopMenuCloseListener implements View.OnClickListener {
    public final CalendarPopMenuActivity activity;

    public CalendarPopMenuCloseListener(CalendarPopMenuActivity CalendarPopMenuActivity) {
        this.activity = CalendarPopMenuActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
