/*
 * Handles the unlock keypad's 3 key: appends "3" to the entered code, then flashes the key by
 * switching to the pressed background tinted with topBgColor and restoring the normal background
 * 100 milliseconds later.
 */
package app.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.UnLockActivity;

public class UnLockButtonClickListener implements View.OnClickListener {
    public final UnLockActivity activity;

    public UnLockButtonClickListener(UnLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UnLockActivity.appendDigit(activity, "3");

        activity.key3Text.setBackgroundResource(R.drawable.pwd_btn_over);
        try {
            // The cast only succeeds if the pressed background is a GradientDrawable; any failure
            // is swallowed, so the key shows the pressed background without the tint.
            GradientDrawable gradientDrawable =
                    (GradientDrawable) activity.key3Text.getBackground();
            gradientDrawable.setColor(activity.topBgColor);
        } catch (Exception e) {
        }

        try {
            // The restore is posted to the activity's handler rather than run now, so the pressed
            // look stays visible for about 100 ms.
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.key3Text.setBackgroundResource(R.drawable.pwd_btn);
                }
            }, 100);
        } catch (Exception e) {
        }
    }
}
