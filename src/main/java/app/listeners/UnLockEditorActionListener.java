/*
 * On the keyboard Done action, compares the typed text with the activity's stored password after
 * nvl; a match closes the unlock screen with no animation, a mismatch shows the error text.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.UnLockActivity;

public class UnLockEditorActionListener implements TextView.OnEditorActionListener {
    public final UnLockActivity activity;

    public UnLockEditorActionListener(UnLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {

            if(ReminderUtils.nvl(activity.password).equals(activity.passwordInput.getText().toString())) {

                activity.finish();
                activity.overridePendingTransition(0, 0);

            } else {
                activity.errorText.setVisibility(View.VISIBLE);
            }

        }

        // Returns true for every action, so the editor's default handling is consumed even for
        // actions other than Done.
        return true;
    }
}
