/*
 * Opens a time screen for the main screen's selected date. The choice comes from the "type" key in
 * the "timeViewType" preferences. Only the exact value "timeTable" opens TimeTableActivity. Any
 * other value, including a missing key, opens TimeTrackerViewActivity. Both targets receive the
 * date under the same "date" extra key.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.MainActivity;
import kr.co.cysaria.myremind.activity.TimeTableActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerViewActivity;

// Opens the time table or the time tracker view for the selected date
public class MainTimeViewListener implements View.OnClickListener {
    private final MainActivity activity;

    public MainTimeViewListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences timeViewType = activity.getSharedPreferences("timeViewType", activity.MODE_PRIVATE);
        String dateViewType = ReminderUtils.nvl(timeViewType.getString("type", ""));
        if(dateViewType.equals("timeTable")) {
            Intent intent = new Intent(activity, TimeTableActivity.class);
            intent.putExtra("date", activity.selectedDate);						// 날짜
            activity.startActivity(intent);
        }else{
            Intent intent = new Intent(activity, TimeTrackerViewActivity.class);
            intent.putExtra("date", activity.selectedDate);						// 날짜
            activity.startActivity(intent);
        }
    }
}
