/*
 * Handles a tap on the tag_color29 swatch in the calendar widget settings: closes the color
 * dialog, then applies that color to the widget slot given by colorIndex.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalSettingTagColor29Listener implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;
    /**
     * Passed unchanged to applyWidgetColor to tell it which widget color this swatch sets.
     */
    public final int colorIndex;

    public WidgetCalSettingTagColor29Listener(WidgetCalSettingActivity activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        WidgetCalSettingActivity.applyWidgetColor(activity, colorIndex, StringUtil.getColor(activity, R.color.tag_color29));
    }
}
