/*
 * Click handler for the tag_color9 swatch on the widget settings screen. It closes colorDialog and
 * applies that color under the type given at construction.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class WidgetSettingColorClickListener implements View.OnClickListener {

    public final WidgetSettingActivity activity;
    public final int type;

    public WidgetSettingColorClickListener(WidgetSettingActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        // Unlike the color pick handler, this one passes the color straight through and leaves the
        // activity's red, green and blue fields unchanged.
        WidgetSettingActivity.applyWidgetColor(activity, type, StringUtil.getColor(activity, R.color.tag_color9));
    }
}
