/*
 * Forwards a click on its view to the settings screen's swipe row, so the row's own click handler
 * does the work.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

public class ProxyPerformClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public ProxyPerformClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.swipeRow.performClick();
    }
}
