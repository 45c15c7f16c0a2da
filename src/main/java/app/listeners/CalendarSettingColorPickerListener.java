/*
 * Replaces the calendar settings' secondary dialog with a color-wheel picker that starts at white.
 * Three listeners from this package, each built around the activity, handle a color being
 * selected, OK, and Cancel.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarSettingColorPickerListener implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.CalendarSettingActivity activity;

    public CalendarSettingColorPickerListener(kr.co.cysaria.myremind.activity.CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        CalendarSettingActivity a = activity;
        // The secondary dialog is closed before the picker is shown, so the two never appear
        // together.
        a.secondaryDialog.dismiss();
        // The wheel type, 12 and false are handed to LogUtil.configureBuilder as given; the
        // builder it returns receives the listeners and button labels.
        LogUtil.configureBuilder(com.flask.colorpicker.builder.ColorPickerDialogBuilder.with(a).initialColor(Color.WHITE), com.flask.colorpicker.ColorPickerView.WHEEL_TYPE.FLOWER, 12, false)
                .setOnColorSelectedListener(new app.listeners.CalendarColorSelectListener(a))
                .setPositiveButton(a.getResources().getString(R.string.ok), new app.listeners.CalendarSettingColorPickListener2(a))
                .setNegativeButton(a.getResources().getString(R.string.cancel), new app.listeners.CalendarSettingDialogListener(a))
                .build()
                .show();
    }
}
