/*
 * Confirms a ledger deletion by making the user type a text that must match the activity's
 * originalMessage. An empty input is flagged and the keyboard opened. A mismatch shows a retry
 * toast and keeps the screen open. A match returns RESULT_OK with a true "result" extra and closes
 * the screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDeleteActivity;

public class LedgerDeleteConfirmListener implements View.OnClickListener {
    public final LedgerDeleteActivity activity;

    public LedgerDeleteConfirmListener(LedgerDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.nameInput.getText().toString().equals("")) {
            activity.nameInput.setHintTextColor(StringUtil.getColor(activity, R.color.errorNotiColor));
            activity.nameInput.requestFocus();
            try {
                // The keyboard request is posted with zero delay, so it runs after focus moves to
                // the field; exceptions are swallowed. The return that follows stops the
                // comparison from running on empty input.
                activity.mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(activity.nameInput, 0);
                    }
                }, 0);
            } catch (Exception e) {
            }
            return;
        }
        // nvl is applied only to originalMessage. The comparison uses String.equals, so it is
        // exact and case-sensitive, and a trailing space makes it fail.
        if (!ReminderUtils.nvl(activity.originalMessage).equals(activity.nameInput.getText().toString())) {
            String message = activity.getString(R.string.ledger_delete_retry);
            StringUtil.showToast(activity, message, Toast.LENGTH_SHORT);
        } else {
            Intent i = new Intent();
            i.putExtra("result", true);
            activity.setResult(Activity.RESULT_OK, i);
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
