/*
 * Checks the password when the keyboard's done action fires. A match hides the keyboard, marks the
 * application's check as finished and passed, and finishes with RESULT_OK and a "check" extra of
 * true. A mismatch shows an error and counts the failure. Other actions are consumed with no
 * effect.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PwdCheckActivity;

public class PwdCheckEditorListener implements TextView.OnEditorActionListener {
    private final PwdCheckActivity activity;
    public PwdCheckEditorListener(PwdCheckActivity a) { this.activity = a; }
    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE){
            // nvl is applied to pwdExtra before an exact, case-sensitive equals against the typed
            // text.
            String pwd = ReminderUtils.nvl(activity.pwdExtra);
            if(pwd.equals(activity.pwdInput.getText().toString())){
                InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.pwdInput.getWindowToken(), 0);

                MyRemindApplication application = activity.application;
                if(application != null){
                    application.isPwdCheckFinish = true;
                    application.isPwdCheckOk = true;
                }

                // keepOpen is set before finish(), and the 0,0 transition closes the screen
                // without animation.
                activity.keepOpen = true;
                Intent intent = new Intent();
                intent.putExtra("check", true);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(0, 0);
            } else {
                activity.emptyView.setText(R.string.pwd_check_error);
                activity.emptyView.setVisibility(View.VISIBLE);
                // unusedIndex counts failed tries; on the third (1, 2, then 3) deleteView becomes
                // visible and stays so for later failures.
                activity.unusedIndex ++;
                if(activity.unusedIndex >= 3) {
                    activity.deleteView.setVisibility(View.VISIBLE);
                }
            }
        }
        // Returning true for every action, not only done, marks each one as handled.
        return true;
    }
}
