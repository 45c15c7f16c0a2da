/*
 * Applies one fixed tag color to the widget color slot given at construction, after closing the
 * color dialog.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetSettingColor6Listener implements View.OnClickListener {
    public final WidgetSettingActivity activity;
    /**
     * Identifies which widget color slot this listener writes to.
     */
    public final int colorIndex;

    public WidgetSettingColor6Listener(WidgetSettingActivity activity, int colorIndex){
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();

        // The color resource is resolved to an int before it is applied to colorIndex.
        WidgetSettingActivity.applyWidgetColor(activity, colorIndex, StringUtil.getColor(activity, R.color.tag_color6));
    }
}
