/*
 * Handler in the calendar widget color dialog that applies a fixed color. After closing
 * colorDialog, it picks that color from the type given at construction and passes both to
 * applyWidgetColor.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class WidgetCalColorClickListener2 implements View.OnClickListener {

    public final WidgetCalSettingActivity activity;
    public final int type;

    public WidgetCalColorClickListener2(WidgetCalSettingActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        // Type 100 passes 0, which as an ARGB int is fully transparent. Types 0 and 200 use
        // foreground_full, and types 1 and 300 use foreground_full_black. Any other type only
        // closes the dialog.
        if(type == 100){
            WidgetCalSettingActivity.applyWidgetColor(activity,type, 0);
        }else if(type == 0){
            WidgetCalSettingActivity.applyWidgetColor(activity,type, StringUtil.getColor(activity, R.color.foreground_full));
        }else if(type == 1){
            WidgetCalSettingActivity.applyWidgetColor(activity,type, StringUtil.getColor(activity, R.color.foreground_full_black));
        }else if(type == 200){
            WidgetCalSettingActivity.applyWidgetColor(activity,type, StringUtil.getColor(activity, R.color.foreground_full));
        }else if(type == 300){
            WidgetCalSettingActivity.applyWidgetColor(activity,type, StringUtil.getColor(activity, R.color.foreground_full_black));
        }
    }
}
