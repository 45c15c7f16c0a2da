/*
 * Checks the typed password on the lock screen. A match finishes the activity with no animation,
 * and a mismatch shows errorText. The submit button flashes a pressed background tinted with
 * topBgColor and restores pwd_btn after 100 ms.
 */
package app.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.UnLockActivity;

public class UnlockClickListener implements View.OnClickListener {
    public final UnLockActivity activity;

    public UnlockClickListener(UnLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitButton.setBackgroundResource(R.drawable.pwd_btn_over);
        // The tint applies only if the background is a GradientDrawable; otherwise the cast fails
        // and the untinted pressed background stays.
        try { ((GradientDrawable) activity.submitButton.getBackground()).setColor(activity.topBgColor); } catch (Exception e) {}
        try {
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.submitButton.setBackgroundResource(R.drawable.pwd_btn);
                }
            }, 100);
        } catch (Exception e) {
        }

        String pwd = ReminderUtils.nvl(activity.password);
        String pwd2 = activity.passwordInput.getText().toString();
        // The comparison is exact and case-sensitive on the whole string.
        if (pwd.equals(pwd2)) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        } else {
            activity.errorText.setVisibility(View.VISIBLE);
        }

    }
}
