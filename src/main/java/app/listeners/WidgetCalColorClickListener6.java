/*
 * Closes the widget calendar color dialog, then forwards the constructor's colorIndex and the
 * resolved tag_color23 integer to the static applyWidgetColor helper.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalColorClickListener6 implements View.OnClickListener {

    public final WidgetCalSettingActivity activity;
    public final int colorIndex;

    public WidgetCalColorClickListener6(WidgetCalSettingActivity activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View v) {
        // Instances differ only by colorIndex; the dialog is always dismissed before the color is
        // applied.
        activity.colorDialog.dismiss();

        WidgetCalSettingActivity.applyWidgetColor(activity, colorIndex, StringUtil.getColor(activity, R.color.tag_color23));
    }
}
