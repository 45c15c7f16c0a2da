/*
 * Close handler for the Dday auto edit screen: it finishes the activity, then requests the fade
 * transition, which Android applies when it is set right after finish.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayAutoEditActivity;

public class DdayAutoEditCloseListener3 implements View.OnClickListener {
    public final DdayAutoEditActivity activity;

    public DdayAutoEditCloseListener3(DdayAutoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }}
