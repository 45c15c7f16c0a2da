package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.model.CheckItem;
import app.model.CommentItem;
import app.model.CommentPhotoItem;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import common.helper.LogUtil;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Read-side queries over the reminder database. The public context field has to be set before any
 * method is called, because every method opens its own RemindDbOpenData helper with it. Every
 * method catches and logs exceptions and then returns what it has built so far.
 */
public class RemindDao {

    public Context context;

    // 숨은 일정 검색
    public ArrayList<ScheduleEvent> getHideRemindSearch(String search,String sort) {

        ArrayList<ScheduleEvent> scheduleEvents = new ArrayList<ScheduleEvent>();

        try{

            RemindDbOpenData rdbOpen = new RemindDbOpenData(context);
            SQLiteDatabase db = rdbOpen.getReadableDatabase();

            // The single buffer is reused for every query, so setLength(0) must come before each
            // new statement.
            StringBuffer sql = new StringBuffer();
            sql.setLength(0);
            sql.append(" SELECT sch_idx ");
            sql.append(" FROM REMIND_T ");
            sql.append(" WHERE data10 = '1' ");
            sql.append(" AND content LIKE ? ");
            sql.append(" GROUP BY sch_idx ");

            // The search text is wrapped in % on both sides, so it matches anywhere in content. A
            // % or _ typed by the user acts as a LIKE wildcard.
            Cursor c_hide = db.rawQuery(sql.toString(), new String[]{"%" + search + "%"});

            // idx_hide is a comma-separated list of sch_idx values. The comma is added only when
            // the list is already non-empty, so it never starts with one.
            String idx_hide = "";

            while (c_hide.moveToNext()){

                if(!idx_hide.equals("")){
                    idx_hide += ",";
                }

                idx_hide += c_hide.getInt(0);
            }

            sql.setLength(0);
            sql.append(" SELECT sch_idx ");
            sql.append(" FROM REMIND_T ");
            sql.append(" WHERE data10 = '1' ");
            sql.append(" AND comment LIKE ? ");
            sql.append(" GROUP BY sch_idx ");

            // A schedule whose content and comment both match appears twice in idx_hide. The IN
            // list below tolerates the duplicate.
            Cursor c_hide2 = db.rawQuery(sql.toString(), new String[]{"%" + search + "%"});

            while (c_hide2.moveToNext()){

                if(!idx_hide.equals("")){
                    idx_hide += ",";
                }

                idx_hide += c_hide2.getInt(0);
            }

            // Picks the lowest idx per schedule so each schedule yields exactly one row. This
            // minimum is taken over all rows of the schedule, not only the hidden ones. If nothing
            // matched, the list is empty and no rows come back.
            sql.setLength(0);
            sql.append(" SELECT MIN(idx) ");
            sql.append(" FROM REMIND_T ");
            sql.append(" WHERE sch_idx IN (" +idx_hide+ ") ");
            sql.append(" GROUP BY sch_idx ");

            Cursor c_hide3 = db.rawQuery(sql.toString(), null);

            String idx_min = "";

            while (c_hide3.moveToNext()){

                if(!idx_min.equals("")){
                    idx_min += ",";
                }

                idx_min += c_hide3.getInt(0);
            }

            // The getXxx indexes below depend on this exact column order. Adding or moving a
            // column means renumbering every later index.
            sql.setLength(0);
            sql.append(" SELECT idx,sch_idx,server_idx,menu,group_idx,group_name,group_color,group_text_color ");
            sql.append(" ,tag_idx,tag,tag_color,tag_text_color,event_s_time,event_e_time,event_week ");
            sql.append(" ,start_date,end_date,event_flag,sction_start_date,ori_start_date,ori_end_date ");
            sql.append(" ,s_alarm_yn,s_alarm_repeat_yn,s_alarm_repeat_minute,s_alarm_repeat_count ");
            sql.append(" ,s_alarm_before,e_alarm_yn,e_alarm_repeat_yn,e_alarm_repeat_minute ");
            sql.append(" ,e_alarm_repeat_count,e_alarm_before,b_alarm_yn,b_alarm_type ");
            sql.append(" ,b_alarm_time,content,dday,check_yn,order_num ,reg_date,flag ");
            sql.append(" ,comment,check_date,open_yn,location,lat,lon,uid,share_name,share_photo ");
            sql.append(" ,share_color,share_text_color,ori_uid,share_type,sync_update ");
            sql.append(" ,new_yn,cal_yn,share_msg,data1,data2,data3,data4,data5,data6,data7, ");
            sql.append(" data8,data9,data10,data11,data12,data13,data14,data15,data16,data17,data18,data19,data20 ");
            sql.append(" FROM REMIND_T ");
            sql.append(" WHERE idx IN (" + idx_min + ") ");
            // sort is inserted verbatim after the WHERE clause. It must be a complete clause such
            // as an ORDER BY, or empty.
            sql.append(" "+sort+" ");

            c_hide = db.rawQuery(sql.toString(), null);

            while (c_hide.moveToNext()){

                ScheduleEvent allSche = new ScheduleEvent();
                allSche.idx              = c_hide.getInt(0);
                allSche.schIdx           = c_hide.getInt(1);
                allSche.serverIdx        = c_hide.getString(2);
                allSche.menu             = c_hide.getString(3);
                allSche.groupIdx         = c_hide.getInt(4);
                allSche.groupName        = c_hide.getString(5);
                allSche.groupColor       = c_hide.getString(6);
                allSche.groupTextColor   = c_hide.getString(7);
                allSche.tagIdx           = c_hide.getInt(8);
                allSche.tag              = c_hide.getString(9);
                allSche.tagColor         = c_hide.getString(10);
                allSche.tagTextColor     = c_hide.getString(11);
                allSche.eventStartTime   = c_hide.getString(12);
                allSche.eventEndTime     = c_hide.getString(13);
                allSche.eventWeek        = c_hide.getString(14);
                allSche.eventStartDate   = c_hide.getString(15);
                allSche.eventEndDate     = c_hide.getString(16);
                allSche.eventFlag        = c_hide.getString(17);
                allSche.sectionStartDate = c_hide.getString(18);
                allSche.oriEventStartDate = c_hide.getString(19);
                allSche.oriEventEndDate  = c_hide.getString(20);
                allSche.startAlarmYn     = c_hide.getInt(21);
                allSche.startAlarmRepeatYn = c_hide.getInt(22);
                allSche.startAlarmRepeatMinute = c_hide.getInt(23);
                allSche.startAlarmRepeatCount = c_hide.getInt(24);
                allSche.startAlarmBefore = c_hide.getInt(25);
                allSche.endAlarmYn       = c_hide.getInt(26);
                allSche.endAlarmRepeatYn = c_hide.getInt(27);
                allSche.endAlarmRepeatMinute = c_hide.getInt(28);
                allSche.endAlarmRepeatCount = c_hide.getInt(29);
                allSche.endAlarmBefore   = c_hide.getInt(30);
                allSche.beforeAlarmYn    = c_hide.getInt(31);
                allSche.beforeAlarmType  = c_hide.getInt(32);
                allSche.beforeAlarmTime  = c_hide.getString(33);
                allSche.content          = c_hide.getString(34);
                allSche.dday             = c_hide.getString(35);
                allSche.checkYn          = c_hide.getInt(36);
                allSche.orderNum         = c_hide.getInt(37);
                allSche.regDate          = c_hide.getString(38);
                allSche.flag             = c_hide.getString(39);
                allSche.comment          = c_hide.getString(40);
                allSche.checkDate        = c_hide.getString(41);
                allSche.openYn           = c_hide.getInt(42);
                allSche.location         = c_hide.getString(43);
                allSche.lat              = c_hide.getString(44);
                allSche.lon              = c_hide.getString(45);
                allSche.uid              = c_hide.getString(46);
                allSche.shareName        = c_hide.getString(47);
                allSche.sharePhoto       = c_hide.getString(48);
                allSche.shareColor       = c_hide.getString(49);
                allSche.shareTextColor   = c_hide.getString(50);
                allSche.oriUid           = c_hide.getString(51);
                allSche.shareType        = c_hide.getString(52);
                allSche.syncUpdate       = c_hide.getString(53);
                allSche.newYn            = c_hide.getInt(54);
                allSche.calYn            = c_hide.getInt(55);
                allSche.shareMsg         = c_hide.getString(56);
                allSche.data1            = c_hide.getString(57);
                allSche.data2            = c_hide.getString(58);
                allSche.data3            = c_hide.getString(59);
                allSche.data4            = c_hide.getString(60);
                allSche.data5            = c_hide.getString(61);
                allSche.data6            = c_hide.getString(62);
                allSche.data7            = c_hide.getString(63);
                allSche.data8            = c_hide.getString(64);
                allSche.data9            = c_hide.getString(65);
                allSche.data10           = c_hide.getString(66);
                allSche.data11           = c_hide.getString(67);
                allSche.data12           = c_hide.getString(68);
                allSche.data13           = c_hide.getString(69);
                allSche.data14           = c_hide.getString(70);
                allSche.data15           = c_hide.getString(71);
                allSche.data16           = c_hide.getString(72);
                allSche.data17           = c_hide.getString(73);
                allSche.data18           = c_hide.getString(74);
                allSche.data19           = c_hide.getString(75);
                allSche.data20           = c_hide.getString(76);

                scheduleEvents.add(allSche);
            }

            // Second pass: fills in checklist items, photos, comments and the habit start date for
            // each row collected above.
            for(int loop = 0 ; loop < scheduleEvents.size() ; loop++){

                // 체크아이템 group by 일정
                ArrayList<CheckItem> checkItems = new ArrayList<CheckItem>();

                sql.setLength(0);
                sql.append(" SELECT idx,sch_idx,check_yn,text,use_date,menu,uid,server_idx,check_version,check_idx");
                sql.append(" ,reg_date,data1,data2,");
                sql.append(" data3,data4,data5,data6,data7,data8,data9,data10");
                sql.append(" FROM CHECK_T");
                // Checklist items are matched by schedule and by use_date equal to this row's
                // start date. Each occurrence of a repeating schedule therefore gets only its own
                // items.
                sql.append(" WHERE sch_idx = "+scheduleEvents.get(loop).schIdx);
                sql.append(" AND use_date = ?");
                sql.append(" ORDER BY idx ASC");

                c_hide = db.rawQuery(sql.toString(),new String[]{String.valueOf(scheduleEvents.get(loop).eventStartDate)});

                while (c_hide.moveToNext()){
                    CheckItem checkItem = new CheckItem();

                    checkItem.idx                 = c_hide.getInt(0);
                    checkItem.schIdx              = c_hide.getInt(1);
                    checkItem.checkYn             = c_hide.getString(2);
                    checkItem.text                = c_hide.getString(3);
                    checkItem.useDate             = c_hide.getString(4);
                    checkItem.menu                = c_hide.getString(5);
                    checkItem.uid                 = c_hide.getString(6);
                    checkItem.serverIdx           = c_hide.getString(7);
                    checkItem.checkVersion        = c_hide.getInt(8);
                    checkItem.checkIdx            = c_hide.getInt(9);
                    checkItem.regDate             = c_hide.getString(10);
                    checkItem.data1               = c_hide.getString(11);
                    checkItem.data2               = c_hide.getString(12);
                    checkItem.data3               = c_hide.getString(13);
                    checkItem.data4               = c_hide.getString(14);
                    checkItem.data5               = c_hide.getString(15);
                    checkItem.data6               = c_hide.getString(16);
                    checkItem.data7               = c_hide.getString(17);
                    checkItem.data8               = c_hide.getString(18);
                    checkItem.data9               = c_hide.getString(19);
                    checkItem.data10              = c_hide.getString(20);

                    checkItems.add(checkItem);
                }

                scheduleEvents.get(loop).checkItemArr = checkItems;

                // 사진 그룹 by 일정
                ArrayList<PhotoItem2> photoItems = new ArrayList<PhotoItem2>();

                sql.setLength(0);
                sql.append(" SELECT idx,sch_idx,photo,use_date,menu , uid, server_idx , reg_date,");
                sql.append(" data1,data2,");
                sql.append(" data3,data4,data5,data6,data7,data8,data9,data10");
                sql.append(" FROM PHOTO_T");
                // Photos use the same schedule and start-date match as the checklist items.
                sql.append(" WHERE sch_idx = "+scheduleEvents.get(loop).schIdx);
                sql.append(" AND use_date = ?");
                sql.append(" ORDER BY idx ASC");

                c_hide = db.rawQuery(sql.toString(),new String[]{String.valueOf(scheduleEvents.get(loop).eventStartDate)});

                while (c_hide.moveToNext()){
                    PhotoItem2 photoItem2 = new PhotoItem2();

                    photoItem2.idx                = c_hide.getInt(0);
                    photoItem2.schIdx             = c_hide.getInt(1);
                    photoItem2.photo              = c_hide.getString(2);
                    photoItem2.useDate            = c_hide.getString(3);
                    photoItem2.menu               = c_hide.getString(4);
                    photoItem2.uid                = c_hide.getString(5);
                    photoItem2.serverIdx          = c_hide.getString(6);
                    photoItem2.regDate            = c_hide.getString(7);
                    photoItem2.data1              = c_hide.getString(8);
                    photoItem2.data2              = c_hide.getString(9);
                    photoItem2.data3              = c_hide.getString(10);
                    photoItem2.data4              = c_hide.getString(11);
                    photoItem2.data5              = c_hide.getString(12);
                    photoItem2.data6              = c_hide.getString(13);
                    photoItem2.data7              = c_hide.getString(14);
                    photoItem2.data8              = c_hide.getString(15);
                    photoItem2.data9              = c_hide.getString(16);
                    photoItem2.data10             = c_hide.getString(17);

                    photoItems.add(photoItem2);
                }

                scheduleEvents.get(loop).photoItemArr = photoItems;

                // 댓글 그룹 by 일정
                if(ReminderUtils.nvl(scheduleEvents.get(loop).shareType).equals("sync")){

                    ArrayList<CommentItem> commentItems = new ArrayList<CommentItem>();

                    // A SECTION event takes every comment with its server_idx, whatever the date.
                    // Other events take only the comments on their own start date. Both lists are
                    // ordered newest c_idx first.
                    if(ReminderUtils.nvl(scheduleEvents.get(loop).eventFlag).equals("SECTION")){
                        c_hide = db.rawQuery("SELECT idx,sch_idx,c_idx,flag,menu,event_flag,start_date,server_idx,sync_update,text,share_uid,share_name,share_photo,share_color,share_text_color, " +
                                "server_date,reg_date,data1,data2,data3,data4,data5,data6,data7,data8,data9,data10 " +
                                "FROM COMMENT_T WHERE server_idx = ? ORDER BY c_idx DESC", new String[]{String.valueOf(scheduleEvents.get(loop).serverIdx)});
                    }else{

                        c_hide = db.rawQuery("SELECT idx,sch_idx,c_idx,flag,menu,event_flag,start_date,server_idx,sync_update,text,share_uid,share_name,share_photo,share_color,share_text_color, "+
                                "server_date,reg_date,data1,data2,data3,data4,data5,data6,data7,data8,data9,data10 "+
                                "FROM COMMENT_T WHERE server_idx = ? "+
                                "AND start_date = ? "+
                                "ORDER BY c_idx DESC",new String[]{String.valueOf(scheduleEvents.get(loop).serverIdx), String.valueOf(scheduleEvents.get(loop).eventStartDate)});

                    }
                    while (c_hide.moveToNext()){

                        CommentItem commentItem = new CommentItem();

                        commentItem.idx                 = c_hide.getInt(0);
                        commentItem.schIdx              = c_hide.getInt(1);
                        commentItem.cIdx                = c_hide.getInt(2);
                        commentItem.flag                = c_hide.getString(3);
                        commentItem.menu                = c_hide.getString(4);
                        commentItem.eventFlag           = c_hide.getString(5);
                        commentItem.startDate           = c_hide.getString(6);
                        commentItem.serverIdx           = c_hide.getString(7);
                        commentItem.syncUpdate          = c_hide.getString(8);
                        commentItem.text                = c_hide.getString(9);
                        commentItem.shareUid            = c_hide.getString(10);
                        commentItem.shareName           = c_hide.getString(11);
                        commentItem.sharePhoto          = c_hide.getString(12);
                        commentItem.shareColor          = c_hide.getString(13);
                        commentItem.shareTextColor      = c_hide.getString(14);
                        commentItem.serverDate          = c_hide.getString(15);
                        commentItem.regDate             = c_hide.getString(16);
                        commentItem.data1               = c_hide.getString(17);
                        commentItem.data2               = c_hide.getString(18);
                        commentItem.data3               = c_hide.getString(19);
                        commentItem.data4               = c_hide.getString(20);
                        commentItem.data5               = c_hide.getString(21);
                        commentItem.data6               = c_hide.getString(22);
                        commentItem.data7               = c_hide.getString(23);
                        commentItem.data8               = c_hide.getString(24);
                        commentItem.data9               = c_hide.getString(25);
                        commentItem.data10              = c_hide.getString(26);

                        commentItems.add(commentItem);
                    }

                    for(int loop_comment = 0; loop_comment < commentItems.size(); loop_comment++){

                        ArrayList<CommentPhotoItem> commentPhotoItems = new ArrayList<CommentPhotoItem>();

                        // Comment photos are keyed by c_idx alone and kept in insertion order by
                        // idx.
                        c_hide = db.rawQuery("SELECT idx,c_idx,sch_idx,photo,order_num,share_uid,server_idx,reg_date," +
                                        "data1,data2,data3,data4,data5,data6,data7,data8,data9,data10 " +
                                        "FROM COMMENT_PHOTO_T WHERE c_idx = " + commentItems.get(loop_comment).cIdx + " " +
                                        "ORDER BY idx ASC"
                                , null);

                        while (c_hide.moveToNext()){
                            CommentPhotoItem commentPhotoItem = new CommentPhotoItem();

                            commentPhotoItem.idx                = c_hide.getInt(0);
                            commentPhotoItem.cIdx               = c_hide.getInt(1);
                            commentPhotoItem.schidx             = c_hide.getInt(2);
                            commentPhotoItem.photo              = c_hide.getString(3);
                            commentPhotoItem.orderNum           = c_hide.getInt(4);
                            commentPhotoItem.shareUid           = c_hide.getString(5);
                            commentPhotoItem.serverIdx          = c_hide.getString(6);
                            commentPhotoItem.regDate            = c_hide.getString(7);
                            commentPhotoItem.data1              = c_hide.getString(8);
                            commentPhotoItem.data2              = c_hide.getString(9);
                            commentPhotoItem.data3              = c_hide.getString(10);
                            commentPhotoItem.data4              = c_hide.getString(11);
                            commentPhotoItem.data5              = c_hide.getString(12);
                            commentPhotoItem.data6              = c_hide.getString(13);
                            commentPhotoItem.data7              = c_hide.getString(14);
                            commentPhotoItem.data8              = c_hide.getString(15);
                            commentPhotoItem.data9              = c_hide.getString(16);
                            commentPhotoItem.data10             = c_hide.getString(17);

                            commentPhotoItems.add(commentPhotoItem);

                        }

                        commentItems.get(loop_comment).commentPhotoItemArr = commentPhotoItems;

                    }

                    scheduleEvents.get(loop).commentItemArr = commentItems;
                }

                // 습관 시작일 가져오기
                if(ReminderUtils.nvl(scheduleEvents.get(loop).data4).equals("Y")){
                    c_hide = db.rawQuery("SELECT start_date FROM REMIND_T WHERE data4 = 'Y' AND sch_idx = "+scheduleEvents.get(loop).schIdx+" ORDER BY start_date ASC LIMIT 1",null);

                    String startDate = "";

                    while (c_hide.moveToNext()){
                        startDate = c_hide.getString(0);
                    }

                    scheduleEvents.get(loop).habitStartDate = startDate;
                }
            }

            // Only the cursor last assigned to c_hide is closed here.
            db.close();
            c_hide.close();
            rdbOpen.close();

        }catch (Exception e){
            LogUtil.logException(e,LogUtil.message("-->"),"myLog");
        }

        return scheduleEvents;

    }

