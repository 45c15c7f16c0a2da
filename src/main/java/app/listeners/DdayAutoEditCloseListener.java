/*
 * Closes the automatic schedule edit screen on tap and replaces the default exit animation with a
 * fade.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayAutoEditActivity;

/**
 * 자동 일정 추가 편집 화면 닫기 클릭 리스너
 */
public class DdayAutoEditCloseListener implements View.OnClickListener {
    private final DdayAutoEditActivity activity;

    public DdayAutoEditCloseListener(DdayAutoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        // This must be called right after finish so the fade applies to this closing transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
