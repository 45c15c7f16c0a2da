/*
 * Removes the comment section of the ledger editor on click. The comment text is cleared, the
 * comment and comment-title layouts are hidden, and focus moves to the title field. When the
 * comment holds text, these steps run only after the user confirms in a dialog; Cancel leaves
 * everything as it was.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerEditClearCommentListener implements View.OnClickListener {
    public final LedgerEditActivity activity;

    public LedgerEditClearCommentListener(LedgerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ask for confirmation only when there is a comment to discard
        if (!activity.commentEdit.getText().toString().equals("")) {
            new AlertDialog.Builder(activity, R.style.AppDialog)
                    .setMessage(R.string.comment_cancel_msg)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // These are the same four steps as the empty-comment branch below;
                            // keep the two in step when changing either one.
                            activity.commentEdit.setText("");
                            activity.commentLayout.setVisibility(View.GONE);
                            activity.commentTitleLayout.setVisibility(View.GONE);
                            activity.titleEdit.requestFocus();
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        // The empty handler keeps the comment as it is, and the dialog closes on
                        // its own.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
        } else {
            activity.commentEdit.setText("");
            activity.commentLayout.setVisibility(View.GONE);
            activity.commentTitleLayout.setVisibility(View.GONE);
            activity.titleEdit.requestFocus();
        }
    }
}
