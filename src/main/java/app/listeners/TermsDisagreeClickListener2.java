/*
 * Closes the terms popup as a refusal. The result code is still RESULT_OK, so callers must read
 * the isAgree extra, which is false here, to see that the user declined.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TermsOfUsePopActivity;

public class TermsDisagreeClickListener2 implements View.OnClickListener {
    public final TermsOfUsePopActivity activity;

    public TermsDisagreeClickListener2(TermsOfUsePopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.putExtra("isAgree", false);
        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
