/*
 * Flips the calendar setting's data8 between "Y" and "N" on click, swaps the switch icon, and
 * shows or hides the font-color row. It then saves the settings through settingsDao and asks for
 * widget updates. The font-color layout and its divider line are visible only while data8 is "N",
 * so turning this option on hides them.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarPushToggleListener4 implements View.OnClickListener {

    public final CalendarSettingActivity activity;

    public CalendarPushToggleListener4(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        // Any value other than "Y" counts as off, so a click on such a value sets it to "Y".
        if(ReminderUtils.nvl(activity.settings.data8).equals("Y")){
            activity.settings.data8 = "N";
            activity.useTagColorIcon.setImageResource(R.drawable.push_off);

            activity.useFontColorLayout.setVisibility(View.VISIBLE);
            activity.useFontColorLine.setVisibility(View.VISIBLE);
        }else{
            activity.settings.data8 = "Y";

            if(activity.bgIconType == 0){
                activity.useTagColorIcon.setImageResource(R.drawable.push_on_w);
            }else{
                activity.useTagColorIcon.setImageResource(R.drawable.push_on);
            }

            activity.useFontColorLayout.setVisibility(View.GONE);
            activity.useFontColorLine.setVisibility(View.GONE);
        }
        // Saving comes after both branches, so either new value is stored before widgets are told
        // to update.
        activity.settingsDao.setCalendarSetting(activity.settings);
        CalendarSettingActivity.broadcastWidgetUpdates(activity);
    }
}
