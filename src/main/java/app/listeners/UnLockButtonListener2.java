/*
 * Handles the unlock keypad's 6 key by appending "6" to the entry through
 * UnLockActivity.appendDigit. It then flashes the key: it switches to the pressed background
 * tinted with topBgColor, and the activity's handler restores the normal background 100 ms later.
 */
package app.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.UnLockActivity;

public class UnLockButtonListener2 implements View.OnClickListener {

    public final UnLockActivity activity;

    public UnLockButtonListener2(final UnLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UnLockActivity.appendDigit(activity, "6");
        activity.key6Text.setBackgroundResource(R.drawable.pwd_btn_over);

        // The cast fails if the background is not a GradientDrawable; the exception is swallowed,
        // leaving the pressed background untinted.
        try {
            ((GradientDrawable) activity.key6Text.getBackground()).setColor(activity.topBgColor);
        } catch (final Exception e) {
        }

        try {
            // The reset runs on the activity's handler, so rapid taps each schedule their own
            // restore.
            activity.handler.postDelayed(new Runnable() {
                public void run() {
                    activity.key6Text.setBackgroundResource(R.drawable.pwd_btn);
                }
            }, 100L);
        } catch (final Exception e) {
        }

    }
}
