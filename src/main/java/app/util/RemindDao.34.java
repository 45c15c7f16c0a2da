package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import java.util.ArrayList;

/**
 * Reads and writes schedule rows in REMIND_T and their time-plan rows in TABLE_3. The context
 * field must be set before any call, because each call builds its helper from it.
 */
public class RemindDao {
    /** 최근 저장된 스케줄에 속하는 일자별 시간 계획 정보 등록 및 요약 값 저장 메소드 */
    public int setTimePlanInsert(PhotoItem item, String summaryDataIdx) {
        int result = -1;
        // A new helper is opened per call and closed before returning.
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);

        ArrayList<ScheduleEvent> eventList = new ArrayList<ScheduleEvent>();
        ArrayList<PhotoItem> timePlanList = new ArrayList<PhotoItem>();

        /** 최근 입력된 스케줄 인덱스 조회 */
        int maxIdx = 0;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor myResult = db.rawQuery("SELECT MAX(sch_idx) FROM REMIND_T ", null);
            while (myResult.moveToNext()) {
                maxIdx = myResult.getInt(0);
            }
            myResult.close();

            // MAX over an empty table gives SQL NULL, which getInt reads as 0. So an empty
            // REMIND_T returns -1 before anything is written.
            if (maxIdx == 0) {
                db.close();
                myResult.close();
                dbHelper.close();
                return -1;
            }

            /** 최차근 입력된 스케줄 정보 목록 획득 */
            String sqlSchList = "SELECT "
                    + "idx, sch_idx, server_idx, menu, group_idx, group_name, group_color, group_text_color, tag_idx, tag, tag_color, tag_text_color, event_s_time, event_e_time, "
                    + "event_week, start_date, end_date, event_flag, sction_start_date, ori_start_date, ori_end_date, "
                    + "s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute, s_alarm_repeat_count, s_alarm_before, "
                    + "e_alarm_yn, e_alarm_repeat_yn, e_alarm_repeat_minute, e_alarm_repeat_count, e_alarm_before, "
                    + "b_alarm_yn, b_alarm_type, b_alarm_time, "
                    + "content, dday, check_yn, order_num, reg_date, flag, comment, check_date, open_yn, location, lat, lon, uid, share_name, share_photo, share_color, share_text_color, ori_uid, share_type, sync_update, new_yn, cal_yn, share_msg, "
                    + "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20 FROM REMIND_T "
                    + "WHERE sch_idx = " + maxIdx + " ORDER BY order_num ASC";
            // The getter indexes below follow the SELECT column order (0 to 76). Adding or moving
            // a column shifts every later index.
            myResult = db.rawQuery(sqlSchList, null);
            while (myResult.moveToNext()) {
                ScheduleEvent se = new ScheduleEvent();
                se.idx = myResult.getInt(0);
                se.schIdx = myResult.getInt(1);
                se.serverIdx = myResult.getString(2);
                se.menu = myResult.getString(3);
                se.groupIdx = myResult.getInt(4);
                se.groupName = myResult.getString(5);
                se.groupColor = myResult.getString(6);
                se.groupTextColor = myResult.getString(7);
                se.tagIdx = myResult.getInt(8);
                se.tag = myResult.getString(9);
                se.tagColor = myResult.getString(10);
                se.tagTextColor = myResult.getString(11);
                se.eventStartTime = myResult.getString(12);
                se.eventEndTime = myResult.getString(13);
                se.eventWeek = myResult.getString(14);
                se.eventStartDate = myResult.getString(15);
                se.eventEndDate = myResult.getString(16);
                se.eventFlag = myResult.getString(17);
                se.sectionStartDate = myResult.getString(18);
                se.oriEventStartDate = myResult.getString(19);
                se.oriEventEndDate = myResult.getString(20);
                se.startAlarmYn = myResult.getInt(21);
                se.startAlarmRepeatYn = myResult.getInt(22);
                se.startAlarmRepeatMinute = myResult.getInt(23);
                se.startAlarmRepeatCount = myResult.getInt(24);
                se.startAlarmBefore = myResult.getInt(25);
                se.endAlarmYn = myResult.getInt(26);
                se.endAlarmRepeatYn = myResult.getInt(27);
                se.endAlarmRepeatMinute = myResult.getInt(28);
                se.endAlarmRepeatCount = myResult.getInt(29);
                se.endAlarmBefore = myResult.getInt(30);
                se.beforeAlarmYn = myResult.getInt(31);
                se.beforeAlarmType = myResult.getInt(32);
                se.beforeAlarmTime = myResult.getString(33);
                se.content = myResult.getString(34);
                se.dday = myResult.getString(35);
                se.checkYn = myResult.getInt(36);
                se.orderNum = myResult.getInt(37);
                se.regDate = myResult.getString(38);
                se.flag = myResult.getString(39);
                se.comment = myResult.getString(40);
                se.checkDate = myResult.getString(41);
                se.openYn = myResult.getInt(42);
                se.location = myResult.getString(43);
                se.lat = myResult.getString(44);
                se.lon = myResult.getString(45);
                se.uid = myResult.getString(46);
                se.shareName = myResult.getString(47);
                se.sharePhoto = myResult.getString(48);
                se.shareColor = myResult.getString(49);
                se.shareTextColor = myResult.getString(50);
                se.oriUid = myResult.getString(51);
                se.shareType = myResult.getString(52);
                se.syncUpdate = myResult.getString(53);
                se.newYn = myResult.getInt(54);
                se.calYn = myResult.getInt(55);
                se.shareMsg = myResult.getString(56);
                se.data1 = myResult.getString(57);
                se.data2 = myResult.getString(58);
                se.data3 = myResult.getString(59);
                se.data4 = myResult.getString(60);
                se.data5 = myResult.getString(61);
                se.data6 = myResult.getString(62);
                se.data7 = myResult.getString(63);
                se.data8 = myResult.getString(64);
                se.data9 = myResult.getString(65);
                se.data10 = myResult.getString(66);
                se.data11 = myResult.getString(67);
                se.data12 = myResult.getString(68);
                se.data13 = myResult.getString(69);
                se.data14 = myResult.getString(70);
                se.data15 = myResult.getString(71);
                se.data16 = myResult.getString(72);
                se.data17 = myResult.getString(73);
                se.data18 = myResult.getString(74);
                se.data19 = myResult.getString(75);
                se.data20 = myResult.getString(76);

                eventList.add(se);
            }
            myResult.close();

