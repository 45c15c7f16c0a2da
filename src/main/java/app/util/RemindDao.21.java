package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.log.LogUtil;
import app.model.AlarmItem;
import app.model.CheckItem;
import app.model.CommentItem;
import app.model.CommentPhotoItem;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import app.model.TaskStatistics;
import java.util.ArrayList;

/**
 * Read queries against the reminder database. context must be set before any method is called.
 * Each method opens its own helper, reads, and closes it. On any exception it logs and returns
 * what was built so far, so a list may be partial or empty.
 */
public class RemindDao {
    public Context context;

    /**
     * Returns every row with this sch_idx, earliest start_date first. Each row comes with its
     * check items and photos. Synced shares also get comments with their photos, and habits get
     * habitStartDate. Several queries run per row, so cost grows with the number of occurrences.
     */
    public ArrayList<ScheduleEvent> getRemindSchArr_dateASC(int sch_idx) {
        ArrayList<ScheduleEvent> scheduleList = new ArrayList<>();
        try {
            BackupSQLiteOpenHelperRemind backupSQLiteOpenHelperSchedule = new BackupSQLiteOpenHelperRemind(context);

            SQLiteDatabase w_db = backupSQLiteOpenHelperSchedule.getReadableDatabase();
            // The getX indexes below follow this SELECT list position by position. Inserting or
            // moving a column shifts every later index. start_date is compared as text, so
            // ascending order is chronological only while every date uses one zero-padded format.
            Cursor cursor = w_db.rawQuery("SELECT idx, sch_idx, server_idx, menu, group_idx, group_name, group_color, group_text_color, tag_idx, tag, tag_color, tag_text_color, event_s_time, event_e_time, event_week, start_date, end_date, event_flag, sction_start_date, ori_start_date, ori_end_date, s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute, s_alarm_repeat_count, s_alarm_before, e_alarm_yn, e_alarm_repeat_yn, e_alarm_repeat_minute, e_alarm_repeat_count, e_alarm_before, b_alarm_yn, b_alarm_type, b_alarm_time, content, dday, check_yn, order_num, reg_date, flag, comment, check_date, open_yn, location, lat, lon, uid, share_name, share_photo, share_color, share_text_color, ori_uid, share_type, sync_update, new_yn, cal_yn, share_msg, data1, data2, data3 ,data4 ,data5 ,data6 ,data7 ,data8 ,data9 ,data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20 FROM REMIND_T WHERE sch_idx = "+sch_idx+" ORDER BY start_date ASC", null);

            while (cursor.moveToNext()) {
                ScheduleEvent scheduleEvent = new ScheduleEvent();
                scheduleEvent.idx = cursor.getInt(0);
                scheduleEvent.schIdx = cursor.getInt(1);
                scheduleEvent.serverIdx = cursor.getString(2);
                scheduleEvent.menu = cursor.getString(3);
                scheduleEvent.groupIdx = cursor.getInt(4);
                scheduleEvent.groupName = cursor.getString(5);
                scheduleEvent.groupColor = cursor.getString(6);
                scheduleEvent.groupTextColor = cursor.getString(7);
                scheduleEvent.tagIdx = cursor.getInt(8);
                scheduleEvent.tag = cursor.getString(9);
                scheduleEvent.tagColor = cursor.getString(10);
                scheduleEvent.tagTextColor = cursor.getString(11);
                scheduleEvent.eventStartTime = cursor.getString(12);
                scheduleEvent.eventEndTime = cursor.getString(13);
                scheduleEvent.eventWeek = cursor.getString(14);
                scheduleEvent.eventStartDate = cursor.getString(15);
                scheduleEvent.eventEndDate = cursor.getString(16);
                scheduleEvent.eventFlag = cursor.getString(17);
                scheduleEvent.sectionStartDate = cursor.getString(18);
                scheduleEvent.oriEventStartDate = cursor.getString(19);
                scheduleEvent.oriEventEndDate = cursor.getString(20);
                scheduleEvent.startAlarmYn = cursor.getInt(21);
                scheduleEvent.startAlarmRepeatYn = cursor.getInt(22);
                scheduleEvent.startAlarmRepeatMinute = cursor.getInt(23);
                scheduleEvent.startAlarmRepeatCount = cursor.getInt(24);
                scheduleEvent.startAlarmBefore = cursor.getInt(25);
                scheduleEvent.endAlarmYn = cursor.getInt(26);
                scheduleEvent.endAlarmRepeatYn = cursor.getInt(27);
                scheduleEvent.endAlarmRepeatMinute = cursor.getInt(28);
                scheduleEvent.endAlarmRepeatCount = cursor.getInt(29);
                scheduleEvent.endAlarmBefore = cursor.getInt(30);
                scheduleEvent.beforeAlarmYn = cursor.getInt(31);
                scheduleEvent.beforeAlarmType = cursor.getInt(32);
                scheduleEvent.beforeAlarmTime = cursor.getString(33);
                scheduleEvent.content = cursor.getString(34);
                scheduleEvent.dday = cursor.getString(35);
                scheduleEvent.checkYn = cursor.getInt(36);
                scheduleEvent.orderNum = cursor.getInt(37);
                scheduleEvent.regDate = cursor.getString(38);
                scheduleEvent.flag = cursor.getString(39);
                scheduleEvent.comment = cursor.getString(40);
                scheduleEvent.checkDate = cursor.getString(41);
                scheduleEvent.openYn = cursor.getInt(42);
                scheduleEvent.location = cursor.getString(43);
                scheduleEvent.lat = cursor.getString(44);
                scheduleEvent.lon = cursor.getString(45);
                scheduleEvent.uid = cursor.getString(46);
                scheduleEvent.shareName = cursor.getString(47);
                scheduleEvent.sharePhoto = cursor.getString(48);
                scheduleEvent.shareColor = cursor.getString(49);
                scheduleEvent.shareTextColor = cursor.getString(50);
                scheduleEvent.oriUid = cursor.getString(51);
                scheduleEvent.shareType = cursor.getString(52);
                scheduleEvent.syncUpdate = cursor.getString(53);
                scheduleEvent.newYn = cursor.getInt(54);
                scheduleEvent.calYn = cursor.getInt(55);
                scheduleEvent.shareMsg = cursor.getString(56);
                scheduleEvent.data1 = cursor.getString(57);
                scheduleEvent.data2 = cursor.getString(58);
                scheduleEvent.data3 = cursor.getString(59);
                scheduleEvent.data4 = cursor.getString(60);
                scheduleEvent.data5 = cursor.getString(61);
                scheduleEvent.data6 = cursor.getString(62);
                scheduleEvent.data7 = cursor.getString(63);
                scheduleEvent.data8 = cursor.getString(64);
                scheduleEvent.data9 = cursor.getString(65);
                scheduleEvent.data10 = cursor.getString(66);
                scheduleEvent.data11 = cursor.getString(67);
                scheduleEvent.data12 = cursor.getString(68);
                scheduleEvent.data13 = cursor.getString(69);
                scheduleEvent.data14 = cursor.getString(70);
                scheduleEvent.data15 = cursor.getString(71);
                scheduleEvent.data16 = cursor.getString(72);
                scheduleEvent.data17 = cursor.getString(73);
                scheduleEvent.data18 = cursor.getString(74);
                scheduleEvent.data19 = cursor.getString(75);
                scheduleEvent.data20 = cursor.getString(76);

                scheduleList.add(scheduleEvent);
            }

            // 체크박스
            for(int i=0; i<scheduleList.size(); i++) {
                ArrayList<CheckItem> checkItemArr = new ArrayList<>();

                // Check items belong to a single occurrence, matched by both sch_idx and use_date
                // equal to the event's start date. String.valueOf turns a null start date into the
                // text "null", so the bind argument itself is never null.
                Cursor checkItemCursor = w_db.rawQuery("SELECT idx, sch_idx, check_yn, text, use_date, menu, uid, server_idx, check_version, check_idx, reg_date, " +
                        "data1 ,data2 ,data3 ,data4 ,data5 ,data6 ,data7 ,data8 ,data9 ," +
                        "data10 FROM CHECK_T WHERE sch_idx = "+ scheduleList.get(i).schIdx +" AND use_date = ? ORDER BY idx ASC",
                        new String[]{String.valueOf(scheduleList.get(i).eventStartDate)});

                while (checkItemCursor.moveToNext()) {
                    CheckItem checkItem = new CheckItem();
                    checkItem.idx = checkItemCursor.getInt(0);
                    checkItem.schIdx = checkItemCursor.getInt(1);
                    checkItem.checkYn = checkItemCursor.getString(2);
                    checkItem.text = checkItemCursor.getString(3);
                    checkItem.useDate = checkItemCursor.getString(4);
                    checkItem.menu = checkItemCursor.getString(5);
                    checkItem.uid = checkItemCursor.getString(6);
                    checkItem.serverIdx = checkItemCursor.getString(7);
                    checkItem.checkVersion = checkItemCursor.getInt(8);
                    checkItem.checkIdx = checkItemCursor.getInt(9);
                    checkItem.regDate = checkItemCursor.getString(10);
                    checkItem.data1 = checkItemCursor.getString(11);
                    checkItem.data2 = checkItemCursor.getString(12);
                    checkItem.data3 = checkItemCursor.getString(13);
                    checkItem.data4 = checkItemCursor.getString(14);
                    checkItem.data5 = checkItemCursor.getString(15);
                    checkItem.data6 = checkItemCursor.getString(16);
                    checkItem.data7 = checkItemCursor.getString(17);
                    checkItem.data8 = checkItemCursor.getString(18);
                    checkItem.data9 = checkItemCursor.getString(19);
                    checkItem.data10 = checkItemCursor.getString(20);

                    checkItemArr.add(checkItem);
                }
                // An occurrence with no matching check items gets an empty list, not null.
                scheduleList.get(i).checkItemArr = checkItemArr;

                // 사진
                ArrayList<PhotoItem2> photoItemArr = new ArrayList<>();

                // Photos use the same sch_idx plus use_date key as check items, so each occurrence
                // only sees its own date's photos.
                cursor = w_db.rawQuery("SELECT idx, sch_idx, photo, use_date, menu, uid, server_idx, reg_date, " +
                        "data1 ,data2 ,data3 ,data4 ,data5 ,data6 ,data7 ,data8 ,data9 ," +
                        "data10 FROM PHOTO_T WHERE sch_idx = "+ scheduleList.get(i).schIdx +" AND use_date = ? ORDER BY idx ASC",
                        new String[]{String.valueOf(scheduleList.get(i).eventStartDate)});

                while (cursor.moveToNext()) {
                    PhotoItem2 photoItem = new PhotoItem2();
                    photoItem.idx = cursor.getInt(0);
                    photoItem.schIdx = cursor.getInt(1);
                    photoItem.photo = cursor.getString(2);
                    photoItem.useDate = cursor.getString(3);
                    photoItem.menu = cursor.getString(4);
                    photoItem.uid = cursor.getString(5);
                    photoItem.serverIdx = cursor.getString(6);
                    photoItem.regDate = cursor.getString(7);
                    photoItem.data1 = cursor.getString(8);
                    photoItem.data2 = cursor.getString(9);
                    photoItem.data3 = cursor.getString(10);
                    photoItem.data4 = cursor.getString(11);
                    photoItem.data5 = cursor.getString(12);
                    photoItem.data6 = cursor.getString(13);
                    photoItem.data7 = cursor.getString(14);
                    photoItem.data8 = cursor.getString(15);
                    photoItem.data9 = cursor.getString(16);
                    photoItem.data10 = cursor.getString(17);

                    photoItemArr.add(photoItem);
                }
                // An occurrence without photos likewise gets an empty list.
                scheduleList.get(i).photoItemArr = photoItemArr;

                // 댓글
                if(StringUtil.nvl(scheduleList.get(i).shareType).equals("sync")) {
                    ArrayList<CommentItem> commentItemArr = new ArrayList<>();

                    // SECTION events collect every comment for their server_idx across all dates.
                    // Other events only get comments whose start_date equals this occurrence's
                    // date. Both queries put the highest c_idx first.
                    if(StringUtil.nvl(scheduleList.get(i).eventFlag).equals("SECTION")) {
                        cursor = w_db.rawQuery("SELECT idx, sch_idx, c_idx, flag, menu, event_flag, start_date, server_idx, sync_update, text, share_uid, share_name, share_photo, share_color, share_text_color, server_date, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM COMMENT_T WHERE server_idx = ? ORDER BY c_idx DESC",
                                new String[]{String.valueOf(scheduleList.get(i).serverIdx)});
                    }else {
                        cursor = w_db.rawQuery("SELECT idx, sch_idx, c_idx, flag, menu, event_flag, start_date, server_idx, sync_update, text, share_uid, share_name, share_photo, share_color, share_text_color, server_date, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM COMMENT_T WHERE server_idx = ? AND start_date = ? ORDER BY c_idx DESC",
                                new String[]{String.valueOf(scheduleList.get(i).serverIdx), String.valueOf(scheduleList.get(i).eventStartDate)});
                    }

                    while (cursor.moveToNext()) {
                        CommentItem commentItem = new CommentItem();
                        commentItem.idx = cursor.getInt(0);
                        commentItem.schIdx = cursor.getInt(1);
                        commentItem.cIdx = cursor.getInt(2);
                        commentItem.flag = cursor.getString(3);
                        commentItem.menu = cursor.getString(4);
                        commentItem.eventFlag = cursor.getString(5);
                        commentItem.startDate = cursor.getString(6);
                        commentItem.serverIdx = cursor.getString(7);
                        commentItem.syncUpdate = cursor.getString(8);
                        commentItem.text = cursor.getString(9);
                        commentItem.shareUid = cursor.getString(10);
                        commentItem.shareName = cursor.getString(11);
                        commentItem.sharePhoto = cursor.getString(12);
                        commentItem.shareColor = cursor.getString(13);
                        commentItem.shareTextColor = cursor.getString(14);
                        commentItem.serverDate = cursor.getString(15);
                        commentItem.regDate = cursor.getString(16);
                        commentItem.data1 = cursor.getString(17);
                        commentItem.data2 = cursor.getString(18);
                        commentItem.data3 = cursor.getString(19);
                        commentItem.data4 = cursor.getString(20);
                        commentItem.data5 = cursor.getString(21);
                        commentItem.data6 = cursor.getString(22);
                        commentItem.data7 = cursor.getString(23);
                        commentItem.data8 = cursor.getString(24);
                        commentItem.data9 = cursor.getString(25);
                        commentItem.data10 = cursor.getString(26);

                        commentItemArr.add(commentItem);
                    }

                    for (int j=0; j<commentItemArr.size(); j++) {
                        ArrayList<CommentPhotoItem> commentPhotoItemArr = new ArrayList<>();

                        // Each comment's photos are fetched by its c_idx, in ascending idx order.
                        cursor = w_db.rawQuery("SELECT idx, c_idx, sch_idx, photo, order_num, share_uid, server_idx, reg_date, data1 ,data2 ,data3 ,data4 ,data5 ,data6 ,data7 ,data8 ,data9 ," +
                                "data10 FROM COMMENT_PHOTO_T WHERE c_idx = "+ commentItemArr.get(j).cIdx +" ORDER BY idx ASC", null);

                        while (cursor.moveToNext()) {
                            CommentPhotoItem commentPhotoItem = new CommentPhotoItem();
                            commentPhotoItem.idx = cursor.getInt(0);
                            commentPhotoItem.cIdx = cursor.getInt(1);
                            commentPhotoItem.schidx = cursor.getInt(2);
                            commentPhotoItem.photo = cursor.getString(3);
                            commentPhotoItem.orderNum = cursor.getInt(4);
                            commentPhotoItem.shareUid = cursor.getString(5);
                            commentPhotoItem.serverIdx = cursor.getString(6);
                            commentPhotoItem.regDate = cursor.getString(7);
                            commentPhotoItem.data1 = cursor.getString(8);
                            commentPhotoItem.data2 = cursor.getString(9);
                            commentPhotoItem.data3 = cursor.getString(10);
                            commentPhotoItem.data4 = cursor.getString(11);
                            commentPhotoItem.data5 = cursor.getString(12);
                            commentPhotoItem.data6 = cursor.getString(13);
                            commentPhotoItem.data7 = cursor.getString(14);
                            commentPhotoItem.data8 = cursor.getString(15);
                            commentPhotoItem.data9 = cursor.getString(16);
                            commentPhotoItem.data10 = cursor.getString(17);

                            commentPhotoItemArr.add(commentPhotoItem);
                        }
                        // A comment without photos gets an empty list.
                        commentItemArr.get(j).commentPhotoItemArr = commentPhotoItemArr;
                    }
                    // Assigned even when no comments match, so synced events always carry a list.
                    scheduleList.get(i).commentItemArr = commentItemArr;
                }

                // 습관 시작 날짜 구하기
                if(StringUtil.nvl(scheduleList.get(i).data4).equals("Y")) {
                    String habitStartDate = "";

                    cursor = w_db.rawQuery("SELECT start_date FROM REMIND_T WHERE data4 = 'Y' AND sch_idx = "+ scheduleList.get(i).schIdx +" ORDER BY start_date ASC LIMIT 1", null);

                    while (cursor.moveToNext()) {
                       habitStartDate = cursor.getString(0);
                    }

                    scheduleList.get(i).habitStartDate = habitStartDate;
                }
            }

            // Close DB Connection
            w_db.close();
            cursor.close();
            backupSQLiteOpenHelperSchedule.close();
        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }
        return scheduleList;
    }

