/*
 * Handles the delete button on the budget edit screen by asking for confirmation in an AlertDialog
 * and, on OK, removing the budget through the activity's budgetDatabase. When the budget repeats
 * and is the ledger's latest budget, a different message is shown and the ledger's repeat setting
 * is cleared before the row is deleted. Every other case uses the plain delete message. Each
 * confirmed path shows a toast, returns RESULT_OK with an isDelete extra of true, and closes the
 * screen with a fade; cancel changes nothing.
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
import kr.co.cysaria.myremind.activity.BudgetEditActivity;

public class BudgetDeleteClickListener implements View.OnClickListener {
    /**
     * Supplies repeatChecked, ledgerIdx, budgetIdx and budgetDatabase, which are read when the
     * button is clicked and again when OK is pressed.
     */
    public final BudgetEditActivity activity;

    public BudgetDeleteClickListener(BudgetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.repeatChecked) {
            // Only the budget whose idx equals ledgerBudgetLastIdx for this ledger takes the
            // repeat-clear path. For example, if the ledger's last budget idx is 12 and budgetIdx
            // is 12, the repeat is cleared, while budgetIdx 9 falls to the plain delete dialog.
            if (activity.budgetDatabase.ledgerBudgetLastIdx(activity.ledgerIdx) == activity.budgetIdx) {
                new AlertDialog.Builder(activity, R.style.AppDialog)
                        .setMessage(R.string.ledger_budget_repeat_delete_msg)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The repeat clear runs before the delete and takes the ledger idx
                                // as a string, built by concatenating it with an empty string.
                                activity.budgetDatabase.setBudgetRepeatClear(activity.ledgerIdx + "");
                                activity.budgetDatabase.budgetDelete(activity.budgetIdx);
                                StringUtil.showToast(activity, activity.getString(R.string.del_success), Toast.LENGTH_SHORT);
                                Intent resultIntent = new Intent();
                                // The isDelete extra lets the calling screen see from the result
                                // that the budget was deleted.
                                resultIntent.putExtra("isDelete", true);
                                activity.setResult(Activity.RESULT_OK, resultIntent);
                                activity.finish();
                                // Called right after finish so the fade pair replaces the default
                                // exit animation.
                                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            // Cancel leaves the database and the screen untouched, and the builder
                            // closes the dialog.
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        }).show();
            } else {
                // A repeating budget that is not the ledger's last one is deleted the same way as
                // a non-repeating budget, without touching the repeat setting.
                new AlertDialog.Builder(activity, R.style.AppDialog)
                        .setMessage(R.string.del_msg)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                activity.budgetDatabase.budgetDelete(activity.budgetIdx);
                                StringUtil.showToast(activity, activity.getString(R.string.del_success), Toast.LENGTH_SHORT);
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("isDelete", true);
                                activity.setResult(Activity.RESULT_OK, resultIntent);
                                activity.finish();
                                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        }).show();
            }
        } else {
            // A non-repeating budget gets the same confirm-and-delete flow as the branch above.
            new AlertDialog.Builder(activity, R.style.AppDialog)
                    .setMessage(R.string.del_msg)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            activity.budgetDatabase.budgetDelete(activity.budgetIdx);
                            StringUtil.showToast(activity, activity.getString(R.string.del_success), Toast.LENGTH_SHORT);
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("isDelete", true);
                            activity.setResult(Activity.RESULT_OK, resultIntent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    }).show();
        }
    }
}
