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

        // Only slots 0 to 3 have stored values. Any other index starts at 0,0,0.
        if(colorIndex == 0) {
            red = activity.red0;
            green = activity.green0;
            blue = activity.blue0;
        }
        else if(colorIndex == 1) {
            red = activity.red1;
            green = activity.green1;
            blue = activity.blue1;
        }
        else if(colorIndex == 2) {
            red = activity.red2;
            green = activity.green2;
            blue = activity.blue2;
        }
        else if(colorIndex == 3) {
            red = activity.red3;
            green = activity.green3;
            blue = activity.blue3;
        }

        activity.configHolder = new c.c.a.a_2(activity, red, green, blue);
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
