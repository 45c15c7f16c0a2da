/*
 * Toggles the activity's nextPrevCalEnabled flag on click, swaps the switch icon to match, stores
 * the new value as isNextPrevCal in the optionData preferences and then asks the activity to
 * update widgets. The flag is flipped first, so the icon, the stored value and the broadcast all
 * use the new state.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarNextPrevToggleListener implements View.OnClickListener {

    public final CalendarSettingActivity activity;

    public CalendarNextPrevToggleListener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        // Off always shows push_off. On depends on bgIconType: 0 picks the push_on_w variant and
        // any other value picks push_on.
        if(activity.nextPrevCalEnabled){
            activity.nextPrevCalEnabled = false;
            activity.nextPrevCalIcon.setImageResource(R.drawable.push_off);
        }else{
            activity.nextPrevCalEnabled = true;

            if(activity.bgIconType == 0){
                activity.nextPrevCalIcon.setImageResource(R.drawable.push_on_w);
            }else{
                activity.nextPrevCalIcon.setImageResource(R.drawable.push_on);
            }
        }

        SharedPreferences sp = activity.getSharedPreferences("optionData", 0);
        SharedPreferences.Editor calendarPrefEdit = sp.edit();

        calendarPrefEdit.putBoolean("isNextPrevCal", activity.nextPrevCalEnabled);

        // commit writes synchronously, so the preference is saved before broadcastWidgetUpdates is
        // called.
        calendarPrefEdit.commit();
        CalendarSettingActivity.broadcastWidgetUpdates(activity);
    }
}
