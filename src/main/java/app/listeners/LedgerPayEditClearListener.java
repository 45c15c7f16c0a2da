/*
 * Clears and hides the comment section of the pay edit screen. If the comment box holds text, the
 * user confirms through a dialog first; if it is empty, it is cleared and hidden at once.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayEditActivity;

public class LedgerPayEditClearListener implements View.OnClickListener {
    public final LedgerPayEditActivity activity;

    public LedgerPayEditClearListener(LedgerPayEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // noEdit is true only when the text equals the empty string; any other text, even a single
        // space, brings up the confirmation.
        boolean noEdit = LogUtil.textEquals(activity.commentEdit,"");
        if (!noEdit) {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.AppDialog);
            // OK empties commentEdit and hides commentBody and commentTitleLayout, the same three
            // steps as the empty-text branch below.
            alert.setMessage(R.string.comment_cancel_msg).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    activity.commentEdit.setText("");
                    activity.commentBody.setVisibility(View.GONE);
                    activity.commentTitleLayout.setVisibility(View.GONE);
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                // Cancel leaves the comment text and its views as they were.
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        } else {
            activity.commentEdit.setText("");
            activity.commentBody.setVisibility(View.GONE);
            activity.commentTitleLayout.setVisibility(View.GONE);
        }
    }
}
