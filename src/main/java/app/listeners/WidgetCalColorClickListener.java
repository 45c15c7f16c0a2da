/*
 * Applies tag_color9 to a widget calendar slot: a click closes colorDialog, resolves the color
 * resource and passes it with the index fixed at construction to
 * WidgetCalSettingActivity.applyWidgetColor.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalColorClickListener implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;
    /**
     * Set when the listener is built, so one class can serve each slot by being created with a
     * different index.
     */
    public final int index;

    public WidgetCalColorClickListener(WidgetCalSettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        WidgetCalSettingActivity.applyWidgetColor(
                activity,
                index,
                StringUtil.getColor(activity, R.color.tag_color9)
        );
    }
}
