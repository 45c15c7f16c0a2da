/*
 * Handles one color choice in the widget color dialog. It closes the dialog and applies
 * tag_color17 to the widget slot given by the index passed in at construction.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetSettingColorListener4 implements View.OnClickListener {
    public final WidgetSettingActivity activity;
    public final int index;

    public WidgetSettingColorListener4(WidgetSettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        // The color is passed as the raw int from StringUtil.getColor, not as a hex string.
        WidgetSettingActivity.applyWidgetColor(activity, index, StringUtil.getColor(activity, R.color.tag_color17));
    }
}
