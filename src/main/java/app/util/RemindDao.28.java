package app.util;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import app.model.CheckItem;
import app.model.CommentItem;
import app.model.CommentPhotoItem;
import app.model.GroupItem;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.model.ShareInfo;
import java.util.ArrayList;

// Writes chart setting, check, comment, group, sort and profile rows to the local database.
public class RemindDao {

    public Context context;

    /////////////////////
    // SET
    /////////////////////

    public int setChartSetting(PhotoItem item) {
        int idx = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            String query = "UPDATE TABLE_1 SET data3 = '" + item.data3 + "', data4 = '" + item.data4
                    + "', data5 = '" + item.data5 + "', data6 = '" + item.data6 + "', data7 = '" + item.data7
                    + "', data8 = '" + item.data8 + "', data9 = '" + item.data9 + "', data10 = '" + item.data10
                    + "', data11 = '" + item.data11 + "', data12 = '" + item.data12 + "', data13 = '" + item.data13
                    + "', data14 = '" + item.data14 + "', data15 = '" + item.data15 + "', data16 = '" + item.data16
                    + "', data17 = '" + item.data17 + "', data18 = '" + item.data18 + "', data19 = '" + item.data19
                    + "', data20 = '" + item.data20 + "' WHERE data1 = 'CHART_SETTING' AND data2 = 'CHART_OPTION' ";

            db.execSQL(query);

            db.setTransactionSuccessful();
            idx = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            idx = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return idx;
    }

    ///////////////////////
    // 체크리스트
    ///////////////////////

    public int setCheckBox(CheckItem item) {
        escapeTextEntry(item);

        int idx = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            String query = "INSERT INTO CHECK_T VALUES (null," + item.schIdx + ",'" + item.checkYn + "','" + item.text + "','" + item.useDate + "','" + item.menu + "','" + item.uid + "','" + item.serverIdx + "'," + item.checkVersion + "," + item.checkIdx + ",'" + item.regDate + "','" + item.data1 + "','" + item.data2 + "','" + item.data3 + "','" + item.data4 + "','" + item.data5 + "','" + item.data6 + "','" + item.data7 + "','" + item.data8 + "','" + item.data9 + "','" + item.data10 + "');";

            db.execSQL(query);

            db.setTransactionSuccessful();
            idx = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            idx = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return idx;
    }

