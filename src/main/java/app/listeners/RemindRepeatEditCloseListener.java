/*
 * Closes the reminder repeat edit screen without setting a result, then applies the fade in and
 * fade out exit animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatEditCloseListener implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RemindRepeatEditCloseListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
