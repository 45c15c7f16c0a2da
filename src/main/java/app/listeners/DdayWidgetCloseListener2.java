/*
 * Closes the D-day widget color screen on tap, replacing the default exit animation with a fade.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayWidgetColorActivity;

public class DdayWidgetCloseListener2 implements View.OnClickListener {
    public final DdayWidgetColorActivity activity;

    public DdayWidgetCloseListener2(DdayWidgetColorActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
        // Called after finish() so that it applies to this closing transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
