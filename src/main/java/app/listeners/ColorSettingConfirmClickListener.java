/*
 * Confirms the color setting dialog: it sets the theme's data14 flag to "1", has the activity
 * redraw its color list from that state, then closes the dialog.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ColorSettingActivity;

public class ColorSettingConfirmClickListener implements View.OnClickListener {
    public final ColorSettingActivity activity;

    public ColorSettingConfirmClickListener(ColorSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.themaData.data14 = "1";
        activity.refreshColorList();
        this.activity.dialog.dismiss();
    }
}