    /**
     * Counts the reminders on dateStr by check_yn. If a later query fails, statistics keeps only
     * the counts read before the failure, and normalCount is not computed.
     */
    public TaskStatistics getRemindStatusCount(String dateStr) {
        TaskStatistics statistics = new TaskStatistics();
        try {
            BackupSQLiteOpenHelperRemind backupSQLiteOpenHelperSchedule = new BackupSQLiteOpenHelperRemind(context);

            SQLiteDatabase w_db = backupSQLiteOpenHelperSchedule.getReadableDatabase();
            String[] dateArgs = new String[]{String.valueOf(dateStr)};
            // The data10 <> '1' filter also drops rows whose data10 is NULL, because a comparison
            // with NULL is never true in SQL. COUNT always returns exactly one row, so each loop
            // body runs once.
            Cursor cursor = w_db.rawQuery("SELECT COUNT(idx) FROM REMIND_T WHERE data10 <> '1' AND start_date = ?", dateArgs);

            while (cursor.moveToNext()) {
                statistics.totalCount = cursor.getInt(0);
            }

            cursor = w_db.rawQuery("SELECT COUNT(idx) FROM REMIND_T WHERE data10 <> '1' AND start_date = ? AND check_yn = 1 ", dateArgs);

            while (cursor.moveToNext()) {
                statistics.finishCount = cursor.getInt(0);
            }

            cursor = w_db.rawQuery("SELECT COUNT(idx) FROM REMIND_T WHERE data10 <> '1' AND start_date = ? AND check_yn = 2 ", dateArgs);

            while (cursor.moveToNext()) {
                statistics.deferCount = cursor.getInt(0);
            }

            cursor = w_db.rawQuery("SELECT COUNT(idx) FROM REMIND_T WHERE data10 <> '1' AND start_date = ? AND check_yn = 3 ", dateArgs);

            while (cursor.moveToNext()) {
                statistics.nextDeferCount = cursor.getInt(0);
            }

            // Every row whose check_yn is not 1, 2 or 3 counts as normal, including 0 and NULL.
            // Example: total 10, finished 4, deferred 2, next-deferred 1 gives normal 10 - (4 + 2
            // + 1) = 3. All four counts must use the same data10 and date filter, or this
            // difference no longer adds up.
            statistics.normalCount = statistics.totalCount - (statistics.finishCount + statistics.deferCount + statistics.nextDeferCount);

            // Close DB Connection
            w_db.close();
            cursor.close();
            backupSQLiteOpenHelperSchedule.close();
        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }
        return statistics;
    }

