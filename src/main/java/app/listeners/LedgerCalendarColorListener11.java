/*
 * Handles a swatch click in the ledger calendar settings: it closes the confirm dialog, resolves
 * tag_color5 to an int color and hands it to applyPickedColor together with the activity.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarColorListener11 implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarColorListener11(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
        int selectedColor = StringUtil.getColor(activity, R.color.tag_color5);
        LedgerCalendarSettingActivity.applyPickedColor(activity, selectedColor);
    }}
