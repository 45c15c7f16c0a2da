/*
 * Handles a swatch click in the widget settings: it dismisses the color dialog and applies
 * tag_color27 to the widget element chosen by the index given at construction.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetSettingTag27Listener implements View.OnClickListener {
    public final WidgetSettingActivity activity;
    public final int index;

    public WidgetSettingTag27Listener(WidgetSettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        int selectedColor = StringUtil.getColor(activity, R.color.tag_color27);
        WidgetSettingActivity.applyWidgetColor(activity, index, selectedColor);
    }}
