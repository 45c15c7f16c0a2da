/*
 * Resets one theme color entry to "0", chosen by the type passed at construction. It then
 * refreshes the color list and closes the dialog.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ColorSettingActivity;

public class ColorSettingResetClickListener implements View.OnClickListener {

    public final ColorSettingActivity activity;
    public final int type;

    public ColorSettingResetClickListener(ColorSettingActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        int type = this.type;
        // Type 1 resets data15 and type 2 resets data13. Any other type changes nothing, but the
        // list is still refreshed and the dialog still closed.
        if (type == 1) {
            activity.themaData.data15 = "0";
        } else if (type == 2) {
            activity.themaData.data13 = "0";
        }
        activity.refreshColorList();
        activity.dialog.dismiss();
    }
}
