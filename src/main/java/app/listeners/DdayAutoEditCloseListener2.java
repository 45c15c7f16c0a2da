/*
 * Closes DdayAutoEditActivity on click and replaces the default exit animation with a fade in and
 * fade out pair.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayAutoEditActivity;

/** DdayAutoEditActivity 닫기 리스너 */
public class DdayAutoEditCloseListener2 implements View.OnClickListener {
    public final DdayAutoEditActivity activity;

    public DdayAutoEditCloseListener2(DdayAutoEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Must follow finish so that the fades apply to this activity's exit transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
