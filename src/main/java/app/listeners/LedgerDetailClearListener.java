/*
 * Clears and hides the comment section of the ledger detail editor. When the comment field holds
 * text, an AlertDialog asks first and the clear runs only on OK. When it is empty, the same steps
 * run at once. Either way, focus returns to titleEdit.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class LedgerDetailClearListener implements View.OnClickListener {
    private final LedgerDetailEditActivity activity;
    public LedgerDetailClearListener(LedgerDetailEditActivity a) { this.activity = a; }
    @Override
    public void onClick(View v) {
        // LogUtil.textEquals against "" decides whether there is typed text that would be lost,
        // and so whether to ask.
        if (!LogUtil.textEquals(activity.commentEdit, "")) {
            new AlertDialog.Builder(activity, R.style.AppDialog)
                    .setMessage(R.string.comment_cancel_msg)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.commentEdit.setText("");
                            activity.commentBox.setVisibility(View.GONE);
                            activity.commentTitleLayout.setVisibility(View.GONE);
                            activity.titleEdit.requestFocus();
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) { }
                    })
                    .show();
        } else {
            // These four steps repeat the OK branch; a change to one branch should be mirrored in
            // the other.
            activity.commentEdit.setText("");
            activity.commentBox.setVisibility(View.GONE);
            activity.commentTitleLayout.setVisibility(View.GONE);
            activity.titleEdit.requestFocus();
        }
    }
}
