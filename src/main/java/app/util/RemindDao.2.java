package app.util;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import app.log.LogUtil;
import app.model.GroupItem;
import app.model.PhotoItem;
import java.util.ArrayList;

/*
* Table
*
* => TABLE_1
*   데이타1      => MYREMIND_LOCK   잠금기능에 대한 데이타 저장
*               => THEMA_COLOR_SAVE 나만의 테마 저장
*   데이타2      => LOCK_INFO           잠금 정보
*               => THEMA_COLOR_SETTING_SAVE 테마 색상 정보
* => TABLE_3
*   데이타1      => TIME_PLAN   주간 타임라인
*   데이타2      => TIME_PLAN_INFO   주간 타임라인 정보
* => TABLE_4
*   데이타1      => INPUT_AUTO        제목 자동완성
*                =>LEDGER_PHOTO        가계부 이미지
*
*   데이타2      => INPUT_AUTO_TITLE   제목 자동완성
*                =>LEDGER_PHOTO_INFO   가계부 이미지 정보
*
*
* => PROFILE_T      프로필 정보
* => GROUP_T        그룹
* => REMIND_T       바로일정
* => MEMO_T         메모, 디데이
* => COMMENT_T      타임라인
* => COMMENT_PHOTO_T 타임라인 이미지
* => CHECK_T        체크박스
* => PUSH_T         푸시 알림
* => SHARE_USET_T   공유 요청 아이디
* => SHARE_DELETE_USET_T   공유 삭제 아이디
* => PHOTO_T        이미지 [메뉴이름,idx]으로 구분
*
*
* */

public class RemindDao
{

    /**
     * Each method builds its own RemindDbHelper from this context, so context must be set before
     * any call. Methods return 1 when no exception was caught, even if no row matched, and -1 when
     * one was caught.
     */
    public Context context;

