/*
 * Handles a click on a fixed colour option. It closes confirmDialog, resolves the tag_color30
 * resource to an ARGB int, and passes that int with the activity to the static applyPickedColor.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarColorListener implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarColorListener(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismiss();
        int newColor = StringUtil.getColor(activity, R.color.tag_color30);
        LedgerCalendarSettingActivity.applyPickedColor(activity, newColor);
    }
}
