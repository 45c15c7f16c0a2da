/*
 * Lets another view on the memo widget setting screen open the same setting as the activity's
 * charLayout, by forwarding the click.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.MemoWidgetSettingActivity;

public class MemoWidgetSettingClickListener2 implements View.OnClickListener {
    public final MemoWidgetSettingActivity activity;

    public MemoWidgetSettingClickListener2(MemoWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // performClick runs charLayout's own listener, so the two views cannot drift apart.
        activity.charLayout.performClick();
    }
}
