/*
 * Opens the payment method picker from the ledger detail editor.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;
import kr.co.cysaria.myremind.activity.LedgerPaySelectActivity;

public class PaySelectClickListener implements View.OnClickListener {
    public final LedgerDetailEditActivity activity;

    public PaySelectClickListener(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // On a read-only item, a toast explains that the item cannot be changed and nothing else
        // happens.
        if (activity.isReadOnly) {
            StringUtil.showToast(activity, activity.getString(R.string.ledger_forward_item_change_msg), Toast.LENGTH_SHORT);
            return;
        }
        // The keyboard is hidden and the money field formatted before the picker opens.
        activity.hideKeyboard();
        activity.formatMoneyField();

        Intent intent = new Intent(activity, LedgerPaySelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 200 is the code the activity's result handling must match to receive the
        // chosen payment method.
        activity.startActivityForResult(intent, 200);
    }
}
