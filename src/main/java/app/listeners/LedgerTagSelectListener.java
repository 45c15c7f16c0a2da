/*
 * Returns the tapped ledger entry to the calling activity. The item at the stored index of
 * ledgerList supplies idx, data3, data7 and data8 as result extras, and then the screen closes
 * with a fade.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.model.PhotoItem;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerTagActivity;

public class LedgerTagSelectListener implements View.OnClickListener {
    private final LedgerTagActivity activity;
    private final int index;
    public LedgerTagSelectListener(LedgerTagActivity a, int i) { this.activity = a; this.index = i; }
    @Override public void onClick(View v) {
        // index is fixed when the listener is built, so the list must not be reordered or shrunk
        // before the click, or get() picks another entry or throws.
        PhotoItem data = activity.ledgerList.get(index);
        Intent intent = new Intent();
        intent.putExtra("ledgerIdx", data.idx);
        intent.putExtra("ledger", data.data3);
        intent.putExtra("ledgerColor", data.data7);
        intent.putExtra("ledgerTextColor", data.data8);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
