package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.model.CheckItem;
import app.model.CommentItem;
import app.model.CommentPhotoItem;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import common.util.LogUtil;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Each query method opens its own RemindDbHelper, reads, and closes the database and the helper
 * before returning. Any exception is logged and swallowed, so callers get an empty list, a partial
 * list, null or 0 instead of an error.
 */
public class RemindDao {
    /**
     * Must be assigned before any method is called, because every method passes it to a new
     * RemindDbHelper.
     */
    public Context context;

    // 입출금 총합 가져오기
    public ArrayList<ArrayList<PhotoItem>> getPayInoutTotal(ArrayList<PhotoItem> monthStartEndArr, int sub_payIdx, String menu)
    {
        // One inner list is added per entry of monthStartEndArr, in the same order, so
        // dataArr.get(i) holds the totals for range i. A range with no rows still adds an empty
        // inner list. If a query throws partway, the lists gathered so far are returned, so the
        // outer list can be shorter than the input.
        ArrayList<ArrayList<PhotoItem>> dataArr = new ArrayList<>();
        Cursor cursor = null;
        SQLiteOpenHelper helper = null;

        try {
            helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();


            for (int i = 0; i < monthStartEndArr.size(); i++) {
                ArrayList<PhotoItem> list = new ArrayList<>();
                // A sub_payIdx above 0 adds the data3 filter, and 0 or a negative value totals
                // across every data3. Both branches select the same three columns, so the reading
                // loop below serves either one. The data1 and data2 of each range item are the
                // inclusive lower and upper bounds. A null menu is bound as the text "null"
                // through String.valueOf. The inner query cuts data20 to its first 7 characters,
                // and the outer query groups on that prefix together with data23. Each result row
                // is therefore one prefix and data23 pair with its data9 values summed. For
                // example, "1234567-89" and "1234567-01" are summed under "1234567".
                if(sub_payIdx > 0) cursor = db.rawQuery("SELECT data20, SUM(data9), data23 FROM(" +
                        "SELECT substr(data20,1,7) AS data20 , data9, data23 " +
                        "FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' " +
                        "AND data3 = ? AND data7 = ? AND data20 >= ? AND data20 <= ? " +
                        ")AS A " +
                        "GROUP BY data20, data23  ", new String[]{String.valueOf(sub_payIdx), String.valueOf(menu),
                        String.valueOf(monthStartEndArr.get(i).data1), String.valueOf(monthStartEndArr.get(i).data2)});
                else cursor = db.rawQuery("SELECT data20, SUM(data9), data23 FROM(" +
                        "SELECT substr(data20,1,7) AS data20 , data9, data23 " +
                        "FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' " +
                        "AND data7 = ? AND data20 >= ? AND data20 <= ? " +
                        ")AS A " +
                        "GROUP BY data20, data23  ", new String[]{String.valueOf(menu),
                        String.valueOf(monthStartEndArr.get(i).data1), String.valueOf(monthStartEndArr.get(i).data2)});
                while (cursor.moveToNext()) {
                    PhotoItem item = new PhotoItem();
                    // This holds the 7-character prefix, not the full stored data20.
                    item.data1 = cursor.getString(0);

                    double value = cursor.getDouble(1);
                    // The "#.##" pattern keeps at most two decimals, rounds half-even and drops
                    // trailing zeros. For example, 1234.567 becomes "1234.57", 1234.5 becomes
                    // "1234.5" and 1000.0 becomes "1000". The decimal separator follows the
                    // default locale, so the string may contain a comma.
                    DecimalFormat df = new DecimalFormat("#.##");
                    String formattedNumber =  df.format(value);
                    item.data2 = formattedNumber;

                    item.data3 = cursor.getString(2);
                    list.add(item);
                }
                // Closed for each range because the next iteration reassigns cursor.
                cursor.close();
                dataArr.add(list);
            }

            db.close();
            cursor.close();
            helper.close();
        }catch (Exception e) {
            LogUtil.logError(e, LogUtil.builder("-->"), "myLog");
        }

        return dataArr;
    }