    // [가계부] 수입, 지출 총합(연,월,주,날짜)별 기간설정(id)
    public ArrayList<ArrayList<PhotoItem>> getInoutItemTotal(ArrayList<PhotoItem> dateArr, int sId, String id) {

        ArrayList<ArrayList<PhotoItem>> itmInOutArr = new ArrayList<ArrayList<PhotoItem>>();

        try{

            RemindDbOpenData rdbOpen = new RemindDbOpenData(context);
            SQLiteDatabase db = rdbOpen.getReadableDatabase();

            Cursor c = null;

            for(int j=0;j<dateArr.size();j++){
                ArrayList<PhotoItem> itmInOut = new ArrayList<PhotoItem>();

                if(sId > 0){

                    // The inner query cuts data20 to its first seven characters, then sums data9
                    // per prefix and data23. Each output row is one (prefix, data23) total. The
                    // range test runs on the full data20 value, compared as text.
                    c = db.rawQuery("SELECT data20, SUM(data9), data23 " +
                            "FROM(SELECT substr(data20,1,7) AS data20 , data9 AS data9, data23 " +
                            "FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data5 = ? AND data3 = ? " +
                            "AND data20 >= ? AND data20 <= ? )AS A GROUP BY data20, data23  "
                            ,new String[]{String.valueOf(id), String.valueOf(sId), String.valueOf(dateArr.get(j).data1), String.valueOf(dateArr.get(j).data2)});

                }else{
                    c = db.rawQuery("SELECT data20, SUM(data9), data23 " +
                            "FROM(SELECT substr(data20,1,7) AS data20 , data9 AS data9, data23 " +
                            "FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data5 = ? " +
                            "AND data20 >= ? AND data20 <= ? )AS A GROUP BY data20, data23  "
                            ,new String[]{String.valueOf(id), String.valueOf(dateArr.get(j).data1), String.valueOf(dateArr.get(j).data2)});
                }

                while (c.moveToNext()){
                    PhotoItem itm = new PhotoItem();

                    itm.data1 = c.getString(0);
                    // "#.##" keeps at most two decimals and drops trailing zeros: 1500.0 becomes
                    // "1500", 2.5 stays "2.5", 0.126 becomes "0.13".
                    itm.data2 = new DecimalFormat("#.##").format(c.getDouble(1));
                    itm.data3 = c.getString(2);

                    itmInOut.add(itm);
                }

                // The cursor is closed per period because c is reassigned on the next iteration.
                c.close();

                itmInOutArr.add(itmInOut);
            }

            db.close();
            c.close();
            rdbOpen.close();

        }catch (Exception e){
            LogUtil.logException(e,LogUtil.message("-->"),"myLog");
        }

        return itmInOutArr;

    }

