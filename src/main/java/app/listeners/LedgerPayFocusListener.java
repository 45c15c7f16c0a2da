/*
 * On click, shows the comment title and body of the pay editor, focuses its comment field and then
 * raises the soft keyboard for that field.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kr.co.cysaria.myremind.activity.LedgerPayEditActivity;

public class LedgerPayFocusListener implements android.view.View.OnClickListener {
    public final LedgerPayEditActivity activity;

    public LedgerPayFocusListener(LedgerPayEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.commentBody.setVisibility(View.VISIBLE);
        activity.commentTitleLayout.setVisibility(View.VISIBLE);
        activity.commentEdit.requestFocus();
        // The keyboard call is posted to the handler with no delay rather than made directly, so
        // it runs after this click handler finishes and the visibility and focus changes above
        // have taken effect.
        activity.handler.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager)activity.getSystemService(activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.commentEdit, 0);
            }
        }, 0);
    }
}
