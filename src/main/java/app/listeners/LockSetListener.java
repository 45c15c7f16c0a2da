/*
 * Validates and saves the app lock password and hint. On click it hides the keyboard for both
 * inputs. It rejects an empty password, an empty hint or a non-numeric password with a toast, then
 * asks for confirmation. On OK it either updates the existing lock or stores a new lock record
 * through lockInfoStore, then reports success.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.model.PhotoItem;
import app.util.ReminderUtils;
import app.util.LogUtil;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LockActivity;

public class LockSetListener implements View.OnClickListener {

    public final LockActivity activity;

    public LockSetListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.passwordInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(activity.hintInput.getWindowToken(), 0);

        // Checks run in the order password, hint, numeric; each failure shows one toast and
        // returns, so a click shows at most one error message.
        if (LogUtil.textEquals(activity.passwordInput, "")) {
            StringUtil.showToast(activity, activity.getString(R.string.lock_pwd_empty), 0);
            return;
        } else if (LogUtil.textEquals(activity.hintInput, "")) {
            StringUtil.showToast(activity, activity.getString(R.string.lock_hint_empty), 0);
            return;
        }

        // Reached only when both fields are non-empty; StringUtil.isNumeric decides what counts as
        // numeric.
        if (!StringUtil.isNumeric(activity.passwordInput.getText().toString())) {
            StringUtil.showToast(activity, activity.getString(R.string.pwd_number_check), 0);
            return;
        }

        new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.lock_set_msg)).setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // hasLock picks the path: an existing lock is updated through setLockUpdate, while
                // a first lock is written as a new record through setMultiInfo.
                if (activity.hasLock) {
                    activity.lockInfoStore.setLockUpdate(activity.passwordInput.getText().toString(), activity.hintInput.getText().toString());
                } else {
                    // The new lock is stored as a PhotoItem: data1 and data2 hold fixed key
                    // strings, data3 the password and data4 the hint.
                    PhotoItem photo = new PhotoItem();
                    photo.data1 = "MYREMIND_LOCK";
                    photo.data2 = "LOCK_INFO";
                    photo.data3 = activity.passwordInput.getText().toString();
                    photo.data4 = activity.hintInput.getText().toString();

                    // Both texts go through setSinglequoteReplace_String before setMultiInfo
                    // stores the record.
                    photo.data3 = StringUtil.setSinglequoteReplace_String(photo.data3);
                    photo.data4 = StringUtil.setSinglequoteReplace_String(photo.data4);
                    activity.lockInfoStore.setMultiInfo(photo);
                }

                // The success toast shows after either path, once the store call has returned.
                StringUtil.showToast(activity, activity.getString(R.string.lock_set_success), 0);
            }
        }).setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            // Cancel closes the dialog and saves nothing.
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }
}
