/*
 * Closes the time tracker settings screen on tap. No transition override follows finish, so the
 * default exit animation plays.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.TimeTrackerSettingActivity;

/**
 * 타임트래커 설정 화면 닫기 클릭 리스너
 */
public class TimeTrackerSettingCloseListener implements View.OnClickListener {
    private final TimeTrackerSettingActivity activity;

    public TimeTrackerSettingCloseListener(TimeTrackerSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
