/*
 * Ends the timetable capture screen on click by calling finish on the held activity. No custom
 * transition is set and no result is returned.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.TimeTableCaptureActivity;

/**
 * 타임 테이블 이미지 캡처 화면 닫기 리스너
 */
public class TimeTableCaptureCloseListener implements View.OnClickListener {

    public final TimeTableCaptureActivity activity;

    public TimeTableCaptureCloseListener(TimeTableCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
