/*
 * Reveals the comment layout and its title, focuses commentEdit, then opens the soft keyboard for
 * it from a task posted on the activity's handler.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerEditShowKeyboardListener implements View.OnClickListener {
    private final LedgerEditActivity activity;
    public LedgerEditShowKeyboardListener(LedgerEditActivity a) { this.activity = a; }
    @Override
    public void onClick(View v) {
        activity.commentLayout.setVisibility(View.VISIBLE);
        activity.commentTitleLayout.setVisibility(View.VISIBLE);
        activity.commentEdit.requestFocus();
        // Even with a zero delay, the post runs the keyboard request on a later loop pass, after
        // the visibility and focus changes above have been processed, which showSoftInput needs.
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.commentEdit, 0);
            }
        }, 0);
    }
}
