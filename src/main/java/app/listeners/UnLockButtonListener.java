/*
 * Handles the digit 2 key on the unlock keypad. It appends the digit, shows the pressed background
 * tinted with the activity's top background color, and restores the normal background after 100
 * ms.
 */
package app.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.UnLockActivity;

public class UnLockButtonListener implements View.OnClickListener {
    public final UnLockActivity activity;

    public UnLockButtonListener(UnLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UnLockActivity.appendDigit(activity, "2");

        activity.key2Text.setBackgroundResource(R.drawable.pwd_btn_over);
        try {
            // The cast expects the pressed background to be a GradientDrawable. Any exception here
            // is swallowed, and the key keeps its untinted pressed look.
            GradientDrawable drawable = (GradientDrawable) activity.key2Text.getBackground();
            drawable.setColor(activity.topBgColor);
        } catch (Exception e) {
            // Ignore
        }
        try {
            // The reset is posted to the activity's handler with a 100 ms delay, which makes the
            // key flash briefly.
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.key2Text.setBackgroundResource(R.drawable.pwd_btn);
                }
            }, 100);
        } catch (Exception e) {
            // Ignore
        }
    }
}
