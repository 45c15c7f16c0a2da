package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.model.CheckItem;
import app.model.CommentItem;
import app.model.CommentPhotoItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import common.log.LogUtil;
import java.util.ArrayList;

/**
 * Read-only lookups over REMIND_T and its child tables. Each method opens and closes its own
 * helper and database, so no connection is held between calls.
 */
public class RemindDao {

    /**
     * Must be assigned before any query method is called, because each call builds a
     * RemindDbHelper from it.
     */
    public Context context;

    /** 추가모드 :: 전부/그룹 ***/
    public ArrayList<ScheduleEvent> getRemindCalWeekArr (String startDate, String endDate, int groupIdx) {

        // Returns calendar rows whose start_date lies between startDate and endDate, both ends
        // included. The comparison is on text, so the bounds must use the same format as the
        // stored start_date. A groupIdx of 0 means all groups. On any exception the list is
        // returned as it stood, which may be empty or only partly filled.
        ArrayList<ScheduleEvent> returnArr = new ArrayList<ScheduleEvent>();

        try {
            SQLiteOpenHelper helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            // 추가 모드 설정
            String sortStr = "order_num, start_date, event_s_time_order, reg_date asc";
            // An unset or other remindAddSort value keeps the default, which orders by start time.
            // "N" drops the time key. "Y" puts the newest reg_date first among rows on the same
            // start date.
            if(ReminderUtils.nvl(AppSettings.getInstance().remindAddSort).equals("N")) sortStr = "order_num, start_date, reg_date asc";
            else if(ReminderUtils.nvl(AppSettings.getInstance().remindAddSort).equals("Y")) sortStr = "order_num, start_date asc, reg_date desc";

            Cursor c = null;

            // 날짜 범위는 바인딩 인자로 전달
            String[] dateArgs = new String[]{String.valueOf(startDate), String.valueOf(endDate)};

            if(groupIdx == 0) {
                // sction_order is ori_start_date without dashes followed by sch_idx for SECTION
                // rows, and '9' for all others. Because it is compared as text, SECTION rows sort
                // ahead of '9' only while their key starts with a lower digit. order_num is forced
                // to 0 for SECTION rows. check_order puts checked rows (check_yn '1') after
                // unchecked ones. check_date is blanked for unchecked rows, so they tie on it.
                // Rows with data10 NULL are dropped as well, because NULL <> '1' is not true.
                c = db.rawQuery("SELECT * FROM(SELECT idx, sch_idx, server_idx, menu, group_idx, group_name, group_color, group_text_color, tag_idx, tag, tag_color, tag_text_color, event_s_time, event_e_time, event_week, start_date, end_date, event_flag, case sction_start_date when 'null' then '' else ori_start_date end 'sction_start_date', " +
                        " ori_start_date, ori_end_date, s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute, s_alarm_repeat_count, s_alarm_before, e_alarm_yn, e_alarm_repeat_yn, e_alarm_repeat_minute, e_alarm_repeat_count, e_alarm_before, b_alarm_yn, b_alarm_type, b_alarm_time, content, " +
                        " dday, check_yn, case event_flag when 'SECTION' then 0 else order_num end 'order_num' , reg_date, flag, comment, case check_yn when '1' then check_date else '' end as 'check_date', open_yn, location, lat, lon, uid, share_name, share_photo, share_color, share_text_color, ori_uid, share_type, sync_update, " +
                        " case event_flag when 'SECTION' then REPLACE(ori_start_date, '-', '') || sch_idx else '9' end 'sction_order', " +
                        " new_yn, cal_yn, share_msg, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, " +
                        " case check_yn when '1' then 2 else 1 end as 'check_order', " +
                        " case event_s_time when '' then '00:00' when 'null' then '00:00' else event_s_time end 'event_s_time_order' " +
                        " FROM REMIND_T ORDER BY " + sortStr + ") AS a " +
                        " WHERE data10 <> '1' AND cal_yn = 1 AND start_date >= ? AND start_date <= ? ORDER BY sction_order, start_date asc, check_order, check_date ASC", dateArgs);
            } else {
                // Same column list as the groupIdx 0 branch, plus a group_idx filter. The two
                // lists must stay identical, or the index reads below map to the wrong columns.
                c = db.rawQuery("SELECT * FROM(SELECT idx, sch_idx, server_idx, menu, group_idx, group_name, group_color, group_text_color, tag_idx, tag, tag_color, tag_text_color, event_s_time, event_e_time, event_week, start_date, end_date, event_flag, case sction_start_date when 'null' then '' else ori_start_date end 'sction_start_date', "+
                        " ori_start_date, ori_end_date, s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute, s_alarm_repeat_count, s_alarm_before, e_alarm_yn, e_alarm_repeat_yn, e_alarm_repeat_minute, e_alarm_repeat_count, e_alarm_before, b_alarm_yn, b_alarm_type, b_alarm_time, content, "+
                        " dday, check_yn, case event_flag when 'SECTION' then 0 else order_num end 'order_num' , reg_date, flag, comment, case check_yn when '1' then check_date else '' end as 'check_date', open_yn, location, lat, lon, uid, share_name, share_photo, share_color, share_text_color, ori_uid, share_type, sync_update, "+
                        " case event_flag when 'SECTION' then REPLACE(ori_start_date, '-', '') || sch_idx else '9' end 'sction_order', "+
                        " new_yn, cal_yn, share_msg, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, "+
                        " case check_yn when '1' then 2 else 1 end as 'check_order', "+
                        " case event_s_time when '' then '00:00' when 'null' then '00:00' else event_s_time end 'event_s_time_order' "+
                        " FROM REMIND_T ORDER BY " + sortStr + ") AS a "+
                        " WHERE data10 <> '1' AND cal_yn = 1 AND start_date >= ? AND start_date <= ? AND group_idx = "+groupIdx+" ORDER BY sction_order, start_date asc, check_order, check_date ASC", dateArgs);
            }

            // SELECT * 결과의 54번 컬럼은 sction_order 이므로 건너뜀
            while(c.moveToNext()){
                // These indices follow the inner SELECT order. check_order (78) and
                // event_s_time_order (79) are sort keys only and are never read.
                ScheduleEvent row = new ScheduleEvent();
                row.idx							    = c.getInt(0);
                row.schIdx						    = c.getInt(1);
                row.serverIdx					    = c.getString(2);
                row.menu							= c.getString(3);
                row.groupIdx						= c.getInt(4);
                row.groupName						= c.getString(5);
                row.groupColor						= c.getString(6);
                row.groupTextColor					= c.getString(7);
                row.tagIdx							= c.getInt(8);
                row.tag								= c.getString(9);
                row.tagColor						= c.getString(10);
                row.tagTextColor					= c.getString(11);
                row.eventStartTime                  = c.getString(12);
                row.eventEndTime					= c.getString(13);
                row.eventWeek						= c.getString(14);
                row.eventStartDate					= c.getString(15);
                row.eventEndDate					= c.getString(16);
                row.eventFlag						= c.getString(17);
                // Column 18 holds ori_start_date, or '' when the stored sction_start_date is the
                // literal text 'null'.
                row.sectionStartDate				= c.getString(18);
                row.oriEventStartDate				= c.getString(19);
                row.oriEventEndDate				    = c.getString(20);

                row.startAlarmYn					= c.getInt(21);
                row.startAlarmRepeatYn				= c.getInt(22);
                row.startAlarmRepeatMinute			= c.getInt(23);
                row.startAlarmRepeatCount			= c.getInt(24);
                row.startAlarmBefore				= c.getInt(25);

                row.endAlarmYn						= c.getInt(26);
                row.endAlarmRepeatYn				= c.getInt(27);
                row.endAlarmRepeatMinute			= c.getInt(28);
                row.endAlarmRepeatCount				= c.getInt(29);
                row.endAlarmBefore					= c.getInt(30);

                row.beforeAlarmYn					= c.getInt(31);
                row.beforeAlarmType					= c.getInt(32);
                row.beforeAlarmTime					= c.getString(33);
                row.content							= c.getString(34);

                row.dday							= c.getString(35);
                row.checkYn							= c.getInt(36);
                // This is 0 for every SECTION row, whatever is stored.
                row.orderNum						= c.getInt(37);

                row.regDate							= c.getString(38);
                row.flag						    = c.getString(39);
                row.comment							= c.getString(40);
                // This is empty unless check_yn is '1'.
                row.checkDate						= c.getString(41);
                row.openYn							= c.getInt(42);

                row.location						= c.getString(43);
                row.lat								= c.getString(44);
                row.lon								= c.getString(45);

                row.uid								= c.getString(46);
                row.shareName						= c.getString(47);
                row.sharePhoto						= c.getString(48);
                row.shareColor						= c.getString(49);
                row.shareTextColor					= c.getString(50);

                row.oriUid							= c.getString(51);
                row.shareType                       = c.getString(52);
                row.syncUpdate						= c.getString(53);

                // From here on every index is one higher than the column's position in the table
                // list, because sction_order sits at 54. Adding a column before it shifts all of
                // these reads.
                row.newYn							= c.getInt(55);
                row.calYn							= c.getInt(56);
                row.shareMsg						= c.getString(57);

                row.data1							= c.getString(58);
                row.data2							= c.getString(59);
                row.data3							= c.getString(60);
                row.data4							= c.getString(61);
                row.data5							= c.getString(62);
                row.data6							= c.getString(63);
                row.data7							= c.getString(64);
                row.data8							= c.getString(65);
                row.data9							= c.getString(66);
                row.data10							= c.getString(67);

                row.data11							= c.getString(68);
                row.data12							= c.getString(69);
                row.data13							= c.getString(70);
                row.data14							= c.getString(71);
                row.data15							= c.getString(72);
                row.data16							= c.getString(73);
                row.data17							= c.getString(74);
                row.data18							= c.getString(75);
                row.data19							= c.getString(76);
                row.data20							= c.getString(77);

                returnArr.add(row);
            }
            // The cursor and helper are closed only on the success path.
            db.close();
            c.close();
            helper.close();
        } catch (Exception e) {
            // Errors are logged and swallowed, so callers cannot tell a failure from an empty
            // range.
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }

        return returnArr;
    }


