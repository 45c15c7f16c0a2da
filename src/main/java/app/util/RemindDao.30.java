package app.util;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.model.Profile;
import app.model.PushInfo;
import java.util.ArrayList;

public class RemindDao {

    public Context context;

    public int setMultiInfo4(PhotoItem item) {
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        int r = 1;
        try {
            sqLiteDatabase.beginTransaction();
            sqLiteDatabase.execSQL("INSERT INTO TABLE_4 VALUES (null,'"
                    + item.data1 + "','"
                    + item.data2 + "','"
                    + item.data3 + "','"
                    + item.data4 + "','"
                    + item.data5 + "','"
                    + item.data6 + "','"
                    + item.data7 + "','"
                    + item.data8 + "','"
                    + item.data9 + "','"
                    + item.data10 + "','"
                    + item.data11 + "','"
                    + item.data12 + "','"
                    + item.data13 + "','"
                    + item.data14 + "','"
                    + item.data15 + "','"
                    + item.data16 + "','"
                    + item.data17 + "','"
                    + item.data18 + "','"
                    + item.data19 + "','"
                    + item.data20 + "','"
                    + item.data21 + "','"
                    + item.data22 + "','"
                    + item.data23 + "','"
                    + item.data24 + "','"
                    + item.data25 + "','"
                    + item.data26 + "','"
                    + item.data27 + "','"
                    + item.data28 + "','"
                    + item.data29 + "','"
                    + item.data30 + "');");
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            Log.d("myLog", "-setMultiInfo->" + e.getMessage());
            r = -1;
        } finally {
            if (sqLiteDatabase != null) {
                if (sqLiteDatabase.isOpen() && sqLiteDatabase.isDbLockedByCurrentThread()) {
                    sqLiteDatabase.endTransaction();
                }
            }
        }
        if (sqLiteDatabase != null) sqLiteDatabase.close();
        dbHelper.close();
        return r;
    }

    public int setMultiInfo5(PhotoItem item) {
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        int r = 1;
        try {
            sqLiteDatabase.beginTransaction();
            sqLiteDatabase.execSQL("INSERT INTO TABLE_5 VALUES (null,'"
                    + item.data1 + "','"
                    + item.data2 + "','"
                    + item.data3 + "','"
                    + item.data4 + "','"
                    + item.data5 + "','"
                    + item.data6 + "','"
                    + item.data7 + "','"
                    + item.data8 + "','"
                    + item.data9 + "','"
                    + item.data10 + "','"
                    + item.data11 + "','"
                    + item.data12 + "','"
                    + item.data13 + "','"
                    + item.data14 + "','"
                    + item.data15 + "','"
                    + item.data16 + "','"
                    + item.data17 + "','"
                    + item.data18 + "','"
                    + item.data19 + "','"
                    + item.data20 + "','"
                    + item.data21 + "','"
                    + item.data22 + "','"
                    + item.data23 + "','"
                    + item.data24 + "','"
                    + item.data25 + "','"
                    + item.data26 + "','"
                    + item.data27 + "','"
                    + item.data28 + "','"
                    + item.data29 + "','"
                    + item.data30 + "');");
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            Log.d("myLog", "-setMultiInfo->" + e.getMessage());
            r = -1;
        } finally {
            if (sqLiteDatabase != null) {
                if (sqLiteDatabase.isOpen() && sqLiteDatabase.isDbLockedByCurrentThread()) {
                    sqLiteDatabase.endTransaction();
                }
            }
        }
        if (sqLiteDatabase != null) sqLiteDatabase.close();
        dbHelper.close();
        return r;
    }

    public int setNewClear(String div, int idx) {
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        int r = 1;
        try {
            sqLiteDatabase.beginTransaction();
            String tbName = "MEMO_T";
            if (div.equals("REMIND")) {
                tbName = "REMIND_T";
            }
            sqLiteDatabase.execSQL("UPDATE " + tbName + " SET new_yn = 0 WHERE idx = " + idx);
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            r = -1;
        } finally {
            if (sqLiteDatabase != null) {
                if (sqLiteDatabase.isOpen() && sqLiteDatabase.isDbLockedByCurrentThread()) {
                    sqLiteDatabase.endTransaction();
                }
            }
        }
        if (sqLiteDatabase != null) sqLiteDatabase.close();
        dbHelper.close();
        return r;
    }

    /**
     * 다음 반복 알림 order 0으로 clear
     */
    public int setNextRemindOrderClear(String sd) {
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        int r = 1;
        try {
            sqLiteDatabase.beginTransaction();
            sqLiteDatabase.execSQL("UPDATE REMIND_T SET order_num = 0 WHERE start_date >= '" + sd + "'");
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            r = -1;
        } finally {
            if (sqLiteDatabase != null) {
                if (sqLiteDatabase.isOpen() && sqLiteDatabase.isDbLockedByCurrentThread()) {
                    sqLiteDatabase.endTransaction();
                }
            }
        }
        if (sqLiteDatabase != null) sqLiteDatabase.close();
        dbHelper.close();
        return r;
    }

