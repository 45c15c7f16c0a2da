package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ColorSettingActivity;

public class ColorSettingResetClickListener implements View.OnClickListener {

    public final ColorSettingActivity activity;
    public final int type;

    public ColorSettingResetClickListener(ColorSettingActivity activity, int i) {
        this.activity = activity;
        this.type = i;
    }

    @Override
    public void onClick(View view) {
        // Type 1 resets data15 and type 2 resets data13 to "0". Other types only refresh the list
        // and close the dialog.
        int i = this.type;
        if (i == 1) {
            activity.themaData.data15 = "0";
        } else if (i == 2) {
            activity.themaData.data13 = "0";
        }
        activity.refreshColorList();
        activity.dialog.dismiss();
    }
}
