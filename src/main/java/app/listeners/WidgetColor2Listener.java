/*
 * Applies the fixed tag_color2 swatch to one widget color slot. It closes colorDialog, resolves
 * the color int, then passes it with the slot index to the static applyWidgetColor.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/** WidgetSettingActivity 색상 선택 리스너 (tag_color2) */
public class WidgetColor2Listener implements View.OnClickListener {
    public final WidgetSettingActivity activity;
    public final int index;
    /**
     * index is captured at construction and names the slot that receives the color.
     */
    public WidgetColor2Listener(WidgetSettingActivity activity, int index) { this.activity = activity; this.index = index; }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        WidgetSettingActivity.applyWidgetColor(activity, index,
                StringUtil.getColor(activity, R.color.tag_color2));
    }
}
