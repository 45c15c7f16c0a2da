/*
 * Opens LedgerInoutSelectActivity for a result from the ledger detail editor. If the item is
 * read-only, it only shows a short toast and opens nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;
import kr.co.cysaria.myremind.activity.LedgerInoutSelectActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class LedgerDetailInoutListener implements View.OnClickListener {
    public final LedgerDetailEditActivity activity;

    public LedgerDetailInoutListener(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isReadOnly) {
            StringUtil.showToast(activity, activity.getString(R.string.ledger_forward_item_change_msg), Toast.LENGTH_SHORT);
            return;
        }
        // The keyboard is hidden and the money field reformatted before the picker opens.
        activity.hideKeyboard();
        activity.formatMoneyField();
        Intent intent = new Intent(activity, LedgerInoutSelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 100 is the value the activity's result handler must match to read the pick.
        activity.startActivityForResult(intent, 100);
    }
}
