/*
 * Forwards a click to the widget setting screen's charLayout through performClick, so this view
 * runs the same handler as charLayout.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.MemoWidgetSettingActivity;

public class MemoWidgetClickListener implements android.view.View.OnClickListener {
    public final MemoWidgetSettingActivity activity;

    public MemoWidgetClickListener(MemoWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.charLayout.performClick();
    }
}
