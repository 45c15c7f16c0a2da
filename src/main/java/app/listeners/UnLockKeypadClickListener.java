/*
 * Handles the 0 key on the unlock keypad: adds the digit to the entry, then briefly highlights the
 * key.
 */
package app.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.UnLockActivity;

public class UnLockKeypadClickListener implements View.OnClickListener {

    public final UnLockActivity activity;

    public UnLockKeypadClickListener(UnLockActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The digit is appended before the visual feedback, so entry does not depend on the
        // highlight succeeding.
        UnLockActivity.appendDigit(activity, "0");

        activity.key0Text.setBackgroundResource(R.drawable.pwd_btn_over);
        try {
            // The cast is in a try because the background may not be a GradientDrawable; if it
            // fails, the key keeps the highlight drawable without the tint.
            GradientDrawable shape = (GradientDrawable) activity.key0Text.getBackground();
            shape.setColor(activity.topBgColor);
        }catch (Exception e) {}

        try {
            // After 100 ms the normal drawable is restored, which makes a short flash.
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    activity.key0Text.setBackgroundResource(R.drawable.pwd_btn);
                }
            }, 100);
        }catch (Exception e) {}
    }
}