    public ArrayList<ScheduleEvent> getRemind_NextDate(int schIdx, String nowDate){
        ArrayList<ScheduleEvent> scheduleList = new ArrayList<>();
        try{
            BackupSQLiteOpenHelperRemind backupSQLiteOpenHelperSchedule = new BackupSQLiteOpenHelperRemind(context);

            SQLiteDatabase w_db = backupSQLiteOpenHelperSchedule.getReadableDatabase();
            // The >= comparison keeps an occurrence that falls on nowDate itself. It is textual,
            // so both sides need the same date format. Only idx and eventStartDate are filled in
            // the returned events.
            Cursor cursor = w_db.rawQuery("SELECT idx, start_date FROM REMIND_T WHERE sch_idx = "+ schIdx +" AND start_date >= ? ORDER BY start_date ASC",
                    new String[]{String.valueOf(nowDate)});

            while (cursor.moveToNext()) {
                ScheduleEvent scheduleEvent = new ScheduleEvent();
                scheduleEvent.idx = cursor.getInt(0);
                scheduleEvent.eventStartDate = cursor.getString(1);
                scheduleList.add(scheduleEvent);
            }

            // Close DB Connection
            w_db.close();
            cursor.close();
            backupSQLiteOpenHelperSchedule.close();
        }catch (Exception e) {
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }
        return scheduleList;
    }