    //  타임라인 이미지 삭제 (서버 idx 기준)
    public int deleteComment(String delete_server_idx)
    {

        // Despite the name, this deletes from COMMENT_PHOTO_T. It removes every photo row that
        // shares the given server_idx.
        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            sql = "DELETE FROM COMMENT_PHOTO_T WHERE server_idx = ? ";

            db.execSQL(sql, new Object[]{delete_server_idx});

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    public int deleteCommentLog(int idx)
    {

        // Only the COMMENT_T row is removed here. Photo rows whose c_idx points at it stay until
        // deleteCommentLogPhoto is called with the same idx.
        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            sql = "DELETE FROM COMMENT_T WHERE idx = "+idx;

            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    public int deleteCommentLogPhoto(int idx)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // This matches on c_idx, while deleteCommentPhoto matches the photo row's own idx.
            // Passing one kind of idx to the other method deletes different rows.
            sql = "DELETE FROM COMMENT_PHOTO_T WHERE c_idx = "+idx;

            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    public int deleteCommentPhoto(int idx)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            sql = "DELETE FROM COMMENT_PHOTO_T WHERE idx = "+idx;

            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    public int deleteComment_Date(String sel_date,String delete_server_idx)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // Both conditions must hold, so only the entry on sel_date is removed. Rows with the
            // same server_idx on other dates are kept.
            sql = "DELETE FROM COMMENT_T WHERE start_date = ? AND server_idx = ? ";

            db.execSQL(sql, new Object[]{sel_date, delete_server_idx});

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    public int deleteComment_ServerIdx(String delete_server_idx)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            sql = "DELETE FROM COMMENT_T WHERE server_idx = ? ";

            db.execSQL(sql, new Object[]{delete_server_idx});

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  디데이 삭제
    public int deleteDdayItem(int idx)
    {
        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";
            // MEMO_T holds both memos and D-days. The menu filter keeps a MEMO row that has the
            // same idx from being deleted here.
            sql = "DELETE FROM MEMO_T WHERE menu = 'DDAY' AND idx = "+idx;
            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  공유 삭제 아이디 삭제
    public int deleteDelUid(String delete_share_uid)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            sql = "DELETE FROM SHARE_DELETE_USET_T WHERE share_uid = ?";

            db.execSQL(sql, new Object[]{delete_share_uid});

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  그룹 전체 삭제
    public int deleteGroup()
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // This clears every group. REMIND_T and MEMO_T rows keep their group_idx, and only
            // deleteGroupOther resets them.
            sql = "DELETE FROM GROUP_T";
            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  그룹 삭제
    public int deleteGroupItem(int idx)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            sql = "DELETE FROM GROUP_T WHERE idx = "+idx;

            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  그룹 해제 [리마인드, 메모]
    public int deleteGroupOther(GroupItem item)
    {
        // This runs before any field of item is joined into the SQL text below, so it must stay
        // ahead of both statements.
        escapeGroupEntry(item);
        // The helper and database are opened outside the try. An exception here reaches the caller
        // instead of producing -1.
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        int result = 1;

        try {

            db.beginTransaction();
            String sql = "";

            // Rows still pointing at item.idx are moved to group_idx 0. Their name and colours are
            // overwritten with the values in item.
            sql = "UPDATE REMIND_T SET group_idx = 0, group_name = '"+item.groupName+"', "+
                    "group_color = '"+item.groupColor+"', group_text_color = '"+item.groupTextColor+"' WHERE group_idx = "+item.idx;
            db.execSQL(sql);

            sql = "UPDATE MEMO_T SET group_idx = 0, group_name = '"+item.groupName+"', "+
                    "group_color = '"+item.groupColor+"', group_text_color = '"+item.groupTextColor+"' WHERE group_idx = "+item.idx;
            db.execSQL(sql);

            // Both updates share one transaction, so REMIND_T and MEMO_T are detached together or
            // not at all.
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            result = -1;
            Log.d("myLog", "-->"+e.getMessage());
        } finally {
            // endTransaction runs only while the database is open and held by this thread. Without
            // setTransactionSuccessful it rolls back both updates. Only SQLException is caught, so
            // other exceptions still pass through here and propagate.
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) { db.endTransaction(); }
        }

        if (db != null) { db.close(); }
        helper.close();
        return result;
    }

    /**
     * 가계부 이미지 삭제
     * @param idx : 이미지 일련번호
     */
    public int deleteLedgerPhoto(int idx)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // TABLE_4 also holds title autocomplete rows. The data1 and data2 tags limit this
            // delete to ledger photos, so an autocomplete row with the same idx is untouched.
            sql = "DELETE FROM TABLE_4 WHERE data1 = 'LEDGER_PHOTO' AND data2 = 'LEDGER_PHOTO_INFO' AND idx = "+idx;
            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    /**
     * 잠금 정보 삭제
     */
    public int deleteLockInfo()
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // No idx is given, so every lock-info row is removed.
            sql = "DELETE FROM TABLE_1 WHERE data1 = 'MYREMIND_LOCK' AND data2 = 'LOCK_INFO' ";
            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  메모 삭제
    public int deleteMemoItem(int idx)
    {
        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";
            // The menu filter keeps a DDAY row with the same idx in MEMO_T from being deleted.
            sql = "DELETE FROM MEMO_T WHERE menu = 'MEMO' AND idx = "+idx;
            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }


    /**
     * 나만의 테마색 삭제
     * @param idx : 테마색  일련번호
     */
    public int deleteMyThema(int idx)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // TABLE_1 also stores lock data. The tags restrict this delete to saved theme colours
            // with the given idx.
            sql = "DELETE FROM TABLE_1 WHERE data1 = 'THEMA_COLOR_SAVE' AND data2 = 'THEMA_COLOR_SETTING_SAVE' AND idx = "+idx;
            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  제목 자동완성 삭제
    public int deleteNameFilter(String category, String filter_name)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";
            // Both data3 (category) and data4 (name) must match, so the same name under another
            // category survives.
            sql = "DELETE FROM TABLE_4 WHERE data1 = 'INPUT_AUTO' AND data2 = 'INPUT_AUTO_TITLE' " +
                    "AND data3 = ? AND data4 = ? " ;
            db.execSQL(sql, new Object[]{StringUtil.nvl(category), StringUtil.nvl(filter_name)});

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  다음 체크박스 삭제
    public int deleteNextCheckBox(int sch_idx, String next_date)
    {

        int result = 1;

        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {

            db.beginTransaction();
            String sql = "";

            // Only REMIND check rows on or after next_date are removed, and next_date itself is
            // included. The comparison follows SQLite's ordering of the stored values, so
            // next_date must use the same format as use_date.
            sql = "DELETE FROM CHECK_T WHERE menu = 'REMIND' AND use_date >= ? AND sch_idx = "+sch_idx;
            db.execSQL(sql, new Object[]{next_date});

            db.setTransactionSuccessful();

        } catch (SQLException e) {
            result = -1;
            Log.d("myLog", "-->"+e.getMessage());
        } finally {
            /*
             * 정상 동작 하던 동작 하지 않던 마지막에는
             * 반드시 endTransaction을 호출하여 데이터베이스에 종료를 알려야 함
             * */
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) { db.endTransaction(); }
        }

        if (db != null) { db.close(); }
        helper.close();
        return result;
    }

    //  다음 타임라인 삭제
    public int deleteNextComment(String delete_server_idx, String sel_start_date)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // The >= includes sel_start_date itself. All later entries with this server_idx go
            // too, and earlier ones stay.
            sql = "DELETE FROM COMMENT_T WHERE start_date >= ? AND server_idx = ? ";

            db.execSQL(sql, new Object[]{sel_start_date, delete_server_idx});

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  다음 리마인드 삭제
    public int deleteNextRemind(int sch_idx, String next_date)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // The >= includes next_date itself. Every later occurrence of sch_idx is removed, and
            // earlier ones are kept.
            sql = "DELETE FROM REMIND_T WHERE start_date >= ? AND sch_idx = "+sch_idx;

            db.execSQL(sql, new Object[]{next_date});

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  이미지 삭제
    public int deletePhoto(int idx)
    {
        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";
            // This deletes by idx across every menu. PHOTO_T rows are told apart by [menu, idx],
            // so use deletePhotoIdx when only one menu's image should go.
            sql = "DELETE FROM PHOTO_T WHERE idx = "+idx;

            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  메뉴별 이미지 삭제
    public int deletePhotoIdx(int idx, String menu)
    {
        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";
            sql = "DELETE FROM PHOTO_T WHERE idx = "+idx+" AND menu = ?";

            db.execSQL(sql, new Object[]{menu});

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    /**
     * 프로필 정보 삭제
     */
    public int deleteProfile()
    {
        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";
            sql = "DELETE FROM PROFILE_T ";
            db.execSQL(sql);

            // Clearing this row resets PROFILE_T's AUTOINCREMENT counter, so the next profile row
            // starts again at idx 1. It runs in the same transaction after the table is emptied,
            // and it does nothing if no sequence row exists.
            sql = "DELETE FROM SQLITE_SEQUENCE WHERE NAME ='PROFILE_T'";
            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  3일 지난 푸시 삭제
    public int deletePushInfo()
    {
        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";
            // DATE('now', '-3 days') yields a UTC date with no time part, and reg_date is compared
            // against that text. A reg_date equal to the bare cutoff date is deleted. One on the
            // cutoff day that carries a time sorts after it and is kept.
            sql = "DELETE FROM PUSH_T WHERE reg_date <= DATE('now', '-3 days') ";

            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  리마인드 삭제
    public int deleteRemind(int idx)
    {
        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";
            sql = "DELETE FROM REMIND_T WHERE idx = "+idx;

            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  공유 요청 아이디 삭제
    public int deleteShareUser(String delete_share_uid)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // Every request row with this share_uid is removed, including duplicates.
            sql = "DELETE FROM SHARE_USET_T WHERE share_uid = ?";

            db.execSQL(sql, new Object[]{delete_share_uid});

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  주간 타임라인 삭제
    public int deleteTimePlan(int idx)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // Only TIME_PLAN rows carry these tags in TABLE_3, so an idx from any other row kind
            // in the table is never hit.
            sql = "DELETE FROM TABLE_3 WHERE data1 = 'TIME_PLAN' AND data2 = 'TIME_PLAN_INFO' AND idx = "+idx;
            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  주간 타임라인 여러 건 삭제
    public int deleteTimePlanArr(ArrayList<Integer> arrIdx)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // All deletes run inside one transaction and are committed together. An empty list
            // commits nothing and still returns 1. A null list throws inside the try and returns
            // -1.
            for (int i=0; i<arrIdx.size();i++){
                sql = "DELETE FROM TABLE_3 WHERE data1 = 'TIME_PLAN' AND data2 = 'TIME_PLAN_INFO' AND idx = "+String.valueOf(arrIdx.get(i));
                db.execSQL(sql);
            }

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    public int deleteTimePlanItem(PhotoItem item)
    {
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        int result = 1;

        try {

            db.beginTransaction();
            String sql = "";

            // This does not remove the row. It overwrites data5, data6 and data7 with item's
            // values, each passed through String.valueOf, and leaves the other columns as they
            // were.
            sql = "UPDATE TABLE_3 SET data5 = ?, data6 = ?, data7 = ?"+
                    " WHERE data1 = 'TIME_PLAN' AND data2 = 'TIME_PLAN_INFO' AND idx = "+item.idx;
            db.execSQL(sql, new Object[]{String.valueOf(item.data5), String.valueOf(item.data6), String.valueOf(item.data7)});

            db.setTransactionSuccessful();

        } catch (SQLException e) {
            result = -1;
            Log.d("myLog", "-->"+e.getMessage());
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) { db.endTransaction(); }
        }

        if (db != null) { db.close(); }
        helper.close();
        return result;
    }

}
