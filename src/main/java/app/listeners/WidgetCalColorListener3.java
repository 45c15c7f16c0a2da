/*
 * Color swatch click in WidgetCalSettingActivity. It closes colorDialog and passes the index given
 * at construction, plus the resolved tag_color11 value, to the static applyWidgetColor. The color
 * is always tag_color11; only the index varies between instances.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 색상 선택 (tag_color11)
 */
public class WidgetCalColorListener3 implements View.OnClickListener {

    public final WidgetCalSettingActivity activity;
    public final int index;
    public WidgetCalColorListener3(WidgetCalSettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        WidgetCalSettingActivity.applyWidgetColor(activity, index, StringUtil.getColor(activity, R.color.tag_color11));
    }
}
