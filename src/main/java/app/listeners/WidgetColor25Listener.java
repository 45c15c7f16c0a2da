/*
 * Applies the fixed tag_color25 swatch to one widget color slot. It dismisses colorDialog,
 * resolves the color int, then calls the static WidgetSettingActivity.applyWidgetColor with the
 * slot index.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/** WidgetSettingActivity 색상 선택 리스너 (tag_color25) */
public class WidgetColor25Listener implements View.OnClickListener {
    public final WidgetSettingActivity activity;
    public final int index;
    /**
     * index is set once here and picks the slot that gets the color.
     */
    public WidgetColor25Listener(WidgetSettingActivity activity, int index) { this.activity = activity; this.index = index; }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        WidgetSettingActivity.applyWidgetColor(activity, index,
                StringUtil.getColor(activity, R.color.tag_color25));
    }
}
