/*
 * Shows a list dialog of start-alarm lead times on the repeat-edit screen and writes the choice
 * straight into the activity's public fields and views. The position of the tapped item picks both
 * a label from itemArray and a code from itemArrayData: codes 1–6 are preset lead times, 0 means
 * no alarm, and -100 means a custom time. Code 0 turns the alarm and repeat controls off. Code
 * -100 opens the time picker for a result. Any other code turns off all-day, switches the alarm
 * row on and scrolls to the bottom.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import java.util.Calendar;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;
import kr.co.cysaria.myremind.activity.TimePickerActivity;

import static app.util.StringUtil.getColor;
import static app.util.ReminderUtils.nvl;
import app.util.StringUtil;
import app.util.ReminderUtils;

public class AlarmBeforeClickListener implements View.OnClickListener {

    public final RemindRepeatEditActivity activity;

    public AlarmBeforeClickListener(final RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // 알림 팝업 변경
        final String[] itemArray = new String[] {
                activity.getResources().getString(R.string.alarm_before_section1),
                activity.getResources().getString(R.string.alarm_before_section2),
                activity.getResources().getString(R.string.alarm_before_section3),
                activity.getResources().getString(R.string.alarm_before_section4),
                activity.getResources().getString(R.string.alarm_before_section5),
                activity.getResources().getString(R.string.alarm_before_section6),
                activity.getResources().getString(R.string.alarm_before_no),
                activity.getResources().getString(R.string.alarm_time_input) };
        // This array runs parallel to itemArray, so both must keep the same length and order. For
        // example, tapping index 6 stores 0 and shows the "no alarm" label, and tapping index 7
        // stores -100.
        final Integer[] itemArrayData = new Integer[] { 1, 2, 3, 4, 5, 6, 0, -100 };

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
        builder.setTitle(R.string.alarm_before);

        builder.setItems(itemArray, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The code is stored before branching, so in the custom-time case startAlarmBefore
                // already holds -100 while the picker is open.
                activity.startAlarmBefore = itemArrayData[which];

                // Clearing startAlarmTime and forcing isStartAlarmRepeat to false keeps the repeat
                // option from staying on while the alarm itself is off.
                if( activity.startAlarmBefore == 0 ) {
                    activity.startAlarmTime = "";
                    activity.tvStartAlarm.setText(itemArray[which]);
                    activity.ivStartAlarm.setImageResource(R.drawable.check_off);
                    activity.llStartRepeat.setVisibility(View.GONE);
                    activity.llStartRepeatSetting.setVisibility(View.GONE);
                    activity.ivStartRepeat.setImageResource(R.drawable.check_off);
                    activity.isStartAlarmRepeat = false;
                    activity.tvStartAlarm.setTextColor(getColor(activity, R.color.disableTextColor));
                }
                else if( activity.startAlarmBefore == -100 ) {
                    int nowHour, nowMinute;
                    // Seeds the picker with the event's start time. The value must contain a
                    // colon: "09:30" gives hour 9 and minute 30, and a value without one leaves
                    // array[1] out of range.
                    if( !nvl(activity.startTime).equals("") ) {
                        String [] array = activity.startTime.split("[:]");
                        nowHour = Integer.parseInt(array[0]);
                        nowMinute = Integer.parseInt(array[1]);
                    }
                    else {
                        // With no start time set, the picker opens at the device's current hour
                        // and minute.
                        Calendar TD = Calendar.getInstance();
                        nowHour = TD.get(Calendar.HOUR_OF_DAY);
                        nowMinute = TD.get(Calendar.MINUTE);
                    }

                    // Marks which field the picker's answer is for. Request code 200 tags this
                    // launch when its result returns.
                    activity.timePickerTarget = -100;
                    final Intent intent = new Intent(activity, TimePickerActivity.class);
                    // If a TimePickerActivity is already at the top of the task, it is reused
                    // rather than a second copy being stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("hour", nowHour);
                    intent.putExtra("minute", nowMinute);
                    activity.startActivityForResult(intent, 200);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                else {
                    // Preset lead times count back from the start time. All-day is therefore
                    // switched off, and the start and end time labels go back to the base text
                    // colour.
                    activity.startAlarmTime = "";
                    activity.tvStartAlarm.setText(itemArray[which]);
                    activity.isAllDay = false;
                    activity.ivAllday.setImageResource(R.drawable.check_off);
                    activity.llStartAlarm.setVisibility(View.VISIBLE);
                    activity.tvStartTimeTitle.setTextColor(getColor(activity, R.color.baseTextColor));
                    activity.tvEndTimeTitle.setTextColor(getColor(activity, R.color.baseTextColor));
                    activity.tvStartTime.setTextColor(getColor(activity, R.color.baseTextColor));
                    activity.tvEndTime.setTextColor(getColor(activity, R.color.baseTextColor));
                    activity.tvStartAlarm.setTextColor(getColor(activity, R.color.baseTextColor));
                    activity.ivStartAlarm.setImageResource(R.drawable.check_on);
                    // The repeat row only becomes visible here; isStartAlarmRepeat is left as it
                    // was.
                    activity.llStartRepeat.setVisibility(View.VISIBLE);

                    // The delay lets the newly shown rows be laid out first. The very large y
                    // value is meant to land at the end of the content.
                    activity.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.scroll.scrollTo(0, 999999);
                        }
                    }, 200);	// 0.2초 정도 딜레이를 준 후 스크롤바를 움직입니다.
                }
            }
        });
        // Nothing changes until an item is tapped. Dismissing the dialog leaves every field as it
        // was.
        builder.show();
    }
}