            /** 최차근 입력된 스케줄 정보 목록의 시간 계획 정보 테이블 데이터 조회 */
            String sql = "";
            for (int i = 0; i < eventList.size(); i++) {
                // One query per event, keyed on its start date, so events sharing a start date add
                // the same TABLE_3 rows to timePlanList more than once.
                sql = "SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data28, data30 FROM TABLE_3 WHERE data1 = 'TIME_PLAN' AND data2 = 'TIME_PLAN_INFO' AND data4 = ?";
                myResult = db.rawQuery(sql, new String[]{StringUtil.nvl(eventList.get(i).eventStartDate)});
                while (myResult.moveToNext()) {
                    PhotoItem tmp = new PhotoItem();
                    tmp.idx = myResult.getInt(0);
                    tmp.data1 = myResult.getString(1);
                    tmp.data2 = myResult.getString(2);
                    tmp.data3 = myResult.getString(3);
                    tmp.data4 = myResult.getString(4);
                    tmp.data5 = myResult.getString(5);
                    tmp.data6 = myResult.getString(6);
                    tmp.data7 = myResult.getString(7);
                    tmp.data8 = myResult.getString(8);
                    tmp.data9 = myResult.getString(9);
                    tmp.data10 = myResult.getString(10);
                    tmp.data11 = myResult.getString(11);
                    tmp.data12 = myResult.getString(12);
                    tmp.data13 = myResult.getString(13);
                    tmp.data14 = myResult.getString(14);
                    tmp.data15 = myResult.getString(15);
                    tmp.data16 = myResult.getString(16);
                    tmp.data17 = myResult.getString(17);
                    tmp.data18 = myResult.getString(18);
                    tmp.data19 = myResult.getString(19);
                    tmp.data20 = myResult.getString(20);
                    tmp.data21 = myResult.getString(21);
                    tmp.data22 = myResult.getString(22);
                    tmp.data23 = myResult.getString(23);
                    tmp.data24 = myResult.getString(24);
                    tmp.data25 = myResult.getString(25);
                    tmp.data26 = myResult.getString(26);
                    tmp.data27 = myResult.getString(27);
                    tmp.data28 = myResult.getString(28);
                    tmp.data29 = myResult.getString(29);
                    tmp.data30 = myResult.getString(30);

                    String schIdxs = "";
                    String theSql = "SELECT idx FROM REMIND_T WHERE start_date = ?";
                    // The same cursor variable is reused, so the outer loop continues on this result
                    myResult = db.rawQuery(theSql, new String[]{StringUtil.nvl(eventList.get(i).eventStartDate)});
                    while (myResult.moveToNext()) {
                        if (!StringUtil.nvl(schIdxs).equals("")) {
                            schIdxs += ",";
                        }
                        schIdxs += myResult.getInt(0);
                    }
                    tmp.data30 = schIdxs;

                    timePlanList.add(tmp);
                }
            }
            myResult.close();

