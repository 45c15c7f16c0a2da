/*
 * Opens the terms of service and privacy policy screen from the settings screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;
import kr.co.cysaria.myremind.activity.TermsActivity;

// 환경설정 서비스약관/개인정보보호정책
public class SettingTermsListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingTermsListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TermsActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing TermsActivity in the task is brought forward
        // and reused instead of a duplicate being created.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
