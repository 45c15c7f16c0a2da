/*
 * Opens the date format settings screen from the settings screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.DateFormatSettingActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;

// 환경설정 날짜 형식
public class SettingDateFormatListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingDateFormatListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DateFormatSettingActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing DateFormatSettingActivity in the task has the
        // activities above it cleared and is reused, rather than a second copy being opened.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
