/*
 * Validates and saves the ledger editor form. An empty title is marked with the error hint color
 * and refocused. An existing ledger (ledgerIdx above 0) is updated in place. A new ledger is
 * rejected if its name is already taken; otherwise it is inserted at the end of the order,
 * followed by its budget item when one is pending. Both save paths end with a success toast and
 * RESULT_OK, while both rejection paths return without saving.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.model.PhotoItem;
import app.util.ReminderUtils;
import app.util.LogUtil;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerSaveClickListener implements View.OnClickListener {
    public final LedgerEditActivity activity;

    public LedgerSaveClickListener(LedgerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (LogUtil.isTextEqual(activity.titleEdit, "")) {
            activity.titleEdit.setHintTextColor(StringUtil.getColor(activity, R.color.errorNotiColor));
            activity.titleEdit.requestFocus();
            // The keyboard is reopened on the title so the user can type at once. A failure to
            // post is ignored, and the click still returns without saving.
            try {
                activity.handler.postDelayed(new LedgerEditShowKeyboardRunnable(activity), 0);
            } catch (Exception ignored) {
            }
            return;
        } else if (activity.ledgerIdx > 0) {
            activity.ledgerItem.data3 = LogUtil.textOf(activity.titleEdit);
            activity.ledgerItem.data4 = LogUtil.textOf(activity.commentEdit);
            activity.ledgerItem.data6 = StringUtil.dtCurrent();
            activity.ledgerItem.data7 = ReminderUtils.nvl(activity.groupColor);
            activity.ledgerItem.data8 = ReminderUtils.nvl(activity.textColor);
            // data24 through data30 are cleared to empty strings on every update, so any values
            // held there are not kept.
            activity.ledgerItem.data24 = "";
            activity.ledgerItem.data25 = "";
            activity.ledgerItem.data26 = "";
            activity.ledgerItem.data27 = "";
            activity.ledgerItem.data28 = "";
            activity.ledgerItem.data29 = "";
            activity.ledgerItem.data30 = "";
            activity.ledgerDbHelper.ledgerUpdate(activity.ledgerItem);

        } else {
            // The duplicate check uses the raw title text, taken before single quotes are
            // replaced.
            if (activity.ledgerDbHelper.ledgerNameCount(activity.titleEdit.getText().toString()) > 0) {
                StringUtil.showToast(activity, activity.getString(R.string.ledger_same_name), Toast.LENGTH_SHORT);
                activity.titleEdit.requestFocus();
                try {
                    activity.handler.postDelayed(new LedgerEditShowKeyboardRunnable(activity), 0);
                } catch (Exception ignored) {
                }
                return;
            }


            int maxOrderIdx = activity.ledgerDbHelper.getLedgerMaxOrder();

            PhotoItem contactData = new PhotoItem();
            contactData.data1 = "LEDGER_CATEGORY";
            contactData.data2 = "LEDGER_INFO";

            contactData.data3 = LogUtil.textOf(activity.titleEdit);
            contactData.data4 = LogUtil.textOf(activity.commentEdit);
            contactData.data5 = "";
            // The new ledger goes after the highest existing order value: with maxOrderIdx 4,
            // data5 becomes "5".
            contactData.data5 = contactData.data5 + (maxOrderIdx + 1);
            contactData.data6 = StringUtil.dtCurrent();
            contactData.data7 = ReminderUtils.nvl(activity.groupColor);
            contactData.data8 = ReminderUtils.nvl(activity.textColor);

            // Single quotes in the title and comment are replaced only on this insert path. The
            // update path stores the text as read.
            contactData.data3 =  StringUtil.setSinglequoteReplace_String(contactData.data3);
            contactData.data4 =  StringUtil.setSinglequoteReplace_String(contactData.data4);

            activity.ledgerDbHelper.setMultiInfo4(contactData);

            if (activity.budgetSaveItem != null) {
                contactData.data4 = StringUtil.setSinglequoteReplace_String(contactData.data4);
                // The budget item is linked to the ledger just inserted by storing the last ledger
                // index in its data3. The ledger's own setMultiInfo4 call must therefore run
                // before this lookup.
                int idx = activity.ledgerDbHelper.getLedgerLastIdx();
                activity.budgetSaveItem.data3 = "" + idx;
                activity.ledgerDbHelper.setMultiInfo4(activity.budgetSaveItem);

                activity.ledgerDbHelper.setBudgerRepeatUpdate();

            }
        }

        StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
