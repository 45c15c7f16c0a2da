/*
 * Forwards a click to rlTimePlan through performClick, so tapping this view behaves exactly like
 * tapping that time plan row.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

/** RemindRepeatEditActivity 클릭 리스너 (rlTimePlan 클릭 전달) */
public class RemindRepeatEditClickListener3 implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;
    public RemindRepeatEditClickListener3(RemindRepeatEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) { activity.rlTimePlan.performClick(); }
}
