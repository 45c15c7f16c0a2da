/*
 * Closes the MemoListActivity's dialog when clicked. Nothing else on the screen changes.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.MemoListActivity;

public class MemoListDismissClickListener implements View.OnClickListener {
    private final MemoListActivity activity;

    public MemoListDismissClickListener(MemoListActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
