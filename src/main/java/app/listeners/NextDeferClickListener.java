/*
 * Defers a reminder to the date chosen on the defer screen. If the date is unchanged, the reminder
 * is only marked with check state 3 and the screen closes. Otherwise the loaded reminder is
 * rewritten as a new one-day REMIND event on the new date and saved. The old reminder's alarms are
 * cancelled and deleted, and alarm rows for the new rows are built in memory. Past alarms are
 * dropped, the rest are stored, and the default-memo alarms are read back and scheduled. A
 * notification record is added, and the old reminder is marked 3. Both paths raise the app's
 * reload flags, refresh widgets and close with a fade.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import app.model.AlarmItem;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.NextDeferActivity;

import static app.util.StringUtil.alarmCancel;
import static app.util.StringUtil.dateNotiFormat;
import static app.util.ReminderUtils.nvl;
import static app.util.ReminderUtils.setAlarm;
import static app.util.StringUtil.setSchOneday;
import static app.util.StringUtil.showToast;
import static app.util.LogUtil.concat;

public class NextDeferClickListener implements View.OnClickListener {

    public final NextDeferActivity activity;

    public NextDeferClickListener(final NextDeferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {

        // With no loaded reminder the click does nothing.
        if ( activity.remindItem != null ) {
            // nvl turns null into "", so a date that was never set counts as unchanged.
            if (nvl(activity.originalDate).equals(nvl(activity.date))) {

                // app can be null, so each flag is guarded. These flags tell other screens to
                // reload their lists.
                if (activity.app != null) activity.app.isRemindListReload = true;
                if (activity.app != null) activity.app.isWeekCalReload = true;
                if (activity.app != null) activity.app.isNextDefer = true;

                // Marks the original reminder with state 3 and the current time. The moved path
                // makes the same call, but only after the new event and its alarms exist.
                activity.dbManager.setRemindCheck(activity.remindIdx, 3, StringUtil.dtCurrent());
                showToast(activity, activity.getString(R.string.defer_success_msg2), Toast.LENGTH_SHORT);

                NextDeferActivity.updateWidgets(activity);

                activity.finish();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else {
                // This is the same object as activity.remindItem, edited in place. Its ids and
                // sync and share fields are blanked, and idx is set to 0, before it is passed to
                // setSchOneday.
                ScheduleEvent item = activity.remindItem ;
                item.syncUpdate = "";
                item.oriUid = "";
                item.serverIdx = "";
                item.updateFlag = "";
                item.shareTextColor = "";
                item.shareColor = "";
                item.shareType = "";
                item.sharePhoto = "";
                item.shareName = "";
                item.uid = "";

                item.idx = 0;
                item.menu = "REMIND";
                item.eventFlag = "ONE_DAY";
                item.checkYn = 0;
                item.sectionStartDate = "";

                item.data3 = "";
                item.data4 = "";
                item.data5 = "";

                // All four date fields are pinned to the chosen date, making the copy a single-day
                // event there.
                item.eventStartDate = activity.date;
                item.eventEndDate = activity.date;
                item.oriEventStartDate = activity.date;
                item.oriEventEndDate = activity.date;

                // 설정값에 따라 남은 일정 맨 아래/위에 삽입
                AppSettings.getInstance();
                // When remindAddSort is "N" and the target date already has reminders, 9999999
                // puts the copy after them. Any other setting, or an empty date, gives 0.
                int remindOrder = 0;
                if (nvl(AppSettings.remindAddSort).equals("N")) {
                    int remindCount = activity.dbManager.getRemindOrderCount(activity.date);
                    remindOrder = remindCount > 0 ? 9999999 : 0;
                }
                item.orderNum = remindOrder;

                // item.checkItemArr and activity.remindItem.checkItemArr are the same list. Every
                // checklist entry of the copy starts unticked as "0".
                if( item.checkItemArr != null ) {
                    for (int i = 0; i < activity.remindItem.checkItemArr.size(); i++) {
                        activity.remindItem.checkItemArr.get(i).checkYn = "0";
                    }
                }
                // Only a result of 1 continues. Any other value leaves the screen open with no
                // toast, though the in-place edits to remindItem remain.
                int gidx = setSchOneday( item, item.checkItemArr, item.photoItemArr,activity.dbManager, false);

                if (gidx == 1) {

                    // 생성된 스케줄 전체 IDX
                    int groupLastIdx = activity.dbManager.getSchGroupLastIdx();

                    // 해당 스케줄 알림 취소
                    ArrayList<AlarmItem> alarmNewItem = activity.dbManager.getAlarmSch(activity.remindIdx);
                    // The OS alarms are cancelled before their rows are deleted, because the alarm
                    // idx values come from those rows.
                    for (int al = 0; al < alarmNewItem.size(); al++) {
                        alarmCancel(activity, alarmNewItem.get(al).idx);
                    }

                    // 해당 스케줄 알림 삭제
                    activity.dbManager.alarmSchDelete(activity.remindIdx);

                    // 해당 스케줄 알림 추가
                    ArrayList<ScheduleEvent> remindArr = new ArrayList<>();
                    // groupLastIdx, read right after the save, selects the schedule rows whose
                    // alarms are rebuilt below.
                    remindArr = activity.dbManager.getRemindSchArr(groupLastIdx);

                    ArrayList<AlarmItem> alarmData = new ArrayList<AlarmItem>();
                    for (int s = 0; s < remindArr.size(); s++) {
                        // Only rows with startAlarmYn 1 produce alarms; all others are skipped.
                        if (remindArr.get(s).startAlarmYn == 1) {

                            String alarmDate = "";
                            String alarmTime = "";
                            int beforeMinute;

                            // 일자, 시간형식
                            if (remindArr.get(s).startAlarmBefore == -100) {
                                // For a custom time the alarm fires on the start date at the time
                                // held in data1, with no offset.
                                AlarmItem alarmItem = new AlarmItem();
                                alarmItem.schIdx = remindArr.get(s).idx;
                                alarmItem.schGroupIdx = remindArr.get(s).schIdx;
                                alarmItem.alarmFlag = "S";

                                alarmDate = remindArr.get(s).eventStartDate;
                                alarmTime = remindArr.get(s).data1;

                                alarmItem.alarmDate = alarmDate;
                                alarmItem.alarmTime = alarmTime;
                                alarmItem.regDate = StringUtil.dtCurrent();
                                alarmData.add(alarmItem);
                            }

                            // 사전(1분전~)형식
                            else {
                                // 사전분 계산
                                beforeMinute = 0;
                                // Maps lead-time codes to minutes: 1→0, 2→-5, 3→-10, 4→-15, 5→-30,
                                // 6→-60. Any other code keeps 0, so the alarm fires at the start
                                // time.
                                if (remindArr.get(s).startAlarmBefore == 1) {
                                    beforeMinute = 0;
                                } else if (remindArr.get(s).startAlarmBefore == 2) {
                                    beforeMinute = -5;
                                } else if (remindArr.get(s).startAlarmBefore == 3) {
                                    beforeMinute = -10;
                                } else if (remindArr.get(s).startAlarmBefore == 4) {
                                    beforeMinute = -15;
                                } else if (remindArr.get(s).startAlarmBefore == 5) {
                                    beforeMinute = -30;
                                } else if (remindArr.get(s).startAlarmBefore == 6) {
                                    beforeMinute = -60;
                                }

                                // 날짜계산
                                alarmDate = remindArr.get(s).eventStartDate;
                                alarmTime = remindArr.get(s).eventStartTime;

                                // A zero offset skips parsing, so the stored date and time are
                                // used unchanged.
                                if (beforeMinute != 0) {
                                    String strDate = concat(alarmDate, " ", alarmTime);
                                    // Calendar carries the shift across midnight: a start of 00:10
                                    // with code 4 gives 23:55 on the previous day. If parsing
                                    // fails, only a stack trace is printed and the unshifted date
                                    // and time are kept.
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                    Date date = null;
                                    try {
                                        date = dateFormat.parse(strDate);
                                        Calendar cal = Calendar.getInstance();

                                        cal.setTime(date);
                                        cal.add(Calendar.MINUTE, beforeMinute);

                                        // Calendar.MONTH is zero-based, hence the +1.
                                        // dateNotiFormat pads the parts back into the same
                                        // yyyy-MM-dd HH:mm shape.
                                        alarmDate = cal.get(Calendar.YEAR) + "-" + dateNotiFormat(cal.get(Calendar.MONTH) + 1) + "-" + dateNotiFormat(cal.get(Calendar.DAY_OF_MONTH));
                                        alarmTime = dateNotiFormat(cal.get(Calendar.HOUR_OF_DAY)) + ":" + dateNotiFormat(cal.get(Calendar.MINUTE));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }

                                AlarmItem alarmItem = new AlarmItem();
                                alarmItem.schIdx = remindArr.get(s).idx;
                                alarmItem.schGroupIdx = remindArr.get(s).schIdx;
                                alarmItem.alarmFlag = "S";
                                alarmItem.alarmDate = alarmDate;
                                alarmItem.alarmTime = alarmTime;
                                alarmItem.regDate = StringUtil.dtCurrent();
                                alarmData.add(alarmItem);
                            }

                            // 반복알림 설정시 반복알림 Setting
                            if (remindArr.get(s).startAlarmRepeatYn == 1) {

                                int startAlarmRepeatInterval = 0;
                                // Repeat interval code 1 means 5 minutes and code 2 means 10. Any
                                // other code leaves 0, which puts every repeat at the base alarm
                                // time.
                                if (remindArr.get(s).startAlarmRepeatMinute == 1)
                                    startAlarmRepeatInterval = 5;
                                else if (remindArr.get(s).startAlarmRepeatMinute == 2)
                                    startAlarmRepeatInterval = 10;

                                int startAlarmRepeatCount = remindArr.get(s).startAlarmRepeatCount;

                                String nowRepeatDate = alarmDate;
                                String nowRepeatTime = alarmTime;
                                // Each repeat is offset from the base alarm, after the lead-time
                                // shift, and not from the previous repeat. A base of 09:00 with
                                // code 2 and count 3 gives 09:10, 09:20 and 09:30, each flagged
                                // "SR".
                                String strDate = concat(nowRepeatDate, " ", nowRepeatTime);
                                for (int r = 0; r < startAlarmRepeatCount; r++) {

                                    int beforeRepeatMinute = (r + 1) * startAlarmRepeatInterval;
                                    String repeatAlarmDate = nowRepeatDate;
                                    String repeatAlarmTime = nowRepeatTime;

                                    // If parsing fails, this repeat keeps the base date and time.
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                    Date date = null;
                                    try {
                                        date = dateFormat.parse(strDate);
                                        Calendar cal = Calendar.getInstance();

                                        cal.setTime(date);
                                        cal.add(Calendar.MINUTE, beforeRepeatMinute);

                                        repeatAlarmDate = cal.get(Calendar.YEAR) + "-" + dateNotiFormat(cal.get(Calendar.MONTH) + 1) + "-" + dateNotiFormat(cal.get(Calendar.DAY_OF_MONTH));
                                        repeatAlarmTime = dateNotiFormat(cal.get(Calendar.HOUR_OF_DAY)) + ":" + dateNotiFormat(cal.get(Calendar.MINUTE));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    AlarmItem alarmRepeatItem = new AlarmItem();
                                    alarmRepeatItem.schIdx = remindArr.get(s).idx;
                                    alarmRepeatItem.schGroupIdx = remindArr.get(s).schIdx;
                                    alarmRepeatItem.alarmFlag = "SR";
                                    alarmRepeatItem.alarmDate = repeatAlarmDate;
                                    alarmRepeatItem.alarmTime = repeatAlarmTime;
                                    alarmRepeatItem.regDate = StringUtil.dtCurrent();
                                    alarmData.add(alarmRepeatItem);
                                }
                            }
                        }
                    }

                    // 지난 알림은 등록 안함
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    // Drops alarms earlier than now, compared to the minute. An alarm in the
                    // current minute is kept because the test is strictly less than. Entries that
                    // fail to parse are also kept.
                    for (Iterator<AlarmItem> iter = alarmData.iterator(); iter.hasNext(); ) {
                        AlarmItem item2 = iter.next();
                        try {
                            Date currentTime = dateFormat.parse(StringUtil.dtCurrent());
                            Date alarmTime = dateFormat.parse(item2.alarmDate + " " + item2.alarmTime);

                            if (alarmTime.getTime() < currentTime.getTime()) {
                                iter.remove();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // This call only stores the rows. The scheduling calls below act on rows read
                    // back from the database.
                    activity.dbManager.setAlarm(alarmData);

                    // 해당 스케줄 기본메모 알림 추가
                    int alarmSchIdx = activity.dbManager.getDefaultAlarmSchIdx(groupLastIdx);
                    // These rows are read back from the database rather than taken from alarmData.
                    // Rows fetched with getAlarmSch are also where alarmCancel takes its idx
                    // values.
                    ArrayList<AlarmItem> alarmData2 = activity.dbManager.getAlarmSch(alarmSchIdx);
                    for (int al = 0; al < alarmData2.size(); al++) {
                        setAlarm(activity, alarmData2.get(al));
                    }

                    // 해당 스케줄 노티 추가
                    PhotoItem photoItem = new PhotoItem();
                    // Notification record for the new group: data3 carries the group idx as text
                    // and data4 the screen's notiType. The remaining fields are blank.
                    photoItem.data1 = "TYPE";
                    photoItem.data2 = "TYPE_SHAPE";
                    photoItem.data3 = groupLastIdx + "";
                    photoItem.data4 = activity.notiType;
                    photoItem.data5 = "";
                    photoItem.data6 = "";
                    photoItem.data7 = "";
                    photoItem.data8 = "";
                    photoItem.data9 = "";
                    photoItem.data10 = "";
                    photoItem.data11 = "";
                    photoItem.data12 = "";
                    photoItem.data13 = "";
                    photoItem.data14 = "";
                    photoItem.data15 = "";
                    photoItem.data16 = "";
                    photoItem.data17 = "";
                    photoItem.data18 = "";
                    photoItem.data19 = "";
                    photoItem.data20 = "";
                    activity.dbManager.setMultiInfo5(photoItem);

                    // 남은일정 완료처리
                    activity.dbManager.setRemindCheck(activity.remindIdx, 3, StringUtil.dtCurrent());
                    if (activity.app != null) activity.app.isRemindListReload = true;
                    if (activity.app != null) activity.app.isWeekCalReload = true;
                    if (activity.app != null) activity.app.isNextDefer = true;

                    showToast(activity, activity.getString(R.string.defer_success_msg), Toast.LENGTH_SHORT);

                    NextDeferActivity.updateWidgets(activity);

                    activity.finish();
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        }
    }
}
