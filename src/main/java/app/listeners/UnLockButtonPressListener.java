/*
 * Handles the 9 key of the lock screen keypad. It appends "9" to the entered code, shows the key
 * with a pressed background tinted topBgColor, and restores the normal background after 100 ms.
 */
package app.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.UnLockActivity;

/**
 * 잠금 화면에서 버튼 숫자 9 클릭 리스너
 */
public class UnLockButtonPressListener implements View.OnClickListener {
    private final UnLockActivity activity;

    public UnLockButtonPressListener(UnLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The digit is appended first, so it is recorded even if the visual steps below throw and
        // are caught.
        UnLockActivity.appendDigit(activity, "9");
        activity.key9Text.setBackgroundResource(R.drawable.pwd_btn_over);
        GradientDrawable drawable;
        try {
            // The cast succeeds only when pwd_btn_over gives a GradientDrawable. Otherwise the
            // exception is swallowed and the key keeps the untinted pressed background.
            drawable = (GradientDrawable) activity.key9Text.getBackground();
            drawable.setColor(activity.topBgColor);
        } catch (Exception e) {
        }
        try {
            // Each tap posts its own restore, so with quick repeated taps every tap resets the
            // background 100 ms after it.
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.key9Text.setBackgroundResource(R.drawable.pwd_btn);
                }
            }, 100);
        } catch (Exception e) {
        }
    }
}
