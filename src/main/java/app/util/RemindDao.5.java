package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.model.CheckItem;
import app.model.CommentItem;
import app.model.CommentPhotoItem;
import app.model.PhotoItem;
import common.util.LogUtil;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Read-only access to the reminder database. Each method opens its own RemindDbHelper, reads, and
 * closes it. Failures are logged and never thrown, so an empty list, 0 or null can mean either "no
 * rows" or "error".
 */
public class RemindDao {
    /**
     * Must be set before any method is called, since every query builds its helper from it.
     */
    public Context context;

    // ==============================================================================================================
    // chart ========================================================================================================

    // 수입 그래프 자료 가져오기
    public ArrayList<PhotoItem> getChartInoutData(String startDate, String endDate, String date, int schIdx, String type){
        // Returned empty when no rows match or any step throws.
        ArrayList<PhotoItem> itemArr = new ArrayList<>();
        try {
            // A fresh helper per call, so nothing stays open between calls.
            SQLiteOpenHelper testDbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = testDbHelper.getReadableDatabase();// db 얻기
            Cursor c ;


            // A positive schIdx limits the sums to that ledger through data3. Zero or a negative
            // value sums across all ledgers.
            if(schIdx > 0){
                // A null or empty startDate switches to the single-day query on date, and endDate
                // is then ignored. The range is inclusive at both ends. It compares data20 as
                // text, so it only follows calendar order when all dates share one fixed-width,
                // year-first format.
                if(!ReminderUtils.nvl(startDate).equals("")){ // 기간으로 검색
                    // The outer ORDER BY sorts on the summed alias, so the category with the
                    // largest total comes first.
                    c = db.rawQuery("SELECT * " +
                            "FROM (SELECT data5, data6, SUM(data9) as 'data9' " +
                            "FROM TABLE_4 WHERE data1= 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = "+schIdx+" AND data20 >= ? AND data20 <= ? AND data23 = ? " +
                            "GROUP BY data5, data6)AS D ORDER BY data9 DESC ",
                            new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(type)} );
                }else{  // 하루만 검색
                    c = db.rawQuery("SELECT * " +
                            "FROM (SELECT data5, data6, SUM(data9) as 'data9' " +
                            "FROM TABLE_4 WHERE data1= 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = "+schIdx+" AND data20 = ? AND data23 = ? " +
                            "GROUP BY data5, data6)AS D ORDER BY data9 DESC ",
                            new String[]{String.valueOf(date), String.valueOf(type)} );
                }
            }else{ // schIdx == 전체
                if(!ReminderUtils.nvl(startDate).equals("")) { // 기간으로 검색
                    c = db.rawQuery("SELECT * " +
                            "FROM (SELECT data5, data6, SUM(data9) as 'data9' " +
                            "FROM TABLE_4 WHERE data1= 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data20 >= ? AND data20 <= ? AND data23 = ? " +
                            "GROUP BY data5, data6)AS D ORDER BY data9 DESC ",
                            new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(type)} );
                }else{// 하루만 검색
                    c = db.rawQuery("SELECT * " +
                            "FROM (SELECT data5, data6, SUM(data9) as 'data9' " +
                            "FROM TABLE_4 WHERE data1= 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data20 = ? AND data23 = ? " +
                            "GROUP BY data5, data6)AS D ORDER BY data9 DESC ",
                            new String[]{String.valueOf(date), String.valueOf(type)} );
                }
            }

            while (c.moveToNext()) {
                PhotoItem item = new PhotoItem();
                // For income, data1 and data2 carry the grouped columns data5 and data6. The pay
                // chart fills them from data7 and data8.
                item.data1 = c.getString(0); // 지출/차액 내용
                item.data2 = c.getString(1); // 지출/차액 내용
                // "#.##" keeps at most two decimals, with no trailing zeros and no grouping. A sum
                // of 1200.0 becomes "1200", 3.14159 becomes "3.14", and 1234.5 stays "1234.5". The
                // decimal mark follows the default locale.
                item.data3 = new DecimalFormat("#.##").format(c.getDouble(2)); // 가격의 합
                itemArr.add(item);
            }

