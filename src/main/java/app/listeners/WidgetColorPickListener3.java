/*
 * When the swatch is tapped, applies the fixed tag_color18 color to the widget slot given by
 * colorIndex.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetColorPickListener3 implements View.OnClickListener {
    public final WidgetSettingActivity activity;
    public final int colorIndex;

    public WidgetColorPickListener3(WidgetSettingActivity activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override public void onClick(View v) {
        // The color dialog is closed before the color is resolved and passed to applyWidgetColor
        // together with the stored index.
        activity.colorDialog.dismiss();
        WidgetSettingActivity.applyWidgetColor(activity, colorIndex, StringUtil.getColor(activity, R.color.tag_color18));
    }
}
