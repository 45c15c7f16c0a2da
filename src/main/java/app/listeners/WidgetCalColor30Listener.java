/*
 * Applies one fixed tag color to the widget calendar color slot chosen when this listener was
 * created, after closing the color dialog.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalColor30Listener implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;
    /**
     * Slot index passed to applyWidgetColor, so the same color can be wired to different slots.
     */
    public final int colorIndex;

    public WidgetCalColor30Listener(WidgetCalSettingActivity activity, int colorIndex){
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();

        // The color resource is resolved to an int before it is applied to colorIndex.
        WidgetCalSettingActivity.applyWidgetColor(activity, colorIndex, StringUtil.getColor(activity, R.color.tag_color30));
    }
}