    public int setNotiItemIdxUpdate(int i, int idx, String val) {
        try {
            val = val.replaceAll("''", "'");
        } catch (Exception e) {
        }
        val = escapeQuotes(val);
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        int r = 1;
        try {
            sqLiteDatabase.beginTransaction();
            sqLiteDatabase.execSQL("UPDATE TABLE_1 SET data4 = " + "'" + idx + "', "
                    + "data3 = "
                    + "'" + val
                    + "' WHERE data1 = 'NOTI_CUSTOM'"
                    + " AND data2 = 'NOTI_CUSTOM_ITEM'"
                    + " AND data4 = '" + i + "' ");
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            r = -1;
            Log.d("myLog", "-->" + e.getMessage());
        } finally {
            if (sqLiteDatabase != null) {
                if (sqLiteDatabase.isOpen() && sqLiteDatabase.isDbLockedByCurrentThread()) {
                    sqLiteDatabase.endTransaction();
                }
            }
        }
        if (sqLiteDatabase != null) sqLiteDatabase.close();
        dbHelper.close();
        return r;
    }

    public int setNotiItemSort(ArrayList<PhotoItem> list) {
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        int r = 1;
        try {
            sqLiteDatabase.beginTransaction();
            for (int i = 0; i < list.size(); i++) {
                sqLiteDatabase.execSQL("UPDATE TABLE_1 SET data11 = " + list.get(i).data11
                        + " WHERE data1 = 'NOTI_CUSTOM'"
                        + " AND data2 = 'NOTI_CUSTOM_ITEM'"
                        + " AND idx = " + list.get(i).idx);
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            r = -1;
        } finally {
            if (sqLiteDatabase != null) {
                if (sqLiteDatabase.isOpen() && sqLiteDatabase.isDbLockedByCurrentThread()) {
                    sqLiteDatabase.endTransaction();
                }
            }
        }
        if (sqLiteDatabase != null) sqLiteDatabase.close();
        dbHelper.close();
        return r;
    }

    public int setNotiItemUpdate(PhotoItem item) {
        item.data3 = escapeQuotes(item.data3);
        item.data6 = escapeQuotes(item.data6);
        item.data7 = escapeQuotes(item.data7);
        item.data8 = escapeQuotes(item.data8);
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        int r = 1;
        try {
            sqLiteDatabase.beginTransaction();
            sqLiteDatabase.execSQL("UPDATE TABLE_1 SET "
                    + "data3 = '" + item.data3 + "', "
                    + "data4 = '" + item.data4 + "', "
                    + "data5 = '" + item.data5 + "', "
                    + "data6 = '" + item.data6 + "', "
                    + "data7 = '" + item.data7 + "', "
                    + "data8 = '" + item.data8 + "', "
                    + "data9 = '" + item.data9 + "', "
                    + "data10 = '" + item.data10 + "', "
                    + "data12 = '" + item.data12 + "'"
                    + " WHERE data1"
                    + " = 'NOTI_CUSTOM'"
                    + " AND data2"
                    + " = 'NOTI_CUSTOM_ITEM'"
                    + " AND idx = " + item.idx);
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            r = -1;
        } finally {
            if (sqLiteDatabase != null) {
                if (sqLiteDatabase.isOpen() && sqLiteDatabase.isDbLockedByCurrentThread()) {
                    sqLiteDatabase.endTransaction();
                }
            }
        }
        if (sqLiteDatabase != null) sqLiteDatabase.close();
        dbHelper.close();
        return r;
    }

    public int setNotiItemUpdate_DEL(PhotoItem item, int k4) {
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        int r = 1;
        try {
            sqLiteDatabase.beginTransaction();
            sqLiteDatabase.execSQL("UPDATE TABLE_1 SET "
                    + "data3 = '" + item.data3 + "', "
                    + "data4 = '" + item.data4 + "', "
                    + "data5 = '" + item.data5 + "', "
                    + "data6 = '" + item.data6 + "', "
                    + "data7 = '" + item.data7 + "', "
                    + "data8 = '" + item.data8 + "', "
                    + "data9 = '" + item.data9 + "', "
                    + "data10 = '" + item.data10 + "', "
                    + "data12 = '" + item.data12 + "'"
                    + " WHERE data1 = 'NOTI_CUSTOM'"
                    + " AND data2 = 'NOTI_CUSTOM_ITEM'"
                    + " AND data4 = '" + k4 + "' ");
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            r = -1;
        } finally {
            if (sqLiteDatabase != null) {
                if (sqLiteDatabase.isOpen() && sqLiteDatabase.isDbLockedByCurrentThread()) {
                    sqLiteDatabase.endTransaction();
                }
            }
        }
        if (sqLiteDatabase != null) sqLiteDatabase.close();
        dbHelper.close();
        return r;
    }

    public int setNotiMemoUpdate(int i, String val) {
        try {
            val = val.replaceAll("''", "'");
        } catch (Exception e) {
        }
        val = escapeQuotes(val);
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        int r = 1;
        try {
            sqLiteDatabase.beginTransaction();
            sqLiteDatabase.execSQL("UPDATE TABLE_1 SET "
                    + "data3 = "
                    + "'" + val
                    + "' WHERE data1 = 'NOTI_CUSTOM'"
                    + " AND data2 = 'NOTI_CUSTOM_ITEM'"
                    + " AND data4 = '" + i + "' ");
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            r = -1;
            Log.d("myLog", "-->" + e.getMessage());
        } finally {
            if (sqLiteDatabase != null) {
                if (sqLiteDatabase.isOpen() && sqLiteDatabase.isDbLockedByCurrentThread()) {
                    sqLiteDatabase.endTransaction();
                }
            }
        }
        if (sqLiteDatabase != null) sqLiteDatabase.close();
        dbHelper.close();
        return r;
    }

    public int setPhoto(PhotoItem2 item) {
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        int r = 1;
        try {
            sqLiteDatabase.beginTransaction();
            sqLiteDatabase.execSQL("INSERT INTO PHOTO_T VALUES (null,"
                    + item.schIdx + ",'"
                    + item.photo + "','"
                    + item.useDate + "','"
                    + item.menu + "','"
                    + item.uid + "','"
                    + item.serverIdx + "','"
                    + item.regDate + "','"
                    + item.data1 + "','"
                    + item.data2 + "','"
                    + item.data3 + "','"
                    + item.data4 + "','"
                    + item.data5 + "','"
                    + item.data6 + "','"
                    + item.data7 + "','"
                    + item.data8 + "','"
                    + item.data9 + "','"
                    + item.data10 + "');");
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            r = -1;
        } finally {
            if (sqLiteDatabase != null) {
                if (sqLiteDatabase.isOpen() && sqLiteDatabase.isDbLockedByCurrentThread()) {
                    sqLiteDatabase.endTransaction();
                }
            }
        }
        if (sqLiteDatabase != null) sqLiteDatabase.close();
        dbHelper.close();
        return r;
    }

    public int setPin(int idx, String val) {
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        int r = 1;
        try {
            sqLiteDatabase.beginTransaction();
            String tbName = "MEMO_T";
            sqLiteDatabase.execSQL("UPDATE " + tbName + " SET flag = '" + val + "' WHERE idx = " + idx);
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            r = -1;
        } finally {
            if (sqLiteDatabase != null) {
                if (sqLiteDatabase.isOpen() && sqLiteDatabase.isDbLockedByCurrentThread()) {
                    sqLiteDatabase.endTransaction();
                }
            }
        }
        if (sqLiteDatabase != null) sqLiteDatabase.close();
        dbHelper.close();
        return r;
    }

    public int setProfile(Profile item) {
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        int r = 1;
        try {
            sqLiteDatabase.beginTransaction();
            sqLiteDatabase.execSQL("INSERT INTO PROFILE_T VALUES (null,'"
                    + item.name + "','"
                    + item.photo + "','"
                    + item.email + "','"
                    + item.pwd + "','"
                    + item.color + "','"
                    + item.textColor + "','"
                    + item.uid + "','"
                    + item.regDate + "','"
                    + item.data1 + "','"
                    + item.data2 + "','"
                    + item.data3 + "','"
                    + item.data4 + "','"
                    + item.data5 + "','"
                    + item.data6 + "','"
                    + item.data7 + "','"
                    + item.data8 + "','"
                    + item.data9 + "','"
                    + item.data10 + "');");
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            r = -1;
        } finally {
            if (sqLiteDatabase != null) {
                if (sqLiteDatabase.isOpen() && sqLiteDatabase.isDbLockedByCurrentThread()) {
                    sqLiteDatabase.endTransaction();
                }
            }
        }
        if (sqLiteDatabase != null) sqLiteDatabase.close();
        dbHelper.close();
        return r;
    }

    public int setPushInfo(PushInfo pi) {
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        int r = 1;
        try {
            sqLiteDatabase.beginTransaction();
            sqLiteDatabase.execSQL("INSERT INTO PUSH_T VALUES (null,'"
                    + pi.serverIdx + "',"
                    + pi.pushIdx + ",'"
                    + pi.shareType + "','"
                    + pi.syncUpdate + "','"
                    + pi.regDate + "','"
                    + pi.data1 + "','"
                    + pi.data2 + "','"
                    + pi.data3 + "','"
                    + pi.data4 + "','"
                    + pi.data5 + "','"
                    + pi.data6 + "','"
                    + pi.data7 + "','"
                    + pi.data8 + "','"
                    + pi.data9 + "','"
                    + pi.data10 + "');");
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            r = -1;
        } finally {
            if (sqLiteDatabase != null) {
                if (sqLiteDatabase.isOpen() && sqLiteDatabase.isDbLockedByCurrentThread()) {
                    sqLiteDatabase.endTransaction();
                }
            }
        }
        if (sqLiteDatabase != null) sqLiteDatabase.close();
        dbHelper.close();
        return r;
    }
}
