package app.util;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import app.model.PhotoGroup;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import java.util.ArrayList;

/**
 * Each method opens its own helper and database, wraps its writes in one transaction, and returns
 * 1 on commit or -1 when an SQLException is caught.
 */
public class RemindDao {

    /**
     * Must be assigned before any method is called, because every method builds its RemindDbHelper
     * from it.
     */
    public Context context;

    //월결산 details정렬처리
    public int setLedgerDetailSort(ArrayList<PhotoGroup> array){

        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {
            // All row updates share this one transaction, so a failure part way leaves none of the
            // new sort values saved.
            db.beginTransaction();

            // An empty list runs no update and still commits, returning 1. A list entry whose idx
            // matches no LEDGER_DETAIL row changes nothing and is not reported.
            for (int i = 0; i < array.size(); i++) {  //순서
                db.execSQL("UPDATE TABLE_4 SET data22 = ?" +
                        " WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND idx = ?",
                        new Object[]{array.get(i).data22, array.get(i).idx});
            }

            // Reached only when every update ran without throwing; endTransaction in the finally
            // block commits only when this flag is set.
            db.setTransactionSuccessful();  //커밋
            result = 1;
        }
        catch (SQLException e) {
            // Only SQLException is caught here; other exceptions leave the method without
            // returning a result code.
            Log.d("myLog","-->"+e.getMessage());
            result = -1;
        }
        finally {
            // endTransaction is called only while this thread still holds the open database, so
            // the commit or rollback happens exactly once per beginTransaction.
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        // The database and helper are closed after the transaction ends, whether it committed or
        // rolled back.
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }

    //월결산 수입카테고리 정렬처리
    public int setLedgerInoutSort(ArrayList<PhotoItem> array){

        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {
            db.beginTransaction();

            for (int i = 0; i < array.size(); i++) {  //순서
                // The data4 column holds the sort order for income categories, matched by idx
                // within the INOUT_CATEGORY and INOUT_INFO rows.
                db.execSQL("UPDATE TABLE_4 SET data4 = ?" +
                        " WHERE data1 = 'INOUT_CATEGORY' AND data2 = 'INOUT_INFO' AND idx = ?",
                        new Object[]{array.get(i).data4, array.get(i).idx});
            }

            db.setTransactionSuccessful();  //커밋
            result = 1;
        }
        catch (SQLException e) {
            Log.d("myLog","-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }

    //월결산 분류카테고리 정렬처리
    public int setLedgerSort(ArrayList<PhotoItem> array){

        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {
            db.beginTransaction();

            for (int i = 0; i < array.size(); i++) {  //순서
                // Unlike the income and pay categories, ledger categories keep their sort order in
                // data5.
                db.execSQL("UPDATE TABLE_4 SET data5 = ?" +
                        " WHERE data1 = 'LEDGER_CATEGORY' AND data2 = 'LEDGER_INFO' AND idx = ?",
                        new Object[]{array.get(i).data5, array.get(i).idx});
            }

            db.setTransactionSuccessful();  //커밋
            result = 1;
        }
        catch (SQLException e) {
            Log.d("myLog","-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }

    //지출카테고리 정렬처리
    public int setLedgerPaySort(ArrayList<PhotoItem> array){

        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {
            db.beginTransaction();

            for (int i = 0; i < array.size(); i++) {  //순서
                // Pay categories share the data4 sort column with income categories but are
                // separated by the PAY_CATEGORY and PAY_INFO tags.
                db.execSQL("UPDATE TABLE_4 SET data4 = ?" +
                        " WHERE data1 = 'PAY_CATEGORY' AND data2 = 'PAY_INFO' AND idx = ?",
                        new Object[]{array.get(i).data4, array.get(i).idx});
            }

            db.setTransactionSuccessful();  //커밋
            result = 1;
        }
        catch (SQLException e) {
            Log.d("myLog","-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }

    //달력설정 업데이트
    public int setLedgerCalendarSetting(PhotoItem photoItem){

        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {
            db.beginTransaction();

            // Columns data3 through data30 are rewritten as a whole, so a null field in photoItem
            // stores null rather than keeping the old value.
            String query = "UPDATE TABLE_4 SET data3 = ?, data4 = ?"
                    +", data5 = ?, data6 = ?"
                    +", data7 = ?, data8 = ?"
                    +", data9 = ?, data10 = ?"
                    +", data11 = ?, data12 = ?"
                    +", data13 = ?, data14 = ?"
                    +", data15 = ?, data16 = ?"
                    +", data17 = ?, data18 = ?"
                    +", data19 = ?, data20 = ?"
                    +", data21 = ?, data22 = ?"
                    +", data23 = ?, data24 = ?"
                    +", data25 = ?, data26 = ?"
                    +", data27 = ?, data28 = ?"
                    +", data29 = ?, data30 = ? " +
                    " WHERE data1 = 'LEDGER_CALENDAR' AND data2 = 'LEDGER_CALENDAR_SETTING' AND idx = ?";
            // The bind array holds 29 values, 28 for data3 through data30 and then idx for the
            // WHERE clause. Their order must follow the placeholders exactly.
            db.execSQL(query, new Object[]{
                    photoItem.data3, photoItem.data4, photoItem.data5, photoItem.data6,
                    photoItem.data7, photoItem.data8, photoItem.data9, photoItem.data10,
                    photoItem.data11, photoItem.data12, photoItem.data13, photoItem.data14,
                    photoItem.data15, photoItem.data16, photoItem.data17, photoItem.data18,
                    photoItem.data19, photoItem.data20, photoItem.data21, photoItem.data22,
                    photoItem.data23, photoItem.data24, photoItem.data25, photoItem.data26,
                    photoItem.data27, photoItem.data28, photoItem.data29, photoItem.data30,
                    photoItem.idx});

            db.setTransactionSuccessful(); //커밋
            result = 1;
        }
        catch (SQLException e) {
            Log.d("myLog","-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }

    //--- LOCK -----
    //LOCK 저장
    public int setLockUpdate(String lockYn, String password) {

        // Both values are placed inside quoted literals in the SQL text rather than bound, so they
        // pass through escapeQuotes first.
        lockYn = escapeQuotes(lockYn);
        password = escapeQuotes(password);

        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {
            db.beginTransaction();

            // There is no idx condition, so every row tagged MYREMIND_LOCK and LOCK_INFO receives
            // the same flag and password.
            String query = "UPDATE TABLE_1 SET data3 = '"+lockYn +"', data4 = '"+password +"' " +
                    "WHERE data1 = 'MYREMIND_LOCK' AND data2 = 'LOCK_INFO' ";

            db.execSQL(query);
            db.setTransactionSuccessful(); //커밋

            result = 1;
        }
        catch (SQLException e) {
            Log.d("myLog","-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }

    //--- MEMO ----
    //메모작성
    public int setMemo(ScheduleEvent scheduleEvent){

        // String fields are spliced between quotes in the INSERT text, so the event is run through
        // escapeScheduleEntry before the query is built.
        this.escapeScheduleEntry(scheduleEvent);

        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        // There is no column list, so the value order must match the column order of MEMO_T one
        // for one. The leading null fills the first column. Numeric fields are written without
        // quotes, and text fields are quoted.
        String query = "INSERT INTO MEMO_T VALUES (null,"+scheduleEvent.schIdx+",'"+scheduleEvent.serverIdx+"','"+scheduleEvent.menu+"'" +
                ","+scheduleEvent.groupIdx+",'"+scheduleEvent.groupName+"','"+scheduleEvent.groupColor+"','"+scheduleEvent.groupTextColor+"'" +
                ","+scheduleEvent.tagIdx+",'"+scheduleEvent.tag+"','"+scheduleEvent.tagColor+"','"+scheduleEvent.tagTextColor+"'" +
                ",'"+scheduleEvent.eventStartTime+"','"+scheduleEvent.eventEndTime+"','"+scheduleEvent.eventWeek+"','"+scheduleEvent.eventStartDate+"','"+scheduleEvent.eventEndDate+"','"+scheduleEvent.eventFlag+"','"+scheduleEvent.sectionStartDate+"'" +
                ",'"+scheduleEvent.oriEventStartDate+"','"+scheduleEvent.oriEventEndDate+"'" +
                ","+scheduleEvent.startAlarmYn+","+scheduleEvent.startAlarmRepeatYn+","+scheduleEvent.startAlarmRepeatMinute+","+scheduleEvent.startAlarmRepeatCount+","+scheduleEvent.startAlarmBefore+"" +
                ","+scheduleEvent.endAlarmYn+","+scheduleEvent.endAlarmRepeatYn+","+scheduleEvent.endAlarmRepeatMinute+","+scheduleEvent.endAlarmRepeatCount+","+scheduleEvent.endAlarmBefore+"" +
                ","+scheduleEvent.beforeAlarmYn+","+scheduleEvent.beforeAlarmType+",'"+scheduleEvent.beforeAlarmTime+"','"+scheduleEvent.content+"','"+scheduleEvent.dday+"'" +
                ","+scheduleEvent.checkYn+","+scheduleEvent.orderNum+",'"+scheduleEvent.regDate+"','"+scheduleEvent.flag+"','"+scheduleEvent.comment+"','"+scheduleEvent.checkDate+"',"+scheduleEvent.openYn+","+
                "'"+scheduleEvent.location+"','"+scheduleEvent.lat+"','"+scheduleEvent.lon+"','"+scheduleEvent.uid+"'" +
                ",'"+scheduleEvent.shareName+"','"+scheduleEvent.sharePhoto+"','"+scheduleEvent.shareColor+"','"+scheduleEvent.shareTextColor+"'," +
                "'"+scheduleEvent.oriUid+"','"+scheduleEvent.shareType+"','"+scheduleEvent.syncUpdate+"',"+scheduleEvent.newYn+"" +
                ","+scheduleEvent.calYn+",'"+scheduleEvent.shareMsg+"','"+scheduleEvent.data1+"','"+scheduleEvent.data2+"','"+scheduleEvent.data3+"','"+scheduleEvent.data4+"','"+scheduleEvent.data5+"'" +
                ",'"+scheduleEvent.data6+"','"+scheduleEvent.data7+"','"+scheduleEvent.data8+"'" +
                ",'"+scheduleEvent.data9+"','"+scheduleEvent.data10+"','"+scheduleEvent.data11+"','"+scheduleEvent.data12+"','"+scheduleEvent.data13+"'" +
                ",'"+scheduleEvent.data14+"','"+scheduleEvent.data15+"','"+scheduleEvent.data16+"','"+scheduleEvent.data17+"','"+scheduleEvent.data18+"'" +
                ",'"+scheduleEvent.data19+"','"+scheduleEvent.data20+"');";

        try {
            db.beginTransaction();

            db.execSQL(query);
            db.setTransactionSuccessful(); //커밋

            result = 1;
        }
        catch (SQLException e) {
            Log.d("myLog","-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }//setMemo End

    //메모 sch_idx 를 자신의 idx 로 설정
    public int setMemoSchIdx(int idx){

        // Intended to run after setMemo, so that the new row's sch_idx points at its own idx.
        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();


        try {
            db.beginTransaction();

            // Only the row whose idx equals the argument is changed; for example, idx 42 sets that
            // row's sch_idx to 42.
            db.execSQL("UPDATE MEMO_T SET sch_idx = "+idx+" WHERE idx = "+idx);
            db.setTransactionSuccessful(); //커밋

            result = 1;
        }
        catch (SQLException e) {
            Log.d("myLog","-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }

    //메모 순서정렬처리
    public int setMemoSort(ArrayList<ScheduleEvent> array){

        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {
            db.beginTransaction();

            for (int i = 0; i < array.size(); i++) {  //메모 순서
                // Rows are matched by idx and limited to menu MEMO, so other menu entries in
                // MEMO_T keep their order_num.
                db.execSQL("UPDATE MEMO_T SET order_num = "+array.get(i).orderNum +" " +
                        "WHERE menu = 'MEMO' AND idx = "+array.get(i).idx);
            }

            db.setTransactionSuccessful();  //커밋
            result = 1;
        }
        catch (SQLException e) {
            Log.d("myLog","-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }

    //멀티 저장 (TABLE_1)
    public int setMultiInfo(PhotoItem photoItem){

        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {
            db.beginTransaction();

            // One leading null plus 30 placeholders means TABLE_1 must have exactly 31 columns,
            // since an INSERT without a column list requires a value for every column.
            String query = "INSERT INTO TABLE_1 VALUES (null,?,?,?" +
                    ",?,?,?,?,?" +
                    ",?,?,?,?,?" +
                    ",?,?,?,?,?" +
                    ",?,?,?,?,?" +
                    ",?,?,?,?,?" +
                    ",?,?);";

            // The 30 values are bound in field order, data1 through data30, to match the
            // placeholders.
            db.execSQL(query, new Object[]{
                    photoItem.data1, photoItem.data2, photoItem.data3,
                    photoItem.data4, photoItem.data5, photoItem.data6, photoItem.data7, photoItem.data8,
                    photoItem.data9, photoItem.data10, photoItem.data11, photoItem.data12, photoItem.data13,
                    photoItem.data14, photoItem.data15, photoItem.data16, photoItem.data17, photoItem.data18,
                    photoItem.data19, photoItem.data20, photoItem.data21, photoItem.data22, photoItem.data23,
                    photoItem.data24, photoItem.data25, photoItem.data26, photoItem.data27, photoItem.data28,
                    photoItem.data29, photoItem.data30});
            db.setTransactionSuccessful(); //커밋

            result = 1;
        }
        catch (SQLException e) {
            Log.d("myLog","-setMultiInfo->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }

    //멀티 저장 (TABLE_3)
    public int setMultiInfo3(PhotoItem photoItem){

        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {
            db.beginTransaction();

            // Same layout as setMultiInfo, so TABLE_3 also needs 31 columns, with data1 through
            // data30 following the first column.
            String query = "INSERT INTO TABLE_3 VALUES (null,?,?,?" +
                    ",?,?,?,?,?" +
                    ",?,?,?,?,?" +
                    ",?,?,?,?,?" +
                    ",?,?,?,?,?" +
                    ",?,?,?,?,?" +
                    ",?,?);";

            db.execSQL(query, new Object[]{
                    photoItem.data1, photoItem.data2, photoItem.data3,
                    photoItem.data4, photoItem.data5, photoItem.data6, photoItem.data7, photoItem.data8,
                    photoItem.data9, photoItem.data10, photoItem.data11, photoItem.data12, photoItem.data13,
                    photoItem.data14, photoItem.data15, photoItem.data16, photoItem.data17, photoItem.data18,
                    photoItem.data19, photoItem.data20, photoItem.data21, photoItem.data22, photoItem.data23,
                    photoItem.data24, photoItem.data25, photoItem.data26, photoItem.data27, photoItem.data28,
                    photoItem.data29, photoItem.data30});
            db.setTransactionSuccessful(); //커밋

            result = 1;
        }
        catch (SQLException e) {
            Log.d("myLog","-setMultiInfo->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }

}
