/*
 * Opens the comment area on the ledger entry edit screen. It makes the comment title and body
 * layouts visible, moves focus to the comment field, and then asks the input method manager to
 * show the soft keyboard for that field.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kr.co.cysaria.myremind.activity.LedgerInoutEditActivity;

public class LedgerInoutShowKeyboardListener implements View.OnClickListener {

    public final LedgerInoutEditActivity activity;

    public LedgerInoutShowKeyboardListener(LedgerInoutEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.commentBodyLayout.setVisibility(View.VISIBLE);
        activity.commentTitleLayout.setVisibility(View.VISIBLE);

        activity.commentEdit.requestFocus();

        // Posting the keyboard request, even with zero delay, runs it in a later turn of the
        // handler's message loop rather than inside this click, after the visibility and focus
        // changes above.
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.commentEdit, 0);
            }
        }, 0);
    }
}
