/*
 * Opens LedgerPayEditActivity to add a payment method. No extras are passed, and it waits for a
 * result under request code 100.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerPayActivity;
import kr.co.cysaria.myremind.activity.LedgerPayEditActivity;

/**
 * 결제 수단 추가 설정 리스너
 */
public class LedgerPayAddListener  implements View.OnClickListener {
    private final LedgerPayActivity activity;

    public LedgerPayAddListener(LedgerPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, LedgerPayEditActivity.class);
        // This reuses an existing editor instance by clearing the activities above it, rather than
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 100);
    }
}
