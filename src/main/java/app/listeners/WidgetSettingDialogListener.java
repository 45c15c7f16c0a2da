package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

/**
 * Opens a custom colour dialog seeded with the current RGB of slot colorIndex.
 */
public class WidgetSettingDialogListener implements View.OnClickListener {
    public final WidgetSettingActivity activity;
    public final int colorIndex;

    public WidgetSettingDialogListener(WidgetSettingActivity activity, int colorIndex){
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();

        int red = 0;
        int green = 0;
        int blue = 0;

        // Only slots 0, 1, 10 and 11 have stored values. Any other index starts at 0,0,0.
        if(colorIndex == 0) {
            red = activity.colorValue1;
            green = activity.colorValue2;
            blue = activity.colorValue3;
        }
        else if(colorIndex == 1) {
            red = activity.colorValue4;
            green = activity.colorValue5;
            blue = activity.colorValue6;
        }
        else if(colorIndex == 10) {
            red = activity.colorValue7;
            green = activity.colorValue8;
            blue = activity.colorValue9;
        }
        else if(colorIndex == 11) {
            red = activity.colorValue10;
            green = activity.colorValue11;
            blue = activity.colorValue12;
        }

        activity.configHolder = new app.color.ColorDialog(activity, red, green, blue);
        String dismissText = activity.getString(R.string.ok);

        // The dialog closes on back press or on its button.
        activity.configHolder.setDialogButtonText(dismissText)
                .setCloseOnBackPressed(true)
                .showButtonAsTransparent(true)
                .setCloseOnDialogButtonPressed(true);
        activity.configHolder.show();

        // The callback is attached after show(). Picks go to WidgetSettingColorPickListener for
        // the same slot.
        activity.configHolder.setCallback(new WidgetSettingColorPickListener(activity, colorIndex));
    }
}