            db.close();
            c.close();
            testDbHelper.close();
        }catch (Exception e) { LogUtil.logError(e, LogUtil.caller("-->"), "myLog");}
        return itemArr;
    }

    // 지출 그래프 자료 가져오기
    public ArrayList<PhotoItem> getChartPayData(String startDate, String endDate, String date, int schIdx, String type){
        ArrayList<PhotoItem> itemArr = new ArrayList<>();
        try {
            SQLiteOpenHelper testDbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = testDbHelper.getReadableDatabase();// db 얻기
            Cursor c ;

            // Same filtering rules as the income chart. Only the grouped columns differ.
            if(schIdx > 0){ // 특정 가계부 항목만 검색
                if(!ReminderUtils.nvl(startDate).equals("")) { // 기간으로 검색
                    c = db.rawQuery("SELECT * " +
                            "FROM (SELECT data7, data8, SUM(data9) as 'data9' " +
                            "FROM TABLE_4 WHERE data1= 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = "+schIdx+" AND data20 >= ? AND data20 <= ? AND data23 = ? " +
                            "GROUP BY data7, data8)AS D ORDER BY data9 DESC ",
                            new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(type)} );
                }else{ // 하루만 검색
                    c = db.rawQuery("SELECT * " +
                            "FROM (SELECT data7, data8, SUM(data9) as 'data9' " +
                            "FROM TABLE_4 WHERE data1= 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = "+schIdx+" AND data20 = ? AND data23 = ? " +
                            "GROUP BY data7, data8)AS D ORDER BY data9 DESC ",
                            new String[]{String.valueOf(date), String.valueOf(type)} );
                }
            }else{ // schIdx == 0 , 전체
                if(!ReminderUtils.nvl(startDate).equals("")) { // 기간으로 검색
                    c = db.rawQuery("SELECT * " +
                            "FROM (SELECT data7, data8, SUM(data9) as 'data9' " +
                            "FROM TABLE_4 WHERE data1= 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data20 >= ? AND data20 <= ? AND data23 = ? " +
                            "GROUP BY data7, data8)AS D ORDER BY data9 DESC ",
                            new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(type)} );
                }else{ // 하루만 검색
                    c = db.rawQuery("SELECT * " +
                            "FROM (SELECT data7, data8, SUM(data9) as 'data9' " +
                            "FROM TABLE_4 WHERE data1= 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data20 = ? AND data23 = ? " +
                            "GROUP BY data7, data8)AS D ORDER BY data9 DESC ",
                            new String[]{String.valueOf(date), String.valueOf(type)} );
                }
            }

            while (c.moveToNext()) {
                PhotoItem item = new PhotoItem();
                // For pay, data1 and data2 carry the grouped columns data7 and data8.
                item.data1 = c.getString(0); // 지출/차액 내용
                item.data2 = c.getString(1); // 지출/차액 내용
                item.data3 = new DecimalFormat("#.##").format(c.getDouble(2)); // 가격의 합
                itemArr.add(item);
            }

            db.close();
            c.close();
            testDbHelper.close();
        }catch (Exception e) { LogUtil.logError(e, LogUtil.caller("-->"), "myLog");}

        return itemArr;
    }




    // ==============================================================================================================
    // 차트 설정값 불러오기
    // data1 - CHART_SETTING
    // data2 - CHART_OPTION
    public PhotoItem getChartSetting(){
        // Stays null when no CHART_SETTING / CHART_OPTION row exists or the query throws. Callers
        // must handle null.
        PhotoItem item = null;
        try {
            SQLiteOpenHelper testDbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = testDbHelper.getReadableDatabase();// db 얻기

            // Columns are read by position, so the SELECT list order must match the
            // getInt/getString indexes below.
            Cursor c = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16," +
                    " data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30 " +
                    "FROM TABLE_1 WHERE data1 = 'CHART_SETTING' AND data2 = 'CHART_OPTION' ", null );

            // If several setting rows match, each pass builds a new item and the last row read
            // wins.
            while (c.moveToNext()) {
                item = new PhotoItem();

                item.idx = c.getInt(0); // idx
                item.data1 = c.getString(1); // data1
                item.data2 = c.getString(2); // data2
                item.data3 = c.getString(3); // data3
                item.data4 = c.getString(4); // data4
                item.data5 = c.getString(5); // data5
                item.data6 = c.getString(6); // data6
                item.data7 = c.getString(7); // data7
                item.data8 = c.getString(8); // data8
                item.data9 = c.getString(9); // data9
                item.data10 = c.getString(10); // data10
                item.data11 = c.getString(11); // data11
                item.data12 = c.getString(12); // data12
                item.data13 = c.getString(13); // data13
                item.data14 = c.getString(14); // data14
                item.data15 = c.getString(15); // data15
                item.data16 = c.getString(16); // data16
                item.data17 = c.getString(17); // data17
                item.data18 = c.getString(18); // data18
                item.data19 = c.getString(19); // data19
                item.data20 = c.getString(20); // data20
                item.data21 = c.getString(21); // data21
                item.data22 = c.getString(22); // data22
                item.data23 = c.getString(23); // data23
                item.data24 = c.getString(24); // data24
                item.data25 = c.getString(25); // data25
                item.data26 = c.getString(26); // data26
                item.data27 = c.getString(27); // data27
                item.data28 = c.getString(28); // data28
                item.data29 = c.getString(29); // data29
                item.data30 = c.getString(30); // data30
            }

            db.close();
            c.close();
            testDbHelper.close();
        }catch (Exception e) { LogUtil.logError(e, LogUtil.caller("-->"), "myLog");}

        return item;
    }



    // select ===================================================================================================
    // 체크박스 뽑아오기 - 사용날짜를 기준으로 해당 선택값 가져오기
    public ArrayList<CheckItem> getCheckBoxArr(int schIdx, String date){

        ArrayList<CheckItem> checkItemArr = new ArrayList<>();
        try {
            SQLiteOpenHelper testDbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = testDbHelper.getReadableDatabase();// db 얻기
            // Results come in idx order. The indexes in the loop below depend on this exact column
            // order.
            Cursor c = db.rawQuery("SELECT idx, sch_idx, check_yn, text, use_date, menu, uid, server_idx, check_version, check_idx, reg_date, " +
                    "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM CHECK_T WHERE sch_idx = "+schIdx+" AND use_date = ? ORDER BY idx ASC",
                    new String[]{String.valueOf(date)} );

            // Returns an empty list when nothing matches the ledger and date or the query fails.
            while (c.moveToNext()) {
                CheckItem item = new CheckItem();
                item.idx = c.getInt(0); // idx
                item.schIdx = c.getInt(1); // sch_idx
                item.checkYn = c.getString(2); // check_yn
                item.text = c.getString(3); // text
                item.useDate = c.getString(4); // use_date

                item.menu = c.getString(5); // menu
                item.uid = c.getString(6); // uid
                item.serverIdx = c.getString(7); // server_idx
                item.checkVersion = c.getInt(8); // check_version
                item.checkIdx = c.getInt(9); // check_idx

                item.regDate = c.getString(10); // reg_date
                item.data1 = c.getString(11); // data1
                item.data2 = c.getString(12); // data2
                item.data3 = c.getString(13); // data3
                item.data4 = c.getString(14); // data4

                item.data5 = c.getString(15); // data5
                item.data6 = c.getString(16); // data6
                item.data7 = c.getString(17); // data7
                item.data8 = c.getString(18); // data8
                item.data9 = c.getString(19); // data9
                item.data10 = c.getString(20); // data10
                checkItemArr.add(item);
            }

            db.close();
            c.close();
            testDbHelper.close();
        }catch (Exception e) { LogUtil.logError(e, LogUtil.caller("-->"), "myLog");}

        return checkItemArr;
    }

    // comment - 코멘트 날짜 뽑아오기 - 날짜별로 묶어서 가져옴
    public ArrayList<String> getCommentDate(String serverIdx){
        ArrayList<String> itemArr = new ArrayList<>();
        try {
            SQLiteOpenHelper testDbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = testDbHelper.getReadableDatabase();// db 얻기
            // GROUP BY returns each distinct start_date once. No ORDER BY is given, so callers
            // should not rely on the order.
            Cursor c = db.rawQuery("SELECT start_date " +
                    "FROM COMMENT_T " +
                    "WHERE server_idx = ? " +
                    "GROUP BY start_date ", new String[]{String.valueOf(serverIdx)} );

            while (c.moveToNext()) {
                itemArr.add( c.getString(0) );
            }
            db.close();
            c.close();
            testDbHelper.close();
        }catch (Exception e){ LogUtil.logError(e, LogUtil.caller("-->"), "myLog");}
        return itemArr;
    }


    // 코멘트 삭제 위한 값 뽑아오기(해당 날짜 이후의 start_date)
    public ArrayList<String> getCommentDeleteNextIdxArr(String serverIdx, String startDate){
        ArrayList<String> itemArr = new ArrayList<>();
        try {
            SQLiteOpenHelper testDbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = testDbHelper.getReadableDatabase();// db 얻기
            // Without GROUP BY, a date appears once for every comment on or after startDate, so
            // duplicates are expected. The bound is inclusive.
            Cursor c = db.rawQuery("SELECT start_date " +
                    "FROM COMMENT_T " +
                    "WHERE start_date >= ? AND server_idx = ? ",
                    new String[]{String.valueOf(startDate), String.valueOf(serverIdx)} );

            while (c.moveToNext()) {
                itemArr.add( c.getString(0) );
            }
            db.close();
            c.close();
            testDbHelper.close();
        }catch (Exception e){ LogUtil.logError(e, LogUtil.caller("-->"), "myLog");}
        return itemArr;
    }


    // 코멘트 테이블에서 해당 server_idx의 가장 큰 idx 값을 가져옴
    public int getCommentLastIdx(String serverIdx){
        // Stays 0 when the query throws. MAX over no matching rows still returns one row, holding
        // NULL, which is then read through getInt.
        int idx = 0;
        try {
            SQLiteOpenHelper testDbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = testDbHelper.getReadableDatabase();// db 얻기
            Cursor c = db.rawQuery("SELECT MAX(IDX) " +
                    "FROM COMMENT_T " +
                    "WHERE server_idx = ?", new String[]{String.valueOf(serverIdx)} );

            // MAX returns a single row, so this loop runs at most once.
            while (c.moveToNext()) {
                idx = c.getInt(0); // 제일 큰 값의 idx를 return
            }

            db.close();
            c.close();
            testDbHelper.close();

        }catch (Exception e){ LogUtil.logError(e, LogUtil.caller("-->"), "myLog");}

        return idx;
    }

    // 코멘트 리스트 가져오기
    public ArrayList<CommentItem> getCommentList(String serverIdx, String startDate){
        // Each returned comment carries its photos in commentPhotoItemArr, filled after the
        // comment rows are read.
        ArrayList<CommentItem> itemArr = new ArrayList<>();

        try {
            SQLiteOpenHelper testDbHelper = new RemindDbHelper( context);
            SQLiteDatabase db = testDbHelper.getReadableDatabase();// db 얻기

            Cursor c;

            // Without a date, every comment for the server_idx is returned. With one, only that
            // day's comments are returned. Both are ordered by c_idx.
            if(ReminderUtils.nvl(startDate).equals("")){
                // The column positions here are shared by all three comment queries and by the
                // reads in the loop below. Keep them in step.
                c = db.rawQuery("SELECT idx, c_idx, sch_idx, flag, menu, event_flag, start_date, server_idx, " +
                        "sync_update, text, share_uid, share_name, share_photo, share_color, share_photo, share_text_color, " +
                        "server_date, reg_date FROM COMMENT_T WHERE server_idx = ? ORDER BY c_idx ASC",
                        new String[]{String.valueOf(serverIdx)} );
            }else{

                c = db.rawQuery("SELECT idx, c_idx, sch_idx, flag, menu, event_flag, start_date, server_idx, " +
                        "sync_update, text, share_uid, share_name, share_photo, share_color, share_photo, share_text_color, " +
                        "server_date, reg_date FROM COMMENT_T WHERE server_idx = ? AND start_date = ? ORDER BY c_idx ASC",
                        new String[]{String.valueOf(serverIdx), String.valueOf(startDate)});
            }

            // 둘 다 없으면 전체 구성으로 보여줌
            if(ReminderUtils.nvl(serverIdx).equals("") && ReminderUtils.nvl(startDate).equals("")) {
                c = db.rawQuery("SELECT idx, c_idx, sch_idx, flag, menu, event_flag, start_date, server_idx, " +
                        "sync_update, text, share_uid, share_name, share_photo, share_color, share_photo, share_text_color, " +
                        "server_date, reg_date FROM COMMENT_T ", null );
            }

            while (c.moveToNext()) {

                CommentItem item = new CommentItem();

                item.idx = c.getInt(0);
                item.cIdx 		= c.getInt(1);
                item.schIdx 	= c.getInt(2);
                item.flag 		= c.getString(3);
                item.menu 		= c.getString(4);
                item.eventFlag  = c.getString(5);
                item.startDate 	= c.getString(6);
                item.serverIdx 	= c.getString(7);
                item.syncUpdate = c.getString(8);
                item.text 		= c.getString(9);
                item.shareUid 	= c.getString(10);
                item.shareName 	= c.getString(11);
                item.sharePhoto = c.getString(12);
                item.shareColor = c.getString(13);
                item.sharePhoto = c.getString(14);
                item.shareTextColor = c.getString(15);
                item.serverDate  = c.getString(16);
                item.regDate 	= c.getString(17);

                itemArr.add(item);
            }

            // ===========================================================================
            // idx 첨부파일 - c_idx가 같은걸 불러오기 c_idx

            for(int f = 0; f < itemArr.size() ; f++){

                int cIdx = itemArr.get(f).cIdx;
                // Comments without photos get an empty list, never null.
                ArrayList<CommentPhotoItem> photoArr = new ArrayList<>();

                Cursor photoCursor = db.rawQuery("SELECT idx, c_idx, sch_idx, photo, order_num, share_uid, server_idx, reg_date, " +
                        "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 " +
                        "FROM COMMENT_PHOTO_T WHERE c_idx = "+cIdx+" ORDER BY idx ASC", null );

                while (photoCursor.moveToNext()) {
                    CommentPhotoItem photoItem = new CommentPhotoItem();
                    photoItem.idx = photoCursor.getInt(0);
                    photoItem.cIdx = photoCursor.getInt(1);
                    photoItem.schidx = photoCursor.getInt(2);
                    photoItem.photo = photoCursor.getString(3);
                    photoItem.orderNum = photoCursor.getInt(4);
                    photoItem.shareUid = photoCursor.getString(5);
                    photoItem.serverIdx = photoCursor.getString(6);
                    photoItem.regDate = photoCursor.getString(7);
                    photoItem.data1 = photoCursor.getString(8);
                    photoItem.data2 = photoCursor.getString(9);
                    photoItem.data3 = photoCursor.getString(10);
                    photoItem.data4 = photoCursor.getString(11);
                    photoItem.data5 = photoCursor.getString(12);
                    photoItem.data6 = photoCursor.getString(13);
                    photoItem.data7 = photoCursor.getString(14);
                    photoItem.data8 = photoCursor.getString(15);
                    photoItem.data9 = photoCursor.getString(16);
                    photoItem.data10 = photoCursor.getString(17);
                    photoArr.add(photoItem);
                }
                photoCursor.close();

                // 넣어줌
                itemArr.get(f).commentPhotoItemArr = photoArr;
            }

            // The database stays open until after the photo loop, because every per-comment photo
            // query above runs on this same connection.
            db.close();
            c.close();
            testDbHelper.close();
        }catch (Exception e) { LogUtil.logError(e, LogUtil.caller("-->"), "myLog");}
        return itemArr;
    }


    // 코멘트 사진 리스트 가져오기
    public ArrayList<CommentPhotoItem> getCommentPhotoList(int schIdx){
        ArrayList<CommentPhotoItem> itemArr = new ArrayList<>();
        try {

            SQLiteOpenHelper testDbHelper = new RemindDbHelper( context);
            SQLiteDatabase db = testDbHelper.getReadableDatabase();// db 얻기
            Cursor c;
            // A positive schIdx returns only that ledger's photos. Otherwise every comment photo
            // is returned.
            if(schIdx > 0){
                c = db.rawQuery("SELECT idx, c_idx, sch_idx, photo, order_num, share_uid, server_idx, reg_date, " +
                        "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 " +
                        "FROM COMMENT_PHOTO_T WHERE sch_idx = "+schIdx+" ORDER BY idx ASC", null );
            }else {
                c = db.rawQuery("SELECT idx, c_idx, sch_idx, photo, order_num, share_uid, server_idx, reg_date, " +
                        "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 " +
                        "FROM COMMENT_PHOTO_T ", null );
            }

            while (c.moveToNext()) {
                CommentPhotoItem photoItem = new CommentPhotoItem();
                photoItem.idx = c.getInt(0);
                photoItem.cIdx = c.getInt(1);
                photoItem.schidx = c.getInt(2);
                photoItem.photo = c.getString(3);
                photoItem.orderNum = c.getInt(4);
                photoItem.shareUid = c.getString(5);
                photoItem.serverIdx = c.getString(6);
                photoItem.regDate = c.getString(7);
                photoItem.data1 = c.getString(8);
                photoItem.data2 = c.getString(9);
                photoItem.data3 = c.getString(10);
                photoItem.data4 = c.getString(11);
                photoItem.data5 = c.getString(12);
                photoItem.data6 = c.getString(13);
                photoItem.data7 = c.getString(14);
                photoItem.data8 = c.getString(15);
                photoItem.data9 = c.getString(16);
                photoItem.data10 = c.getString(17);
                itemArr.add(photoItem);
            }


            db.close();
            c.close();
            testDbHelper.close();

        }catch (Exception e) { LogUtil.logError(e, LogUtil.caller("-->"), "myLog");}

        return itemArr;
    }


    // 코멘트 사진 리스트 가져오기(날짜 별로)
    public ArrayList<CommentPhotoItem> getCommentPhotoList_Date(String startDate, String serverIdx){
        // Photos are returned in idx order, matched by server_idx, and by start_date when one is
        // given.
        ArrayList<CommentPhotoItem> itemArr = new ArrayList<>();
        try {

            SQLiteOpenHelper testDbHelper = new RemindDbHelper( context);
            SQLiteDatabase db = testDbHelper.getReadableDatabase();// db 얻기
            Cursor c;
            c = db.rawQuery("SELECT idx, c_idx, sch_idx, photo, order_num, share_uid, server_idx, reg_date, " +
                    "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 " +
                    "FROM COMMENT_PHOTO_T WHERE server_idx = ? AND start_date = ? ORDER BY idx ASC",
                    new String[]{String.valueOf(serverIdx), String.valueOf(startDate)} );
            // When startDate is empty, this query replaces the one above and filters by server_idx
            // only. Otherwise the result is limited to both server_idx and start_date.
            if(ReminderUtils.nvl(startDate).equals("")) {
                c = db.rawQuery("SELECT idx, c_idx, sch_idx, photo, order_num, share_uid, server_idx, reg_date, " +
                        "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 " +
                        "FROM COMMENT_PHOTO_T WHERE server_idx = ? ORDER BY idx ASC",
                        new String[]{String.valueOf(serverIdx)} );
            }

            while (c.moveToNext()) {
                CommentPhotoItem photoItem = new CommentPhotoItem();
                photoItem.idx = c.getInt(0);
                photoItem.cIdx = c.getInt(1);
                photoItem.schidx = c.getInt(2);
                photoItem.photo = c.getString(3);
                photoItem.orderNum = c.getInt(4);
                photoItem.shareUid = c.getString(5);
                photoItem.serverIdx = c.getString(6);
                photoItem.regDate = c.getString(7);
                photoItem.data1 = c.getString(8);
                photoItem.data2 = c.getString(9);
                photoItem.data3 = c.getString(10);
                photoItem.data4 = c.getString(11);
                photoItem.data5 = c.getString(12);
                photoItem.data6 = c.getString(13);
                photoItem.data7 = c.getString(14);
                photoItem.data8 = c.getString(15);
                photoItem.data9 = c.getString(16);
                photoItem.data10 = c.getString(17);
                itemArr.add(photoItem);
            }


            db.close();
            c.close();
            testDbHelper.close();

        }catch (Exception e) { LogUtil.logError(e, LogUtil.caller("-->"), "myLog");}

        return itemArr;
    }

}
