/*
 * Closes the add-button selection screen on a click: it finishes the activity passed in, then sets
 * fade_in and fade_out as the transition for leaving it.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.AddBtnSelectActivity;

public class AddBtnSelectCloseListener2 implements View.OnClickListener {
    public final AddBtnSelectActivity activity;

    public AddBtnSelectCloseListener2(AddBtnSelectActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
