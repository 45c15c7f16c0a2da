/*
 * Reopens the ledger detail editor as a copy of the entry being edited, then closes the current
 * editor.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

// 가계부 내역 복사
public class LedgerDetailCopyListener implements View.OnClickListener {

    public final LedgerDetailEditActivity activity;

    public LedgerDetailCopyListener(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LedgerDetailEditActivity.class);
        intent.putExtra("currentDate", StringUtil.currentDate());
        intent.putExtra("ledgerIdx", activity.ledgerIdx);
        intent.putExtra("ledgerName", activity.ledgerName);
        // The source entry's idx travels with isCopy=true, while currentDate comes from
        // StringUtil.currentDate() rather than from the entry.
        intent.putExtra("idx", activity.detailIdx);
        intent.putExtra("isCopy", true);
        activity.startActivity(intent);
        // finish() after startActivity leaves the copy screen in place of the original editor.
        activity.finish();
    }
}
