/*
 * Opens LedgerInoutEditActivity to add an item. It passes the list screen's inoutType under the
 * "inoutFlag" extra and waits for a result.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerInoutActivity;
import kr.co.cysaria.myremind.activity.LedgerInoutEditActivity;

/**
 * 가계부 입출금 내역 추가 설정 리스너
 */
public class LedgerInoutAddListener implements View.OnClickListener {
    private final LedgerInoutActivity activity;

    public LedgerInoutAddListener(LedgerInoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, LedgerInoutEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("inoutFlag", activity.inoutType);
        // Request code 100 identifies this launch when the result returns to the list activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 100);
    }
}