    // [가계부] 수입, 지출 총합(연,월,주,날짜)별 기간설정
    public ArrayList<ArrayList<PhotoItem>> getInoutTotal(ArrayList<PhotoItem> dateArr, int sId) {

        ArrayList<ArrayList<PhotoItem>> itmInOutArr = new ArrayList<ArrayList<PhotoItem>>();

        try{

            RemindDbOpenData rdbOpen = new RemindDbOpenData(context);
            SQLiteDatabase db = rdbOpen.getReadableDatabase();
            Cursor c = null;

            for(int j=0;j<dateArr.size();j++){
                ArrayList<PhotoItem> itmInOut = new ArrayList<PhotoItem>();

                if (sId > 0 ){
                    c = db.rawQuery("SELECT data20, SUM(data9), data23 " +
                            "FROM(SELECT substr(data20,1,7) AS data20 , data9 AS data9, data23 " +
                            "FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = ? " +
                            "AND data20 >= ? AND data20 <= ? )AS A GROUP BY data20, data23  "
                            ,new String[]{String.valueOf(sId), String.valueOf(dateArr.get(j).data1), String.valueOf(dateArr.get(j).data2)});
                }else{
                    c = db.rawQuery("SELECT data20, SUM(data9), data23 " +
                            "FROM(SELECT substr(data20,1,7) AS data20 , data9 AS data9, data23 " +
                            "FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' " +
                            "AND data20 >= ? AND data20 <= ? )AS A GROUP BY data20, data23  "
                            ,new String[]{String.valueOf(dateArr.get(j).data1), String.valueOf(dateArr.get(j).data2)});
                }

                while (c.moveToNext()){
                    PhotoItem itm = new PhotoItem();

                    itm.data1 = c.getString(0);
                    itm.data2 = new DecimalFormat("#.##").format(c.getDouble(1));
                    itm.data3 = c.getString(2);

                    itmInOut.add(itm);
                }

                c.close();

                itmInOutArr.add(itmInOut);
            }

            db.close();
            c.close();
            rdbOpen.close();

        }catch (Exception e){
            LogUtil.logException(e,LogUtil.message("-->"),"myLog");
        }

        return itmInOutArr;

    }

