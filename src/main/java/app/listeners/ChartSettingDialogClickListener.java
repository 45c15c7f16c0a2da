/*
 * Dialog button callback for chart settings; it keeps no reference to the activity, and its
 * onClick does nothing for any button index.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.ChartSettingActivity;

public class ChartSettingDialogClickListener implements DialogInterface.OnClickListener {

    public ChartSettingDialogClickListener(ChartSettingActivity chartSettingActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
