/*
 * Opens a custom RGB color dialog for one widget color slot, seeded with that slot's stored color,
 * and routes the pick back through a listener bound to the same slot.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetSettingDialogListener implements View.OnClickListener {
    public final WidgetSettingActivity activity;
    public final int colorIndex;

    public WidgetSettingDialogListener(WidgetSettingActivity activity, int colorIndex){
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View v) {
        // The chooser dialog is closed before the custom dialog opens, so only one is visible.
        activity.colorDialog.dismiss();

        int red = 0;
        int green = 0;
        int blue = 0;

        // Only slots 0, 1, 10 and 11 have stored values. Any other index starts at 0,0,0.
        if(colorIndex == 0) {
            red = activity.blackTextRed;
            green = activity.blackTextGreen;
            blue = activity.blackTextBlue;
        }
        else if(colorIndex == 1) {
            red = activity.whiteTextRed;
            green = activity.whiteTextGreen;
            blue = activity.whiteTextBlue;
        }
        else if(colorIndex == 10) {
            red = activity.blackDetailRed;
            green = activity.blackDetailGreen;
            blue = activity.blackDetailBlue;
        }
        else if(colorIndex == 11) {
            red = activity.whiteDetailRed;
            green = activity.whiteDetailGreen;
            blue = activity.whiteDetailBlue;
        }

        // The dialog is created again on each click with the current RGB values and stored on the
        // activity.
        activity.customColorDialog = new app.color.ColorDialog(activity, red, green, blue);
        String dismissText = activity.getString(R.string.ok);

        // The button shows the OK text, and both the back key and the button close the dialog.
        activity.customColorDialog.setDialogButtonText(dismissText)
                .setCloseOnBackPressed(true)
                .showButtonAsTransparent(true)
                .setCloseOnDialogButtonPressed(true);
        activity.customColorDialog.show();

        // The callback is bound to the same colorIndex, so the picked color goes back to the slot
        // that was opened.
        activity.customColorDialog.setCallback(new WidgetSettingColorPickListener(activity, colorIndex));
    }
}
