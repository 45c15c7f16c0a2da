/*
 * Replaces the secondary dialog with a ColorDialog seeded from the activity's pending values and
 * shows it. The dialog is stored in colorPickerView, so the activity keeps a handle to the open
 * picker and any earlier one there is overwritten.
 */
package app.listeners;

import android.view.View;

import app.color.ColorDialog;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarDialogClickListener implements View.OnClickListener {
    public final CalendarSettingActivity activity;

    public CalendarDialogClickListener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.secondaryDialog.dismiss();

        // The picker starts from the stored red, green and blue (pendingValue, pendingIndex, pendingOption).
        activity.colorPickerView = new ColorDialog(activity, activity.pendingValue, activity.pendingIndex, activity.pendingOption);
        // Each setter returns the dialog, which lets the calls chain. The dialog closes on a back
        // press or when its button is pressed.
        activity.colorPickerView
                .setDialogButtonText(activity.getString(R.string.ok))
                .setCloseOnBackPressed(true)
                .showButtonAsTransparent(true)
                .setCloseOnDialogButtonPressed(true);

        activity.colorPickerView.show();
        // The callback is attached after show(), and it routes picks to
        // CalendarSettingColorPickListener with the same activity.
        activity.colorPickerView.setCallback(new CalendarSettingColorPickListener(activity));
    }
}
