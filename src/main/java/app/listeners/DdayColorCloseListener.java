/*
 * Closes the D-day widget color screen on click and swaps the default exit animation for a
 * fade-in/fade-out pair.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayWidgetColorActivity;

public class DdayColorCloseListener implements View.OnClickListener {
    private final DdayWidgetColorActivity activity;

    public DdayColorCloseListener(DdayWidgetColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        // Called right after finish() so the fades apply to this exit.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
