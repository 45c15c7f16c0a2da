/*
 * Closes the widget color dialog and passes colorIndex with the resolved tag_color2 color to
 * applyWidgetColor.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalColorPickListener4 implements View.OnClickListener
{
    public final WidgetCalSettingActivity activity;

    /**
     * Fixed at construction and passed unchanged to applyWidgetColor.
     */
    public final int colorIndex;

    public WidgetCalColorPickListener4(WidgetCalSettingActivity act, int colorIndex)
    {
        activity = act;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View v)
    {
        activity.colorDialog.dismiss();
        WidgetCalSettingActivity.applyWidgetColor(activity, colorIndex, StringUtil.getColor(activity, R.color.tag_color2));
    }
}
