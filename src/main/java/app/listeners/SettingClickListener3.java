/*
 * Forwards a click to the settings screen's notiRow through performClick, so this view acts
 * exactly as if that row were tapped.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingClickListener3 implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingClickListener3(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.notiRow.performClick();
    }
}
