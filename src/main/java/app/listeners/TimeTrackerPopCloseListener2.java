/*
 * Closes the time tracker popup activity when its button is clicked. It finishes the activity and
 * replaces the default exit animation with the fade_in and fade_out resources.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerPopActivity;

/**
 * TimeTracker 화면 버튼 클릭 팝업창 닫기 리스너
 */
public class TimeTrackerPopCloseListener2 implements View.OnClickListener {

    public final TimeTrackerPopActivity activity;

    public TimeTrackerPopCloseListener2(TimeTrackerPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
