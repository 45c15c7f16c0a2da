/*
 * Forwards a click to the activity's licenceRow through performClick, so this view runs the
 * licence row's own click handling.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.licenceRow.performClick();
    }
}
