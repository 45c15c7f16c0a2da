/*
 * Closes the widget color dialog and applies the tag_color10 resource color to the calendar widget
 * target given at construction.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalColorClickListener3 implements View.OnClickListener {

    public final WidgetCalSettingActivity activity;
    public final int target;

    public WidgetCalColorClickListener3(WidgetCalSettingActivity activity, int i) {
        this.activity = activity;
        this.target = i;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        // The resource is resolved to an int color and passed with the stored target, so the same
        // listener class can serve any target slot.
        WidgetCalSettingActivity.applyWidgetColor(activity, target, StringUtil.getColor(activity, R.color.tag_color10));
    }
}
