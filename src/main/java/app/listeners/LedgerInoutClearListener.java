/*
 * Clears and hides the comment section of the LedgerInoutEditActivity. If the comment field
 * already holds text, it asks for confirmation first and clears only when OK is pressed. If the
 * field is empty, it clears at once without a dialog. Both paths empty the field and hide the body
 * and title layouts.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerInoutEditActivity;
import app.util.LogUtil;

public class LedgerInoutClearListener implements View.OnClickListener {
    public final LedgerInoutEditActivity activity;

    public LedgerInoutClearListener(LedgerInoutEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // textEquals compares the field's text with the empty string, and the confirmation dialog
        // appears only when they differ.
        boolean commentEmpty = LogUtil.textEquals(activity.commentEdit, "");
        if (!commentEmpty) {
            new AlertDialog.Builder(activity, R.style.AppDialog)
                    .setMessage(R.string.comment_cancel_msg)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // These are the same three steps as the empty-field branch below, but
                            // here they run only after the user confirms.
                            activity.commentEdit.setText("");
                            activity.commentBodyLayout.setVisibility(View.GONE);
                            activity.commentTitleLayout.setVisibility(View.GONE);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    })
                    .show();
        } else {
            activity.commentEdit.setText("");
            activity.commentBodyLayout.setVisibility(View.GONE);
            activity.commentTitleLayout.setVisibility(View.GONE);
        }
    }
}
