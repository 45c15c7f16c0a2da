/*
 * Swatch handler in the widget settings color dialog: it dismisses colorDialog and passes the
 * stored index with the resolved tag_color19 integer to the static applyWidgetColor.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetColorPickListener4 implements View.OnClickListener {
    private final WidgetSettingActivity activity;
    private final int index;
    public WidgetColorPickListener4(WidgetSettingActivity a, int i) { this.activity = a; this.index = i; }
    @Override public void onClick(View v) {
        activity.colorDialog.dismiss();
        WidgetSettingActivity.applyWidgetColor(activity, index, StringUtil.getColor(activity, R.color.tag_color19));
    }
}
