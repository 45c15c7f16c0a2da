/*
 * Applies the fixed tag_color25 swatch to one calendar widget color slot. It closes colorDialog,
 * resolves the color int, and passes it with the slot index to the static applyWidgetColor.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/** WidgetCalSettingActivity 색상 선택 리스너 (tag_color25) */
public class WidgetCalColor25Listener implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;
    public final int index;
    public WidgetCalColor25Listener(WidgetCalSettingActivity activity, int index) { this.activity = activity; this.index = index; }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the dialog is closed before the new color is applied.
        activity.colorDialog.dismiss();
        WidgetCalSettingActivity.applyWidgetColor(activity, index,
                StringUtil.getColor(activity, R.color.tag_color25));
    }
}
