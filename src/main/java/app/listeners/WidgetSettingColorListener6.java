/*
 * Applies the tag_color28 swatch in the widget settings color dialog. It closes the dialog and
 * passes this listener's slot index and that color int to applyWidgetColor, so one class serves
 * every index it is built with.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetSettingColorListener6 implements View.OnClickListener {

    public final WidgetSettingActivity activity;
    public final int index;
    public WidgetSettingColorListener6(WidgetSettingActivity activity, int index){
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v){
        activity.colorDialog.dismiss();
        WidgetSettingActivity.applyWidgetColor(activity,index, StringUtil.getColor(activity, R.color.tag_color28));
    }
}
