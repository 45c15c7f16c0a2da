/*
 * Applies a preset tag color from the calendar settings screen. On click it first dismisses the
 * activity's secondaryDialog, then resolves tag_color10 to an int and passes it to the activity's
 * shared applyColorSelection routine.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarSettingTagColorListener2
		implements View.OnClickListener
{
	public final CalendarSettingActivity activity;
	public CalendarSettingTagColorListener2( CalendarSettingActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		activity.secondaryDialog.dismiss();
		int selectedColor = StringUtil.getColor( activity, R.color.tag_color10 );
		CalendarSettingActivity.applyColorSelection( activity, selectedColor );
	}
}