    /** 리마인드 전체 **/
    public ArrayList<ScheduleEvent> getRemindCalendarArr(String startDate) {

        // Returns every REMIND_T row whose start_date equals startDate, ordered by order_num. Each
        // row also gets its check items and photos for that same date, and its comments when
        // shareType is "sync". On exception the list is returned as it stood, which may be partly
        // filled.
        ArrayList<ScheduleEvent> returnArr = new ArrayList<ScheduleEvent>();

        try {
            SQLiteOpenHelper helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            Cursor c = null;
            // This is a plain select with no computed columns. order_num, check_date and
            // sction_start_date come back as stored, and new_yn sits at 54 instead of 55 as in
            // getRemindCalWeekArr.
            c = db.rawQuery("SELECT idx, sch_idx, server_idx, menu, group_idx, group_name, group_color, group_text_color, tag_idx, tag, tag_color, tag_text_color, event_s_time, event_e_time, event_week, start_date, end_date, " +
                    "event_flag, sction_start_date, ori_start_date, ori_end_date, s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute, s_alarm_repeat_count, s_alarm_before, e_alarm_yn, e_alarm_repeat_yn, e_alarm_repeat_minute, e_alarm_repeat_count, e_alarm_before, b_alarm_yn, b_alarm_type, b_alarm_time, content, " +
                    "dday, check_yn, order_num, reg_date, flag, comment, check_date, open_yn, location, lat, lon, uid, share_name, share_photo, share_color, share_text_color, ori_uid, share_type, sync_update, " +
                    "new_yn, cal_yn, share_msg, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20 FROM REMIND_T WHERE start_date = ? ORDER BY order_num ASC",
                    new String[]{String.valueOf(startDate)});

            while(c.moveToNext()){
                ScheduleEvent row = new ScheduleEvent();
                row.idx								= c.getInt(0);
                row.schIdx							= c.getInt(1);
                row.serverIdx						= c.getString(2);
                row.menu							= c.getString(3);
                row.groupIdx						= c.getInt(4);
                row.groupName						= c.getString(5);
                row.groupColor						= c.getString(6);
                row.groupTextColor					= c.getString(7);
                row.tagIdx							= c.getInt(8);
                row.tag								= c.getString(9);
                row.tagColor						= c.getString(10);
                row.tagTextColor					= c.getString(11);
                row.eventStartTime					= c.getString(12);
                row.eventEndTime					= c.getString(13);
                row.eventWeek						= c.getString(14);
                row.eventStartDate					= c.getString(15);
                row.eventEndDate					= c.getString(16);

                row.eventFlag						= c.getString(17);
                row.sectionStartDate				= c.getString(18);
                row.oriEventStartDate				= c.getString(19);
                row.oriEventEndDate					= c.getString(20);
                row.startAlarmYn					= c.getInt(21);


                row.startAlarmRepeatYn				= c.getInt(22);
                row.startAlarmRepeatMinute			= c.getInt(23);
                row.startAlarmRepeatCount			= c.getInt(24);
                row.startAlarmBefore				= c.getInt(25);
                row.endAlarmYn						= c.getInt(26);

                row.endAlarmRepeatYn				= c.getInt(27);
                row.endAlarmRepeatMinute			= c.getInt(28);
                row.endAlarmRepeatCount				= c.getInt(29);
                row.endAlarmBefore					= c.getInt(30);
                row.beforeAlarmYn					= c.getInt(31);

                row.beforeAlarmType					= c.getInt(32);
                row.beforeAlarmTime					= c.getString(33);
                row.content							= c.getString(34);
                row.dday							= c.getString(35);
                row.checkYn							= c.getInt(36);

                row.orderNum						= c.getInt(37);
                row.regDate							= c.getString(38);
                row.flag						    = c.getString(39);
                row.comment							= c.getString(40);
                row.checkDate						= c.getString(41);

                row.openYn							= c.getInt(42);
                row.location						= c.getString(43);
                row.lat								= c.getString(44);
                row.lon								= c.getString(45);
                row.uid								= c.getString(46);

                row.shareName						= c.getString(47);
                row.sharePhoto						= c.getString(48);
                row.shareColor						= c.getString(49);
                row.shareTextColor					= c.getString(50);
                row.oriUid							= c.getString(51);

                row.shareType                       = c.getString(52);
                row.syncUpdate						= c.getString(53);
                // Indices from here differ by one from the week query. Do not copy the mapping
                // between the two methods.
                row.newYn							= c.getInt(54);
                row.calYn							= c.getInt(55);
                row.shareMsg						= c.getString(56);

                row.data1							= c.getString(57);
                row.data2							= c.getString(58);
                row.data3							= c.getString(59);
                row.data4							= c.getString(60);
                row.data5							= c.getString(61);

                row.data6							= c.getString(62);
                row.data7							= c.getString(63);
                row.data8							= c.getString(64);
                row.data9							= c.getString(65);
                row.data10							= c.getString(66);

                row.data11							= c.getString(67);
                row.data12							= c.getString(68);
                row.data13							= c.getString(69);
                row.data14							= c.getString(70);
                row.data15							= c.getString(71);

                row.data16							= c.getString(72);
                row.data17							= c.getString(73);
                row.data18							= c.getString(74);
                row.data19							= c.getString(75);
                row.data20							= c.getString(76);

                returnArr.add(row);
            }
            // This runs one check query and one photo query per event, plus a comment query per
            // "sync" event and a photo query per comment, so the query count grows with the number
            // of rows.
            for(int i=0;i<returnArr.size();i++) {
                // 체크
                ArrayList<CheckItem> checkItemArr = new ArrayList<CheckItem>();
                String checkSQL = "SELECT idx, sch_idx, check_yn, text, use_date, menu, uid, server_idx, check_version, check_idx, reg_date, "
                        + "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 "
                        + "FROM CHECK_T WHERE sch_idx = " + returnArr.get(i).schIdx + " AND use_date = ? "
                        + "ORDER BY idx ASC";
                Cursor checkC = null;
                // Check items are matched on the event's start date, so one schedule can carry
                // different check lists on different days.
                checkC = db.rawQuery(checkSQL, new String[]{String.valueOf(returnArr.get(i).eventStartDate)});

                while(checkC.moveToNext()){
                    CheckItem ci = new CheckItem();
                    ci.idx = checkC.getInt(0);
                    ci.schIdx = checkC.getInt(1);
                    ci.checkYn = checkC.getString(2);
                    ci.text = checkC.getString(3);
                    ci.useDate = checkC.getString(4);
                    ci.menu = checkC.getString(5);
                    ci.uid = checkC.getString(6);
                    ci.serverIdx = checkC.getString(7);
                    ci.checkVersion = checkC.getInt(8);
                    ci.checkIdx = checkC.getInt(9);
                    ci.regDate = checkC.getString(10);

                    ci.data1 = checkC.getString(11);
                    ci.data2 = checkC.getString(12);
                    ci.data3 = checkC.getString(13);
                    ci.data4 = checkC.getString(14);
                    ci.data5 = checkC.getString(15);
                    ci.data6 = checkC.getString(16);
                    ci.data7 = checkC.getString(17);
                    ci.data8 = checkC.getString(18);
                    ci.data9 = checkC.getString(19);
                    ci.data10 = checkC.getString(20);

                    checkItemArr.add(ci);
                }
                returnArr.get(i).checkItemArr = checkItemArr;

                // 사진
                ArrayList<PhotoItem2> photoItemArr = new ArrayList<PhotoItem2>();
                String photoSQL = "SELECT idx, sch_idx, photo, use_date, menu, uid, server_idx, reg_date, "
                        + "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 "
                        + "FROM PHOTO_T WHERE sch_idx = " + returnArr.get(i).schIdx + " AND use_date = ? "
                        + "ORDER BY idx ASC";
                // Photos are matched the same way as check items: by sch_idx and this event's
                // start date.
                c = db.rawQuery(photoSQL, new String[]{String.valueOf(returnArr.get(i).eventStartDate)});

                while(c.moveToNext()){
                    PhotoItem2 pi = new PhotoItem2();
                    pi.idx = c.getInt(0);
                    pi.schIdx = c.getInt(1);
                    pi.photo = c.getString(2);
                    pi.useDate = c.getString(3);
                    pi.menu = c.getString(4);
                    pi.uid = c.getString(5);
                    pi.serverIdx = c.getString(6);
                    pi.regDate = c.getString(7);

                    pi.data1 = c.getString(8);
                    pi.data2 = c.getString(9);
                    pi.data3 = c.getString(10);
                    pi.data4 = c.getString(11);
                    pi.data5 = c.getString(12);
                    pi.data6 = c.getString(13);
                    pi.data7 = c.getString(14);
                    pi.data8 = c.getString(15);
                    pi.data9 = c.getString(16);
                    pi.data10 = c.getString(17);

                    photoItemArr.add(pi);
                }
                returnArr.get(i).photoItemArr = photoItemArr;

                // 댓글
                if(ReminderUtils.nvl(returnArr.get(i).shareType).equals("sync")) {
                    ArrayList<CommentItem> commentItemArr = new ArrayList<CommentItem>();
                    String commentSQL = "";
                    String[] commentArgs;
                    // SECTION events take every comment under their server_idx regardless of date.
                    // Other events only get comments whose start_date equals the event's start
                    // date.
                    if (ReminderUtils.nvl(returnArr.get(i).eventFlag).equals("SECTION")) {
                        commentSQL = "SELECT idx, sch_idx, c_idx, flag, menu, event_flag, start_date, server_idx, sync_update, text, " +
                                "share_uid, share_name, share_photo, share_color, share_text_color, server_date, reg_date, " +
                                "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 "+
                                "FROM COMMENT_T WHERE server_idx = ? ORDER BY c_idx DESC";
                        // A null serverIdx is bound as the text "null", not as SQL NULL.
                        commentArgs = new String[]{String.valueOf(returnArr.get(i).serverIdx)};
                    } else {
                        commentSQL = "SELECT idx, sch_idx, c_idx, flag, menu, event_flag, start_date, server_idx, sync_update, text, " +
                                "share_uid, share_name, share_photo, share_color, share_text_color, server_date, reg_date, " +
                                "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 "+
                                "FROM COMMENT_T WHERE server_idx = ? AND start_date = ? ORDER BY c_idx DESC";
                        commentArgs = new String[]{String.valueOf(returnArr.get(i).serverIdx), String.valueOf(returnArr.get(i).eventStartDate)};
                    }
                    // c_idx DESC lists the highest comment index first.
                    c = db.rawQuery(commentSQL, commentArgs);

                    while(c.moveToNext()){
                        CommentItem ci = new CommentItem();
                        ci.idx = c.getInt(0);
                        ci.schIdx = c.getInt(1);
                        ci.cIdx = c.getInt(2);

                        ci.flag = c.getString(3);
                        ci.menu = c.getString(4);
                        ci.eventFlag = c.getString(5);
                        ci.startDate = c.getString(6);

                        ci.serverIdx = c.getString(7);
                        ci.syncUpdate = c.getString(8);
                        ci.text = c.getString(9);

                        ci.shareUid = c.getString(10);
                        ci.shareName = c.getString(11);
                        ci.sharePhoto = c.getString(12);
                        ci.shareColor = c.getString(13);
                        ci.shareTextColor = c.getString(14);

                        ci.serverDate = c.getString(15);
                        ci.regDate = c.getString(16);

                        ci.data1 = c.getString(17);
                        ci.data2 = c.getString(18);
                        ci.data3 = c.getString(19);
                        ci.data4 = c.getString(20);
                        ci.data5 = c.getString(21);

                        ci.data6 = c.getString(22);
                        ci.data7 = c.getString(23);
                        ci.data8 = c.getString(24);
                        ci.data9 = c.getString(25);
                        ci.data10 = c.getString(26);

                        commentItemArr.add(ci);
                    }
                    // 댓글 사진
                    for(int j=0;j<commentItemArr.size();j++){
                        // Comment photos are looked up by c_idx alone, so they are attached to
                        // every loaded comment carrying that c_idx, whatever its server_idx.
                        ArrayList<CommentPhotoItem> commentPhotoItemArr = new ArrayList<CommentPhotoItem>();
                        String commentPhotoSQL = "SELECT idx, c_idx, sch_idx, photo, order_num, share_uid, server_idx, reg_date, " +
                                "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM COMMENT_PHOTO_T " +
                                "WHERE c_idx = " + commentItemArr.get(j).cIdx + " ORDER BY idx ASC";

                        // No bind arguments are needed because c_idx is an int concatenated into
                        // the SQL.
                        c = db.rawQuery(commentPhotoSQL,null);

                        while(c.moveToNext()){
                            CommentPhotoItem cpi = new CommentPhotoItem();
                            cpi.idx = c.getInt(0);
                            cpi.cIdx = c.getInt(1);
                            cpi.schidx = c.getInt(2);

                            cpi.photo = c.getString(3);
                            cpi.orderNum = c.getInt(4);
                            cpi.shareUid = c.getString(5);
                            cpi.serverIdx = c.getString(6);
                            cpi.regDate = c.getString(7);

                            cpi.data1 = c.getString(8);
                            cpi.data2 = c.getString(9);
                            cpi.data3 = c.getString(10);
                            cpi.data4 = c.getString(11);
                            cpi.data5 = c.getString(12);

                            cpi.data6 = c.getString(13);
                            cpi.data7 = c.getString(14);
                            cpi.data8 = c.getString(15);
                            cpi.data9 = c.getString(16);
                            cpi.data10 = c.getString(17);

                            commentPhotoItemArr.add(cpi);
                        }
                        commentItemArr.get(j).commentPhotoItemArr = commentPhotoItemArr;
                    }
                    returnArr.get(i).commentItemArr = commentItemArr;
                }
            }
            db.close();
            c.close();
            helper.close();
        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }

        // Rows loaded before an exception keep whatever child lists were already attached to them.
        return returnArr;
    }
}