    /**
     * Reads the alarm rows for one sch_idx whose alarm_flag equals the mapped repeat flag. Returns
     * an empty list when none match.
     */
    public ArrayList<AlarmItem> getRepeatAlarm(int schidx, String alarm_flag) {
        ArrayList<AlarmItem> action1Array = new ArrayList<>();

        try {
            BackupSQLiteOpenHelperRemind backupSQLiteOpenHelper = new BackupSQLiteOpenHelperRemind(context);

            SQLiteDatabase w_db = backupSQLiteOpenHelper.getReadableDatabase();

            String repeatFlag = "";
            // "S" and "SR" both read the rows stored under "SR". Any other flag, including null,
            // leaves repeatFlag empty.
            if (StringUtil.nvl(alarm_flag).equals("S") || StringUtil.nvl(alarm_flag).equals("SR")) {
                repeatFlag = "SR";
            }

            Cursor cursor = w_db.rawQuery("SELECT idx, sch_idx, sch_group_idx, alarm_flag, alarm_date, alarm_time, reg_date FROM ALARM_T WHERE alarm_flag = '"+ repeatFlag +"' AND sch_idx = "+schidx, null);

            while (cursor.moveToNext()) {
                AlarmItem alarmItem = new AlarmItem();
                alarmItem.idx = cursor.getInt(0);
                alarmItem.schIdx = cursor.getInt(1);
                alarmItem.schGroupIdx = cursor.getInt(2);
                alarmItem.alarmFlag = cursor.getString(3);
                alarmItem.alarmDate = cursor.getString(4);
                alarmItem.alarmTime = cursor.getString(5);
                alarmItem.regDate = cursor.getString(6);

                action1Array.add(alarmItem);
            }

            // Close DB Connection
            w_db.close();
            cursor.close();
            backupSQLiteOpenHelper.close();
        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }
        return action1Array;
    }


