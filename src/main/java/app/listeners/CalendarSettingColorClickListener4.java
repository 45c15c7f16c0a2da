/*
 * Click handler for one swatch in the calendar-setting color dialog. It closes the activity's
 * confirm dialog, resolves the tag_color28 resource and passes it to the activity's static
 * applyPickedColor.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class CalendarSettingColorClickListener4 implements View.OnClickListener{
    public final LedgerCalendarSettingActivity activity;

    public CalendarSettingColorClickListener4(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the color is applied, so the dialog closes even if
        // applying the color fails.
        activity.confirmDialog.dismiss();
        int tempColor = StringUtil.getColor(activity, R.color.tag_color28);
        LedgerCalendarSettingActivity.applyPickedColor(activity, tempColor);
    }
}
