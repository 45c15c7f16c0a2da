package app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import java.util.GregorianCalendar;

public class AlarmScheduler {
    public static void setOnceAlarm(Context context, int hour, int minute, PendingIntent intent) {
        AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
        // RTC_WAKEUP means the alarm uses wall-clock time, wakes the device and fires
        // exactly even in idle mode.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarmTime(hour, minute), intent);
    }

    // Today at hour:minute if that is still ahead, otherwise tomorrow
    public static long nextAlarmTime(int hour, int minute) {
        GregorianCalendar calendar = (GregorianCalendar)GregorianCalendar.getInstance();
        // For example, at 14:30 an alarm for 14:30 is
        // not ahead, so it goes to tomorrow; an alarm for 14:31 stays today.
        int currentHour = calendar.get(GregorianCalendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(GregorianCalendar.MINUTE);
        return currentHour < hour ? computeAlarmTime(false, hour, minute) : (currentHour == hour && currentMinute < minute ? computeAlarmTime(false, hour, minute) : computeAlarmTime(true, hour, minute));
    }

    public static long computeAlarmTime(boolean next, int hour, int minute) {
        GregorianCalendar calendar = (GregorianCalendar) GregorianCalendar.getInstance();
        if(next) {
            // add rolls over into the next month or year.
            calendar.add(GregorianCalendar.DAY_OF_YEAR, 1);
        }
        calendar.set(GregorianCalendar.HOUR_OF_DAY, hour);

        calendar.set(GregorianCalendar.MINUTE, minute);
        // Seconds and milliseconds are zeroed so the alarm falls on the exact minute.
        calendar.set(GregorianCalendar.SECOND, 0);
        calendar.set(GregorianCalendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }



}
