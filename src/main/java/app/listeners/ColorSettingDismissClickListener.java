/*
 * Closes the color settings dialog on click; activity.dialog is read at click time, so the
 * listener acts on whichever dialog that field holds then.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ColorSettingActivity;

public class ColorSettingDismissClickListener implements View.OnClickListener {
    public final ColorSettingActivity activity;

    public ColorSettingDismissClickListener(ColorSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
