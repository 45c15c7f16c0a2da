/*
 * Applies the tag_color4 swatch in the calendar widget color dialog. It closes the dialog and
 * passes this listener's slot index and that color int to applyWidgetColor, so one class serves
 * every index it is built with.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalColorPickListener5 implements View.OnClickListener {

    public final WidgetCalSettingActivity activity;
    public final int index;
    public WidgetCalColorPickListener5(WidgetCalSettingActivity activity, int index){
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v){
        activity.colorDialog.dismiss();
        WidgetCalSettingActivity.applyWidgetColor(activity,index, StringUtil.getColor(activity, R.color.tag_color4));
    }
}
