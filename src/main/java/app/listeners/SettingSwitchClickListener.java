/*
 * Forwards a click on the settings switch to datetimeRow, so both controls run that row's click
 * handler.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingSwitchClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingSwitchClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.datetimeRow.performClick();
    }}
