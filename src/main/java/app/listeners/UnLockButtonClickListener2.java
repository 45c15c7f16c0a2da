/*
 * Handles the "4" key on the unlock keypad. The digit is appended, the key shows a pressed
 * background tinted with the top background color, and the normal background returns after 100 ms.
 */
package app.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.UnLockActivity;

public class UnLockButtonClickListener2 implements View.OnClickListener {

    public final UnLockActivity activity;

    public UnLockButtonClickListener2(UnLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The digit is appended before the visual feedback, so the entry is recorded even if the
        // styling below fails.
        UnLockActivity.appendDigit(activity, "4");
        activity.key4Text.setBackgroundResource(R.drawable.pwd_btn_over);
        try {
            ((GradientDrawable) activity.key4Text.getBackground()).setColor(activity.topBgColor);
        } catch (Exception e) {
        }
        try {
            // After 100 ms the key's normal background is restored, giving a brief flash on each
            // tap.
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.key4Text.setBackgroundResource(R.drawable.pwd_btn);
                }
            }, 100);
        } catch (Exception e2) {
        }
    }
}
