/*
 * Handles the tag_color26 choice in the widget settings color dialog. It dismisses the dialog and
 * hands the activity, the stored index and the resolved color int to the static applyWidgetColor.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetColor26ClickListener implements View.OnClickListener {
    public final WidgetSettingActivity activity;
    public final int index;

    public WidgetColor26ClickListener(WidgetSettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        WidgetSettingActivity.applyWidgetColor(activity, index, StringUtil.getColor(activity, R.color.tag_color26));
    }
}
