/*
 * Closes the terms popup and reports that the user declined.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TermsOfUsePopActivity;

public class TermsDisagreeListener implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.TermsOfUsePopActivity activity;

    public TermsDisagreeListener(kr.co.cysaria.myremind.activity.TermsOfUsePopActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        TermsOfUsePopActivity a = activity;
        Intent returnIntent = new Intent();
        // The result code is still RESULT_OK (-1), so the caller has to read "isAgree" (false
        // here) to tell a decline apart.
        returnIntent.putExtra("isAgree", false);
        a.setResult(-1, returnIntent);
        a.finish();
        // Called right after finish() so the fade pair replaces the default closing animation.
        a.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
