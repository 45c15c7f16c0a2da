/*
 * Returns the typed search keyword to the calling screen. The nameEdit text goes into a result
 * Intent under "keyword" with RESULT_OK, the activity finishes, and a fade transition plays.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerSearchEditActivity;

public class LedgerSearchEditSubmitListener implements View.OnClickListener {
    public final LedgerSearchEditActivity activity;

    public LedgerSearchEditSubmitListener(LedgerSearchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent returnIntent = new Intent();
        String keyword = activity.nameEdit.getText().toString();
        returnIntent.putExtra("keyword", keyword);
        // setResult comes before finish, so the caller receives the keyword in its result Intent.
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
