/*
 * Handles the keypad's "1" key on the unlock screen: it appends the digit, flashes the key with
 * the pressed drawable tinted to topBgColor, and restores the normal drawable 100 ms later on the
 * activity's handler.
 */
package app.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.UnLockActivity;

public class UnlockButtonClickListener implements View.OnClickListener {

    public final UnLockActivity activity;

    public UnlockButtonClickListener(UnLockActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UnLockActivity.appendDigit(this.activity, "1");
        this.activity.key1Text.setBackgroundResource(R.drawable.pwd_btn_over);
        try {
            // The tint applies only when the pressed background is a GradientDrawable; otherwise
            // the cast throws, the failure is swallowed and the key keeps the drawable's own
            // color.
            GradientDrawable bgShape = (GradientDrawable) this.activity.key1Text.getBackground();
            bgShape.setColor(this.activity.topBgColor);
        } catch (Exception e) {
        }
        try {
            // The restore is posted rather than run at once, so the pressed look stays visible for
            // the 100 ms delay.
            this.activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.key1Text.setBackgroundResource(R.drawable.pwd_btn);
                }
            }, 100);
        } catch (Exception e) {
        }
    }
}
