/*
 * On click, hides the password check screen's soft keyboard and asks the user to confirm deletion.
 * OK is handled by PwdCheckDeleteListener and Cancel by PwdCheckNoOpDialogListener, both built
 * from the same activity.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PwdCheckActivity;

public class PwdCheckDeleteListener2 implements View.OnClickListener {
    public final PwdCheckActivity activity;

    public PwdCheckDeleteListener2(PwdCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden first so it does not cover the dialog; flag 0 asks for no special
        // hide behavior.
        imm.hideSoftInputFromWindow(activity.pwdInput.getWindowToken(), 0);
        new AlertDialog.Builder(activity, R.style.AppDialog)
                .setMessage(
                        activity.getString(R.string.del_msg))
                .setPositiveButton(R.string.ok,
                        new PwdCheckDeleteListener(activity))
                .setNegativeButton(R.string.cancel,
                        new PwdCheckNoOpDialogListener(activity))
                .show();
    }
}
