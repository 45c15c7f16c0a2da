/*
 * Dialog button listener whose click does nothing and whose constructor discards the
 * WidgetSettingActivity passed to it.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

/**
 * 동작 없음
 */
public class WidgetSettingCancelListener implements DialogInterface.OnClickListener {
    public WidgetSettingCancelListener(WidgetSettingActivity activity){
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
