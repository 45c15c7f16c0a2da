/*
 * Closes the widget setting color dialog, then passes colorIndex and the resolved tag_color23
 * integer to the static applyWidgetColor helper.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetSettingColorClickListener3 implements View.OnClickListener {
    public final WidgetSettingActivity activity;
    public final int colorIndex;

    public WidgetSettingColorClickListener3(WidgetSettingActivity activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        // This uses the same tag_color23 resource as the widget calendar handler; only the
        // activity class differs.
        WidgetSettingActivity.applyWidgetColor(activity, this.colorIndex, StringUtil.getColor(activity, R.color.tag_color23));
    }
}
