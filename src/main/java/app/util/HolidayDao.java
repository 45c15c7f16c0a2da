/*
 * Reads and writes the HOLIDAY_T table through DatabaseHelper, opening and closing a new helper
 * and database on each call. The four query methods differ only in their WHERE clause. Each maps
 * the idx, code, date and name columns into a CodeEntry, sorted by date ascending. setHoliday
 * inserts a batch of entries inside a single transaction.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import app.model.CodeEntry;
import app.util.LogUtil;

public class HolidayDao {
    public Context context;

    public HolidayDao(Context context) {
        this.context = context;
    }

    public ArrayList<CodeEntry> getAllHoliday() {
        ArrayList<CodeEntry> list = new ArrayList<>();
        try {
            DatabaseHelper DB = new DatabaseHelper(context);
            SQLiteDatabase DB_R = DB.getReadableDatabase();
            // The column order in the SELECT fixes the cursor indexes 0 to 3 read below. The same
            // order is used in every query here.
            Cursor c = DB_R.rawQuery("SELECT idx, code, date, name FROM HOLIDAY_T ORDER BY date ASC", null);
            while (c.moveToNext()) {
                CodeEntry row = new CodeEntry();
                row.idx = c.getInt(0);
                row.code = c.getString(1);
                row.date = c.getString(2);
                row.name = c.getString(3);
                list.add(row);
            }
            // On any exception the error is logged and the list is still returned. It holds
            // whatever rows were read before the failure, or is empty.
            DB_R.close();
            c.close();
            DB.close();
        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
        }

        return list;
    }

    public ArrayList<CodeEntry> getHoliday(String strYM) {
        ArrayList<CodeEntry> list = new ArrayList<>();
        try {
            DatabaseHelper DB = new DatabaseHelper(context);
            SQLiteDatabase DB_R = DB.getReadableDatabase();
            // Only rows whose first seven characters of date equal strYM exactly are returned. An
            // empty or shorter argument matches nothing of normal length.
            Cursor c = DB_R.rawQuery("SELECT idx, code, date, name FROM HOLIDAY_T WHERE substr(date,1,7) = ? ORDER BY date ASC", new String[]{strYM});
            while (c.moveToNext()) {
                CodeEntry row = new CodeEntry();
                row.idx = c.getInt(0);
                row.code = c.getString(1);
                row.date = c.getString(2);
                row.name = c.getString(3);
                list.add(row);
            }
            DB_R.close();
            c.close();
            DB.close();
        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
        }

        return list;
    }

    public ArrayList<CodeEntry> getHolidayDate(String date) {
        ArrayList<CodeEntry> list = new ArrayList<>();
        try {
            DatabaseHelper DB = new DatabaseHelper(context);
            SQLiteDatabase DB_R = DB.getReadableDatabase();
            Cursor c = DB_R.rawQuery("SELECT idx, code, date, name FROM HOLIDAY_T WHERE date = ? ORDER BY date ASC", new String[]{date});
            while (c.moveToNext()) {
                CodeEntry row = new CodeEntry();
                row.idx = c.getInt(0);
                row.code = c.getString(1);
                row.date = c.getString(2);
                row.name = c.getString(3);
                list.add(row);
            }
            DB_R.close();
            c.close();
            DB.close();
        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
        }

        return list;
    }

    public ArrayList<CodeEntry> getHolidayDateRange(String startDate, String endDate) {
        ArrayList<CodeEntry> list = new ArrayList<>();
        try {
            DatabaseHelper DB = new DatabaseHelper(context);
            SQLiteDatabase DB_R = DB.getReadableDatabase();
            // The bounds are compared as text, both inclusive. This orders dates chronologically
            // only when every stored and passed date uses the same fixed-width, zero-padded
            // layout. If startDate is greater than endDate, the result is empty.
            Cursor c = DB_R.rawQuery("SELECT idx, code, date, name FROM HOLIDAY_T WHERE date >= ? AND date <= ? ORDER BY date ASC", new String[]{startDate, endDate});
            while (c.moveToNext()) {
                CodeEntry row = new CodeEntry();
                row.idx = c.getInt(0);
                row.code = c.getString(1);
                row.date = c.getString(2);
                row.name = c.getString(3);
                list.add(row);
            }
            DB_R.close();
            c.close();
            DB.close();
        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
        }

        return list;
    }

    // returns 1 on success, -1 if an insert failed and the transaction was rolled back
    public int setHoliday(ArrayList<CodeEntry> list) {
        int ret = 1;

        DatabaseHelper DB = new DatabaseHelper(context);
        SQLiteDatabase DB_W = DB.getWritableDatabase();

        try {
            // Each insert passes null for the first column and binds code, date and name in table
            // column order. An empty list commits nothing and still returns 1.
            DB_W.beginTransaction();

            for (int i = 0; i < list.size(); i++) {
                String sql = "INSERT INTO HOLIDAY_T VALUES (null,?,?,?);";
                DB_W.execSQL(sql, new Object[]{list.get(i).code, list.get(i).date, list.get(i).name});
            }

            // This is only reached when every insert succeeded. If an SQLException skips it,
            // endTransaction in the finally block rolls the whole batch back.
            DB_W.setTransactionSuccessful();
        } catch (SQLException e) {
            ret = -1;
            Log.d("myLog", "-->" + e.getMessage());
        } finally {
            if (DB_W != null && DB_W.isOpen()) {
                // The transaction is ended only while this thread holds the database lock, which
                // beginTransaction took. Exceptions other than SQLException are not caught here
                // and propagate after the finally block.
                if (DB_W.isDbLockedByCurrentThread())
                    DB_W.endTransaction();
            }
        }

        if (DB_W != null)
            DB_W.close();

        DB.close();

        return ret;
    }
}
