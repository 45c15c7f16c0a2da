/*
 * Click handler for one fixed color choice. It closes the activity's secondary dialog, then passes
 * the tag_color11 resource color to the activity's static applyColorSelection.
 */
package app.listeners;

import static app.util.StringUtil.getColor;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;
import app.util.StringUtil;

public class CalendarSettingColorListener3 implements View.OnClickListener {
	
	public final CalendarSettingActivity activity;
	
	public CalendarSettingColorListener3(CalendarSettingActivity act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed first, so it is already gone when the selection is applied.
		activity.secondaryDialog.dismiss();
		CalendarSettingActivity.applyColorSelection(activity, getColor(activity, R.color.tag_color11));
	}

}
