/*
 * Resets one color setting to "0", then redraws the color list and closes the dialog.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ColorSettingActivity;

public class ColorSettingResetListener implements View.OnClickListener {
    public final ColorSettingActivity activity;

    public ColorSettingResetListener(ColorSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.themaData.data14 = "0";
        // Refreshing after the assignment lets the list show the reset value.
        activity.refreshColorList();
        activity.dialog.dismiss();

    }
}
