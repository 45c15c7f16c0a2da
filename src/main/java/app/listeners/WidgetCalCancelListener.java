/*
 * Dialog button listener whose click does nothing and whose constructor discards the
 * WidgetCalSettingActivity it receives.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

/**
 * 동작 없음
 */
public class WidgetCalCancelListener implements DialogInterface.OnClickListener {
    public WidgetCalCancelListener(WidgetCalSettingActivity activity){
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
