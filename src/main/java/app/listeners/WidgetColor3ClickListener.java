/*
 * Handles the tag_color3 choice in the widget settings color dialog. It first closes the dialog,
 * then calls the static applyWidgetColor with the activity, the stored index and the resolved
 * color int.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetColor3ClickListener implements View.OnClickListener {
    public final WidgetSettingActivity activity;
    public final int index;

    public WidgetColor3ClickListener(WidgetSettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        WidgetSettingActivity.applyWidgetColor(activity, index, StringUtil.getColor(activity, R.color.tag_color3));
    }
}
