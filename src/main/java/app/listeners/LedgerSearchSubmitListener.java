/*
 * Returns the typed keyword to the calling screen with RESULT_OK and closes the search editor with
 * a fade. An empty field instead shows emptyText and keeps the screen open.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerSearchEditActivity;

public class LedgerSearchSubmitListener implements View.OnClickListener {
    private final LedgerSearchEditActivity activity;

    public LedgerSearchSubmitListener(LedgerSearchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // emptyText is only made visible here, never hidden again, so it stays shown after a later
        // successful submit until the activity finishes.
        if (LogUtil.textEquals(activity.nameEdit, "")) {
            activity.emptyText.setVisibility(View.VISIBLE);
            return;

        } else {
            Intent intent = new Intent();
            intent.putExtra("keyword", activity.nameEdit.getText().toString());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
