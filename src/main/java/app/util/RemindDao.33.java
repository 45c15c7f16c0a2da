package app.util;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import app.model.PhotoItem;

// Writes settings rows through a transaction on the writable database.
public class RemindDao {

    public Context context;

    /**
     * Stores a sticker name and URL on the SETTING_T row whose idx equals code. Returns 1 once the
     * transaction is marked successful, even if no row matched, and -1 on SQLException. The
     * context field must be set first.
     */
    public int setSticker(int code, String sname, String surl) {
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = -1;

        try {
            db.beginTransaction();

            String sql = "UPDATE SETTING_T SET data10 = ?, data11 = ? WHERE idx = " + code;

            // String.valueOf turns a null name or URL into the text "null", not SQL NULL.
            db.execSQL(sql, new Object[]{String.valueOf(sname), String.valueOf(surl)});

            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
        } finally {
            // Ends the transaction whenever this thread still holds it. If
            // setTransactionSuccessful was not reached, the update is rolled back. The check also
            // skips endTransaction when beginTransaction never took the lock.
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if (db != null) {
            db.close();
        }
        dbHelper.close();

        return result;
    }

    /**
     * Overwrites data3 to data20 of the single SWIPE_SETTING/SWIPE_OPTION row. Returns 1 or -1 as
     * setSticker does.
     */
    public int setSwipeSetting(PhotoItem update) {
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = -1;

        try {
            db.beginTransaction();

            String sql = "UPDATE TABLE_1 SET data3 = ?, data4 = ?, data5 = ?, data6 = ?, data7 = ?, data8 = ?, data9 = ?, " +
                    "data10 = ?, data11 = ?, data12 = ?, data13 = ?, data14 = ?, data15 = ?, " +
                    "data16 = ?, data17 = ?, data18 = ?, data19 = ?, data20 = ? WHERE data1 = 'SWIPE_SETTING' AND data2 = 'SWIPE_OPTION' ";

            // The values are bound by position, so they must follow the column order in the SET
            // list. A null field is stored as "null".
            db.execSQL(sql, new Object[]{
                    String.valueOf(update.data3), String.valueOf(update.data4), String.valueOf(update.data5),
                    String.valueOf(update.data6), String.valueOf(update.data7), String.valueOf(update.data8),
                    String.valueOf(update.data9), String.valueOf(update.data10), String.valueOf(update.data11),
                    String.valueOf(update.data12), String.valueOf(update.data13), String.valueOf(update.data14),
                    String.valueOf(update.data15), String.valueOf(update.data16), String.valueOf(update.data17),
                    String.valueOf(update.data18), String.valueOf(update.data19), String.valueOf(update.data20)});

            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if (db != null) {
            db.close();
        }
        dbHelper.close();

        return result;
    }

    /**
     * Overwrites data3 to data30 of the THEMA_COLOR/THEMA_COLOR_SETTING row. Returns 1 or -1 as
     * setSticker does.
     */
    public int setThemaColorUpdate(PhotoItem update) {
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = -1;

        try {
            db.beginTransaction();

            String sql = "UPDATE TABLE_1 SET data3 = ?, data4 = ?, data5 = ?, data6 = ?, data7 = ?, data8 = ?, data9 = ?, " +
                    "data10 = ?, data11 = ?, data12 = ?, data13 = ?, data14 = ?, data15 = ?, " +
                    "data16 = ?, data17 = ?, data18 = ?, data19 = ?, data20 = ?, data21 = ?, data22 = ?, " +
                    "data23 = ?, data24 = ?, data25 = ?, data26 = ?, data27 = ?, data28 = ?, " +
                    "data29 = ?, data30 = ? WHERE data1 = 'THEMA_COLOR' AND data2 = 'THEMA_COLOR_SETTING' ";

            // The 28 values map by position to data3 through data30.
            db.execSQL(sql, new Object[]{
                    String.valueOf(update.data3), String.valueOf(update.data4), String.valueOf(update.data5),
                    String.valueOf(update.data6), String.valueOf(update.data7), String.valueOf(update.data8),
                    String.valueOf(update.data9), String.valueOf(update.data10), String.valueOf(update.data11),
                    String.valueOf(update.data12), String.valueOf(update.data13), String.valueOf(update.data14),
                    String.valueOf(update.data15), String.valueOf(update.data16), String.valueOf(update.data17),
                    String.valueOf(update.data18), String.valueOf(update.data19), String.valueOf(update.data20),
                    String.valueOf(update.data21), String.valueOf(update.data22), String.valueOf(update.data23),
                    String.valueOf(update.data24), String.valueOf(update.data25), String.valueOf(update.data26),
                    String.valueOf(update.data27), String.valueOf(update.data28), String.valueOf(update.data29),
                    String.valueOf(update.data30)});

            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if (db != null) {
            db.close();
        }
        dbHelper.close();

        return result;
    }
}
