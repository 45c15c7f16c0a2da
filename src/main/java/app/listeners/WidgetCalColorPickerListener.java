/*
 * Opens a color picker for one calendar widget color slot after closing the preset color dialog.
 * The picker starts at white and is configured with the flower wheel type and the values 12 and
 * false. It has three listeners: one for selection, one for OK that carries colorIndex, and one
 * for cancel.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;
import app.util.LogUtil;

public class WidgetCalColorPickerListener implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;
    public final int colorIndex;

    public WidgetCalColorPickerListener(WidgetCalSettingActivity activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        // The index is copied into a local before the builder chain, and that local is what the OK
        // listener receives as its slot.
        int colorIndex = this.colorIndex;
        // configureBuilder takes the builder together with the wheel type, 12 and false, and
        // returns a builder that the listener and button setters continue from.
        LogUtil.configureBuilder(
                com.flask.colorpicker.builder.ColorPickerDialogBuilder.with(activity).initialColor(Color.WHITE),
                com.flask.colorpicker.ColorPickerView.WHEEL_TYPE.FLOWER,
                12,
                false
        )
                .setOnColorSelectedListener(new WidgetCalColorSelectListener(activity))
                .setPositiveButton(activity.getResources().getString(R.string.ok), new WidgetCalColorPickListener(activity, colorIndex))
                .setNegativeButton(activity.getResources().getString(R.string.cancel), new WidgetCalCancelListener(activity))
                .build()
                .show();
    }
}
