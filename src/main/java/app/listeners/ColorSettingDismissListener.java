/*
 * Dialog dismiss listener whose constructor ignores the activity it is given and whose onDismiss
 * does nothing.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.ColorSettingActivity;

public class ColorSettingDismissListener implements DialogInterface.OnDismissListener {

    public ColorSettingDismissListener(ColorSettingActivity activity) {

    }

    @Override
    public void onDismiss(DialogInterface arg0) {
    }
}
