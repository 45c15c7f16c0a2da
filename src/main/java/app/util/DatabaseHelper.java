package app.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the holiday database "holiday_databases/holidayDB" in the app's data folder. The file,
 * with its HOLIDAY_T table, is copied in from the assets or downloaded (SplashActivity,
 * HolidayActivity); this helper creates no table of its own.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, path(context), null, 1);
    }

    /** The holiday database file this helper opens, which the calendar views check for. */
    public static String path(Context context) {
        return "/data/data/" + context.getPackageName() + "/holiday_databases/holidayDB";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
