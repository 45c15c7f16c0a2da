package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.log.LogUtil;
import app.model.AppSettings;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.model.ShareInfo;
import java.util.ArrayList;

/**
 * Data access for the reminder database. Each method opens its own helper and database and closes
 * them before returning. Any exception is logged and the method returns its starting value: an
 * empty list, 0, null, or "1" for the ledger day. The helper is built from context, so context
 * must be set before any call.
 */
public class RemindDao {
    private static final String LOG_TAG = "myLog";
    public Context context;

    // 나누어쓰기 리스트 가져오기
    public ArrayList<ScheduleEvent> getShareInfoArr(String kind, String uid){
        // Lists share rows for one kind. Only "REMIND" reads REMIND_T and only "MEMO" reads
        // MEMO_T. uid is matched as a substring, so "ab" also matches a stored uid of "xab,cd". A
        // % or _ inside uid acts as a wildcard.
        ArrayList<ScheduleEvent> scheduleArr = new ArrayList<ScheduleEvent>();
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();
            Cursor cursor = null;


            if(StringUtil.nvl(kind).equals("REMIND")){
                String schSql = "SELECT idx, uid, share_name, share_photo, share_color, share_text_color FROM REMIND_T WHERE uid LIKE ? ";
                // Both branches map the same six columns in the same order. A column added to one
                // query must be added to the other and to the getXxx indexes below.
                cursor = db.rawQuery(schSql , new String[]{"%"+uid+"%"});
                while (cursor.moveToNext()){
                    ScheduleEvent schInfo = new ScheduleEvent();
                    schInfo.idx = cursor.getInt(0);
                    schInfo.uid = cursor.getString(1);
                    schInfo.shareName = cursor.getString(2);
                    schInfo.sharePhoto = cursor.getString(3);
                    schInfo.shareColor = cursor.getString(4);
                    schInfo.shareTextColor = cursor.getString(5);

                    scheduleArr.add(schInfo);
                }
            }else if(StringUtil.nvl(kind).equals("MEMO")){
                String schSql = "SELECT idx, uid, share_name, share_photo, share_color, share_text_color FROM MEMO_T WHERE uid LIKE ? ";
                cursor = db.rawQuery(schSql , new String[]{"%"+uid+"%"});
                while (cursor.moveToNext()){
                    ScheduleEvent schInfo = new ScheduleEvent();
                    schInfo.idx = cursor.getInt(0);
                    schInfo.uid = cursor.getString(1);
                    schInfo.shareName = cursor.getString(2);
                    schInfo.sharePhoto = cursor.getString(3);
                    schInfo.shareColor = cursor.getString(4);
                    schInfo.shareTextColor = cursor.getString(5);

                    scheduleArr.add(schInfo);
                }
            }

            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }

