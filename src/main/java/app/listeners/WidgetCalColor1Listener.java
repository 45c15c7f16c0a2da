/*
 * Applies the fixed tag_color1 swatch to one calendar widget color slot. It dismisses colorDialog,
 * resolves the color int, then calls the static applyWidgetColor with the slot index.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/** WidgetCalSettingActivity 색상 선택 리스너 (tag_color1) */
public class WidgetCalColor1Listener implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;
    public final int index;
    /**
     * index is fixed at construction and selects the slot that receives the color.
     */
    public WidgetCalColor1Listener(WidgetCalSettingActivity activity, int index) { this.activity = activity; this.index = index; }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        WidgetCalSettingActivity.applyWidgetColor(activity, index,
                StringUtil.getColor(activity, R.color.tag_color1));
    }
}
