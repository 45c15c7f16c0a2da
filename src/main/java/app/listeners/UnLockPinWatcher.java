/*
 * Checks the unlock PIN as it is typed. When the text reaches four characters, it compares the
 * input field with the activity's stored password. A match finishes the unlock screen with no
 * animation, and a mismatch shows the error text.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.UnLockActivity;

public class UnLockPinWatcher implements TextWatcher {
    public final UnLockActivity activity;

    public UnLockPinWatcher(UnLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any length other than four does nothing, so the check runs only at exactly four
        // characters.
        if(!s.equals("") && s.length() == 4){
            if(ReminderUtils.nvl(activity.password).equals(activity.passwordInput.getText().toString())){
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }else{
                activity.errorText.setVisibility(android.view.View.VISIBLE);
            }
        }
    }
}
