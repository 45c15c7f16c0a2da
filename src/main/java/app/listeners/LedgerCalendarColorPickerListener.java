/*
 * On click, dismisses the calendar settings confirm dialog and opens a ColorDialog seeded with the
 * activity's progressValue, savedIndex and blueValue. It keeps the dialog in activity.colorPicker
 * and routes the chosen color to a LedgerCalendarColorChosenListener bound to the same activity.
 */
package app.listeners;

import android.view.View;

import app.color.ColorDialog;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarColorPickerListener implements View.OnClickListener
{
  public final LedgerCalendarSettingActivity activity;

  public LedgerCalendarColorPickerListener(final LedgerCalendarSettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(final android.view.View v)
  {
    activity.confirmDialog.dismiss();
    activity.colorPicker = new ColorDialog(activity, activity.progressValue, activity.savedIndex,
        activity.blueValue);
    // Pressing the dialog button or Back closes the dialog.
    activity.colorPicker.setDialogButtonText(activity.getString(R.string.ok))
        .setCloseOnBackPressed(true).showButtonAsTransparent(true)
        .setCloseOnDialogButtonPressed(true);
    activity.colorPicker.show();
    activity.colorPicker.setCallback(new LedgerCalendarColorChosenListener(activity));
  }
}
