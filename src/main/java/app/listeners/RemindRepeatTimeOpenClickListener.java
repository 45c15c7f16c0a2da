/*
 * Opens the time picker for the repeat start time, seeded with startTime or, when that is empty,
 * the current clock time. timePickerTarget is set to 1 before launch, to be read when the picked
 * time returns under request code 200.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util.ReminderUtils;
import java.util.Calendar;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;
import kr.co.cysaria.myremind.activity.TimePickerActivity;

public class RemindRepeatTimeOpenClickListener implements View.OnClickListener {
    private final RemindRepeatEditActivity activity;

    public RemindRepeatTimeOpenClickListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        int tempHour = 0;
        int tempMinute = 0;
        if (!ReminderUtils.nvl(activity.startTime).equals("")) {
            // startTime is split on ':' into hour and minute; "07:30" becomes hour 7 and minute
            // 30.
            String[] startTimeArr = activity.startTime.split("[:]");
            tempHour = Integer.parseInt(startTimeArr[0]);
            tempMinute = Integer.parseInt(startTimeArr[1]);
        } else {
            // An empty start time falls back to now in the default time zone, using the 24-hour
            // field.
            Calendar c = Calendar.getInstance();
            tempHour = c.get(Calendar.HOUR_OF_DAY);
            tempMinute = c.get(Calendar.MINUTE);
        }

        activity.timePickerTarget = 1;
        Intent intent = new Intent(activity, TimePickerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("hour", tempHour);
        intent.putExtra("minute", tempMinute);
        activity.startActivityForResult(intent, 200);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
