/*
 * Preset color buttons in the widget settings. Each click closes the color dialog and, for the
 * recognised indexes, applies a fixed hex color chosen by colorIndex.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetSettingColorPresetListener implements View.OnClickListener {
    public final WidgetSettingActivity activity;
    public final int colorIndex;

    public WidgetSettingColorPresetListener(WidgetSettingActivity activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        // Indexes 0 and 10 get #ffffff, and indexes 1 and 11 get #342E37. Any other index closes
        // the dialog and applies nothing. The index is passed to applyWidgetColor unchanged, so 0
        // and 10 reach it as different values even though the color is the same.
        if (colorIndex == 0) {
            int color = Color.parseColor("#ffffff");
            WidgetSettingActivity.applyWidgetColor(activity, colorIndex, color);
        } else if (colorIndex == 1) {
            int color = Color.parseColor("#342E37");
            WidgetSettingActivity.applyWidgetColor(activity, colorIndex, color);
        } else if (colorIndex == 10) {
            int color = Color.parseColor("#ffffff");
            WidgetSettingActivity.applyWidgetColor(activity, colorIndex, color);
        } else if (colorIndex == 11) {
            int color = Color.parseColor("#342E37");
            WidgetSettingActivity.applyWidgetColor(activity, colorIndex, color);
        }
    }
}