    public PhotoItem getSaveThemaItem(int idx) {
        PhotoItem photoItem = null;

        try {
            BackupSQLiteOpenHelperRemind backupSQLiteOpenHelper = new BackupSQLiteOpenHelperRemind(context);

            SQLiteDatabase w_db = backupSQLiteOpenHelper.getReadableDatabase();
            // Only rows tagged with both marker values in data1 and data2 are read. The method
            // returns null when no row matches, and if several rows match, the last one read wins.
            Cursor cursor = w_db.rawQuery("SELECT idx, data1, data2, data3 ,data4 ,data5 ,data6 ,data7 ,data8 ,data9 ,data10 ,data11 ,data12 ,data13 ,data14 ,data15 ," +
                    "data16 ,data17 ,data18 ,data19 ,data20," +
                    "data21 ,data22 ,data23 ,data24 ,data25 ,data26 ," +
                    "data27, data28, data29, data30 FROM TABLE_1 WHERE data1= 'THEMA_COLOR_SAVE' AND data2 = 'THEMA_COLOR_SETTING_SAVE'"+" AND idx = "+ idx +" ", null);

            while (cursor.moveToNext()) {
                photoItem = new PhotoItem();

                photoItem.idx = cursor.getInt(0);
                photoItem.data1 = cursor.getString(1);
                photoItem.data2 = cursor.getString(2);
                photoItem.data3 = cursor.getString(3);
                photoItem.data4 = cursor.getString(4);
                photoItem.data5 = cursor.getString(5);
                photoItem.data6 = cursor.getString(6);
                photoItem.data7 = cursor.getString(7);
                photoItem.data8 = cursor.getString(8);
                photoItem.data9 = cursor.getString(9);
                photoItem.data10 = cursor.getString(10);
                photoItem.data11 = cursor.getString(11);
                photoItem.data12 = cursor.getString(12);
                photoItem.data13 = cursor.getString(13);
                photoItem.data14 = cursor.getString(14);
                photoItem.data15 = cursor.getString(15);
                photoItem.data16 = cursor.getString(16);
                photoItem.data17 = cursor.getString(17);
                photoItem.data18 = cursor.getString(18);
                photoItem.data19 = cursor.getString(19);
                photoItem.data20 = cursor.getString(20);
                photoItem.data21 = cursor.getString(21);
                photoItem.data22 = cursor.getString(22);
                photoItem.data23 = cursor.getString(23);
                photoItem.data24 = cursor.getString(24);
                photoItem.data25 = cursor.getString(25);
                photoItem.data26 = cursor.getString(26);
                photoItem.data27 = cursor.getString(27);
                photoItem.data28 = cursor.getString(28);
                photoItem.data29 = cursor.getString(29);
                photoItem.data30 = cursor.getString(30);
            }

            // Close DB Connection
            w_db.close();
            cursor.close();
            backupSQLiteOpenHelper.close();
        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }

        return photoItem;
    }