    // [가계부] 예산 반복 정보 가져옴
    public PhotoItem getLastBudgetRepeatDate(int bId) {

        PhotoItem itmbud = null;

        try{

            RemindDbOpenData rdbOpen = new RemindDbOpenData(context);
            SQLiteDatabase db = rdbOpen.getReadableDatabase();

            // bId is compared as text because the literal is quoted, so it matches only when data3
            // holds the same digits as a string.
            Cursor c = db.rawQuery("SELECT data6, data7 FROM TABLE_4 WHERE data1 = 'BUDGET' AND data2 = 'BUDGET_INFO' AND data3 = '"+bId+"' ORDER BY idx DESC LIMIT 1 "
                    ,null);

            while (c.moveToNext()){
                itmbud = new PhotoItem();

                itmbud.data1 = c.getString(0);
                itmbud.data2 = c.getString(1);

            }

            db.close();
            c.close();
            rdbOpen.close();

        }catch (Exception e){
            LogUtil.logException(e,LogUtil.message("-->"),"myLog");
        }

        return itmbud;

    }

    // 마지막 sync_update 가져오기
    public String getLastSyncUpdate(String table, String serverIdx) {

        String syncUpdate = "";

        try{

            RemindDbOpenData rdbOpen = new RemindDbOpenData(context);
            SQLiteDatabase db = rdbOpen.getReadableDatabase();

            Cursor c;

            if(ReminderUtils.nvl(table).equals("REMIND")){
                c = db.rawQuery("SELECT sync_update FROM REMIND_T WHERE server_idx = ? ",new String[]{String.valueOf(serverIdx)});
            }else{
                c = db.rawQuery("SELECT sync_update FROM MEMO_T WHERE server_idx = ? ",new String[]{String.valueOf(serverIdx)});
            }

            // If several rows share the server_idx, the last row the cursor yields wins, and no
            // ORDER BY fixes which one that is. With no rows or an error the result is an empty
            // string.
            while(c.moveToNext()){

                syncUpdate = c.getString(0);

            }

            db.close();
            c.close();
            rdbOpen.close();

        }catch (Exception e){
            LogUtil.logException(e,LogUtil.message("-->"),"myLog");
        }

        return syncUpdate;

    }

}
