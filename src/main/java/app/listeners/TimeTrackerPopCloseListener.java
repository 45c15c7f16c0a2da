/*
 * Closes TimeTrackerPopActivity on click and replaces the default exit animation with fade_in and
 * fade_out. overridePendingTransition must follow finish for the fade to apply to this closing.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerPopActivity;

/**
 * 시간기록 보기 팝업 닫기 리스너
 */
public class TimeTrackerPopCloseListener implements View.OnClickListener {

    public final TimeTrackerPopActivity activity;

    public TimeTrackerPopCloseListener(TimeTrackerPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
