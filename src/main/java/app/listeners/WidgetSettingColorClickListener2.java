/*
 * Closes WidgetSettingActivity's color dialog, then passes the tag_color21 resource color and this
 * listener's index to the static WidgetSettingActivity.applyWidgetColor.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetSettingColorClickListener2 implements View.OnClickListener {

    private final WidgetSettingActivity activity;
    /**
     * Never changes after construction, so each listener instance always applies its color to the
     * same index.
     */
    private final int index;

    public WidgetSettingColorClickListener2(WidgetSettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        WidgetSettingActivity.applyWidgetColor(activity, index, StringUtil.getColor(activity, R.color.tag_color21));
    }
}