    public int setCheckBoxYn(int idx, String checkYn) {
        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            String query = "UPDATE CHECK_T SET check_yn = ? WHERE idx = " + idx;

            db.execSQL(query, new Object[]{checkYn});

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

    public int setCheckBox_Direct(ArrayList<CheckItem> list, int idx, String useDate, boolean isCheck, String menu, String serverIdx) {
        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            for (int i=0; i<list.size(); i++) {
                CheckItem item = new CheckItem();
                item.schIdx = idx;
                if (isCheck == false) {
                    item.checkYn = "0";
                } else {
                    item.checkYn = list.get(i).checkYn;
                }
                item.text = list.get(i).text;
                item.useDate = useDate;
                item.menu = "REMIND";
                item.serverIdx = serverIdx;
                item.regDate = ReminderUtils.dtCurrent();

                escapeTextEntry(item);

                String query = "INSERT INTO CHECK_T VALUES (null," + item.schIdx + ",'" + item.checkYn + "','" + item.text + "','" + item.useDate + "','" + item.menu + "','" + item.uid + "','" + item.serverIdx + "'," + item.checkVersion + "," + item.checkIdx + ",'" + item.regDate + "','" + item.data1 + "','" + item.data2 + "','" + item.data3 + "','" + item.data4 + "','" + item.data5 + "','" + item.data6 + "','" + item.data7 + "','" + item.data8 + "','" + item.data9 + "','" + item.data10 + "');";

                db.execSQL(query);
            }

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

    ///////////////////////////
    // Comment
    ///////////////////////////

    public int setComment(ArrayList<CommentItem> list) {
        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            for (int i=0; i<list.size(); i++) {
                CommentItem c = list.get(i);
                String query = "INSERT INTO COMMENT_T VALUES (null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

                db.execSQL(query, new Object[]{
                        c.schIdx, c.cIdx, String.valueOf(c.flag), String.valueOf(c.menu),
                        String.valueOf(c.eventFlag), String.valueOf(c.startDate),
                        String.valueOf(c.serverIdx), String.valueOf(c.syncUpdate),
                        String.valueOf(c.text), String.valueOf(c.shareUid),
                        String.valueOf(c.shareName), String.valueOf(c.sharePhoto),
                        String.valueOf(c.shareColor), String.valueOf(c.shareTextColor),
                        String.valueOf(c.serverDate), String.valueOf(c.regDate), String.valueOf(c.data1),
                        String.valueOf(c.data2), String.valueOf(c.data3), String.valueOf(c.data4),
                        String.valueOf(c.data5), String.valueOf(c.data6), String.valueOf(c.data7),
                        String.valueOf(c.data8), String.valueOf(c.data9), String.valueOf(c.data10)});
            }

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

    public int setCommentOpen(int idx, int open) {
        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            String query = "UPDATE REMIND_T SET open_yn = " + open + " WHERE idx = " + idx;

            db.execSQL(query);

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

    public int setCommentOpenMemo(int idx, int open) {
        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            String query = "UPDATE MEMO_T SET open_yn = " + open + " WHERE idx = " + idx;

            db.execSQL(query);

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

    public int setCommentPhoto(CommentPhotoItem ii) {
        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            String query = "INSERT INTO COMMENT_PHOTO_T VALUES (null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

            db.execSQL(query, new Object[]{
                    ii.cIdx, ii.schidx, String.valueOf(ii.photo), ii.orderNum,
                    String.valueOf(ii.shareUid), String.valueOf(ii.serverIdx),
                    String.valueOf(ii.startDate), String.valueOf(ii.regDate),
                    String.valueOf(ii.data1), String.valueOf(ii.data2),
                    String.valueOf(ii.data3), String.valueOf(ii.data4),
                    String.valueOf(ii.data5), String.valueOf(ii.data6),
                    String.valueOf(ii.data7), String.valueOf(ii.data8),
                    String.valueOf(ii.data9), String.valueOf(ii.data10)});

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

    ///////////////////////////
    // 디데이
    ///////////////////////////

    public int setDdaySort(ArrayList<ScheduleEvent> list) {
        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            for (int i=0; i<list.size(); i++) {
                String query = "UPDATE MEMO_T SET order_num = " + list.get(i).orderNum + " WHERE menu = 'DDAY' AND idx = " + list.get(i).idx;

                db.execSQL(query);
            }

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

    ///////////////////////
    // SHARE
    ///////////////////////

    public int setDeleteProfile(ShareInfo si) {
        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            String query = "INSERT INTO SHARE_DELETE_USET_T VALUES (null,'" + si.shareUid + "','" + si.regDate + "');";

            db.execSQL(query);

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

    ///////////////////////
    // 그룹
    ///////////////////////

    public int setGroup(GroupItem g) {
        escapeGroupEntry(g);

        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            String query = "INSERT INTO GROUP_T VALUES (null,'" + g.groupName + "','" + g.groupColor + "','" + g.groupTextColor + "'," + g.orderNum + ",'" + g.regDate + "'," + g.flag + ",'" + g.data1 + "','" + g.data2 + "','" + g.data3 + "','" + g.data4 + "','" + g.data5 + "','" + g.data6 + "','" + g.data7 + "','" + g.data8 + "','" + g.data9 + "','" + g.data10 + "');";

            db.execSQL(query);

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

    public int setGroupSort(ArrayList<GroupItem> list) {
        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            for (int i=0; i<list.size(); i++) {
                String query = "UPDATE GROUP_T SET order_num = " + list.get(i).orderNum + " WHERE idx = " + list.get(i).idx;

                db.execSQL(query);
            }

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

    ///////////////////////
    // 접혀있기
    ///////////////////////

    public int setItemAllClose(String reminIdx, String memoIdx) {
        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            String query = "UPDATE REMIND_T SET open_yn = 0 WHERE idx IN (" + reminIdx + ") ";

            db.execSQL(query);

            query = "UPDATE MEMO_T SET open_yn = 0 WHERE idx IN (" + memoIdx + ") ";

            db.execSQL(query);

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }
}
