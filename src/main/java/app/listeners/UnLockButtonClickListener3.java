/*
 * Keypad handler for the 8 key. It appends "8" through appendDigit and highlights the key with the
 * pressed background tinted to topBgColor. The activity's handler restores the normal background
 * 100 ms later.
 */
package app.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.UnLockActivity;

public class UnLockButtonClickListener3 implements View.OnClickListener {

    public final UnLockActivity activity;

    public UnLockButtonClickListener3(UnLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UnLockActivity.appendDigit(activity, "8");

        activity.key8Text.setBackgroundResource(R.drawable.pwd_btn_over);
        try {
            // The tint is set after setBackgroundResource, because that call replaces the
            // drawable. A background that is not a GradientDrawable skips the tint.
            GradientDrawable drawable = (GradientDrawable) activity.key8Text.getBackground();
            drawable.setColor(activity.topBgColor);
        } catch (Exception e) {
        }
        try {
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.key8Text.setBackgroundResource(R.drawable.pwd_btn);
                }
            }, 100);
        } catch (Exception e) {
        }
    }
}
