/*
 * Closes the color settings screen by finishing its activity, without setting a result.
 */
package app.listeners;

import android.view.View;

public class ColorSettingCloseListener implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.ColorSettingActivity activity;

    public ColorSettingCloseListener(kr.co.cysaria.myremind.activity.ColorSettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }
}
