/*
 * Decides how to edit the habit tracker's line color from the setting's data3 value. "S" opens the
 * color picker. "C" opens the color dialog, seeded with habitPointColor when that is non-empty and
 * otherwise with data4. Any other value shows a long toast with time_tracker_line_color_msg.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerSettingActivity;

public class TimeTrackerSettingClickListener3
		implements View.OnClickListener
{
	public final TimeTrackerSettingActivity activity;
	public TimeTrackerSettingClickListener3( TimeTrackerSettingActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		if( ReminderUtils.nvl(activity.habitTrackerSetting.data3).equals("S") )
		{
			TimeTrackerSettingActivity.showColorPicker(activity,1,false);
		}
		else if( ReminderUtils.nvl(activity.habitTrackerSetting.data3).equals("C") )
		{
			if( !ReminderUtils.nvl(activity.habitPointColor).equals("") )
			{
				TimeTrackerSettingActivity.showColorDialog(activity,ReminderUtils.nvl(activity.habitPointColor),1,false);
			}
			else
			{
				TimeTrackerSettingActivity.showColorDialog(activity,ReminderUtils.nvl(activity.habitTrackerSetting.data4),1,false);
			}
		}
		else
		{
			StringUtil.showToast(activity,activity.getString(R.string.time_tracker_line_color_msg),Toast.LENGTH_LONG);
		}
	}
}
