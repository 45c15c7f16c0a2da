/*
 * Handles a tap on one fixed color in the widget calendar color dialog. It closes colorDialog and
 * passes tag_color20, together with the colorIndex given at construction, to
 * WidgetCalSettingActivity.applyWidgetColor.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalColorClickListener4 implements View.OnClickListener
{
    private final int colorIndex;
    private final WidgetCalSettingActivity activity;

    public WidgetCalColorClickListener4(WidgetCalSettingActivity activity, int i)
    {
        this.activity = activity;
        colorIndex = i;
    }

    public void onClick(View view)
    {
        activity.colorDialog.dismiss();
        WidgetCalSettingActivity.applyWidgetColor(activity, colorIndex, StringUtil.getColor(activity, R.color.tag_color20));
    }
}
