/*
 * Opens the payment icon picker with the current payIdx and iconName as extras and waits for its
 * answer under request code 100. CLEAR_TOP with SINGLE_TOP reuses a picker already in the task
 * rather than stacking another.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerPayEditActivity;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

public class LedgerPayIconOpenListener implements View.OnClickListener {
    private final LedgerPayEditActivity activity;

    public LedgerPayIconOpenListener(LedgerPayEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LedgerPayIconActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("idx", activity.payIdx);
        intent.putExtra("iconName", activity.iconName);
        activity.startActivityForResult(intent, 100);
    }
}
