/*
 * Dismisses the widget calendar color dialog. It then calls the static applyWidgetColor with the
 * activity, this listener's index and the color int resolved from tag_color26.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

/**
 * Handler for tag_color26 button in widget calendar setting.
 */
public class WidgetCalColor26ClickListener implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;
    /**
     * Fixed at construction and passed through unchanged as the second argument to
     * applyWidgetColor.
     */
    public final int index;

    public WidgetCalColor26ClickListener(WidgetCalSettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        WidgetCalSettingActivity.applyWidgetColor(
                activity,
                index,
                StringUtil.getColor(activity, R.color.tag_color26)
        );
    }
}
