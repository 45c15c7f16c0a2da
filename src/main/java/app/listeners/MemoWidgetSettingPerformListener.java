/*
 * Forwards a click to the memo widget settings' charLayout, so this view acts like tapping that
 * layout and triggers its listener.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.MemoWidgetSettingActivity;

public class MemoWidgetSettingPerformListener implements View.OnClickListener {
    public final MemoWidgetSettingActivity activity;

    public MemoWidgetSettingPerformListener(MemoWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.charLayout.performClick();
    }
}