        return scheduleArr;
    }

    // 나누어쓰기 중복 체크
    public int getShareInsertCheck(String serverIdx, String kind) {
        // Counts rows with this server_idx. Any kind other than "REMIND", including null, counts
        // in MEMO_T. COUNT always yields exactly one row, so the loop runs once.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();
            Cursor cursor = null;

            if(StringUtil.nvl(kind).equals("REMIND")){
                String sql = "SELECT COUNT(IDX) FROM REMIND_T WHERE server_idx = ? ";
                // String.valueOf on a null String gives the text "null". A null serverIdx
                // therefore matches only rows whose server_idx holds that text.
                cursor = db.rawQuery(sql, new String[]{String.valueOf(serverIdx)});
                while (cursor.moveToNext()){
                    count = cursor.getInt(0);
                }
            }else{
                String sql = "SELECT COUNT(IDX) FROM MEMO_T WHERE server_idx = ? ";
                cursor = db.rawQuery(sql, new String[]{String.valueOf(serverIdx)});
                while (cursor.moveToNext()){
                    count = cursor.getInt(0);
                }
            }

            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }

        return count;
    }

    // 나누어쓰기 공유된 아이템 수
    public int getShareItemCount() {
        // Counts REMIND_T rows only. MEMO_T rows are not counted.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();
            // The <> '' test excludes both empty strings and NULL server_idx values, because a
            // comparison with NULL is never true.
            String sql = "SELECT COUNT(idx) FROM REMIND_T WHERE server_idx <> '' ";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()){
                count = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return count;
    }

    // 나누어쓰기 공유된 시퀀스 가져오기
    public int getShareSchIdx(String serverIdx) {
        // Returns the sch_idx of the row with this server_idx, or 0 when none matches. If several
        // rows match, the last one read wins.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();
            String sql = "SELECT sch_idx FROM REMIND_T WHERE server_idx = ? ";
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(serverIdx)});
            while (cursor.moveToNext()){
                count = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return count;
    }

    // 나누어쓰기 공유된 server idx 중복 체크
    public int getShareServerIdxCheck(String kind, String serverIdx) {
        // This runs the same counts as getShareInsertCheck, but the argument order is reversed
        // (kind first). Any kind other than "REMIND" counts in MEMO_T.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            Cursor cursor = null;
            if(StringUtil.nvl(kind).equals("REMIND")){
                String schSql = "SELECT COUNT(idx) FROM REMIND_T WHERE server_idx = ? ";
                cursor = db.rawQuery(schSql, new String[]{String.valueOf(serverIdx)});
                while (cursor.moveToNext()){
                    count = cursor.getInt(0);
                }
            }else{
                String schSql = "SELECT COUNT(idx) FROM MEMO_T WHERE server_idx = ? ";
                cursor = db.rawQuery(schSql, new String[]{String.valueOf(serverIdx)});
                while (cursor.moveToNext()){
                    count = cursor.getInt(0);
                }
            }

            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return count;
    }

    // 나누어쓰기 등록된 사용자 수
    public int getShareUserCheck(String shareUid) {
        // Counts entries in SHARE_USET_T for one share_uid. COUNT yields one row even when nothing
        // matches, so the result is 0.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String sql = "SELECT COUNT(idx) FROM SHARE_USET_T WHERE share_uid = ? ";
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(shareUid)});
            while (cursor.moveToNext()){
                count = cursor.getInt(0);
            }

            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return count;
    }

    // 나누어쓰기 유저 정보 리스트 가져오기
    public ArrayList<ShareInfo> getShareUserInfo(){
        // Reads every share user without a WHERE or ORDER BY. The list order is whatever SQLite
        // returns.
        ArrayList<ShareInfo> shareInfoArr = new ArrayList<ShareInfo>();
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String schSql = "SELECT idx, share_name, share_photo, share_uid, share_color, share_text_color, reg_date, update_date FROM SHARE_USET_T ";
            Cursor cursor = db.rawQuery(schSql , null);
            while (cursor.moveToNext()){
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.idx = cursor.getInt(0);
                shareInfo.shareName = cursor.getString(1);
                shareInfo.sharePhoto = cursor.getString(2);
                shareInfo.shareUid = cursor.getString(3);
                shareInfo.shareColor = cursor.getString(4);
                shareInfo.shareTextColor = cursor.getString(5);
                shareInfo.regDate = cursor.getString(6);
                shareInfo.updateDate = cursor.getString(7);

                shareInfoArr.add(shareInfo);
            }

            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }

        return shareInfoArr;
    }


    // 나누어쓰기 유저 정보 단일 가져오기
    public ShareInfo getShareUserInfoItem(String shareInfoUid){
        // Returns null when no row has this share_uid. If several rows share it, the last row read
        // overwrites the earlier ones.
        ShareInfo shareInfo = null;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String schSql = "SELECT idx, share_name, share_photo, share_uid, share_color, share_text_color, reg_date, update_date FROM SHARE_USET_T WHERE share_uid = ? ";
            Cursor cursor = db.rawQuery(schSql, new String[]{String.valueOf(shareInfoUid)});
            while (cursor.moveToNext()){
                shareInfo = new ShareInfo();
                shareInfo.idx = cursor.getInt(0);
                shareInfo.shareName = cursor.getString(1);
                shareInfo.sharePhoto = cursor.getString(2);
                shareInfo.shareUid = cursor.getString(3);
                shareInfo.shareColor = cursor.getString(4);
                shareInfo.shareTextColor = cursor.getString(5);
                shareInfo.regDate = cursor.getString(6);
                shareInfo.updateDate = cursor.getString(7);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return shareInfo;
    }

    // 사이드메뉴 리스트 가져오기
    public ArrayList<PhotoItem> getSlidingMenuList(){
        // Reads the side menu rows in their display order. Columns 0 to 30 map to idx and data1 to
        // data30. The extra order_num column at index 31 is used only for sorting and is never
        // read.
        ArrayList<PhotoItem> resArr = new ArrayList<PhotoItem>();
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String query = "";
            query += "SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9";
            query += ", data10, data11, data12, data13, data14, data15, data16, data17, data18, data19";
            query += ", data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30";
            // data5 is cast to INTEGER so the sort is numeric. Stored values "2", "9", "10" sort
            // as 2, 9, 10. As text they would sort "10", "2", "9".
            query += ", CAST(data5 as INTEGER) AS 'order_num'";
            query += " FROM TABLE_1 WHERE data1 = 'SLIDING_MENU' AND data2 = 'SLIDING_MENU_SETTING' ";
            query += " ORDER BY order_num ASC";

            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()){
                PhotoItem photoItemInfo = new PhotoItem();
                photoItemInfo.idx = cursor.getInt(0);
                photoItemInfo.data1 = cursor.getString(1);
                photoItemInfo.data2 = cursor.getString(2);
                photoItemInfo.data3 = cursor.getString(3);
                photoItemInfo.data4 = cursor.getString(4);
                photoItemInfo.data5 = cursor.getString(5);
                photoItemInfo.data6 = cursor.getString(6);
                photoItemInfo.data7 = cursor.getString(7);
                photoItemInfo.data8 = cursor.getString(8);
                photoItemInfo.data9 = cursor.getString(9);
                photoItemInfo.data10 = cursor.getString(10);
                photoItemInfo.data11 = cursor.getString(11);
                photoItemInfo.data12 = cursor.getString(12);
                photoItemInfo.data13 = cursor.getString(13);
                photoItemInfo.data14 = cursor.getString(14);
                photoItemInfo.data15 = cursor.getString(15);
                photoItemInfo.data16 = cursor.getString(16);
                photoItemInfo.data17 = cursor.getString(17);
                photoItemInfo.data18 = cursor.getString(18);
                photoItemInfo.data19 = cursor.getString(19);
                photoItemInfo.data20 = cursor.getString(20);
                photoItemInfo.data21 = cursor.getString(21);
                photoItemInfo.data22 = cursor.getString(22);
                photoItemInfo.data23 = cursor.getString(23);
                photoItemInfo.data24 = cursor.getString(24);
                photoItemInfo.data25 = cursor.getString(25);
                photoItemInfo.data26= cursor.getString(26);
                photoItemInfo.data27 = cursor.getString(27);
                photoItemInfo.data28 = cursor.getString(28);
                photoItemInfo.data29 = cursor.getString(29);
                photoItemInfo.data30 = cursor.getString(30);

                resArr.add(photoItemInfo);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return resArr;
    }

    // 사이드메뉴 제일 큰 수 가져오기
    public int getSlidingMenuMaxOrder(){
        // Returns the largest side menu order, or 0 when there are no side menu rows. A caller
        // adding an item can use this value plus one.
        int resInt = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String query = "";
            // The alias reuses the name data5, and SQLite resolves ORDER BY against result aliases
            // first. The sort below is therefore on the cast integer: "12" ranks above "3".
            query += "SELECT CAST(data5 as INTEGER) AS 'data5' FROM TABLE_1 WHERE data1 = 'SLIDING_MENU' AND data2 = 'SLIDING_MENU_SETTING'";
            query += " ORDER BY data5 DESC LIMIT 1";

            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()){
                resInt = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return resInt;
    }

    // 가계부 기준일 가져오기 (값이 없으면 "1")
    public String getStandardDay(){
        // Reads the ledger start day from TABLE_4. If several rows match, the last one read wins.
        String day = "";
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String query = "";
            query += "SELECT data5 FROM TABLE_4 WHERE data1 = 'LEDGER_SETTING' AND data2 = 'LEDGER_SETTING_INFO' ";
            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()){
                day = cursor.getString(0);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }

        // A missing row, an empty or null value, or a failed query all fall back to "1". The
        // result is never empty.
        if(StringUtil.nvl(day).equals("")) day = "1";

        return day;
    }

    // 상태바 추가될 일정 아이템 가져오기
    public ArrayList<ScheduleEvent> getStatusBarAddItem(String kind){
        // Collects items for the status bar, newest idx first. "MEMO" and "DDAY" both read MEMO_T
        // and are told apart only by the menu column.
        ArrayList<ScheduleEvent> getArr = new ArrayList<ScheduleEvent>();
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();
            Cursor cursor = null;
            if(StringUtil.nvl(kind).equals("REMIND")){
                // Only REMIND_T rows whose own idx equals their sch_idx are returned.
                String sql = "SELECT idx, menu, group_idx, group_name, group_color, group_text_color, content, ori_start_date, ori_end_date, event_flag, dday, event_week FROM REMIND_T AS a WHERE idx = sch_idx ORDER BY idx DESC";
                cursor = db.rawQuery(sql
                        , null);
            }else if(StringUtil.nvl(kind).equals("MEMO")){
                String sql = "SELECT idx, menu, group_idx, group_name, group_color, group_text_color, content, ori_start_date, ori_end_date, event_flag, dday, event_week FROM MEMO_T AS a WHERE menu = 'MEMO' ORDER BY idx DESC";
                cursor = db.rawQuery(sql
                        , null);
            }else if(StringUtil.nvl(kind).equals("DDAY")){
                String sql = "SELECT idx, menu, group_idx, group_name, group_color, group_text_color, content, ori_start_date, ori_end_date, event_flag, dday, event_week FROM MEMO_T AS a WHERE menu = 'DDAY' ORDER BY idx DESC";
                cursor = db.rawQuery(sql
                        , null);
            }

            // All three queries select the same twelve columns in the same order, so one mapping
            // serves every kind.
            while (cursor.moveToNext()){
                ScheduleEvent schCalInfo = new ScheduleEvent();
                schCalInfo.idx = cursor.getInt(0);
                schCalInfo.menu = cursor.getString(1);
                schCalInfo.groupIdx = cursor.getInt(2);
                schCalInfo.groupName = cursor.getString(3);
                schCalInfo.groupColor = cursor.getString(4);
                schCalInfo.groupTextColor = cursor.getString(5);
                schCalInfo.content = cursor.getString(6);
                schCalInfo.oriEventStartDate = cursor.getString(7);
                schCalInfo.oriEventEndDate = cursor.getString(8);
                schCalInfo.eventFlag = cursor.getString(9);
                schCalInfo.dday = cursor.getString(10);
                schCalInfo.eventWeek = cursor.getString(11);

                getArr.add(schCalInfo);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return getArr;
    }

    // 상태바 설정 가져오기
    public AppSettings getStatusNoti(){
        // Returns null when SETTING_T is empty. With more than one row, the last row read is
        // returned.
        AppSettings statusNotiSetting = null;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();
            String sql = "SELECT idx, data13 FROM SETTING_T ";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()){
                statusNotiSetting = new AppSettings();
                statusNotiSetting.idx = cursor.getInt(0);
                statusNotiSetting.data13 = cursor.getString(1);

            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return statusNotiSetting;
    }

    // 상태바 설정 전체 아이템 수
    public int getStatusNotiCount(){
        // Counts every custom notification item, whatever its data4, data10 or data12 value.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String query = "";
            query += "SELECT COUNT(idx) FROM TABLE_1 WHERE data1 = 'NOTI_CUSTOM' AND data2 = 'NOTI_CUSTOM_ITEM'  ";
            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()){
                count = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return count;
    }

    // 상태바 설정 아이템 중 data10 값이 일치하는 수
    public int getStatusNotiGroupCount(int idx){
        // idx is inserted as quoted text, so data10 is compared with a string like '5'.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String query = "";
            query += "SELECT COUNT(idx) FROM TABLE_1 WHERE data1 = 'NOTI_CUSTOM' AND data2 = 'NOTI_CUSTOM_ITEM' AND data10 = '"+idx+"' ";
            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()){
                count = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return count;
    }

    // 상태바 설정 아이템 중 data12 = '50' 인 수
    public int getStatusNotiSchCount(){
        // Counts custom notification items whose data12 is the text '50'.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String query = "";
            query += "SELECT COUNT(idx) FROM TABLE_1 WHERE data1 = 'NOTI_CUSTOM' AND data2 = 'NOTI_CUSTOM_ITEM' AND data12 = '50' ";
            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()){
                count = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return count;
    }

    // 상태바 설정 아이템 중 data4 값이 일치하는 수
    public int getStatusNotiUseCount(int val){
        // val is inserted as quoted text, so data4 is compared with a string like '1'.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String query = "";
            query += "SELECT COUNT(idx) FROM TABLE_1 WHERE data1 = 'NOTI_CUSTOM' AND data2 = 'NOTI_CUSTOM_ITEM' AND data4 = '"+val+"' ";
            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()){
                count = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return count;
    }

    // 스와이프 설정값 가져오기
    public PhotoItem getSwipeSetting(){
        // Returns null when no swipe option row exists. With several rows, the last one read wins.
        // Columns 0 to 30 map to idx and data1 to data30, so a column added to the SELECT shifts
        // every index after it.
        PhotoItem photoItem = null;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String query = "";
            query += "SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9";
            query += ", data10, data11, data12, data13, data14, data15, data16, data17, data18, data19";
            query += ", data20, data21, data22, data23, data24, data25, data26, data27, data28, data29";
            query += ", data30 FROM TABLE_1 WHERE data1 = 'SWIPE_SETTING' AND data2 = 'SWIPE_OPTION' ";

            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()){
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
                photoItem.data26= cursor.getString(26);
                photoItem.data27 = cursor.getString(27);
                photoItem.data28 = cursor.getString(28);
                photoItem.data29 = cursor.getString(29);
                photoItem.data30 = cursor.getString(30);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return photoItem;
    }

    // TABLE_4 개수 가져오기
    public int getTable4Count(){
        // Counts all TABLE_4 rows, not only the ledger setting row.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String query = "";
            query += "SELECT COUNT(idx) FROM TABLE_4 ";

            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()){
                count = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }

        return count;
    }

    // TABLE_5 제일 큰 수 가져오기
    public int getTable5LastIdx(){
        // MAX on an empty table still returns one row holding NULL. getInt reads that as 0, so an
        // empty TABLE_5 gives 0.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String query = "";
            query += "SELECT MAX(idx) FROM TABLE_5 ";

            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()){
                count = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }

        return count;
    }

}
