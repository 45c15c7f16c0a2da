/*
 * Asks for confirmation before deleting a ledger payment entry. Only the positive button deletes
 * the row for the activity's payIdx, shows a success toast, returns RESULT_OK and closes the
 * screen. Cancel only closes the dialog.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayEditActivity;

public class LedgerPayDeleteConfirmListener implements View.OnClickListener {
    public final LedgerPayEditActivity activity;

    public LedgerPayDeleteConfirmListener(LedgerPayEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built with the AppDialog style and shown straight away; either button
        // closes it when tapped.
        new AlertDialog.Builder(activity, R.style.AppDialog)
            .setMessage(R.string.del_msg)
            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    activity.ledgerDb.ledgerPayDelete(activity.payIdx);
                    StringUtil.showToast(activity, activity.getString(R.string.del_success), Toast.LENGTH_SHORT);
                    // The result intent has no extras, so the caller learns only that a deletion
                    // was confirmed.
                    Intent i = new Intent();
                    activity.setResult(Activity.RESULT_OK, i);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            })
            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            })
            .show();
    }
}
