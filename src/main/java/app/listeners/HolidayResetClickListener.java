/*
 * Clears the chosen holiday country when the reset button is tapped. The activity's country code
 * becomes "NONE" at once, but the rest only happens when a holiday name is stored in the
 * holidayDbNmae preferences: the holiday database file is deleted, the reset values are written
 * back, a success toast is shown and the widgets are refreshed.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.HolidayActivity;

public class HolidayResetClickListener implements View.OnClickListener {

    private final HolidayActivity activity;

    public HolidayResetClickListener(HolidayActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.countryCode = "NONE";
        activity.getApplicationContext().getSharedPreferences("holidayDbNmae", Context.MODE_PRIVATE);
        SharedPreferences pref = activity.getApplicationContext().getSharedPreferences("holidayDbNmae", Context.MODE_PRIVATE);
        SharedPreferences.Editor pe = pref.edit();
        String name = ReminderUtils.nvl(pref.getString("name", ""));
        // With no stored name nothing else runs: no toast appears, and the preferences keep their
        // old countryCode even though the activity field now says "NONE".
        if (!name.equals("")) {
            StringUtil.fileDelete("/data/data/" + activity.getPackageName() + "/holiday_databases/holidayDB");

            pe.putString("countryCode", activity.countryCode);
            pe.putString("name", "");
            // commit() writes synchronously, so the cleared values are saved before the toast and
            // the widget refresh.
            pe.commit();

            StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);
            activity.widgetUpdate();
        }
    }
}
