/*
 * Handles every alarm broadcast the app registers, branching on the alarmFlag extra. AUTO_BACKUP
 * and MIDNIGHT are housekeeping alarms that re-register themselves with a fixed id and time. The
 * first then runs a backup off the main thread. The second stores today's date for the widgets and
 * asks each widget provider to redraw. Any other flag is a schedule alarm: onReceive checks its
 * date and the start-alarm bookkeeping, deletes the fired alarm row, arms the alarms of the next
 * schedule in the group and then calls setNotification with the text it built. The context field
 * is set first in onReceive and is read by setNotification and checkPermission, so both rely on
 * onReceive having run.
 */
package kr.co.cysaria.myremind.receiver;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.model.AlarmItem;
import app.util.AppSettings;
import app.model.ScheduleEvent;
import app.backup.ExternalBackupTask;
import app.backup.LocalBackupTask;
import app.backup.ReceiverDisposeConsumer;
import app.backup.ReceiverDisposeConsumerAlt;
import app.backup.ThrowableIgnoreConsumer;
import app.backup.ThrowableIgnoreConsumerAlt;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetLedgerProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;
import kr.co.cysaria.myremind.activity.DummyActivity;
import app.model.SettingItem;

/**
 * 알람 등록시 pending intent로 넘어온 intent를 가로채서 알림창에 내용 표출
 */

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Passed as the second argument of getRemind when the schedule of a regular alarm is loaded.
     */
    public static final int DEFAULT_ID = 0;
    /**
     * Custom layout of the last notification built, holding the schedule content and the formatted
     * time line.
     */
    public RemoteViews notificationView;
    public RemindDao dbHelper;
    /**
     * Subscription of the running backup, assigned only in the AUTO_BACKUP branch and only when
     * storage write permission is granted.
     */
    public Disposable disposable;
    public Notification notification;
    /**
     * Assigned in the SR branch to cancel the previous notification, and in the pre-Android 8 path
     * of setNotification.
     */
    public NotificationManager notificationManager;
    public Context context;    // onReceive 함수의 context

    /**
     * Extras of the current broadcast are copied into fields so setNotification can read alarmIdx
     * and alarmFlag; alarmIdx becomes both the notification id and the PendingIntent request code.
     */
    public int alarmIdx = 0;
    public int schIdx = 0;
    public int schGroupIdx = 0;
    public String alarmFlag = "";
    /**
     * Time display type passed to getNotiTime; keeps its prior value, 0 initially, when loading
     * the settings fails.
     */
    public int notiType = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        /* 지금 울린 알람에 대해 수신자 측에서 설정한 extra 데이터 획득
         * extra는 Intent 진입 시 Activitiy에서 했던 것처럼 intent.getExtras().getString("key")로 접근 가능
         * 파라미터 두 번째 값은 기본 값 */
        alarmIdx = intent.getIntExtra("idx", 0);
        schIdx = intent.getIntExtra("schIdx", 0);
        schGroupIdx = intent.getIntExtra("schGroupIdx", 0);
        alarmFlag = intent.getStringExtra("alarmFlag");
        String alarmDate = intent.getStringExtra("alarmDate");

        Log.d("myLog", "AlarmReceiver-->" + alarmIdx+","+alarmFlag+","+schGroupIdx+","+schIdx+","+alarmDate);

        try{
            // A failure while loading settings is swallowed, so the alarm still proceeds with
            // notiType unchanged.
            ReminderUtils.loadUserData(context);
            AppSettings appConfig = AppSettings.getInstance();
            notiType = appConfig.timeNotiType;
        }catch (Exception e){ }

        // A broadcast whose flag is empty after nvl carries nothing to act on and is dropped
        // before the database is opened.
        if(ReminderUtils.nvl(alarmFlag).equals("")){ 
            return;
        }

        dbHelper = new RemindDao(context);

        // Auto-backup alarm: it re-registers itself with idx -1 at the saved backup time, then
        // runs the backup.
        if(alarmFlag.equals("AUTO_BACKUP")) {
            // Cancelled first and then re-registered through setAlarm under id -1, the same id
            // BootReceiver and AppUpdateReceiver use for this alarm.
            StringUtil.alarmCancel(this.context, alarmIdx);
            SettingItem appSettings = dbHelper.getAutoBackup();
            String auto_backup_time = appSettings.auto_backup_time;

            AlarmItem alarm = new AlarmItem();
            alarm.idx = -1;
            alarm.alarmDate = "";
            alarm.alarmTime = auto_backup_time;
            alarm.schIdx = 0;
            alarm.schGroupIdx = 0;
            alarm.alarmFlag = "AUTO_BACKUP";

            ReminderUtils.setAlarm(this.context, alarm);

            // Android 10 and later run ExternalBackupTask and earlier versions run
            // LocalBackupTask. Both run only when WRITE_EXTERNAL_STORAGE is granted; otherwise no
            // backup happens on this firing.
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            try {
                if (currentapiVersion >= Build.VERSION_CODES.Q) {   // Android 10
                    if (checkPermission()) {
                        // fromCallable runs the task on the io scheduler and delivers its result
                        // on the main thread to a consumer that receives this receiver. Errors go
                        // to the ignoring consumer, so a failed backup is not reported here.
                        disposable = Observable.fromCallable(new ExternalBackupTask(this))
                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ReceiverDisposeConsumerAlt(this)
                                        , ThrowableIgnoreConsumerAlt.INSTANCE);

                    }
                } else {
                    if (checkPermission()) {
                        disposable = Observable.fromCallable(new LocalBackupTask(this))
                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ReceiverDisposeConsumer(this)
                                        , ThrowableIgnoreConsumer.INSTANCE);

                    }
                }
            }catch (Exception e) {}
            // Returning here skips the schedule lookup, so a backup alarm never produces a
            // notification.
            return;
        }else if(alarmFlag.equals("MIDNIGHT")){
            StringUtil.alarmCancel(this.context, alarmIdx);

            AlarmItem alarm = new AlarmItem();
            alarm.idx = -3;
            alarm.alarmDate = "";
            alarm.alarmTime = "00:00";
            alarm.schIdx = 0;
            alarm.schGroupIdx = 0;
            alarm.alarmFlag = "MIDNIGHT";
            // Re-armed for 00:00 under id -3, the same id the boot and update receivers use.
            ReminderUtils.setAlarm(this.context, alarm);

            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
            // Calendar.MONTH is zero based, so in January month_today is stored as 0; anything
            // reading these keys must use the same convention.
            Calendar _today = Calendar.getInstance();
            int month_today = _today.get(Calendar.MONTH);
            int year_today = _today.get(Calendar.YEAR);
            int day_today = _today.get(Calendar.DAY_OF_MONTH);
            sharedPrefs.edit().putInt("month_today", month_today).putInt("year_today", year_today).putInt("day_today", day_today).apply();

            // commit writes synchronously, so the date is saved before the widget update
            // broadcasts below go out.
            SharedPreferences sharedPrefsDate = context.getSharedPreferences("widgetInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorFlag = sharedPrefsDate.edit();
            editorFlag.putString("date", StringUtil.currentDate());
            editorFlag.commit();

            // The line, week-line and ledger widgets each keep their own displayed period; all are
            // reset to today here.
            sharedPrefs.edit().putInt("month_line", month_today).putInt("year_line", year_today).apply();
            sharedPrefs.edit().putInt("month_week_line", month_today).putInt("year_week_line", year_today).putInt("day_week_line", day_today).apply();

            SharedPreferences sharedPrefsDate2 = context.getSharedPreferences("widgetLedgerInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorFlag2 = sharedPrefsDate2.edit();
            editorFlag2.putString("date", StringUtil.currentDate());
            editorFlag2.commit();

            sharedPrefs.edit().putInt("ledger_widget_day", day_today).putInt("ledger_widget_month", month_today).putInt("ledger_widget_year", year_today).apply();

            try {
                // Each provider gets an explicit ACTION_APPWIDGET_UPDATE carrying all of its
                // placed widget ids. Every broadcast sits in its own try, so a failure for one
                // provider does not stop the others.
                Intent intent1 = new Intent(context, WidgetProvider.class);
                intent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProvider.class));
                intent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                context.sendBroadcast(intent1);
            } catch (Exception e) {
            }

            try {
                Intent intent1 = new Intent(context, WidgetProviderLine.class);
                intent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProviderLine.class));
                intent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                context.sendBroadcast(intent1);
            } catch (Exception e) {
            }

            try {
                Intent intent1 = new Intent(context, WidgetDdayProvider.class);
                intent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetDdayProvider.class));
                intent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                context.sendBroadcast(intent1);
            } catch (Exception e) {
            }

            try {
                Intent intent2 = new Intent(context, WidgetProviderMemoList.class);
                intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProviderMemoList.class));
                intent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                context.sendBroadcast(intent2);
            } catch (Exception e) {
            }

            try {
                Intent intent2 = new Intent(context, WidgetMemoProvider.class);
                intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetMemoProvider.class));
                intent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                context.sendBroadcast(intent2);
            } catch (Exception e) {
            }

            try {
                Intent intent2 = new Intent(context, WidgetProviderWeekLine.class);
                intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProviderWeekLine.class));
                intent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                context.sendBroadcast(intent2);
            } catch (Exception e) {
            }

            try {
                Intent intent2 = new Intent(context, WidgetLedgerProvider.class);
                intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetLedgerProvider.class));
                intent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                context.sendBroadcast(intent2);
            } catch (Exception e) {
            }

            StringUtil.showStatusBar(this.context);
            return;
        }

        // Regular schedule alarm: the schedule row is read by schIdx, and if it is missing the
        // alarm ends without a notification.
        ScheduleEvent schdule = dbHelper.getRemind(schIdx, DEFAULT_ID, "", "");
        if(schdule == null) return;

        // An alarm whose stored alarmDate is not today is not shown; it is cancelled and
        // re-registered from its database row instead.
        if(!alarmDate.equals(StringUtil.currentDate())){
            int alarmId = alarmIdx;
            StringUtil.alarmCancel(this.context, alarmId);
            AlarmItem alarmItem = dbHelper.getAlarm(alarmId);
            ReminderUtils.setAlarm(this.context, alarmItem);
            return;
        }

        // 0 is the default when the idx extra is missing, so such a broadcast stops here without a
        // notification.
        if(alarmIdx == 0) return;
        StringUtil.alarmCancel(context, alarmIdx);

        // 스마트 알림 표출 관리 start
        if(ReminderUtils.nvl(alarmFlag).equals("SR")){
            SharedPreferences sharedPrefsSchIdx = context.getSharedPreferences("startAlarmIdx", Context.MODE_PRIVATE);

            int lastSchIdx = sharedPrefsSchIdx.getInt("schIdx", 0);

            if(lastSchIdx != schIdx){
                int alarmId = alarmIdx;
                StringUtil.alarmCancel(this.context, alarmId);
                AlarmItem alarmItem = dbHelper.getAlarm(alarmId);
                ReminderUtils.setAlarm(this.context, alarmItem);
                return;
            }

            // Notifications are posted with the alarm idx as their id, so cancelling the stored
            // idx removes the previous S or SR notification before this one appears. The new idx
            // is then stored for the next repeat.
            int lastAlarmIdx = sharedPrefsSchIdx.getInt("idx", 0);
            notificationManager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(lastAlarmIdx);

            SharedPreferences.Editor editor = sharedPrefsSchIdx.edit();
            editor.putInt("idx", alarmIdx);
            editor.commit();
        }else if(ReminderUtils.nvl(alarmFlag).equals("S")) {
            SharedPreferences sharedPrefsSchIdx = context.getSharedPreferences("startAlarmIdx", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefsSchIdx.edit();
            editor.putInt("idx", alarmIdx);
            editor.putInt("schIdx", schIdx);
            editor.commit();
        }
        // 스마트 알림 표출 관리 end

        dbHelper.alarmDelete(alarmIdx);

        // After the fired row is deleted, the next schedule in the same group, if any (idx above
        // 0), has each of its alarms cancelled and registered again so the chain continues.
        int nextAlarmSchIdx = dbHelper.getNextAlarmSchIdx(schGroupIdx, schIdx);
        if(nextAlarmSchIdx > 0){
            ArrayList<AlarmItem> list = dbHelper.getAlarmSch(nextAlarmSchIdx);
            for(int i=0; i<list.size(); i++){
                StringUtil.alarmCancel(context, list.get(i).idx);
                ReminderUtils.setAlarm(context, list.get(i));
            }
        }

        String content = schdule.content;
        String comment = schdule.comment;
        String menu = schdule.menu;
        String date = ReminderUtils.nvl(schdule.eventStartDate);
        // before and startTime stay empty unless the flag is S or SR and startAlarmBefore has one
        // of the handled values.
        String time = "";
        String before = "";
        String startTime = "";

        try {
            // startAlarmBefore values 1 to 6 pick a lead-time label and use the event start time.
            // -100 takes the time from data1 with no label. Any other value leaves startTime
            // empty.
            if(ReminderUtils.nvl(alarmFlag).equals("S") || ReminderUtils.nvl(alarmFlag).equals("SR")) {
                if (schdule.startAlarmBefore == 1) {
                    before = context.getResources().getString(R.string.alarm_before_section1);
                    startTime = schdule.eventStartTime;
                } else if (schdule.startAlarmBefore == 2) {
                    before = context.getResources().getString(R.string.alarm_before_section2);
                    startTime = schdule.eventStartTime;
                } else if (schdule.startAlarmBefore == 3) {
                    before = context.getResources().getString(R.string.alarm_before_section3);
                    startTime = schdule.eventStartTime;
                } else if (schdule.startAlarmBefore == 4) {
                    before = context.getResources().getString(R.string.alarm_before_section4);
                    startTime = schdule.eventStartTime;
                } else if (schdule.startAlarmBefore == 5) {
                    before = context.getResources().getString(R.string.alarm_before_section5);
                    startTime = schdule.eventStartTime;
                } else if (schdule.startAlarmBefore == 6) {
                    before = context.getResources().getString(R.string.alarm_before_section6);
                    startTime = schdule.eventStartTime;
                }else if (schdule.startAlarmBefore == -100) {
                    startTime = schdule.data1;
                }
            }
        }catch (Exception e){ }

        // 시간을 읽을 수 없으면 원래 시간 문자열을 그대로 표시
        try {
            // Example: startTime "09:30" splits into 9 and 30, getNotiTime formats them by
            // notiType, and "(label alarm)" is appended; for -100 only the alarm word is appended.
            // An empty startTime makes parseInt throw, so time becomes the empty string with no
            // alarm text.
            String alarmText = schdule.startAlarmBefore == -100 ? context.getString(R.string.alarm)
                    : "(" + before + " " + context.getString(R.string.alarm) + ")";
            String[] timeParts = startTime.split(":");
            time = StringUtil.getNotiTime(context, Integer.parseInt(timeParts[0]), Integer.parseInt(timeParts[1]), notiType) + " " + alarmText;
        }catch (Exception e){
            time = startTime;
        }

        // The loaded schedule's own idx is what the tap intent receives.
        setNotification(schdule.idx, content, comment, time, menu, date);

    }

    /**
     * Posts the notification with alarmIdx as both the notification id and the PendingIntent
     * request code. Each alarm therefore gets its own entry and tap intent, and a later notify
     * with the same idx replaces it. Tapping opens DummyActivity with the schedule idx, alarm idx,
     * flag, menu and date as extras. The method relies on the context, alarmIdx and alarmFlag
     * fields set by onReceive.
     */
    public void setNotification(int scheduleIdx, String content, String comment, String time, String menu, String date) {

        String notificationChannelId = "myremind_alarm_channel"; // 알림채널 아이디(임의로 적어주면 됨)

        // Android 8 and later need a channel, so the NotificationCompat builder is bound to the
        // channel id that is created below before notify.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            Intent intent = new Intent(this.context, DummyActivity.class);
            intent.putExtra("schIdx", scheduleIdx);
            intent.putExtra("idx", alarmIdx);
            intent.putExtra("alarmFlag", alarmFlag);
            intent.putExtra("menu", menu);
            intent.putExtra("date", date);

            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
            // request code, so a re-fired alarm opens with current data.
            PendingIntent contentIntent = PendingIntent.getActivity(this.context, alarmIdx, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, notificationChannelId)
                    .setSmallIcon(R.drawable.push_icon) //drawable 폴더에 저장된 아이콘(임의로 착함!)
                    .setContentTitle(this.context.getString(R.string.app_name))
                    .setContentIntent(contentIntent)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setTicker("TICKER");

            // A custom layout replaces the standard content: tv_title shows the schedule content
            // and tv_time shows the formatted time line.
            notificationView = new RemoteViews(this.context.getPackageName(), R.layout.notification_layout);
            notificationView.setTextViewText(R.id.tv_title, content);
            notificationView.setTextViewText(R.id.tv_time, time);
            try {
                // In night mode both texts are switched to a light grey so they stay readable on a
                // dark background; otherwise the layout's own colours apply.
                int nightModeFlags = this.context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) { // 다크모드
                    notificationView.setTextColor(R.id.tv_title, Color.parseColor("#e3e3e3"));
                    notificationView.setTextColor(R.id.tv_time, Color.parseColor("#e3e3e3"));
                }
            }catch (Exception e){ }
            builder.setContent(notificationView);
            notification = builder.build(); // 설정한 내용을 반영

            CharSequence channelName = this.context.getString(R.string.app_name);    // 채널 이름
            String description = this.context.getString(R.string.alarm_name);        // 채널 설명
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            // Calling this for a channel id that already exists only updates its name and
            // description, so settings the user changed on the channel are kept across alarms.
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, channelName, importance);

            notificationChannel.setDescription(description);
            NotificationManager manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            manager.notify(alarmIdx, notification);

        }else{

            // Before Android 8 there are no channels, so the framework builder is used and no
            // night-mode colouring is applied.
            Intent intent = new Intent(this.context, DummyActivity.class);
            intent.putExtra("schIdx", scheduleIdx);
            intent.putExtra("idx", alarmIdx);
            intent.putExtra("alarmFlag", alarmFlag);
            intent.putExtra("menu", menu);
            intent.putExtra("date", date);
            PendingIntent contentIntent = PendingIntent.getActivity(this.context, alarmIdx, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification.Builder builder = new Notification.Builder(this.context)
                    .setSmallIcon(R.drawable.push_icon) //drawable 폴더에 저장된 아이콘(임의로 착함!)
                    .setContentTitle(this.context.getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setDefaults(Notification.DEFAULT_ALL);

            notificationView = new RemoteViews(this.context.getPackageName(), R.layout.notification_layout);
            notificationView.setTextViewText(R.id.tv_title, content);
            notificationView.setTextViewText(R.id.tv_time, time);
            builder.setContent(notificationView);

            notification = builder.build();

            notificationManager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(alarmIdx, notification);
        }

    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is granted; it reads the context field, so it must run
     * after onReceive has set it.
     */
    public boolean checkPermission() {
        int permissionResult = ContextCompat.checkSelfPermission(this.context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionResult == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        return false;
    }
}
