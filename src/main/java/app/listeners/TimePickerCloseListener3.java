/*
 * Closes the time picker screen when clicked and replaces the default exit animation with a fade
 * in and fade out.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimePickerActivity;

public class TimePickerCloseListener3 implements View.OnClickListener {

    public final TimePickerActivity activity;

    public TimePickerCloseListener3(final TimePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Called right after finish so the fade applies to this closing transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
