package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.model.CheckItem;
import app.model.CommentItem;
import app.model.CommentPhotoItem;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.model.Profile;
import app.model.ScheduleEvent;
import common.LogUtil;
import java.util.ArrayList;

/**
 * Each method opens the database for reading and runs its own queries. Failures are reported only
 * through LogUtil, and the method returns a default value instead of throwing.
 */
public class RemindDao {

    /**
     * Every method builds a new RemindDbHelper from this context on each call, so it has to be set
     * before any method is used.
     */
    public Context context;

    // 프로필 정보
    public Profile getProfile(){

        // Each row replaces the previous profile, so with several PROFILE_T rows the last one read
        // is returned. An empty table or any exception returns null.
        Profile profile = null;

        try {

            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT ");
            sql.append("idx, name, photo, email, pwd, color, text_color, uid, reg_date ");
            sql.append("FROM PROFILE_T ");
            Cursor cursor = db.rawQuery(sql.toString(), null);

            while(cursor.moveToNext()){

                profile = new Profile();
                profile.idx = cursor.getInt(0);
                profile.name = cursor.getString(1);
                profile.photo = cursor.getString(2);
                profile.email = cursor.getString(3);
                profile.pwd = cursor.getString(4);
                profile.color = cursor.getString(5);
                profile.textColor = cursor.getString(6);
                profile.uid = cursor.getString(7);
                profile.regDate = cursor.getString(8);

            }

            db.close();
            cursor.close();
            dbHelper.close();

        }catch (Exception e){

            LogUtil.logException(e, LogUtil.builder("-->"), "myLog");
        }

        return profile;

    }

    // Push 이력정보
    public int getPushCheck(int  pushIdx){

        // Counts PUSH_T rows whose push_idx equals pushIdx. COUNT always yields one row, so 0
        // means either no match or a failed query. pushIdx is an int, so it is written into the
        // SQL text rather than bound.
        int count = 0;

        try {

            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT ");
            sql.append("COUNT(IDX) ");
            sql.append("FROM PUSH_T ");
            sql.append("WHERE push_idx = " + pushIdx);
            Cursor cursor = db.rawQuery(sql.toString(), null);

            while(cursor.moveToNext()){

                count = cursor.getInt(0);

            }

            db.close();
            cursor.close();
            dbHelper.close();

        }catch (Exception e){

            LogUtil.logException(e, LogUtil.builder("-->"), "myLog");

        }

        return count;
    }

    /**
     * Returns the push_idx of the PUSH_T row with the highest idx whose server_idx equals uid, or
     * 0 when none matches or the query fails. String.valueOf turns a null uid into the text
     * "null", which is then matched literally.
     */
    public int getPushIdx(String uid){

        int pushIdx = 0;

        try {

            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT ");
            sql.append("push_idx ");
            sql.append("FROM PUSH_T ");
            sql.append("WHERE server_idx = ? ");
            sql.append("ORDER BY idx DESC LIMIT 1 ");
            Cursor cursor = db.rawQuery(sql.toString(), new String[]{ String.valueOf(uid) });

            while(cursor.moveToNext()){

                pushIdx = cursor.getInt(0);

            }

            db.close();
            cursor.close();
            dbHelper.close();

        }catch (Exception e){

            LogUtil.logException(e, LogUtil.builder("-->"), "myLog");

        }

        return pushIdx;
    }

    // 즐겨찾기 카운트
    public int getQuickCount(String calendarType){

        // Counts quick-menu setting rows in TABLE_1 whose data5 equals calendarType and returns 0
        // on any exception. A null calendarType is bound as the text "null".
        int count = 0;

        try {

            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT ");
            sql.append("COUNT(idx) ");
            sql.append("FROM TABLE_1 ");
            sql.append("WHERE data1 = 'QUICK_MENU' ");
            sql.append("AND data2 = 'QUICK_MENU_SETTING' ");
            sql.append("AND data5 = ?");
            Cursor cursor = db.rawQuery(sql.toString(), new String[]{ String.valueOf(calendarType) });

            while(cursor.moveToNext()){

                count = cursor.getInt(0);

            }

            db.close();
            cursor.close();
            dbHelper.close();

        }catch (Exception e){

            LogUtil.logException(e, LogUtil.builder("-->"), "myLog");

        }

        return count;

    }

