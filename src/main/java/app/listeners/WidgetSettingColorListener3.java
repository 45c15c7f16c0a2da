/*
 * Closes the widget settings color dialog and applies the tag_color16 resource color at this
 * listener's index.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetSettingColorListener3 implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.WidgetSettingActivity activity;
    public final int index;

    public WidgetSettingColorListener3(kr.co.cysaria.myremind.activity.WidgetSettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override public void onClick(View v) {
        WidgetSettingActivity a = activity;
        a.colorDialog.dismiss();
        // The index fixed at construction is passed through unchanged; the color int comes from
        // StringUtil.getColor.
        WidgetSettingActivity.applyWidgetColor(a, index, StringUtil.getColor(a, R.color.tag_color16));
    }
}