    //입출금 -> 미분류 가져오기
    public PhotoItem getPayNoneInfo()
    {
        // Returns null when no PAY_CATEGORY/PAY_INFO row has data6 = 'NONE' or when the query
        // fails. Only idx and data3 are set on the item.
        PhotoItem item = null;
        Cursor cursor = null;
        SQLiteOpenHelper helper = null;

        try {
            helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            cursor = db.rawQuery("SELECT idx, data3 FROM TABLE_4 WHERE data1 = 'PAY_CATEGORY' " +
                    "AND data2 = 'PAY_INFO' AND data6 = 'NONE' ", null);
            // With several matching rows, each iteration replaces item, so the last row read is
            // the one returned.
            while (cursor.moveToNext()) {
                item = new PhotoItem();
                item.idx = cursor.getInt(0);
                item.data3 = cursor.getString(1);
            }

            db.close();
            cursor.close();
            helper.close();
        }catch (Exception e) {
            LogUtil.logError(e, LogUtil.builder("-->"), "myLog");
        }

        return item;
    }

    // 인앱 결제 주문 정보 가져오기
    public ArrayList<PhotoItem> getPaymentOrderInfo()
    {
        // Only data4 and data5 are filled on each item. The list is empty when no ORDER_INFO rows
        // exist or when the query fails.
        ArrayList<PhotoItem> dataArr = new ArrayList<>();
        Cursor cursor = null;
        SQLiteOpenHelper helper = null;

        try {
            helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            cursor = db.rawQuery("SELECT data4, data5 FROM TABLE_1 WHERE data1 = 'PAYMENT_INFO'" +
                    " AND data2 = 'INAPP_INFO' AND data3 = 'ORDER_INFO' ", null);
            while (cursor.moveToNext()) {
                PhotoItem item = new PhotoItem();
                item.data4 = cursor.getString(0);
                item.data5 = cursor.getString(1);
                dataArr.add(item);
            }

            db.close();
            cursor.close();
            helper.close();
        }catch (Exception e) {
            LogUtil.logError(e, LogUtil.builder("-->"), "myLog");
        }

        return dataArr;
    }


    // 일정 이미지 개별 가져오기
    public ArrayList<PhotoItem2> getPhotoArr(int sch_idx, String menu)
    {
        // Rows are filtered by both sch_idx and menu and come back in ascending idx order. An
        // empty list means either no match or a failed query.
        ArrayList<PhotoItem2> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteOpenHelper helper = null;

        try {
            helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            // The int sch_idx is concatenated into the SQL, while menu is bound. A null menu is
            // bound as the text "null" and matches only that value.
            cursor = db.rawQuery("SELECT idx, sch_idx, photo, use_date, menu, uid, server_idx, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10" +
                    " FROM PHOTO_T WHERE sch_idx = "+sch_idx+" AND menu = ? ORDER BY idx ASC", new String[]{String.valueOf(menu)});
            while (cursor.moveToNext()) {
                PhotoItem2 item = new PhotoItem2();
                // These column indices follow the order of the SELECT list. Adding or moving a
                // column means shifting every index after it.
                item.idx = cursor.getInt(0);
                item.schIdx = cursor.getInt(1);
                item.photo = cursor.getString(2);
                item.useDate = cursor.getString(3);
                item.menu = cursor.getString(4);
                item.uid = cursor.getString(5);
                item.serverIdx = cursor.getString(6);
                item.regDate = cursor.getString(7);
                item.data1 = cursor.getString(8);
                item.data2 = cursor.getString(9);
                item.data3 = cursor.getString(10);
                item.data4 = cursor.getString(11);
                item.data5 = cursor.getString(12);
                item.data6 = cursor.getString(13);
                item.data7 = cursor.getString(14);
                item.data8 = cursor.getString(15);
                item.data9 = cursor.getString(16);
                item.data10 = cursor.getString(17);
                list.add(item);
            }

            db.close();
            cursor.close();
            helper.close();
        }catch (Exception e) {
            LogUtil.logError(e, LogUtil.builder("-->"), "myLog");
        }

        return list;
    }

