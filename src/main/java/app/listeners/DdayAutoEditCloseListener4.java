/*
 * Closes the D-day auto edit screen on click and replaces the default exit transition with a fade
 * in and fade out.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayAutoEditActivity;

public class DdayAutoEditCloseListener4 implements View.OnClickListener {

    public final DdayAutoEditActivity activity;

    public DdayAutoEditCloseListener4(DdayAutoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.finish();
        // Called right after finish so the fade applies to this screen's exit.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
