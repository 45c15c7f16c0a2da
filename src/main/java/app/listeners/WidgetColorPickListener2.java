/*
 * Click handler for one swatch in the widget calendar color dialog. It dismisses the dialog and
 * passes tag color 15 to applyWidgetColor for the tag index given at construction.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

/**
 * WidgetCalSettingActivity: dismisses the color dialog and applies tag color 15 at the given index.
 */
public class WidgetColorPickListener2 implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;
    public final int tagIndex;

    public WidgetColorPickListener2(WidgetCalSettingActivity activity, int tagIndex) {
        this.activity = activity; this.tagIndex = tagIndex;
    }

    public void onClick(View v) {
        activity.colorDialog.dismiss();
        // The color goes through as the raw int from getColor, with no conversion to a hex string.
        WidgetCalSettingActivity.applyWidgetColor(activity, tagIndex,
                StringUtil.getColor(activity, R.color.tag_color15));
    }
}
