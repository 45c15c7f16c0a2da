/*
 * Dialog button handler with no behaviour; the constructor ignores the settings activity it is
 * given.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarDismissListener implements DialogInterface.OnClickListener {
    public LedgerCalendarDismissListener(LedgerCalendarSettingActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
