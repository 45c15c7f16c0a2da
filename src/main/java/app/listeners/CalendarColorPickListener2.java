/*
 * When clicked, closes the calendar settings' secondary dialog and then applies the fixed
 * tag_color13 colour through the activity's static applyColorSelection.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarColorPickListener2 implements View.OnClickListener {

    public final CalendarSettingActivity activity;

    public CalendarColorPickListener2(final CalendarSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.secondaryDialog.dismiss();
        // The colour resource is resolved to an int with StringUtil.getColor before it is passed
        // on.
        CalendarSettingActivity.applyColorSelection(activity, StringUtil.getColor(activity, R.color.tag_color13));
    }
}
