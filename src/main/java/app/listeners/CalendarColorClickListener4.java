/*
 * Click handler for one color swatch on the calendar setting screen: it closes the secondary
 * dialog, then applies the tag_color17 resource color through applyColorSelection.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarColorClickListener4 implements View.OnClickListener {
    public final CalendarSettingActivity activity;

    public CalendarColorClickListener4(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.secondaryDialog.dismiss();
        CalendarSettingActivity.applyColorSelection(activity, StringUtil.getColor(activity, R.color.tag_color17));
    }
}