    public int getSchGroupLastIdx() {
        int idx = 0;
        try {
            BackupSQLiteOpenHelperRemind backupSQLiteOpenHelperSchedule = new BackupSQLiteOpenHelperRemind(context);

            SQLiteDatabase w_db = backupSQLiteOpenHelperSchedule.getReadableDatabase();
            // MAX runs over every row, regardless of server_idx. An aggregate returns one row even
            // on an empty table, with a NULL value in it. The method returns 0 if the query fails.
            Cursor cursor = w_db.rawQuery("SELECT MAX(sch_idx) FROM REMIND_T ", null);

            while (cursor.moveToNext()) {
                idx = cursor.getInt(0);
            }

            // Close DB Connection
            w_db.close();
            cursor.close();
            backupSQLiteOpenHelperSchedule.close();
        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }
        return idx;
    }

    public int getSchGroupLastIdx_Push(String server_idx) {
        int idx = 0;
        try {
            BackupSQLiteOpenHelperRemind backupSQLiteOpenHelperSchedule = new BackupSQLiteOpenHelperRemind(context);

            SQLiteDatabase w_db = backupSQLiteOpenHelperSchedule.getReadableDatabase();
            // Same as getSchGroupLastIdx, but limited to rows with this server_idx. A null
            // server_idx is bound as the text "null" by String.valueOf.
            Cursor cursor = w_db.rawQuery("SELECT MAX(sch_idx) FROM REMIND_T WHERE server_idx = ? ",
                    new String[]{String.valueOf(server_idx)});

            while (cursor.moveToNext()) {
                idx = cursor.getInt(0);
            }

            // Close DB Connection
            w_db.close();
            cursor.close();
            backupSQLiteOpenHelperSchedule.close();
        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }
        return idx;
    }
}
