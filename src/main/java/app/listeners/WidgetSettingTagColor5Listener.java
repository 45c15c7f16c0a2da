/*
 * Handles a tap on the tag_color5 swatch in the widget settings: closes the color dialog, then
 * applies that color to the widget slot given by colorIndex.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetSettingTagColor5Listener implements View.OnClickListener {
    public final WidgetSettingActivity activity;
    /**
     * Passed unchanged to applyWidgetColor to tell it which widget color this swatch sets.
     */
    public final int colorIndex;

    public WidgetSettingTagColor5Listener(WidgetSettingActivity activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        WidgetSettingActivity.applyWidgetColor(activity, colorIndex, StringUtil.getColor(activity, R.color.tag_color5));
    }
}
