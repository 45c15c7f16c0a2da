/*
 * Handles the swatch in the calendar color dialog that applies the tag_color23 color: it closes
 * the dialog held in secondaryDialog, then passes the resolved color to the activity's
 * applyColorSelection.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarColorDefaultClickListener implements View.OnClickListener {

    public final CalendarSettingActivity activity;

    public CalendarColorDefaultClickListener(CalendarSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.secondaryDialog.dismiss();
        CalendarSettingActivity.applyColorSelection(this.activity, StringUtil.getColor(this.activity, R.color.tag_color23));
    }
}
