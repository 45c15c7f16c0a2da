/*
 * Disagree button of the terms popup: it returns RESULT_OK with an isAgree extra of false and
 * closes with a fade.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TermsOfUsePopActivity;

public class TermsDisagreeClickListener implements View.OnClickListener {
    private final TermsOfUsePopActivity activity;

    public TermsDisagreeClickListener(TermsOfUsePopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("isAgree", false);
        // The result is RESULT_OK, not canceled, so the caller must read isAgree to learn the
        // choice.
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
