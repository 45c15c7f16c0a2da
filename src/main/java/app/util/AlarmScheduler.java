package app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import java.util.GregorianCalendar;

public class AlarmScheduler {
    public static void setOnceAlarm(Context context, int hour, int minute, PendingIntent intent) {
        AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
        // Type 0 is RTC_WAKEUP, so the alarm uses wall-clock time, wakes the device and fires
        // exactly even in idle mode.
        alarmManager.setExactAndAllowWhileIdle(0, nextAlarmTime(hour, minute), intent);
    }

    // Today at hour:minute if that is still ahead, otherwise tomorrow
    public static long nextAlarmTime(int hour, int minute) {
        GregorianCalendar calendar = (GregorianCalendar)GregorianCalendar.getInstance();
        // Field 11 is HOUR_OF_DAY and 12 is MINUTE. For example, at 14:30 an alarm for 14:30 is
        // not ahead, so it goes to tomorrow; an alarm for 14:31 stays today.
        int currentHour = calendar.get(11);
        int currentMinute = calendar.get(12);
        return currentHour < hour ? computeAlarmTime(false, hour, minute) : (currentHour == hour && currentMinute < minute ? computeAlarmTime(false, hour, minute) : computeAlarmTime(true, hour, minute));
    }

    public static long computeAlarmTime(boolean next, int hour, int minute) {
        GregorianCalendar calendar = (GregorianCalendar) GregorianCalendar.getInstance();
        if(next) {
            // Field 6 is DAY_OF_YEAR, and add rolls over into the next month or year.
            calendar.add(6, 1);
        }
        calendar.set(11, hour);

        calendar.set(12, minute);
        // Seconds and milliseconds are zeroed so the alarm falls on the exact minute.
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }



}
