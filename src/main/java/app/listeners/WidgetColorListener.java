/*
 * Swatch handler for the main widget settings. It closes colorDialog, then applies the fixed
 * tag_color29 to the slot given by index through applyWidgetColor.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetColorListener implements View.OnClickListener {

    public final WidgetSettingActivity activity;
    public final int index;

    public WidgetColorListener(WidgetSettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        this.activity.colorDialog.dismiss();
        WidgetSettingActivity.applyWidgetColor(this.activity, this.index, StringUtil.getColor(this.activity, R.color.tag_color29));
    }
}
