/*
 * Forwards a click to the lock screen's lockSetLabel, so the clicked view acts like a tap on that
 * label and runs whatever click listener the label has.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LockActivity;

// 잠금 설정 항목으로 클릭 전달
public class LockPerformClickListener implements View.OnClickListener {

    public final LockActivity activity;

    public LockPerformClickListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.lockSetLabel.performClick();
    }
}
