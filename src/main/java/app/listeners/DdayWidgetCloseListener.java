/*
 * Closes the D-day widget color screen on click, replacing the default exit animation with a
 * fade-in and fade-out.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayWidgetColorActivity;

public class DdayWidgetCloseListener implements View.OnClickListener {
    public final DdayWidgetColorActivity activity;

    public DdayWidgetCloseListener(DdayWidgetColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
