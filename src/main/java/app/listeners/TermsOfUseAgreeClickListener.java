/*
 * Records agreement to the terms of use and closes the pop-up. The agreement is saved in private
 * SharedPreferences, and RESULT_OK is returned with isAgree true, then the screen fades out.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TermsOfUsePopActivity;

public class TermsOfUseAgreeClickListener implements View.OnClickListener {
    public final TermsOfUsePopActivity activity;

    public TermsOfUseAgreeClickListener(TermsOfUsePopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 is MODE_PRIVATE, so only this app can read the "termsOfUse" preferences.
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("termsOfUse", 0).edit();
        editor.putBoolean("isAgree", true);
        // commit writes synchronously, so the flag is stored before the activity finishes.
        editor.commit();
        Intent intent = new Intent();
        intent.putExtra("isAgree", true);
        this.activity.setResult(-1, intent);
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
