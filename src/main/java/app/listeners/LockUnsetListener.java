/*
 * Removes the stored app lock after the user confirms it in a dialog. The keyboard is hidden for
 * both the password and hint fields first, so it does not cover the dialog. On OK the stored lock
 * info is deleted, hasLock is cleared, both inputs are emptied and a success toast is shown;
 * cancel changes nothing.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LockActivity;

public class LockUnsetListener implements View.OnClickListener {
    private final LockActivity activity;

    public LockUnsetListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager inputMgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.hideSoftInputFromWindow(activity.passwordInput.getWindowToken(), 0);
        inputMgr.hideSoftInputFromWindow(activity.hintInput.getWindowToken(), 0);

        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.lock_unset_msg))
                .setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Deletion comes first; hasLock and the two cleared fields then bring the
                        // screen's state in line with the removed lock.
                        activity.lockInfoStore.deleteLockInfo();
                        activity.hasLock = false;
                        activity.passwordInput.setText("");
                        activity.hintInput.setText("");
                        StringUtil.showToast(activity, activity.getString(R.string.lock_unset_success), Toast.LENGTH_SHORT);
                    }
                })
                .setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    // Cancel leaves the lock and the typed password and hint as they were.
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .show();
    }
}
