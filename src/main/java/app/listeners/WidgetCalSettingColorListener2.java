/*
 * Closes the widget calendar color dialog and applies the tag_color17 resource color at this
 * listener's index.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalSettingColorListener2 implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.WidgetCalSettingActivity activity;
    public final int index;

    public WidgetCalSettingColorListener2(kr.co.cysaria.myremind.activity.WidgetCalSettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override public void onClick(View v) {
        WidgetCalSettingActivity a = activity;
        a.colorDialog.dismiss();
        // The index fixed at construction is passed through unchanged, so each listener instance
        // applies its color to one index.
        WidgetCalSettingActivity.applyWidgetColor(a, index, StringUtil.getColor(a, R.color.tag_color17));
    }
}
