package app.util;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import app.model.PhotoItem;
import common.log.LogUtil;

/**
 * Writes to TABLE_3 and REMIND_T and deletes from COMMENT_PHOTO_T. Every method builds a new
 * RemindDbHelper from context, so callers assign context before calling. The database is closed
 * before the method returns, so no connection is held between calls.
 */
public class RemindDao {
    public Context context;

    public int updateTimePlanItem(int tIdx, String start, String time, String state) {
        SQLiteOpenHelper helper = new RemindDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int result;
        try {
            db.beginTransaction();
            // Rows in TABLE_3 are told apart by the data1/data2 pair. An idx that belongs to
            // another kind of row matches nothing, and the call still returns 1.
            db.execSQL("UPDATE TABLE_3 SET " +
                    "data5 = ?, " +
                    "data6 = ?, " +
                    "data7 = ? " +
                    "WHERE data1 = 'TIME_PLAN' AND " +
                    "data2 = 'TIME_PLAN_INFO' AND " +
                    "idx = " + tIdx,
                    new Object[]{String.valueOf(start), String.valueOf(time), String.valueOf(state)});
            db.setTransactionSuccessful();
            // execSQL reports no row count. A result of 1 means only that no SQLException was
            // thrown, not that any row changed.
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        } finally {
            // endTransaction without a prior setTransactionSuccessful rolls the update back. It is
            // called only while this thread still holds the transaction, so the catch path and the
            // success path share one exit.
            if (db!=null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        // The database is closed after the transaction has ended, never inside the try block.
        // Closing there would leave the finally block with a closed handle.
        if (db!=null) {db.close();}
        helper.close();
        return result;
    }

    public int updateTimePlanTime(int idx, String time) {
        SQLiteOpenHelper helper = new RemindDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int result;
        try {
            db.beginTransaction();
            // Updates a single REMIND_T row by idx. updateTimePlanTimeAll writes the same column
            // for every row of a schedule.
            db.execSQL("UPDATE REMIND_T SET " +
                    "data6 = ? " +
                    "WHERE idx = " + idx,
                    new Object[]{String.valueOf(time)});
            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        } finally {
            if (db!=null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if (db!=null) {db.close();}
        helper.close();
        return result;
    }

    public int updateTimePlanTimeAll(int tIdx, String time) {
        SQLiteOpenHelper helper = new RemindDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int result;
        try {
            db.beginTransaction();
            // Matches on sch_idx, so every REMIND_T row linked to schedule tIdx gets the same
            // data6.
            db.execSQL("UPDATE REMIND_T SET " +
                    "data6 = ? " +
                    "WHERE sch_idx = " + tIdx,
                    new Object[]{String.valueOf(time)});
            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        } finally {
            if (db!=null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if (db!=null) {db.close();}
        helper.close();
        return result;
    }

    public int updateTimeTracker(PhotoItem item) {
        SQLiteOpenHelper helper = new RemindDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int result;
        try {
            db.beginTransaction();
            // Overwrites data3 through data20 in one statement. Each item field is written as its
            // String.valueOf text, so the item must carry every field, not only the changed ones.
            db.execSQL("UPDATE TABLE_3 SET " +
                    "data3 = ?, " +
                    "data4 = ?, " +
                    "data5 = ?, " +
                    "data6 = ?, " +
                    "data7 = ?, " +
                    "data8 = ?, " +
                    "data9 = ?, " +
                    "data10 = ?, " +
                    "data11 = ?, " +
                    "data12 = ?, " +
                    "data13 = ?, " +
                    "data14 = ?, " +
                    "data15 = ?, " +
                    "data16 = ?, " +
                    "data17 = ?, " +
                    "data18 = ?, " +
                    "data19 = ?, " +
                    "data20 = ? " +
                    "WHERE data1 = 'TIME_TRACKER' AND " +
                    "data2 = 'TIME_TRACKER' AND " +
                    "idx = " + item.idx,
                    new Object[]{
                            String.valueOf(item.data3), String.valueOf(item.data4), String.valueOf(item.data5),
                            String.valueOf(item.data6), String.valueOf(item.data7), String.valueOf(item.data8),
                            String.valueOf(item.data9), String.valueOf(item.data10), String.valueOf(item.data11),
                            String.valueOf(item.data12), String.valueOf(item.data13), String.valueOf(item.data14),
                            String.valueOf(item.data15), String.valueOf(item.data16), String.valueOf(item.data17),
                            String.valueOf(item.data18), String.valueOf(item.data19), String.valueOf(item.data20)});
            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        } finally {
            if (db!=null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if (db!=null) {db.close();}
        helper.close();
        return result;
    }

    public int updateTimeTrackerColor(int tIdx, String color, String orgColor, String orgColor2) {
        SQLiteOpenHelper helper = new RemindDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int result;
        try {
            db.beginTransaction();
            // A positive tIdx sets the new color and orgColor on that one row. Otherwise every
            // TIME_TRACKER_COLOR row whose data3 equals color is recolored to orgColor2. The bind
            // order is new value first, match value second.
            if (tIdx > 0) {
                db.execSQL("UPDATE TABLE_3 SET " +
                        "data3 = ?, " +
                        "data4 = ? " +
                        "WHERE data1 = 'TIME_TRACKER' AND " +
                        "data2 = 'TIME_TRACKER_COLOR' AND " +
                        "idx = " + tIdx,
                        new Object[]{String.valueOf(color), String.valueOf(orgColor)});
            } else {
                // This branch can change zero, one or many rows, since it matches on the color
                // text rather than on idx.
                db.execSQL("UPDATE TABLE_3 SET " +
                        "data3 = ? " +
                        "WHERE data1 = 'TIME_TRACKER' AND " +
                        "data2 = 'TIME_TRACKER_COLOR' AND " +
                        "data3 = ? ",
                        new Object[]{String.valueOf(orgColor2), String.valueOf(color)});
            }
            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        } finally {
            if (db!=null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if (db!=null) {db.close();}
        helper.close();
        return result;
    }

    public int updateTimeTrackerColorCheck(int idx, String checkData) {
        SQLiteOpenHelper helper = new RemindDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int result;
        try {
            db.beginTransaction();
            // Touches only data6 of a TIME_TRACKER_SETTING row. updateTimeTrackerSetting writes
            // data3 through data5 of the same kind of row.
            db.execSQL("UPDATE TABLE_3 SET " +
                    "data6 = ? " +
                    "WHERE data1 = 'TIME_TRACKER' AND " +
                    "data2 = 'TIME_TRACKER_SETTING' AND " +
                    "idx = " + idx,
                    new Object[]{String.valueOf(checkData)});
            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        } finally {
            if (db!=null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if (db!=null) {db.close();}
        helper.close();
        return result;
    }

    public int updateTimeTrackerItem(int tIdx, String cal, String plan, String campagin) {
        SQLiteOpenHelper helper = new RemindDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int result;
        try {
            db.beginTransaction();
            db.execSQL("UPDATE TABLE_3 SET " +
                    "data5 = ?, " +
                    "data6 = ?, " +
                    "data7 = ? " +
                    "WHERE data1 = 'TIME_TRACKER' AND " +
                    "data2 = 'TIME_TRACKER' AND " +
                    "idx = " + tIdx,
                    new Object[]{String.valueOf(cal), String.valueOf(plan), String.valueOf(campagin)});
            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        } finally {
            if (db!=null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if (db!=null) {db.close();}
        helper.close();
        return result;
    }

    public int updateTimeTrackerSetting(PhotoItem item) {
        SQLiteOpenHelper helper = new RemindDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int result;
        try {
            db.beginTransaction();
            db.execSQL("UPDATE TABLE_3 SET " +
                    "data3 = ?, " +
                    "data4 = ?, " +
                    "data5 = ? " +
                    "WHERE data1 = 'TIME_TRACKER' AND " +
                    "data2 = 'TIME_TRACKER_SETTING' AND " +
                    "idx = " + item.idx,
                    new Object[]{String.valueOf(item.data3), String.valueOf(item.data4), String.valueOf(item.data5)});
            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        } finally {
            if (db!=null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if (db!=null) {db.close();}
        helper.close();
        return result;
    }

    public int updateTimeTrackerTime(int idx, String time) {
        SQLiteOpenHelper helper = new RemindDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int result;
        try {
            db.beginTransaction();
            // The same REMIND_T rows store the tracker time in data3, while updateTimePlanTime
            // writes data6.
            db.execSQL("UPDATE REMIND_T SET " +
                    "data3 = ? " +
                    "WHERE idx = " + idx,
                    new Object[]{String.valueOf(time)});
            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        } finally {
            if (db!=null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if (db!=null) {db.close();}
        helper.close();
        return result;
    }

    public int deleteCommentLogPhoto(String sIdx) {
        // Catches any Exception, not only SQLException, and returns -1. A result of 1 means the
        // statement ran, even if no row had that server_idx.
        try {
            SQLiteOpenHelper helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();

            // The key is bound as text, so it is compared as the server_idx value the caller
            // passes.
            db.execSQL("DELETE FROM COMMENT_PHOTO_T WHERE server_idx = ? ", new Object[]{String.valueOf(sIdx)});

            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
            helper.close();

            return 1;
        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
            return -1;
        }
    }
}
