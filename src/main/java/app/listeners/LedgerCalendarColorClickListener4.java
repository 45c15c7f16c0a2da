/*
 * Dismisses the ledger calendar setting's confirm dialog, then applies the resolved tag_color1
 * color through the static applyPickedColor helper.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarColorClickListener4 implements View.OnClickListener {

	public final LedgerCalendarSettingActivity activity;

	public LedgerCalendarColorClickListener4(LedgerCalendarSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Dismissal comes first, so the helper runs with the confirm dialog already closed.
		activity.confirmDialog.dismiss();
		LedgerCalendarSettingActivity.applyPickedColor(activity, StringUtil.getColor(activity, R.color.tag_color1));
	}
}
