/*
 * Applies one fixed palette color to a widget slot. It closes the activity's color dialog, then
 * passes the slot index from construction and the resolved color integer to the static
 * applyWidgetColor.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetSettingTagColorListener implements View.OnClickListener {

    public final WidgetSettingActivity activity;
    public final int colorIndex;

    public WidgetSettingTagColorListener(WidgetSettingActivity activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        WidgetSettingActivity.applyWidgetColor(activity, colorIndex, StringUtil.getColor(activity, R.color.tag_color7));
    }
}
