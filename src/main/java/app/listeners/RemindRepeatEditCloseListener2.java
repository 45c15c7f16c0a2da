/*
 * Closes the repeat-edit screen on click, finishing the activity and then overriding its exit with
 * the fade-in/fade-out animation pair.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

// Callback to handle end event of schedule repeat edit
public class RemindRepeatEditCloseListener2 implements View.OnClickListener {
    private final RemindRepeatEditActivity activity;

    public RemindRepeatEditCloseListener2(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
