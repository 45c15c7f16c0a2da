/*
 * Fixed color option in the calendar widget settings. It closes the color dialog, resolves
 * tag_color8 and applies it through the activity's static apply method to the slot given by
 * colorIndex.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class WidgetCalColorListener2 implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;
    public final int colorIndex;

    public WidgetCalColorListener2(WidgetCalSettingActivity activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        int color = StringUtil.getColor(activity, R.color.tag_color8);
        WidgetCalSettingActivity.applyWidgetColor(activity, colorIndex, color);
    }
}
