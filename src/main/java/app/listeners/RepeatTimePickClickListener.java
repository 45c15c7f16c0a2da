/*
 * Opens the time picker for the repeat end time under request code 200, starting from the stored
 * end time or, when none is stored, from the current time.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.util.Calendar;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;
import kr.co.cysaria.myremind.activity.TimePickerActivity;

public class RepeatTimePickClickListener implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RepeatTimePickClickListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int hour = 0;
        int minute = 0;
        // endTime must hold at least two colon-separated integers, hour first: "07:45" gives hour
        // 7 and minute 45.
        if (!ReminderUtils.nvl(activity.endTime).equals("")) {
            String[] startTimeArray = activity.endTime.split("[:]");
            hour = Integer.parseInt(startTimeArray[0]);
            minute = Integer.parseInt(startTimeArray[1]);
        } else {
            // HOUR_OF_DAY is on a 24-hour clock, so the fallback hour lies from 0 to 23.
            Calendar calendar = Calendar.getInstance();
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }
        // timePickerTarget is set to 2 before the picker launches, so the activity holds that
        // value while the picker is open.
        activity.timePickerTarget = 2;
        Intent i = new Intent(activity, TimePickerActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("hour", hour);
        i.putExtra("minute", minute);
        activity.startActivityForResult(i, 200);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
