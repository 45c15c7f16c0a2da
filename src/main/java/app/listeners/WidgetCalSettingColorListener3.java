/*
 * Applies a preset color to one color slot in the calendar widget settings. On click it closes
 * colorDialog, resolves tag_color18 to an int and calls applyWidgetColor with the slot index given
 * when the listener was built.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalSettingColorListener3
		implements View.OnClickListener
{
	public final WidgetCalSettingActivity activity;
	/**
	 * Each listener instance is tied to a single slot, so one instance is needed per slot.
	 */
	public final int colorIndex;
	public WidgetCalSettingColorListener3( WidgetCalSettingActivity activity, int colorIndex )
	{
		this.activity = activity;
		this.colorIndex = colorIndex;
	}

	@Override
	public void onClick( View v )
	{
		activity.colorDialog.dismiss();
		int colorValue = StringUtil.getColor(activity, R.color.tag_color18);
		WidgetCalSettingActivity.applyWidgetColor(activity,colorIndex,colorValue);
	}
}
