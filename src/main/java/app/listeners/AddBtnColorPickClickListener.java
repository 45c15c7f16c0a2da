/*
 * Opens a color wheel dialog seeded with the activity's current hex color. Its color selection,
 * confirm button and cancel button go to three separate listeners, and each of them receives the
 * same activity.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import app.util.ReminderUtils;
import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.AddBtnSelectActivity;

public class AddBtnColorPickClickListener implements View.OnClickListener {
    public final AddBtnSelectActivity activity;

    public AddBtnColorPickClickListener(AddBtnSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // -1 is the seed used when no color is stored. As an ARGB int it is opaque white, so the
        // picker then opens on white.
        int colorValue = -1;
        String hexColor = activity.selectedColor;
        if (!ReminderUtils.nvl(hexColor).equals("")) {
            // parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on a
            // string it cannot read, so selectedColor must hold a valid color whenever it is
            // non-empty.
            colorValue = Color.parseColor(hexColor);
        }

        LogUtil.applyColorPickerOptions(
                com.flask.colorpicker.builder.ColorPickerDialogBuilder.with(activity, R.style.AppDialog)
                        .initialColor(colorValue),
                com.flask.colorpicker.ColorPickerView.WHEEL_TYPE.FLOWER,
                12,
                false
        )
                .setOnColorSelectedListener(new AddBtnColorSelectListener(activity))
                .setPositiveButton(activity.getResources().getString(R.string.ok), new ColorPickCallback(activity))
                .setNegativeButton(activity.getResources().getString(R.string.cancel), new AddBtnSelectDialogListener(activity))
                .build().show();

    }
}
