/*
 * Forwards a click to remindSortRow by calling performClick, which runs that row's own click
 * listener the same way a direct tap would.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingHeaderClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingHeaderClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.remindSortRow.performClick();
    }
}
