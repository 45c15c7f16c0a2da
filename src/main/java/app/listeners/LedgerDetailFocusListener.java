/*
 * On tap, reveals the comment box and its layout, gives focus to the comment field, and then opens
 * the soft keyboard for that field.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class LedgerDetailFocusListener implements View.OnClickListener {
    public final LedgerDetailEditActivity activity;

    public LedgerDetailFocusListener(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.commentBox.setVisibility(View.VISIBLE);
        activity.commentLayout.setVisibility(View.VISIBLE);
        activity.commentEdit.requestFocus();
        // The keyboard request is posted to mainHandler with zero delay. It therefore runs on a
        // later pass of the message loop, after this handler has made the views visible and
        // requested focus.
        activity.mainHandler.postDelayed(new Runnable() {
            @Override public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.commentEdit, 0);
            }
        }, 0);
    }
}
