/*
 * Checks a four-character PIN as it is typed on the password-check screen. Every change hides the
 * error text. At exactly four characters the input is compared to pwdExtra. A match hides the
 * keyboard, sets the app's check flags, returns RESULT_OK with "check" set to true and closes with
 * no animation. A mismatch shows the error and counts the failure in unusedIndex.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PwdCheckActivity;

import static app.util.ReminderUtils.nvl;

public class PwdCheckTextWatcher implements TextWatcher{

    public final PwdCheckActivity activity;

    public PwdCheckTextWatcher(final PwdCheckActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.emptyView.setVisibility(View.GONE);

        // Shorter input is never counted as a failure. The comparison reads pwdInput, not s, so
        // this watcher relies on being attached to pwdInput.
        if (!s.equals("") &&  s.length() == 4) {
            // nvl turns a null pwdExtra into "", which can never equal a four-character input.
            if( nvl( activity.pwdExtra).equals(activity.pwdInput.getText().toString() ) ) {
                // 키패드 숨기기
                InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(activity.pwdInput.getWindowToken(), 0);

                if (activity.application != null) activity.application.isPwdCheckFinish = true;
                if (activity.application != null) activity.application.isPwdCheckOk = true;

                activity.keepOpen = true;
                Intent intent = new Intent();
                intent.putExtra("check", true);
                activity.setResult(Activity.RESULT_OK, intent);

                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
            else {
                // 에러메세지 노출
                activity.emptyView.setText(R.string.pwd_check_error);
                activity.emptyView.setVisibility(View.VISIBLE);

                // 3회이상 에러시 초기화 버튼 노출
                activity.unusedIndex += 1;
                // From the third wrong entry on, the reset view is shown. Nothing in this class
                // resets the counter or hides that view again.
                if( activity.unusedIndex >= 3 ) {
                    activity.deleteView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void afterTextChanged(Editable s) {}
}
