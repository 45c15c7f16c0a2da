/*
 * Restores the app's alarms after the device finishes booting. rescheduleAlarms removes stored
 * alarms whose time has already passed. It then re-arms each smart alarm chain, the auto-backup
 * alarm if that is enabled, and the midnight alarm. It uses the context and dbHelper fields that
 * onReceive sets just before calling it.
 */
package kr.co.cysaria.myremind.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.model.AlarmItem;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import app.model.SettingItem;

/**
 * 폰 시작 시 호출. 알람 등록
 */

public class BootReceiver extends BroadcastReceiver {
    public RemindDao dbHelper;
    public Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            this.context = context;
            dbHelper = new RemindDao(context);

            // An exception aborts the remaining rescheduling steps, but the status bar update
            // still runs.
            try {
                rescheduleAlarms();
            } catch (Exception e) { }
            StringUtil.showStatusBar(context);
        }
    }


    public final void rescheduleAlarms() {
        ArrayList<AlarmItem> alarmList = dbHelper.getAllAlarm();

        // Times are compared to the minute. An alarm at 08:00 when it is now 08:05 gives diff
        // -300000 ms and its row is deleted; one due at the current minute gives 0 and is kept. A
        // row whose date or time cannot be parsed is logged and kept.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Iterator<AlarmItem> iter = alarmList.iterator();
        while (iter.hasNext()) {
            AlarmItem alarm = iter.next();
            try{
                Date currentDate = dateFormat.parse(StringUtil.dtCurrent());
                Date alarmDate = dateFormat.parse(alarm.alarmDate+" "+alarm.alarmTime);
                long diff = alarmDate.getTime() - currentDate.getTime();

                if(diff < 0) {
                    dbHelper.alarmDelete(alarm.idx);
                    iter.remove();
                }

            }catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // 스마트 알람
        ArrayList<AlarmItem> alarmSchGroupIdxList = dbHelper.getAlarmSchGroupIdx();
        // For each schedule group that has alarms, the alarms of the group's default schedule are
        // cancelled and registered again.
        for(int k=0; k<alarmSchGroupIdxList.size(); k++){
            int alarmIdx = dbHelper.getDefaultAlarmSchIdx(alarmSchGroupIdxList.get(k).schGroupIdx);

            ArrayList<AlarmItem> list = dbHelper.getAlarmSch(alarmIdx);
            for(int i=0; i<list.size(); i++){
                StringUtil.alarmCancel(context, list.get(i).idx);
                ReminderUtils.setAlarm(context, list.get(i));
            }
        }
        // 자동 백업 알람
        try {
            SettingItem appSettings = dbHelper.getAutoBackup();
            if (appSettings != null) {
                String auto_backup = appSettings.auto_backup;
                String auto_backup_time = appSettings.auto_backup_time;
                // Auto backup is armed under id -1, the id AlarmReceiver's AUTO_BACKUP branch
                // re-uses, only when it is enabled with "Y" and a backup time is set.
                if(ReminderUtils.nvl(auto_backup).equals("Y") && !ReminderUtils.nvl(auto_backup_time).equals("")) {
                    AlarmItem alarm = new AlarmItem();
                    alarm.idx = -1;
                    alarm.alarmDate = "";
                    alarm.alarmTime = auto_backup_time;
                    alarm.schIdx = 0;
                    alarm.schGroupIdx = 0;
                    alarm.alarmFlag = "AUTO_BACKUP";

                    StringUtil.alarmCancel(this.context, -1);
                    ReminderUtils.setAlarm(this.context, alarm);
                }
            }
        }catch (Exception e) { }

        // 자정 알람
        try {
            // The midnight alarm is always re-armed under id -3 at 00:00 so the widgets' dates
            // keep rolling over after a reboot.
            AlarmItem alarm = new AlarmItem();
            alarm.idx = -3;
            alarm.alarmDate = "";
            alarm.alarmTime = "00:00";
            alarm.schIdx = 0;
            alarm.schGroupIdx = 0;
            alarm.alarmFlag = "MIDNIGHT";
            StringUtil.alarmCancel(this.context, -3);
            ReminderUtils.setAlarm(this.context, alarm);
        }catch (Exception e) { }

    }

}