            // When the latest sch_idx has no rows, nothing is written, including the summary
            // value.
            if (eventList.size() == 0) {
                db.close();
                myResult.close();
                dbHelper.close();
                return -1;
            }

            db.close();
            myResult.close();
        } catch (Exception e) {
            Log.d("myLog", "-->" + e.getMessage());
        }
        /** 최차근 입력된 스케줄 정보 목록의 시간 계획 정보 테이블 데이터 조회 끝! */

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String allSchIdxs = "";
        try {
            db.beginTransaction();
            for (int i = 0; i < eventList.size(); i++) {

                // With a null item no time-plan rows are touched, but the summary update still
                // runs and the result is 1.
                if (item != null) {
                    boolean findFlag = false;
                    int eventIdx = eventList.get(i).idx;
                    String startDate = StringUtil.nvl(eventList.get(i).eventStartDate);

                    for (int j = 0; j < timePlanList.size(); j++) {
                        if (StringUtil.nvl(timePlanList.get(j).data4).equals(startDate)) {
                            /** 시간 계획 정보 테이블 데이터가 있는 경우 */
                            PhotoItem updateData = TargetTimeCalculator.getTimePlanDateInfo_ADD(timePlanList.get(j), item, eventIdx);
                            if (updateData != null) {
                                if (!StringUtil.nvl(allSchIdxs).equals("")) {
                                    allSchIdxs += ",";
                                }
                                allSchIdxs += StringUtil.nvl(updateData.data29);

                                // The in-memory row gets the new data5 to data7 too, so a later
                                // event with the same start date is passed this updated row rather
                                // than the stored one.
                                timePlanList.get(j).data5 = StringUtil.nvl(updateData.data5);
                                timePlanList.get(j).data6 = StringUtil.nvl(updateData.data6);
                                timePlanList.get(j).data7 = StringUtil.nvl(updateData.data7);
                                PhotoItem tp = timePlanList.get(j);
                                String updateTimePlan = "UPDATE TABLE_3 SET data3 = ?, data4 = ?, data5 = ?, data6 = ?, data7 = ?, data8 = ?, data9 = ?, data10 = ?, data11 = ?, data12 = ?, data13 = ?, data14 = ?, data15 = ?, data16 = ?, data17 = ?, data18 = ?, data19 = ?, data20 = ? WHERE data1 = 'TIME_PLAN' AND data2 = 'TIME_PLAN_INFO' AND idx = " + tp.idx;
                                // String.valueOf turns a null field into the text "null", so null
                                // fields are stored as that string rather than SQL NULL. Only
                                // data3 to data20 are written; data21 to data30 keep their stored
                                // values.
                                db.execSQL(updateTimePlan, new Object[]{
                                        String.valueOf(tp.data3), String.valueOf(tp.data4), String.valueOf(tp.data5), String.valueOf(tp.data6),
                                        String.valueOf(tp.data7), String.valueOf(tp.data8), String.valueOf(tp.data9), String.valueOf(tp.data10),
                                        String.valueOf(tp.data11), String.valueOf(tp.data12), String.valueOf(tp.data13), String.valueOf(tp.data14),
                                        String.valueOf(tp.data15), String.valueOf(tp.data16), String.valueOf(tp.data17), String.valueOf(tp.data18),
                                        String.valueOf(tp.data19), String.valueOf(tp.data20)});
                            }
                            findFlag = true;
                            // Only the first TABLE_3 row whose data4 equals the start date is
                            // used. Rows added twice by events sharing a start date are never
                            // reached.
                            break;
                        }
                    }
                    if (findFlag == false) {
                        /** 시간 계획 정보 테이블 데이터가 없는 경우 */
                        PhotoItem newData = TargetTimeCalculator.getTimePlanDateInfo_NEW(item, eventIdx);
                        if (newData != null) {
                            PhotoItem insertData = new PhotoItem();
                            insertData.data1 = "TIME_PLAN";
                            insertData.data2 = "TIME_PLAN_INFO";
                            insertData.data3 = "" + eventIdx;
                            insertData.data4 = startDate;
                            insertData.data5 = StringUtil.nvl(newData.data5);
                            insertData.data6 = StringUtil.nvl(newData.data6);
                            insertData.data7 = StringUtil.nvl(newData.data7);
                            // The leading null fills idx; the 30 placeholders bind data1 to data30
                            // in table column order, so the array must keep that order and length.
                            String insertTimePlan = "INSERT INTO TABLE_3 VALUES (null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
                            db.execSQL(insertTimePlan, new Object[]{
                                    String.valueOf(insertData.data1), String.valueOf(insertData.data2), String.valueOf(insertData.data3), String.valueOf(insertData.data4),
                                    String.valueOf(insertData.data5), String.valueOf(insertData.data6), String.valueOf(insertData.data7), String.valueOf(insertData.data8),
                                    String.valueOf(insertData.data9), String.valueOf(insertData.data10), String.valueOf(insertData.data11), String.valueOf(insertData.data12),
                                    String.valueOf(insertData.data13), String.valueOf(insertData.data14), String.valueOf(insertData.data15), String.valueOf(insertData.data16),
                                    String.valueOf(insertData.data17), String.valueOf(insertData.data18), String.valueOf(insertData.data19), String.valueOf(insertData.data20),
                                    String.valueOf(insertData.data21), String.valueOf(insertData.data22), String.valueOf(insertData.data23), String.valueOf(insertData.data24),
                                    String.valueOf(insertData.data25), String.valueOf(insertData.data26), String.valueOf(insertData.data27), String.valueOf(insertData.data28),
                                    String.valueOf(insertData.data29), String.valueOf(insertData.data30)});
                        }
                    }
                }
            }

            // The summary value goes into data6 of every row of the latest schedule, not of one
            // event.
            String sqlSummary = "UPDATE REMIND_T SET data6 = ? WHERE sch_idx = " + maxIdx;
            db.execSQL(sqlSummary, new Object[]{StringUtil.nvl(summaryDataIdx)});

            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        } finally {
            // Ending without setTransactionSuccessful rolls back every update, insert and the
            // summary. Only SQLException is caught; other exceptions propagate after this block.
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if (db != null) {
            db.close();
        }
        dbHelper.close();

        // The reset runs only when at least one existing time-plan row produced update data. It
        // receives the comma-joined data29 values of those results.
        if (!StringUtil.nvl(allSchIdxs).equals("")) {
            getTimePlanUpdateTragetReset(allSchIdxs);
        }

        return result;
    }

    public Context context;
}
