/*
 * Handles a swatch click in the calendar widget settings: it closes the color dialog and applies
 * tag_color27 to the widget element chosen by the index fixed at construction.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalTag27Listener implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;
    public final int index;

    public WidgetCalTag27Listener(WidgetCalSettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        int selectedColor = StringUtil.getColor(activity, R.color.tag_color27);
        WidgetCalSettingActivity.applyWidgetColor(activity, index, selectedColor);
    }}
