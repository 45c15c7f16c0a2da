/*
 * Fixed color option in the widget settings. It closes the color dialog, resolves tag_color8 to a
 * color int and applies it through the activity's static method to the slot given by colorIndex.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class WidgetSettingColorListener implements View.OnClickListener {
    public final WidgetSettingActivity activity;
    public final int colorIndex;

    public WidgetSettingColorListener(WidgetSettingActivity activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        int color = StringUtil.getColor(activity, R.color.tag_color8);
        WidgetSettingActivity.applyWidgetColor(activity, colorIndex, color);
    }
}