    // 일정 이미지 날짜별 가져오기
    public ArrayList<PhotoItem2> getPhotoArr_Date(int sch_idx, String use_date)
    {
        // Unlike getPhotoArr, menu is fixed to 'REMIND' and use_date must equal the given value
        // exactly. Photos stored with an empty use_date are therefore not returned here.
        ArrayList<PhotoItem2> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteOpenHelper helper = null;

        try {
            helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            cursor = db.rawQuery("SELECT idx, sch_idx, photo, use_date, menu, uid, server_idx, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10" +
                    " FROM PHOTO_T WHERE sch_idx = "+sch_idx+" AND menu = 'REMIND' AND use_date = ? ORDER BY idx ASC", new String[]{String.valueOf(use_date)});
            while (cursor.moveToNext()) {
                PhotoItem2 item = new PhotoItem2();
                item.idx = cursor.getInt(0);
                item.schIdx = cursor.getInt(1);
                item.photo = cursor.getString(2);
                item.useDate = cursor.getString(3);
                item.menu = cursor.getString(4);
                item.uid = cursor.getString(5);
                item.serverIdx = cursor.getString(6);
                item.regDate = cursor.getString(7);
                item.data1 = cursor.getString(8);
                item.data2 = cursor.getString(9);
                item.data3 = cursor.getString(10);
                item.data4 = cursor.getString(11);
                item.data5 = cursor.getString(12);
                item.data6 = cursor.getString(13);
                item.data7 = cursor.getString(14);
                item.data8 = cursor.getString(15);
                item.data9 = cursor.getString(16);
                item.data10 = cursor.getString(17);
                list.add(item);
            }

            db.close();
            cursor.close();
            helper.close();
        }catch (Exception e) {
            LogUtil.logError(e, LogUtil.builder("-->"), "myLog");
        }

        return list;
    }
    // 일정 이미지 개수 가져오기
    public int getPhotoCount(int sch_idx)
    {
        // Counts every PHOTO_T row for sch_idx regardless of menu or use_date. The count can
        // therefore exceed the size of a getPhotoArr or getPhotoArr_Date result for the same
        // sch_idx.
        int cnt = 0;
        Cursor cursor = null;
        SQLiteOpenHelper helper = null;

        try {
            helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            cursor = db.rawQuery("SELECT COUNT(idx) FROM PHOTO_T WHERE sch_idx = "+sch_idx, null);
            // COUNT always returns exactly one row, so cnt is 0 when nothing matches. It is also 0
            // when the query fails.
            while (cursor.moveToNext()) {
                cnt = cursor.getInt(0);
            }

            db.close();
            cursor.close();
            helper.close();
        }catch (Exception e) {
            LogUtil.logError(e, LogUtil.builder("-->"), "myLog");
        }

        return cnt;
    }