    // 즐겨찾기 List
    public ArrayList<PhotoItem> getQuickMenuList(){

        // Returns every quick-menu setting row from TABLE_1, whatever its data5. The list is empty
        // when nothing matches and holds only the rows read so far if an exception occurs.
        ArrayList<PhotoItem>  photoArr = new ArrayList<PhotoItem>();

        try {

            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT ");
            sql.append("idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, ");
            sql.append("data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, ");
            sql.append("data21, data22, data23, data24, data25, data26, data27, data28, data29, data30 ");
            sql.append("FROM TABLE_1 ");
            sql.append("WHERE data1 = 'QUICK_MENU' ");
            sql.append("AND data2 = 'QUICK_MENU_SETTING' ");
            Cursor cursor = db.rawQuery(sql.toString(), null);

            // Cursor column i maps to dataI, with idx at index 0, so the SELECT order must stay
            // idx, data1 through data30.
            while(cursor.moveToNext()){

                PhotoItem photoItem = new PhotoItem();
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

                photoArr.add(photoItem);
            }

            db.close();
            cursor.close();
            dbHelper.close();

        }catch (Exception e){

            LogUtil.logException(e, LogUtil.builder("-->"), "myLog");
        }

        return photoArr;

    }

    // Event 정보 가져오기
    public ScheduleEvent getRemind(int idx, int schIdx, String startDate, String uid){

        // Returns null when no REMIND_T row matches or the first query fails. startDate is bound
        // with String.valueOf, so a null startDate becomes the text "null" and is matched
        // literally.
        ScheduleEvent scheduleEvent = null;

        try {

            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT ");
            sql.append("idx, sch_idx, server_idx, menu, group_idx, group_name, group_color, ");
            sql.append("group_text_color, tag_idx, tag, tag_color, tag_text_color, event_s_time, ");
            sql.append("event_e_time, event_week, start_date, end_date, event_flag, ");
            sql.append("sction_start_date, ori_start_date, ori_end_date,  ");
            sql.append("s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute, s_alarm_repeat_count, s_alarm_before, ");
            sql.append("e_alarm_yn, e_alarm_repeat_yn, e_alarm_repeat_minute, e_alarm_repeat_count, e_alarm_before, ");
            sql.append("b_alarm_yn, b_alarm_type, b_alarm_time, ");
            sql.append("content, dday, check_yn, order_num, reg_date, flag, comment, check_date, open_yn, location, lat, lon, uid, ");
            sql.append("share_name, share_photo, share_color, share_text_color, ori_uid, share_type, sync_update, new_yn, cal_yn, share_msg, ");
            sql.append("data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, ");
            sql.append("data11, data12, data13, data14, data15, data16, data17, data18, data19, data20 ");
            sql.append("FROM REMIND_T ");
            // The bare SELECT text is kept before any WHERE is added, so the server_idx lookup
            // below reuses the same column list and the same cursor indexes. It ends in a space,
            // which the appended WHERE relies on.
            String remindSelect = sql.toString();
            String[] args = null;
            // A positive idx selects one row by its own key. Zero or a negative idx falls back to
            // sch_idx plus start_date, with only startDate bound as a parameter.
            if(idx > 0) {
                sql.append("WHERE idx = " + idx);
            }else{
                sql.append("WHERE sch_idx = " + schIdx + " AND start_date = ? ");
                args = new String[]{ String.valueOf(startDate) };
            }
            Cursor cursor = db.rawQuery(sql.toString(), args);
            // 서버 idx 가 있으면 서버 idx 로 다시 조회
            if(!StringUtil.nvl(uid).equals("")){
                cursor = db.rawQuery(remindSelect + "WHERE server_idx = ? AND start_date = ? ",
                        new String[]{ uid, String.valueOf(startDate) });
            }

            // If several rows match, each one overwrites scheduleEvent and the last row read wins.
            // With no match the method returns null and none of the child queries run.
            while(cursor.moveToNext()){

                // Column indexes follow the SELECT list above in order, from 0 for idx through 76
                // for data20. Inserting or removing a column there shifts every index after it.
                scheduleEvent = new ScheduleEvent();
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

            }

            // Everything below keys on the row actually found, scheduleEvent.schIdx and
            // eventStartDate, not on the arguments. A row found by idx or server_idx therefore
            // brings the check items, photos and comments of its own sch_idx and start date.
            if(scheduleEvent != null){

                // Check 가져오기
                ArrayList<CheckItem>  checkItemArr = new ArrayList<CheckItem>();
                sql = new StringBuilder();
                sql.append("SELECT ");
                sql.append("idx, sch_idx, check_yn, text, use_date, menu, uid, server_idx, check_version, check_idx, reg_date, ");
                sql.append("data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 ");
                sql.append("FROM CHECK_T ");
                sql.append("WHERE sch_idx = " + scheduleEvent.schIdx + " AND use_date = ? ");
                sql.append("ORDER BY idx ASC");
                // Check items, and the photos below, are limited to the event's start date through
                // use_date and come back in ascending idx.
                Cursor checkCursor = db.rawQuery(sql.toString(), new String[]{ String.valueOf(scheduleEvent.eventStartDate) });

                while(checkCursor.moveToNext()){

                    CheckItem checkItem = new CheckItem();
                    checkItem.idx = checkCursor.getInt(0);
                    checkItem.schIdx = checkCursor.getInt(1);
                    checkItem.checkYn = checkCursor.getString(2);
                    checkItem.text = checkCursor.getString(3);
                    checkItem.useDate = checkCursor.getString(4);
                    checkItem.menu = checkCursor.getString(5);
                    checkItem.uid = checkCursor.getString(6);
                    checkItem.serverIdx = checkCursor.getString(7);
                    checkItem.checkVersion = checkCursor.getInt(8);
                    checkItem.checkIdx = checkCursor.getInt(9);
                    checkItem.regDate = checkCursor.getString(10);
                    checkItem.data1 = checkCursor.getString(11);
                    checkItem.data2 = checkCursor.getString(12);
                    checkItem.data3 = checkCursor.getString(13);
                    checkItem.data4 = checkCursor.getString(14);
                    checkItem.data5 = checkCursor.getString(15);
                    checkItem.data6 = checkCursor.getString(16);
                    checkItem.data7 = checkCursor.getString(17);
                    checkItem.data8 = checkCursor.getString(18);
                    checkItem.data9 = checkCursor.getString(19);
                    checkItem.data10 = checkCursor.getString(20);

                    checkItemArr.add(checkItem);

                }

                scheduleEvent.checkItemArr = checkItemArr;

                // Photo List Add
                ArrayList<PhotoItem2>  photoItemArr = new ArrayList<PhotoItem2>();
                sql = new StringBuilder();
                sql.append("SELECT ");
                sql.append("idx, sch_idx, photo, use_date, menu, uid, server_idx, reg_date, ");
                sql.append("data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 ");
                sql.append("FROM PHOTO_T ");
                sql.append("WHERE sch_idx = " + scheduleEvent.schIdx + " AND use_date = ? ");
                sql.append("ORDER BY idx ASC");
                cursor = db.rawQuery(sql.toString(), new String[]{ String.valueOf(scheduleEvent.eventStartDate) });

                while(cursor.moveToNext()){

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

                scheduleEvent.photoItemArr = photoItemArr;

                // Comment List
                if(StringUtil.nvl(scheduleEvent.shareType).equals("sync")){

                    ArrayList<CommentItem> commentItemArr = new ArrayList<CommentItem>();
                    // A SECTION event takes every comment with its server_idx across all dates,
                    // while any other event flag also filters on its start_date. Both lists come
                    // back in descending c_idx.
                    if(StringUtil.nvl(scheduleEvent.eventFlag).equals("SECTION")){
                        sql = new StringBuilder();
                        sql.append("SELECT ");
                        sql.append("idx, sch_idx, c_idx, flag, menu, event_flag, start_date, server_idx, sync_update, ");
                        sql.append("text, share_uid, share_name, share_photo, share_color, share_text_color, server_date, reg_date, ");
                        sql.append("data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 ");
                        sql.append("FROM COMMENT_T ");
                        sql.append("WHERE server_idx = ? ");
                        sql.append("ORDER BY c_idx DESC");
                        cursor = db.rawQuery(sql.toString(), new String[]{ String.valueOf(scheduleEvent.serverIdx) });
                    }else{
                        sql = new StringBuilder();
                        sql.append("SELECT ");
                        sql.append("idx, sch_idx, c_idx, flag, menu, event_flag, start_date, server_idx, sync_update, ");
                        sql.append("text, share_uid, share_name, share_photo, share_color, share_text_color, server_date, reg_date, ");
                        sql.append("data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 ");
                        sql.append("FROM COMMENT_T ");
                        sql.append("WHERE server_idx = ? AND start_date = ? ");
                        sql.append("ORDER BY c_idx DESC");
                        cursor = db.rawQuery(sql.toString(), new String[]{ String.valueOf(scheduleEvent.serverIdx), String.valueOf(scheduleEvent.eventStartDate) });
                    }

                    while(cursor.moveToNext()){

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

                    // Photos are fetched with one query per comment, matched on c_idx and ordered
                    // by idx, so the number of queries grows with the number of comments.
                    for(int i = 0; i < commentItemArr.size(); i++){

                        ArrayList<CommentPhotoItem> commentPhotoArr = new ArrayList<CommentPhotoItem>();
                        // Photo List
                        sql = new StringBuilder();
                        sql.append("SELECT ");
                        sql.append("idx, c_idx, sch_idx, photo, order_num ,");
                        sql.append("share_uid, server_idx, reg_date, data1, data2, ");
                        sql.append("data3, data4, data5, data6, data7, ");
                        sql.append("data8, data9, data10 ");
                        sql.append("FROM COMMENT_PHOTO_T ");
                        sql.append("WHERE c_idx = " + commentItemArr.get(i).cIdx + " ");
                        sql.append("ORDER BY idx ASC");
                        cursor = db.rawQuery(sql.toString(), null);

                        while(cursor.moveToNext()){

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

                            commentPhotoArr.add(commentPhotoItem);

                        }

                        commentItemArr.get(i).commentPhotoItemArr = commentPhotoArr;

                    }

                    scheduleEvent.commentItemArr = commentItemArr;

                }

                // 습관이면 습관 시작 시간 가져오기
                if(StringUtil.nvl(scheduleEvent.data4).equals("Y")){
                    sql = new StringBuilder();
                    sql.append("SELECT ");
                    sql.append("start_date ");
                    sql.append("FROM REMIND_T ");
                    sql.append("WHERE data4 = 'Y' AND sch_idx = " + scheduleEvent.schIdx + " ");
                    sql.append("ORDER BY start_date ASC LIMIT 1");
                    cursor = db.rawQuery(sql.toString(), null);
                    String habitStartDate = "";
                    while(cursor.moveToNext()){
                        habitStartDate = cursor.getString(0);
                    }
                    scheduleEvent.habitStartDate = habitStartDate;
                }

            }

            db.close();
            cursor.close();
            dbHelper.close();

        }catch (Exception e){

            LogUtil.logException(e, LogUtil.builder("-->"), "myLog");

        }

        return scheduleEvent;
    }


}
