package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.common.LogUtil;
import app.model.CheckItem;
import app.model.CommentItem;
import app.model.CommentPhotoItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import java.util.ArrayList;

/**
 * Reads reminders, with their check items, photos and comments, from the database opened through
 * RemindDbHelper. context must be set before any call, because each call builds a new helper from
 * it and closes it again before returning.
 */
public class RemindDao {

    public Context context;

    /**
     * 알림 리스트 (날짜)
     */
    public ArrayList<ScheduleEvent> getRemindArr(String eventDate) {
        // Any exception is logged and swallowed, so the caller always gets a list. After a failure
        // the list holds only the events read up to that point, and the last of them may lack some
        // child lists.
        ArrayList<ScheduleEvent> scheduleEventArr = new ArrayList<>();

        try {

            SQLiteOpenHelper sh = new RemindDbHelper(context);
            SQLiteDatabase db = sh.getReadableDatabase();

            // 1. SELECT 처리
            String querySQL = "";
            String sqlClause = "";
            String sqlClause10 = "";
            String sqlClauseOrder = "";

            // SELECT 절
            sqlClause = "SELECT * FROM";

            // SELECT * over this subquery returns the columns in exactly this order, and the reads
            // below use fixed positions 0 to 76. Adding, removing or moving a column here shifts
            // every later index. event_s_time_order comes last, at 77, and is only a sort key. It
            // maps '' and the text 'null' to '00:00' so untimed rows sort as midnight; a real SQL
            // NULL matches neither WHEN and stays NULL.
            sqlClause += "(SELECT idx, sch_idx, server_idx, menu," +
                    " group_idx, group_name, group_color, group_text_color," +
                    " tag_idx, tag, tag_color, tag_text_color," +
                    " event_s_time, event_e_time, event_week, start_date," +
                    " end_date, event_flag, sction_start_date,  ori_start_date," +
                    " ori_end_date, s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute," +
                    " s_alarm_repeat_count, s_alarm_before, e_alarm_yn, e_alarm_repeat_yn," +
                    " e_alarm_repeat_minute, e_alarm_repeat_count, e_alarm_before, b_alarm_yn," +
                    " b_alarm_type, b_alarm_time, content,  dday," +
                    " check_yn, order_num, reg_date, flag," +
                    " comment, check_date, open_yn, location," +
                    " lat, lon, uid, share_name," +
                    " share_photo, share_color, share_text_color, ori_uid," +
                    " share_type, sync_update,  new_yn, cal_yn," +
                    " share_msg, data1, data2, data3," +
                    " data4, data5, data6, data7," +
                    " data8, data9, data10, data11," +
                    " data12, data13, data14, data15," +
                    " data16, data17, data18, data19," +
                    " data20" +
                    ", case event_s_time when '' then '00:00' when 'null' then '00:00' else event_s_time end 'event_s_time_order' " +
                    " FROM REMIND_T ORDER BY ";


            AppConfig.getInstance();
            // "N" orders rows that share an order_num by oldest reg_date first. "Y" orders them by
            // newest reg_date first. Any other value sorts them by start time (event_s_time_order)
            // before reg_date.
            if (StringUtil.nvl(AppConfig.remindAddSort).equals("N")) {
                sqlClauseOrder = "order_num, reg_date asc) AS a";
            } else {
                AppConfig.getInstance();
                if (StringUtil.nvl(AppConfig.remindAddSort).equals("Y")) {
                    sqlClauseOrder = "order_num asc, reg_date desc) AS a";
                } else {
                    sqlClauseOrder = "order_num, event_s_time_order, reg_date asc) AS a";
                }
            }

            // Rows whose data10 is '1' are dropped. A NULL data10 also fails <> '1' in SQL, so
            // those rows are dropped too.
            sqlClause10 = "  WHERE start_date = ?" + " AND data10 <> '1'";

            // SQL does not promise that a subquery's ORDER BY survives the outer query, so only
            // the outer ORDER BY order_num is binding. Ties on order_num come back in whatever
            // order SQLite yields. A null eventDate is bound by String.valueOf as the text "null",
            // which only matches a start_date holding that same text.
            querySQL = sqlClause + sqlClauseOrder + sqlClause10;

            // Order
            querySQL += " ORDER BY order_num ASC";

            // 모든 SELECT 절을 합침
            Cursor cursor = db.rawQuery(querySQL, new String[]{String.valueOf(eventDate)});

            // Each row becomes one ScheduleEvent. An empty result leaves the list empty, but the
            // per-event loop below still runs zero times and the method returns normally.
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
                scheduleEventArr.add(scheduleEvent);
            } // .while


            // 체크 리스트
            for (int i = 0; i < scheduleEventArr.size(); i++) {
                // schIdx is an int, so the text concatenated into the child queries below is
                // always a plain number. Check items and photos must match both sch_idx and a
                // use_date equal to this event's start_date. Items stored under other dates for
                // the same sch_idx are not included.
                String tempSchIdx = String.valueOf(scheduleEventArr.get(i).schIdx);
                String tempUseDate = scheduleEventArr.get(i).eventStartDate;

                // 체크 리스트
                ArrayList<CheckItem> checkItemArr = new ArrayList<>();

                cursor = db.rawQuery("SELECT idx, sch_idx, check_yn, text," +
                        " use_date, menu, uid, server_idx," +
                        " check_version, check_idx, reg_date, data1," +
                        " data2, data3, data4, data5," +
                        " data6, data7, data8, data9," +
                        " data10" +
                        " FROM CHECK_T WHERE sch_idx = " + tempSchIdx +
                        " AND use_date = ?" + " ORDER BY idx ASC", new String[]{String.valueOf(tempUseDate)});

                while (cursor.moveToNext()) {
                    CheckItem checkItem = new CheckItem();
                    checkItem.idx = cursor.getInt(0);
                    checkItem.schIdx = cursor.getInt(1);
                    checkItem.checkYn = cursor.getString(2);
                    checkItem.text = cursor.getString(3);
                    checkItem.useDate = cursor.getString(4);
                    checkItem.menu = cursor.getString(5);
                    checkItem.uid = cursor.getString(6);
                    checkItem.serverIdx = cursor.getString(7);
                    checkItem.checkVersion = cursor.getInt(8);
                    checkItem.checkIdx = cursor.getInt(9);
                    checkItem.regDate = cursor.getString(10);
                    checkItem.data1 = cursor.getString(11);
                    checkItem.data2 = cursor.getString(12);
                    checkItem.data3 = cursor.getString(13);
                    checkItem.data4 = cursor.getString(14);
                    checkItem.data5 = cursor.getString(15);
                    checkItem.data6 = cursor.getString(16);
                    checkItem.data7 = cursor.getString(17);
                    checkItem.data8 = cursor.getString(18);
                    checkItem.data9 = cursor.getString(19);
                    checkItem.data10 = cursor.getString(20);
                    checkItemArr.add(checkItem);
                }
                scheduleEventArr.get(i).checkItemArr = checkItemArr;


                // 사진 리스트
                ArrayList<PhotoItem2> photoItemArr = new ArrayList<>();
                cursor = db.rawQuery("SELECT idx, sch_idx, photo, use_date," +
                        " menu, uid, server_idx, reg_date," +
                        " data1, data2, data3, data4," +
                        " data5, data6, data7, data8," +
                        " data9, data10" +
                        " FROM PHOTO_T" +
                        " WHERE sch_idx = " + tempSchIdx +
                        " AND use_date = ?" + " ORDER BY idx ASC", new String[]{String.valueOf(tempUseDate)});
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
                scheduleEventArr.get(i).photoItemArr = photoItemArr;

                // 일정 공유 유형이 "싱크" 일 때, 댓글 리스트 생성
                if (StringUtil.nvl(scheduleEventArr.get(i).shareType).equals("sync")) {
                    // 댓글 정보
                    ArrayList<CommentItem> commentItemArr = new ArrayList<>();

                    // 섹션 일 경우 전체의 댓글을 가져옴
                    if (StringUtil.nvl(scheduleEventArr.get(i).eventFlag).equals("SECTION")) {
                        // Comment lists are built only when shareType is exactly "sync". A SECTION
                        // event gets every comment with its server_idx, whatever the date. Other
                        // events only get comments whose start_date equals their own. Both lists
                        // put the highest c_idx first. A null serverIdx is bound as the text
                        // "null".
                        cursor = db.rawQuery("SELECT idx, sch_idx, c_idx, flag," +
                                " menu, event_flag, start_date, server_idx," +
                                " sync_update, text, share_uid, share_name," +
                                " share_photo, share_color, share_text_color, server_date," +
                                " reg_date, data1, data2, data3," +
                                " data4, data5, data6, data7," +
                                " data8, data9, data10" +
                                " FROM COMMENT_T WHERE server_idx = ?" +
                                " ORDER BY c_idx DESC", new String[]{String.valueOf(scheduleEventArr.get(i).serverIdx)});
                    } else { // 그 외에는 해당 날짜의 댓글을 가져옴
                        cursor = db.rawQuery("SELECT idx, sch_idx, c_idx, flag," +
                                " menu, event_flag, start_date, server_idx," +
                                " sync_update, text, share_uid, share_name," +
                                " share_photo, share_color, share_text_color, server_date," +
                                " reg_date, data1, data2, data3," +
                                " data4, data5, data6, data7," +
                                " data8, data9, data10" +
                                " FROM COMMENT_T WHERE server_idx = ?" +
                                " AND start_date = ?" +
                                " ORDER BY c_idx DESC", new String[]{String.valueOf(scheduleEventArr.get(i).serverIdx),
                                String.valueOf(scheduleEventArr.get(i).eventStartDate)});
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

                    // 댓글 사진 리스트 생성
                    for (int cnt = 0; cnt < commentItemArr.size(); cnt++) {
                        ArrayList<CommentPhotoItem> commentPhotoItemArr = new ArrayList<>();

                        // There is one query per comment, matched by c_idx alone. cIdx is an int,
                        // so the concatenated text is a plain number. The query count grows with
                        // events times comments: 5 synced events with 4 comments each issue 20
                        // photo queries here.
                        cursor = db.rawQuery("SELECT idx, c_idx, sch_idx, photo," +
                                " order_num, share_uid, server_idx, reg_date," +
                                " data1, data2, data3, data4," +
                                " data5, data6, data7, data8," +
                                " data9, data10" +
                                " FROM COMMENT_PHOTO_T WHERE c_idx = " + commentItemArr.get(cnt).cIdx +
                                " ORDER BY idx ASC", null);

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
                        commentItemArr.get(cnt).commentPhotoItemArr = commentPhotoItemArr;
                    }

                    scheduleEventArr.get(i).commentItemArr = commentItemArr;
                } // .if

                // 습관일 경우 가장 이른 시작 날짜를 가져옴
                if (StringUtil.nvl(scheduleEventArr.get(i).data4).equals("Y")) {
                    // The event being built has data4 'Y' and this sch_idx itself, so this query
                    // always finds at least one row. The result is therefore never later than this
                    // event's own start_date as text. The query does not look at data10, so the
                    // earliest date may come from a row the main query excluded.
                    cursor = db.rawQuery("SELECT start_date FROM REMIND_T WHERE data4 = 'Y' AND sch_idx = " + scheduleEventArr.get(i).schIdx + " ORDER BY start_date ASC LIMIT 1", null);
                    String startDate = "";
                    // LIMIT 1 makes this loop run at most once. startDate keeps "" only if nothing
                    // matched.
                    while (cursor.moveToNext()) {
                        startDate = cursor.getString(0);
                    }

                    scheduleEventArr.get(i).habitStartDate = startDate;
                }
            } // .for

            db.close();
            cursor.close();
            sh.close();


        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.newBuilder("-->"), "myLog");
        }
        return scheduleEventArr;
    } // .getRemindArr


    /**
     * 알림 리스트 (달력)
     */
    public ArrayList<ScheduleEvent> getRemindCalArr(String date, int groupIdx) {
        // Failures follow the same rule as getRemindArr: the exception is logged and the events
        // read so far are returned. No check items, photos or comments are loaded here; only the
        // columns selected below are filled.
        ArrayList<ScheduleEvent> scheduleEventArr = new ArrayList<>();

        try {
            SQLiteOpenHelper sh = new RemindDbHelper(context);
            SQLiteDatabase db = sh.getReadableDatabase();

            String durationSDate = "";
            String durationEDate = "";
            durationSDate = date + "-" + StringUtil.dateNotiFormat(1);
            durationSDate = StringUtil.getNextDate_More(durationSDate, -7); // 해당 월 1일의 7일 전부터
            durationEDate = date + "-" + StringUtil.dateNotiFormat(StringUtil.getMonthLastDay(date));
            durationEDate = StringUtil.getNextDate_More(durationEDate, 7); // 해당 월 말일의 7일 후까지

            // 1. SELECT 처리
            String querySQL = "";
            String sqlClause = "";
            String sqlClauseFirst = "";
            String sqlClauseSection = "";
            String sqlClauseNew = "";
            String sqlClauseOrder = "";
            String sqlClause10;


            // SELECT 절 (그룹 전체일 때만 data8 포함)
            sqlClause = "SELECT * FROM";

            // Several columns are computed rather than copied. SECTION rows get order_num 0.
            // check_date comes back only when check_yn is '1', and is '' otherwise. check_order is
            // 1 for unchecked rows and 2 for checked ones. sction_order is ori_start_date with its
            // dashes removed followed by sch_idx for SECTION rows, and the fixed text '9' for all
            // others.
            sqlClause += "(SELECT idx, sch_idx, group_idx, group_name," +
                    " group_color, group_text_color, event_s_time, event_e_time," +
                    " event_week, start_date, end_date, event_flag," +
                    " case sction_start_date when 'null' then '' else ori_start_date end 'sction_start_date', " +
                    " ori_start_date, ori_end_date, content," +
                    " dday, check_yn, case event_flag when 'SECTION' then 0 else order_num end 'order_num' ," +
                    " reg_date, case check_yn when '1' then check_date else '' end as 'check_date', open_yn, " +
                    " case event_flag when 'SECTION' then REPLACE(ori_start_date, '-', '') || sch_idx else '9' end 'sction_order', " +
                    " new_yn, cal_yn, " + (groupIdx == 0 ? "data8, " : "") + "data9, data10," +
                    " case check_yn when '1' then 2 else 1 end as 'check_order', " +
                    " case event_s_time when '' then '00:00' when 'null' then '00:00' else event_s_time end 'event_s_time_order' " +
                    " FROM REMIND_T ORDER BY ";


            AppConfig.getInstance();
            // The same three sort options as in getRemindArr apply, with start_date inserted after
            // order_num.
            if (StringUtil.nvl(AppConfig.remindAddSort).equals("N")) {
                sqlClauseOrder = "order_num, start_date, reg_date asc) AS a";
            } else {
                AppConfig.getInstance();
                if (StringUtil.nvl(AppConfig.remindAddSort).equals("Y")) {
                    sqlClauseOrder = "order_num, start_date asc, reg_date desc) AS a";
                } else {
                    sqlClauseOrder = "order_num, start_date, event_s_time_order, reg_date asc) AS a";
                }
            }

            // Rows with data10 '1' are dropped, and so are rows where data10 is NULL.
            sqlClause10 = "  WHERE data10 <> '1'";

            // 모두 선택
            if (groupIdx == 0) {
                // start_date >= and end_date <= keep only events lying wholly inside the window.
                // An event that starts before the window or ends after it is left out. These are
                // text comparisons, so they order correctly only while every date uses one
                // zero-padded format.
                sqlClauseFirst = " AND cal_yn = 1 AND start_date >= ? AND end_date <= ?";
                // This outer order decides the result. sction_order comes first, so the rows of
                // one SECTION key stay together and all other rows share the key '9'. Then rows
                // sort by start_date, then unchecked before checked, then check_date.
                sqlClauseSection = " ORDER BY sction_order, start_date asc, check_order, check_date ASC";
                querySQL = sqlClause + sqlClauseOrder + sqlClause10 + sqlClauseFirst + sqlClauseSection;
            } else {
                sqlClauseFirst = " AND cal_yn = 1 AND start_date >= ? AND end_date <= ?";
                // groupIdx 0 means every group; any other value adds this filter. groupIdx is an
                // int, so the concatenated text is a plain number.
                sqlClauseNew = " AND group_idx = " + groupIdx;
                sqlClauseSection = " ORDER BY sction_order, start_date asc, check_order, check_date ASC";
                querySQL = sqlClause + sqlClauseOrder + sqlClause10 + sqlClauseFirst + sqlClauseNew + sqlClauseSection;
            }

            // 모든 SELECT 절을 합침
            Cursor cursor = db.rawQuery(querySQL, new String[]{String.valueOf(durationSDate), String.valueOf(durationEDate)});

            while (cursor.moveToNext()) {
                ScheduleEvent scheduleEvent = new ScheduleEvent();
                scheduleEvent.idx = cursor.getInt(0);
                scheduleEvent.schIdx = cursor.getInt(1);
                scheduleEvent.groupIdx = cursor.getInt(2);
                scheduleEvent.groupName = cursor.getString(3);
                scheduleEvent.groupColor = cursor.getString(4);
                scheduleEvent.groupTextColor = cursor.getString(5);
                scheduleEvent.eventStartTime = cursor.getString(6);
                scheduleEvent.eventEndTime = cursor.getString(7);
                scheduleEvent.eventWeek = cursor.getString(8);
                scheduleEvent.eventStartDate = cursor.getString(9);
                scheduleEvent.eventEndDate = cursor.getString(10);
                scheduleEvent.eventFlag = cursor.getString(11);
                scheduleEvent.sectionStartDate = cursor.getString(12);
                scheduleEvent.oriEventStartDate = cursor.getString(13);
                scheduleEvent.oriEventEndDate = cursor.getString(14);
                scheduleEvent.content = cursor.getString(15);
                scheduleEvent.dday = cursor.getString(16);
                scheduleEvent.checkYn = cursor.getInt(17);
                scheduleEvent.orderNum = cursor.getInt(18);
                scheduleEvent.regDate = cursor.getString(19);
                scheduleEvent.checkDate = cursor.getString(20);
                scheduleEvent.openYn = cursor.getInt(21);
                // Index 22 is sction_order, which is only a sort key, so it is not read.
                scheduleEvent.newYn = cursor.getInt(23);
                scheduleEvent.calYn = cursor.getInt(24);
                scheduleEvent.data9 = cursor.getString(25);
                scheduleEvent.data10 = cursor.getString(26);
                scheduleEventArr.add(scheduleEvent);
            } // .while


            db.close();
            cursor.close();
            sh.close();


        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.newBuilder("-->"), "myLog");
        }
        return scheduleEventArr;
    } // .getRemindCalArr


}
