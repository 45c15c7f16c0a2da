/*
 * Handles the 7 key on the unlock screen. It appends "7" to the entered code and shows the pressed
 * background tinted with topBgColor. After 100 ms, the activity's handler restores the normal
 * background.
 */
package app.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.UnLockActivity;

/**
 * 7 버튼(버튼 누름 효과)
 * 
 */
public class UnLockButtonListener3 implements View.OnClickListener {

    public final UnLockActivity activity;

    @Override
    public void onClick(View v) {

        // The digit is recorded before any visual feedback, so input still counts if the styling
        // below throws.
        UnLockActivity.appendDigit(activity, "7");

        activity.key7Text.setBackgroundResource(R.drawable.pwd_btn_over);
        try {
            // The cast throws if the background is not a GradientDrawable; the pressed drawable
            // then keeps its own color.
            GradientDrawable border = (GradientDrawable) activity.key7Text.getBackground();
            border.setColor(activity.topBgColor);
        } catch (Exception e) {
        }

        try {
            // A 100 ms delay gives the press effect; the Runnable uses the normal pwd_btn
            // drawable, which drops the tint set above.
            activity.handler.postDelayed(new Runnable() {
                public void run() {
                    activity.key7Text.setBackgroundResource(R.drawable.pwd_btn);
                }
            }, 100L);
        } catch (Exception e) {
        }
    }

    public UnLockButtonListener3(UnLockActivity activity) {
        this.activity = activity;
    }
}
