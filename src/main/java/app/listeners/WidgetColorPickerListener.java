/*
 * Replaces the widget settings color dialog with a wheel color picker that starts at white. Live
 * selections go to a WidgetColorSelectListener. OK goes to WidgetSettingColorPickListener2 with
 * this listener's slot index, and cancel goes to WidgetSettingCancelListener; all three receive
 * the same activity.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetColorPickerListener implements View.OnClickListener {

    public final WidgetSettingActivity activity;
    public final int colorIndex;

    public WidgetColorPickerListener(WidgetSettingActivity activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        // LogUtil.configurePicker applies the flower wheel type, the value 12 and false to the
        // builder before the buttons are added, and its return value is chained into the rest of
        // the setup.
        LogUtil.configurePicker(ColorPickerDialogBuilder
                .with(activity)
                .initialColor(Color.WHITE), ColorPickerView.WHEEL_TYPE.FLOWER, 12, false)
                .setOnColorSelectedListener(new WidgetColorSelectListener(activity))
                .setPositiveButton(activity.getResources().getString(R.string.ok), new WidgetSettingColorPickListener2(activity, colorIndex))
                .setNegativeButton(activity.getResources().getString(R.string.cancel), new WidgetSettingCancelListener(activity))
                .build()
                .show();
    }
}
