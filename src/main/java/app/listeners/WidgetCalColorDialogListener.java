/*
 * Opens an RGB color picker for one color slot of the calendar widget settings. The slot number
 * chooses which stored red, green and blue fields seed the picker. The picker has an OK button and
 * closes on back or on that button. Its callback is a WidgetCalColorChosenListener built for the
 * same slot.
 */
package app.listeners;

import android.view.View;

import app.color.ColorDialog;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalColorDialogListener implements View.OnClickListener {

    public final WidgetCalSettingActivity activity;
    public final int colorIndex;

    public WidgetCalColorDialogListener(WidgetCalSettingActivity activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        // start the picker from the stored values of the chosen slot
        int red = 0;
        int green;
        int blue;
        // Valid slot numbers are 0, 1, 100, 200 and 300. For example, colorIndex 100 seeds the
        // picker from todayBgRed, todayBgGreen and todayBgBlue.
        if (colorIndex == 0) {
            red = activity.blackTextRed;
            green = activity.blackTextGreen;
            blue = activity.blackTextBlue;
        } else if (colorIndex == 1) {
            red = activity.whiteTextRed;
            green = activity.whiteTextGreen;
            blue = activity.whiteTextBlue;
        } else if (colorIndex == 100) {
            red = activity.todayBgRed;
            green = activity.todayBgGreen;
            blue = activity.todayBgBlue;
        } else if (colorIndex == 200) {
            red = activity.blackTodayTextRed;
            green = activity.blackTodayTextGreen;
            blue = activity.blackTodayTextBlue;
        } else if (colorIndex == 300) {
            red = activity.whiteTodayTextRed;
            green = activity.whiteTodayTextGreen;
            blue = activity.whiteTodayTextBlue;
        } else {
            // Any other slot number starts the picker at red 0, green 0, blue 0.
            green = 0;
            blue = 0;
        }
        activity.colorPicker = new ColorDialog(activity, red, green, blue);

        activity.colorPicker.setDialogButtonText(activity.getString(R.string.ok))
                .setCloseOnBackPressed(true)
                .showButtonAsTransparent(true)
                .setCloseOnDialogButtonPressed(true);
        activity.colorPicker.show();
        // The callback receives the same colorIndex, so the handler for the chosen color knows
        // which slot opened the picker.
        activity.colorPicker.setCallback(new WidgetCalColorChosenListener(activity, colorIndex));
    }
}
