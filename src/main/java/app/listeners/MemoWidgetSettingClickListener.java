/*
 * Forwards a click to the activity's colorLayout through performClick, so this view runs the
 * colour row's own click handling.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.MemoWidgetSettingActivity;

public class MemoWidgetSettingClickListener implements View.OnClickListener {
    public final MemoWidgetSettingActivity activity;

    public MemoWidgetSettingClickListener(MemoWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.colorLayout.performClick();
    }
}
