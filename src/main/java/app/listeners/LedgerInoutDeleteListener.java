/*
 * Delete handler for an in/out category. A click only opens a confirmation dialog. The OK button
 * deletes the record at ledgerIndex, shows a toast and finishes the activity with a result; Cancel
 * leaves everything unchanged.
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
import kr.co.cysaria.myremind.activity.LedgerInoutEditActivity;

public class LedgerInoutDeleteListener implements View.OnClickListener {
    public final LedgerInoutEditActivity activity;
    public LedgerInoutDeleteListener(LedgerInoutEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {


        new AlertDialog.Builder(activity, R.style.AppDialog)
                .setMessage(R.string.del_msg)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete runs inside the positive button handler, so nothing is
                        // removed until the user confirms.
                        activity.dbHelper.ledgerInoutDelete(activity.ledgerIndex);

                        StringUtil.showToast(activity, activity.getString(R.string.del_success), Toast.LENGTH_SHORT);

                        Intent intent = new Intent();
                        // The result carries the activity's inoutFlag under "inoutFlag", together
                        // with RESULT_OK.
                        intent.putExtra("inoutFlag", activity.inoutFlag);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    // Empty on purpose; AlertDialog dismisses itself when a button is pressed.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();

    }

}
