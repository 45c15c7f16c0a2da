/*
 * Opens the terms of use screen from settings without finishing the settings screen, so back
 * returns to it; CLEAR_TOP with SINGLE_TOP reuses an existing terms screen instead of adding
 * another.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;
import kr.co.cysaria.myremind.activity.TermsOfUseActivity;

public class SettingTermsClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingTermsClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TermsOfUseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