    // 고정(flag = 'Y')된 메모 / 디데이 가져오기
    public ArrayList<ScheduleEvent> getPinDataArr(String menu)
    {
        // Only "MEMO" and "DDAY" are queried, each limited to flag = 'Y' and ordered by order_num.
        // For any other value cursor stays null, the loop below throws, and the catch lets the
        // empty list be returned. A null menu ends the same way at the first equals call.
        ArrayList<ScheduleEvent> scheduleEventList = new ArrayList<>();
        Cursor cursor = null;
        SQLiteOpenHelper helper = null;

        try {
            helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            if(menu.equals("MEMO"))
            {
                // The MEMO and DDAY queries select the same 69 columns in the same order, so the
                // single mapping loop below serves both. Any column change has to be made in both
                // strings.
                cursor = db.rawQuery("SELECT a.idx, a.sch_idx, a.server_idx, a.menu, a.group_idx, a.group_name, a.group_color, a.group_text_color," +
                        " a.tag_idx, a.tag, a.tag_color, a.tag_text_color, a.event_s_time, a.event_e_time, a.event_week, a.start_date," +
                        " a.end_date, a.event_flag, a.sction_start_date, a.ori_start_date, a.ori_end_date, a.s_alarm_yn, a.s_alarm_repeat_yn, a.s_alarm_repeat_minute, a.s_alarm_repeat_count, a.s_alarm_before," +
                        " a.content, a.dday, a.check_yn, a.order_num, a.reg_date, a.flag, a.comment, a.check_date, a.open_yn, a.location," +
                        " a.lat, a.lon, a.uid, a.share_name, a.share_photo, a.share_color, a.share_text_color, a.ori_uid, a.share_type, a.sync_update," +
                        " a.new_yn, a.cal_yn, a.share_msg, a.data1, a.data2, a.data3, a.data4, a.data5, a.data6, a.data7, a.data8, a.data9, a.data10," +
                        " a.data11, a.data12, a.data13, a.data14, a.data15, a.data16, a.data17, a.data18, a.data19, a.data20" +
                        " FROM MEMO_T AS a WHERE menu = 'MEMO' AND a.flag = 'Y' ORDER BY order_num ASC", null);
            } else if(menu.equals("DDAY"))
            {
                cursor = db.rawQuery("SELECT a.idx, a.sch_idx, a.server_idx, a.menu, a.group_idx, a.group_name, a.group_color, a.group_text_color," +
                        " a.tag_idx, a.tag, a.tag_color, a.tag_text_color, a.event_s_time, a.event_e_time, a.event_week, a.start_date," +
                        " a.end_date, a.event_flag, a.sction_start_date, a.ori_start_date, a.ori_end_date, a.s_alarm_yn, a.s_alarm_repeat_yn, a.s_alarm_repeat_minute, a.s_alarm_repeat_count, a.s_alarm_before," +
                        " a.content, a.dday, a.check_yn, a.order_num, a.reg_date, a.flag, a.comment, a.check_date, a.open_yn, a.location," +
                        " a.lat, a.lon, a.uid, a.share_name, a.share_photo, a.share_color, a.share_text_color, a.ori_uid, a.share_type, a.sync_update," +
                        " a.new_yn, a.cal_yn, a.share_msg, a.data1, a.data2, a.data3, a.data4, a.data5, a.data6, a.data7, a.data8, a.data9, a.data10," +
                        " a.data11, a.data12, a.data13, a.data14, a.data15, a.data16, a.data17, a.data18, a.data19, a.data20" +
                        " FROM MEMO_T AS a WHERE menu = 'DDAY' AND a.flag = 'Y' ORDER BY order_num ASC", null);
            }

            while (cursor.moveToNext()) {
                ScheduleEvent item = new ScheduleEvent();
                // Indices 0 to 68 follow the SELECT list order. Inserting a column shifts every
                // index after it.
                item.idx = cursor.getInt(0);
                item.schIdx = cursor.getInt(1);
                item.serverIdx = cursor.getString(2);
                item.menu = cursor.getString(3);
                item.groupIdx = cursor.getInt(4);
                item.groupName = cursor.getString(5);
                item.groupColor = cursor.getString(6);
                item.groupTextColor = cursor.getString(7);
                item.tagIdx = cursor.getInt(8);
                item.tag = cursor.getString(9);
                item.tagColor = cursor.getString(10);
                item.tagTextColor = cursor.getString(11);
                item.eventStartTime = cursor.getString(12);
                item.eventEndTime = cursor.getString(13);
                item.eventWeek = cursor.getString(14);
                item.eventStartDate = cursor.getString(15);
                item.eventEndDate = cursor.getString(16);
                item.eventFlag = cursor.getString(17);
                item.sectionStartDate = cursor.getString(18);
                item.oriEventStartDate = cursor.getString(19);
                item.oriEventEndDate = cursor.getString(20);
                item.startAlarmYn = cursor.getInt(21);
                item.startAlarmRepeatYn = cursor.getInt(22);
                item.startAlarmRepeatMinute = cursor.getInt(23);
                item.startAlarmRepeatCount = cursor.getInt(24);
                item.startAlarmBefore = cursor.getInt(25);
                item.content = cursor.getString(26);
                item.dday = cursor.getString(27);
                item.checkYn = cursor.getInt(28);
                item.orderNum = cursor.getInt(29);
                item.regDate = cursor.getString(30);
                item.flag = cursor.getString(31);
                item.comment = cursor.getString(32);
                item.checkDate = cursor.getString(33);
                item.openYn = cursor.getInt(34);
                item.location = cursor.getString(35);
                item.lat = cursor.getString(36);
                item.lon = cursor.getString(37);
                item.uid = cursor.getString(38);
                item.shareName = cursor.getString(39);
                item.sharePhoto = cursor.getString(40);
                item.shareColor = cursor.getString(41);
                item.shareTextColor = cursor.getString(42);
                item.oriUid = cursor.getString(43);
                item.shareType = cursor.getString(44);
                item.syncUpdate = cursor.getString(45);
                item.newYn = cursor.getInt(46);
                item.calYn = cursor.getInt(47);
                item.shareMsg = cursor.getString(48);
                item.data1 = cursor.getString(49);
                item.data2 = cursor.getString(50);
                item.data3 = cursor.getString(51);
                item.data4 = cursor.getString(52);
                item.data5 = cursor.getString(53);
                item.data6 = cursor.getString(54);
                item.data7 = cursor.getString(55);
                item.data8 = cursor.getString(56);
                item.data9 = cursor.getString(57);
                item.data10 = cursor.getString(58);
                item.data11 = cursor.getString(59);
                item.data12 = cursor.getString(60);
                item.data13 = cursor.getString(61);
                item.data14 = cursor.getString(62);
                item.data15 = cursor.getString(63);
                item.data16 = cursor.getString(64);
                item.data17 = cursor.getString(65);
                item.data18 = cursor.getString(66);
                item.data19 = cursor.getString(67);
                item.data20 = cursor.getString(68);
                scheduleEventList.add(item);
            }

            // Only MEMO items get checklists, photos and comments attached. DDAY items keep
            // whatever ScheduleEvent gives those fields by default.
            if(menu.equals("MEMO"))
            {
                for(int i = 0; i < scheduleEventList.size(); i++) {
                    ArrayList<CheckItem> checkItemArr = new ArrayList<>();
                    // CHECK_T rows are matched on sch_idx equal to the memo's own idx, not its
                    // schIdx. Only rows with an empty use_date are taken.
                    Cursor checkCursor = db.rawQuery("SELECT idx, sch_idx, check_yn, text, use_date, menu, uid, server_idx, check_version, check_idx, reg_date, data1, data2, data3," +
                            " data4, data5, data6, data7, data8, data9, data10 FROM CHECK_T WHERE sch_idx = " + scheduleEventList.get(i).idx + " AND use_date = '' ORDER BY idx ASC", null);
                    while (checkCursor.moveToNext()) {
                        CheckItem items = new CheckItem();
                        items.idx = checkCursor.getInt(0);
                        items.schIdx = checkCursor.getInt(1);
                        items.checkYn = checkCursor.getString(2);
                        items.text = checkCursor.getString(3);
                        items.useDate = checkCursor.getString(4);
                        items.menu = checkCursor.getString(5);
                        items.uid = checkCursor.getString(6);
                        items.serverIdx = checkCursor.getString(7);
                        items.checkVersion = checkCursor.getInt(8);
                        items.checkIdx = checkCursor.getInt(9);
                        items.regDate = checkCursor.getString(10);
                        items.data1 = checkCursor.getString(11);
                        items.data2 = checkCursor.getString(12);
                        items.data3 = checkCursor.getString(13);
                        items.data4 = checkCursor.getString(14);
                        items.data5 = checkCursor.getString(15);
                        items.data6 = checkCursor.getString(16);
                        items.data7 = checkCursor.getString(17);
                        items.data8 = checkCursor.getString(18);
                        items.data9 = checkCursor.getString(19);
                        items.data10 = checkCursor.getString(20);
                        checkItemArr.add(items);
                    }

                    scheduleEventList.get(i).checkItemArr = checkItemArr;

                    ArrayList<PhotoItem2> photoItemArr = new ArrayList<>();
                    // Photos use the same key, the memo's idx, and likewise take only rows with an
                    // empty use_date. Unlike getPhotoArr, there is no menu filter here.
                    cursor = db.rawQuery("SELECT idx, sch_idx, photo, use_date, menu, uid, server_idx, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10" +
                            " FROM PHOTO_T WHERE sch_idx = "+ scheduleEventList.get(i).idx +" AND use_date = '' ORDER BY idx ASC", null);
                    while (cursor.moveToNext()) {
                        PhotoItem2 items = new PhotoItem2();
                        items.idx = cursor.getInt(0);
                        items.schIdx = cursor.getInt(1);
                        items.photo = cursor.getString(2);
                        items.useDate = cursor.getString(3);
                        items.menu = cursor.getString(4);
                        items.uid = cursor.getString(5);
                        items.serverIdx = cursor.getString(6);
                        items.regDate = cursor.getString(7);
                        items.data1 = cursor.getString(8);
                        items.data2 = cursor.getString(9);
                        items.data3 = cursor.getString(10);
                        items.data4 = cursor.getString(11);
                        items.data5 = cursor.getString(12);
                        items.data6 = cursor.getString(13);
                        items.data7 = cursor.getString(14);
                        items.data8 = cursor.getString(15);
                        items.data9 = cursor.getString(16);
                        items.data10 = cursor.getString(17);
                        photoItemArr.add(items);
                    }

                    scheduleEventList.get(i).photoItemArr = photoItemArr;

                    // Comments are loaded only when shareType is "sync". For other memos,
                    // commentItemArr is not assigned here.
                    if(ReminderUtils.nvl(scheduleEventList.get(i).shareType).equals("sync")) {
                        // 댓글 가져오기 : 공유
                        ArrayList<CommentItem> commentItemArr = new ArrayList<>();
                        // Comments are matched by serverIdx rather than idx and are returned
                        // highest c_idx first.
                        cursor = db.rawQuery("SELECT idx, sch_idx, c_idx, flag, menu, event_flag, start_date, server_idx, sync_update, text," +
                                " share_uid, share_name, share_photo, share_color, share_text_color, server_date, reg_date," +
                                " data1, data2, data3, data4, data5, data6, data7, data8, data9, data10" +
                                " FROM COMMENT_T WHERE server_idx = ? ORDER BY c_idx DESC", new String[]{String.valueOf(scheduleEventList.get(i).serverIdx)});
                        while (cursor.moveToNext()) {
                            CommentItem items = new CommentItem();
                            items.idx = cursor.getInt(0);
                            items.schIdx = cursor.getInt(1);
                            items.cIdx = cursor.getInt(2);
                            items.flag = cursor.getString(3);
                            items.menu = cursor.getString(4);
                            items.eventFlag = cursor.getString(5);
                            items.startDate = cursor.getString(6);
                            items.serverIdx = cursor.getString(7);
                            items.syncUpdate = cursor.getString(8);
                            items.text = cursor.getString(9);
                            items.shareUid = cursor.getString(10);
                            items.shareName = cursor.getString(11);
                            items.sharePhoto = cursor.getString(12);
                            items.shareColor = cursor.getString(13);
                            items.shareTextColor = cursor.getString(14);
                            items.serverDate = cursor.getString(15);
                            items.regDate = cursor.getString(16);
                            items.data1 = cursor.getString(17);
                            items.data2 = cursor.getString(18);
                            items.data3 = cursor.getString(19);
                            items.data4 = cursor.getString(20);
                            items.data5 = cursor.getString(21);
                            items.data6 = cursor.getString(22);
                            items.data7 = cursor.getString(23);
                            items.data8 = cursor.getString(24);
                            items.data9 = cursor.getString(25);
                            items.data10 = cursor.getString(26);
                            commentItemArr.add(items);
                        }

                        for(int k = 0; k < commentItemArr.size(); k++)
                        {
                            ArrayList<CommentPhotoItem> commentPhotoItemArr = new ArrayList<>();
                            // Comment photos are looked up by c_idx alone, with one query per
                            // comment.
                            cursor = db.rawQuery("SELECT idx, c_idx, sch_idx, photo, order_num, share_uid, server_idx, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10" +
                                    " FROM COMMENT_PHOTO_T WHERE c_idx = "+ commentItemArr.get(k).cIdx +" ORDER BY idx ASC", null);
                            while (cursor.moveToNext()) {
                                CommentPhotoItem items = new CommentPhotoItem();
                                items.idx = cursor.getInt(0);
                                items.cIdx = cursor.getInt(1);
                                items.schidx = cursor.getInt(2);
                                items.photo = cursor.getString(3);
                                items.orderNum = cursor.getInt(4);
                                items.shareUid = cursor.getString(5);
                                items.serverIdx = cursor.getString(6);
                                items.regDate = cursor.getString(7);
                                items.data1 = cursor.getString(8);
                                items.data2 = cursor.getString(9);
                                items.data3 = cursor.getString(10);
                                items.data4 = cursor.getString(11);
                                items.data5 = cursor.getString(12);
                                items.data6 = cursor.getString(13);
                                items.data7 = cursor.getString(14);
                                items.data8 = cursor.getString(15);
                                items.data9 = cursor.getString(16);
                                items.data10 = cursor.getString(17);
                                commentPhotoItemArr.add(items);
                            }

                            commentItemArr.get(k).commentPhotoItemArr = commentPhotoItemArr;
                        }

                        scheduleEventList.get(i).commentItemArr = commentItemArr;
                    }
                }
            }

            db.close();
            cursor.close();
            helper.close();
        }catch (Exception e) {
            LogUtil.logError(e, LogUtil.builder("-->"), "myLog");
        }

        // If a nested query throws, every event already read is still returned. Events after the
        // failing one lack their attached lists.
        return scheduleEventList;
    }
}
