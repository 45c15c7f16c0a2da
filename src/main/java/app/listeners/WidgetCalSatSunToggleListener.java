/*
 * Toggles whether Saturday and Sunday are colored in the calendar widget. It updates satSunColorOn
 * and its switch icon, then saves the value as isSatSunColor in the widgetLineOption preferences.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalSatSunToggleListener implements View.OnClickListener {

    public final WidgetCalSettingActivity activity;

    public WidgetCalSatSunToggleListener(WidgetCalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        SharedPreferences sp = activity.getSharedPreferences("widgetLineOption", 0);
        SharedPreferences.Editor satSunOptionEdit = sp.edit();

        if(activity.satSunColorOn){
            activity.satSunColorOn = false;
            activity.satSunSwitch.setImageResource(R.drawable.push_off);
        }else{
            activity.satSunColorOn = true;

            // A themeBgIcon of 0 picks the push_on_w variant; off always uses push_off.
            if(activity.themeBgIcon == 0){
                activity.satSunSwitch.setImageResource(R.drawable.push_on_w);
            }else{
                activity.satSunSwitch.setImageResource(R.drawable.push_on);
            }
        }
        satSunOptionEdit.putBoolean("isSatSunColor", activity.satSunColorOn);

        // commit writes synchronously; unlike the calendar setting toggles, no widget update
        // broadcast is sent here.
        satSunOptionEdit.commit();
    }
}
