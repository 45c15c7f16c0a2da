/*
 * Closes the time tracker popup on click and replaces its exit transition with the
 * fade_in/fade_out pair.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerPopActivity;

/**
 * 클릭 시 팝업 닫기 및 애니메이션 적용.
 */
public class TimeTrackerPopBackListener implements View.OnClickListener {
    public final TimeTrackerPopActivity activity;

    public TimeTrackerPopBackListener(TimeTrackerPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        // Placed after finish() so the override applies to this close.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
