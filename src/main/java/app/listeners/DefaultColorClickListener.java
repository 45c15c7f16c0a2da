/*
 * Handles swatch 23 of the calendar color dialog. It closes the activity's confirmDialog and hands
 * the palette color tag_color23 to the activity's static applyPickedColor.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class DefaultColorClickListener implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;

    public DefaultColorClickListener(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // confirmDialog is the dialog that CustomColorClickListener builds and shows before this
        // listener is attached, so it is set by the time a tap arrives.
        activity.confirmDialog.dismiss();
        LedgerCalendarSettingActivity.applyPickedColor(activity, StringUtil.getColor(activity, R.color.tag_color23));
    }
}
