package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.log.LogUtil;
import app.model.CheckItem;
import app.model.CommentItem;
import app.model.CommentPhotoItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import java.util.ArrayList;

/**
 * Loads a memo from the local reminder database together with its checklist, photos and, for
 * synced memos, its comments and their photos.
 */
public class RemindDao {

    public Context context;

    /**
     * A positive idx selects by local idx; zero or negative selects by server_idx instead. Returns
     * null when no row matches or when the first query fails.
     */
    public ScheduleEvent getMemo(int idx, String server_idx) {

        ScheduleEvent schedule = null;

        try {
            RemindDbHelper remindDb = new RemindDbHelper(context);
            SQLiteDatabase db = remindDb.getReadableDatabase();
            Cursor cursor;
            // The local idx is an int and is appended to the SQL text directly. The server key
            // goes through a bound parameter in the other branch.
            if(idx > 0) {
                cursor = db.rawQuery(
                        "SELECT " +
                                "idx, sch_idx, server_idx, menu, group_idx, " +
                                "group_name,group_color,group_text_color, " +
                                "tag_idx, tag, tag_color, tag_text_color, " +
                                "event_s_time, event_e_time, event_week, " +
                                "start_date, end_date, event_flag, sction_start_date, ori_start_date, ori_end_date, " +
                                "s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute, s_alarm_repeat_count, s_alarm_before, " +
                                "content, dday, check_yn, order_num, reg_date, flag, comment, check_date, open_yn," +
                                "location, lat, lon, uid, share_name, share_photo, share_color, share_text_color, ori_uid, share_type, sync_update, new_yn, cal_yn," +
                                "share_msg, " +
                                "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20 " +
                                "FROM MEMO_T WHERE idx = " + idx, null);
            }else {
                cursor = db.rawQuery(
                        "SELECT " +
                                "idx, sch_idx, server_idx, menu, group_idx, " +
                                "group_name,group_color,group_text_color, " +
                                "tag_idx, tag, tag_color, tag_text_color, " +
                                "event_s_time, event_e_time, event_week, " +
                                "start_date, end_date, event_flag, sction_start_date, ori_start_date, ori_end_date, " +
                                "s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute, s_alarm_repeat_count, s_alarm_before, " +
                                "content, dday, check_yn, order_num, reg_date, flag, comment, check_date, open_yn," +
                                "location, lat, lon, uid, share_name, share_photo, share_color, share_text_color, ori_uid, share_type, sync_update, new_yn, cal_yn," +
                                "share_msg, " +
                                "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20 " +
                                "FROM MEMO_T WHERE server_idx = ? ", new String[]{String.valueOf(server_idx)});
            }

            // Every matching row builds a fresh ScheduleEvent and replaces the previous one, so if
            // several rows share a server_idx only the last row read is returned.
            while (cursor.moveToNext()) {
                    schedule = new ScheduleEvent();
                    // Each index is the column's position in the SELECT list above. Positions 0 to
                    // 48 are the named columns and 49 to 68 are data1 to data20. Inserting or
                    // reordering a column means shifting every later index here.
                    schedule.idx =  cursor.getInt(0);
                    schedule.schIdx = cursor.getInt(1);
                    schedule.serverIdx = cursor.getString(2);
                    schedule.menu = cursor.getString(3);
                    schedule.groupIdx = cursor.getInt(4);
                    schedule.groupName = cursor.getString(5);
                    schedule.groupColor = cursor.getString(6);
                    schedule.groupTextColor = cursor.getString(7);
                    schedule.tagIdx = cursor.getInt(8);
                    schedule.tag = cursor.getString(9);
                    schedule.tagColor = cursor.getString(10);
                    schedule.tagTextColor = cursor.getString(11);
                    schedule.eventStartTime = cursor.getString(12);
                    schedule.eventEndTime = cursor.getString(13);
                    schedule.eventWeek = cursor.getString(14);
                    schedule.eventStartDate = cursor.getString(15);
                    schedule.eventEndDate = cursor.getString(16);
                    schedule.eventFlag = cursor.getString(17);
                    schedule.sectionStartDate = cursor.getString(18);
                    schedule.oriEventStartDate = cursor.getString(19);
                    schedule.oriEventEndDate = cursor.getString(20);
                    schedule.startAlarmYn = cursor.getInt(21);
                    schedule.startAlarmRepeatYn = cursor.getInt(22);
                    schedule.startAlarmRepeatMinute = cursor.getInt(23);
                    schedule.startAlarmRepeatCount = cursor.getInt(24);
                    schedule.startAlarmBefore = cursor.getInt(25);
                    schedule.content = cursor.getString(26);
                    schedule.dday = cursor.getString(27);
                    schedule.checkYn = cursor.getInt(28);
                    schedule.orderNum = cursor.getInt(29);
                    schedule.regDate = cursor.getString(30);
                    schedule.flag = cursor.getString(31);
                    schedule.comment = cursor.getString(32);
                    schedule.checkDate = cursor.getString(33);
                    schedule.openYn = cursor.getInt(34);
                    schedule.location = cursor.getString(35);
                    schedule.lat = cursor.getString(36);
                    schedule.lon = cursor.getString(37);
                    schedule.uid = cursor.getString(38);
                    schedule.shareName = cursor.getString(39);
                    schedule.sharePhoto = cursor.getString(40);
                    schedule.shareColor = cursor.getString(41);
                    schedule.shareTextColor = cursor.getString(42);
                    schedule.oriUid = cursor.getString(43);
                    schedule.shareType = cursor.getString(44);
                    schedule.syncUpdate = cursor.getString(45);
                    schedule.newYn = cursor.getInt(46);
                    schedule.calYn = cursor.getInt(47);
                    schedule.shareMsg = cursor.getString(48);
                    schedule.data1 = cursor.getString(49);
                    schedule.data2 = cursor.getString(50);
                    schedule.data3 = cursor.getString(51);
                    schedule.data4 = cursor.getString(52);
                    schedule.data5 = cursor.getString(53);
                    schedule.data6 = cursor.getString(54);
                    schedule.data7 = cursor.getString(55);
                    schedule.data8 = cursor.getString(56);
                    schedule.data9 = cursor.getString(57);
                    schedule.data10 = cursor.getString(58);
                    schedule.data11 = cursor.getString(59);
                    schedule.data12 = cursor.getString(60);
                    schedule.data13 = cursor.getString(61);
                    schedule.data14 = cursor.getString(62);
                    schedule.data15 = cursor.getString(63);
                    schedule.data16 = cursor.getString(64);
                    schedule.data17 = cursor.getString(65);
                    schedule.data18 = cursor.getString(66);
                    schedule.data19 = cursor.getString(67);
                    schedule.data20 = cursor.getString(68);
            }

            // Child lists are loaded only when a memo row was found, so a missing memo yields null
            // rather than an empty shell.
            if(schedule != null) {
                ArrayList<CheckItem> arrayList = new ArrayList<CheckItem>();
                // Checklist rows are keyed by the memo's local idx, not by its schIdx field. Only
                // rows whose use_date is the empty string are read, ordered by idx so items keep
                // their insertion order.
                cursor = db.rawQuery("SELECT idx, sch_idx, check_yn, text, use_date, menu, uid, server_idx, check_version, check_idx, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM CHECK_T " +
                        "WHERE sch_idx = " + schedule.idx + " AND use_date = '' ORDER BY idx ASC", null);
                while (cursor.moveToNext()) {
                    CheckItem memoItem = new CheckItem();
                    memoItem.idx = cursor.getInt(0);
                    memoItem.schIdx = cursor.getInt(1);
                    memoItem.checkYn = cursor.getString(2);
                    memoItem.text = cursor.getString(3);
                    memoItem.useDate = cursor.getString(4);
                    memoItem.menu = cursor.getString(5);
                    memoItem.uid = cursor.getString(6);
                    memoItem.serverIdx = cursor.getString(7);
                    memoItem.checkVersion = cursor.getInt(8);
                    memoItem.checkIdx = cursor.getInt(9);
                    memoItem.regDate = cursor.getString(10);
                    memoItem.data1 = cursor.getString(11);
                    memoItem.data2 = cursor.getString(12);
                    memoItem.data3 = cursor.getString(13);
                    memoItem.data4 = cursor.getString(14);
                    memoItem.data5 = cursor.getString(15);
                    memoItem.data6 = cursor.getString(16);
                    memoItem.data7 = cursor.getString(17);
                    memoItem.data8 = cursor.getString(18);
                    memoItem.data9 = cursor.getString(19);
                    memoItem.data10 = cursor.getString(20);
                    arrayList.add(memoItem);
                }
                schedule.checkItemArr = arrayList;

                ArrayList<PhotoItem2> photoItemArr = new ArrayList<PhotoItem2>();
                // Uses the same keying and use_date filter as the checklist query, so photos with
                // a use_date set are not attached here.
                cursor = db.rawQuery("SELECT idx, sch_idx, photo, use_date, menu, uid, server_idx, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM PHOTO_T " +
                        "WHERE sch_idx = " + schedule.idx + " AND use_date = '' ORDER BY idx ASC", null);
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
                schedule.photoItemArr = photoItemArr;

                // Comments are read only when the share type is "sync". For any other share type
                // commentItemArr is not assigned by this method.
                if(ReminderUtils.nvl(schedule.shareType).equals("sync")) {
                    ArrayList<CommentItem> commentItemArr = new ArrayList<>();
                    // A SECTION memo takes every comment for its server_idx, across all dates. Any
                    // other memo takes only the comments whose start_date equals the memo's start
                    // date. Both lists are sorted newest c_idx first.
                    if (ReminderUtils.nvl(schedule.eventFlag).equals("SECTION")) {
                        cursor = db.rawQuery("SELECT idx, sch_idx, c_idx, flag, menu, event_flag, start_date, server_idx, sync_update, text, share_uid, share_name, share_photo, share_color, share_text_color, server_date, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM COMMENT_T " +
                                "WHERE server_idx = ? ORDER BY c_idx DESC", new String[]{String.valueOf(schedule.serverIdx)});
                    } else {
                        cursor = db.rawQuery("SELECT idx, sch_idx, c_idx, flag, menu, event_flag, start_date, server_idx, sync_update, text, share_uid, share_name, share_photo, share_color, share_text_color, server_date, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM COMMENT_T " +
                                "WHERE server_idx = ? AND start_date = ? ORDER BY c_idx DESC",
                                new String[]{String.valueOf(schedule.serverIdx), String.valueOf(schedule.eventStartDate)});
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

                    // Runs one photo query per comment, so n comments cost n extra queries. Photos
                    // are matched on c_idx alone, without server_idx or sch_idx.
                    for (int i = 0; i < commentItemArr.size(); i++) {
                        ArrayList<CommentPhotoItem> commentPhotoItemArr = new ArrayList<>();
                        cursor = db.rawQuery("SELECT idx, c_idx, sch_idx, photo, order_num, share_uid, server_idx, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM COMMENT_PHOTO_T " +
                                "WHERE c_idx = " + commentItemArr.get(i).cIdx + " ORDER BY idx ASC", null);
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
                        // Every comment receives a list, possibly empty, so callers never see a
                        // null commentPhotoItemArr on a comment returned from here.
                        commentItemArr.get(i).commentPhotoItemArr = commentPhotoItemArr;
                    }
                    schedule.commentItemArr = commentItemArr;
                }
            }

            // Cleanup runs only on the success path. If an exception is thrown, control skips to
            // the catch block.
            db.close();
            cursor.close();
            remindDb.close();
        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.tag("-->"), "myLog");
        }
        return schedule;
    }

}
