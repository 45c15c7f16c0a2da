/*
 * Swatch handler for the calendar widget settings. It closes colorDialog, then applies the fixed
 * tag_color5 to the slot given by index through applyWidgetColor.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalColorListener implements View.OnClickListener {

    public final WidgetCalSettingActivity activity;
    public final int index;

    public WidgetCalColorListener(WidgetCalSettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        this.activity.colorDialog.dismiss();
        WidgetCalSettingActivity.applyWidgetColor(this.activity, this.index, StringUtil.getColor(this.activity, R.color.tag_color5));
    }
}
