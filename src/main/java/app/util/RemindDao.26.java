package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.common.LogUtil;
import app.model.PhotoItem;

public class RemindDao {
	public Context context;

    //++++++++++++++지출 업데이트시작
    public int ledgerPayUpdate(PhotoItem pi, boolean subCheck){
        pi.data3 = escapeQuotes(pi.data3);
        pi.data8 = escapeQuotes(pi.data8);

        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = 1;
        try{
            db.beginTransaction();
            db.execSQL("UPDATE TABLE_4 " +
                    "SET data3 = '"+pi.data3+"', " +
                    "data4 = '"+pi.data4+"', " +
                    "data5 = '"+pi.data5+"', " +
                    "data6 = '"+pi.data6+"', " +
                    "data7 = '"+pi.data7+"', " +
                    "data8 = '"+pi.data8+"', " +
                    "data9 = '"+pi.data9+"', " +
                    "data10 = '"+pi.data10+"', " +
                    "data11 = '"+pi.data11+"', " +
                    "data12 = '"+pi.data12+"', " +
                    "data13 = '"+pi.data13+"', " +
                    "data14 = '"+pi.data14+"', " +
                    "data15 = '"+pi.data15+"', " +
                    "data16 = '"+pi.data16+"', " +
                    "data17 = '"+pi.data17+"', " +
                    "data18 = '"+pi.data18+"', " +
                    "data19 = '"+pi.data19+"', " +
                    "data20 = '"+pi.data20+"', " +
                    "data21 = '"+pi.data21+"', " +
                    "data22 = '"+pi.data22+"', " +
                    "data23 = '"+pi.data23+"', " +
                    "data24 = '"+pi.data24+"', " +
                    "data25 = '"+pi.data25+"', " +
                    "data26 = '"+pi.data26+"', " +
                    "data27 = '"+pi.data27+"', " +
                    "data28 = '"+pi.data28+"', " +
                    "data29 = '"+pi.data29+"', " +
                    "data30 = '"+pi.data30+"' " +
                    " WHERE data1 = 'PAY_CATEGORY' AND data2 = 'PAY_INFO' AND idx = "+pi.idx);

            if(subCheck){
                db.execSQL("UPDATE TABLE_4 SET data8 = '"+pi.data3+"' WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data7 = '"+pi.idx+"' ");
            }

            db.setTransactionSuccessful();
        }catch(SQLException e){
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        }finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if(db != null){
            db.close();
        }
        dbHelper.close();

        return result;
    }

    //++++++++++++++지출 업데이트끝

    //++++++++++++++가계부 내역(INOUT) 업데이트시작
    public int ledgerInoutUpdate(PhotoItem pi, boolean subCheck){
        pi.data3 = escapeQuotes(pi.data3);
        pi.data8 = escapeQuotes(pi.data8);
        //subCheck가 true이면 가계부 상세 내역(LEDGER_DETAIL)의 분류명도 함께 변경
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = 1;
        try{
            db.beginTransaction();
            db.execSQL("UPDATE TABLE_4 " +
                    "SET data3 = '"+pi.data3+"', " +
                    "data4 = '"+pi.data4+"', " +
                    "data5 = '"+pi.data5+"', " +
                    "data6 = '"+pi.data6+"', " +
                    "data7 = '"+pi.data7+"', " +
                    "data8 = '"+pi.data8+"', " +
                    "data9 = '"+pi.data9+"', " +
                    "data10 = '"+pi.data10+"', " +
                    "data11 = '"+pi.data11+"', " +
                    "data12 = '"+pi.data12+"', " +
                    "data13 = '"+pi.data13+"', " +
                    "data14 = '"+pi.data14+"', " +
                    "data15 = '"+pi.data15+"', " +
                    "data16 = '"+pi.data16+"', " +
                    "data17 = '"+pi.data17+"', " +
                    "data18 = '"+pi.data18+"', " +
                    "data19 = '"+pi.data19+"', " +
                    "data20 = '"+pi.data20+"', " +
                    "data21 = '"+pi.data21+"', " +
                    "data22 = '"+pi.data22+"', " +
                    "data23 = '"+pi.data23+"', " +
                    "data24 = '"+pi.data24+"', " +
                    "data25 = '"+pi.data25+"', " +
                    "data26 = '"+pi.data26+"', " +
                    "data27 = '"+pi.data27+"', " +
                    "data28 = '"+pi.data28+"', " +
                    "data29 = '"+pi.data29+"', " +
                    "data30 = '"+pi.data30+"' " +
                    " WHERE data1 = 'INOUT_CATEGORY' AND data2 = 'INOUT_INFO' AND idx = "+pi.idx);

            if(subCheck){
                db.execSQL("UPDATE TABLE_4 SET data6 = '"+pi.data3+"' WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data5 = '"+pi.idx+"' ");
            }

            db.setTransactionSuccessful();
        }catch(SQLException e){
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        }finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if(db != null){
            db.close();
        }
        dbHelper.close();

        return result;
    }

    //++++++++++++++가계부 내역(INOUT) 업데이트끝

    //++++++++++++++지출 내역 지우기시작
    public int ledgerPayDelete(int idx){
        try{
            SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            db.execSQL("DELETE FROM TABLE_4 WHERE data1 = 'PAY_CATEGORY' AND data2 = 'PAY_INFO' AND idx = "+idx);
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
            dbHelper.close();
        }catch (Exception e){
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
            return -1;
        }

        return 1;
    }
    //++++++++++++++지출 내역 지우기끝

	public int orderInfoSave(String orderId, String purchaseToken){
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
		int result = 0;
		int checkCount = 0;
		try{
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery("SELECT COUNT(idx) FROM TABLE_1 " +
			" WHERE data1 = 'PAYMENT_INFO' AND data2 = 'INAPP_INFO' AND data3 = 'ORDER_INFO' AND data4 = '"+orderId+"' " ,null);
			checkCount = 0;
			while (cursor.moveToNext()) {
				checkCount = cursor.getInt(0);
			}
			db.close();
			cursor.close();
		}catch (Exception e){
			LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
			result = -1;
		}
		//중복 데이터 없을 경우만
		if(checkCount == 0){
			PhotoItem mPhotoItem = new PhotoItem();
			mPhotoItem.data1 = "PAYMENT_INFO";
			mPhotoItem.data2 = "INAPP_INFO";
			mPhotoItem.data3 = "ORDER_INFO";
			mPhotoItem.data4 = orderId;
			mPhotoItem.data5 = purchaseToken;

            SQLiteDatabase db = dbHelper.getWritableDatabase();
			try{
				db.beginTransaction();
				db.execSQL("INSERT INTO TABLE_1 VALUES ("
				+ "null,'"
				+ mPhotoItem.data1 + "','"
				+ mPhotoItem.data2 + "','"
				+ mPhotoItem.data3 + "','"
				+ mPhotoItem.data4 + "','"
				+ mPhotoItem.data5 + "','"
				+ mPhotoItem.data6 + "','"
				+ mPhotoItem.data7 + "','"
				+ mPhotoItem.data8 + "','"
				+ mPhotoItem.data9 + "','"
				+ mPhotoItem.data10 + "','"
				+ mPhotoItem.data11 + "','"
				+ mPhotoItem.data12 + "','"
				+ mPhotoItem.data13 + "','"
				+ mPhotoItem.data14 + "','"
				+ mPhotoItem.data15 + "','"
				+ mPhotoItem.data16 + "','"
				+ mPhotoItem.data17 + "','"
				+ mPhotoItem.data18 + "','"
				+ mPhotoItem.data19 + "','"
				+ mPhotoItem.data20 + "','"
				+ mPhotoItem.data21 + "','"
				+ mPhotoItem.data22 + "','"
				+ mPhotoItem.data23 + "','"
				+ mPhotoItem.data24 + "','"
				+ mPhotoItem.data25 + "','"
				+ mPhotoItem.data26 + "','"
				+ mPhotoItem.data27 + "','"
				+ mPhotoItem.data28 + "','"
				+ mPhotoItem.data29 + "','"
				+ mPhotoItem.data30 + "'"
				+ ");");
				db.setTransactionSuccessful();
			}catch(SQLException e){
				Log.d("myLog", "-->" + e.getMessage());
				result = -1;
			}finally {
				if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
					db.endTransaction();
				}
			}
			if(db != null){
				db.close();
			}
		}
		dbHelper.close();

		return result;
	}

    public int newRemindCheckStatusClear(String strArr){
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = 1;
        try{
            db.beginTransaction();
            db.execSQL("UPDATE REMIND_T SET check_yn = 0 WHERE idx IN ("+strArr+") ");
            db.setTransactionSuccessful();
        }catch(SQLException e){
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        }finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if(db != null){
            db.close();
        }
        dbHelper.close();

        return result;
    }

    public int remindHabitColorUpdate(int schIdx, String color){
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = 1;
        try{
            db.beginTransaction();
            db.execSQL("UPDATE REMIND_T SET data5 = '"+color+"' WHERE sch_idx = "+schIdx);
            db.setTransactionSuccessful();
        }catch(SQLException e){
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        }finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if(db != null){
            db.close();
        }
        dbHelper.close();

        return result;
    }

    public int quickMenuDelete(int idx){
        try{
            SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            db.execSQL("DELETE FROM TABLE_1 WHERE data1 = 'QUICK_MENU' AND data2 = 'QUICK_MENU_SETTING' AND idx = "+idx);
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
            dbHelper.close();
        }catch (Exception e){
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
            return -1;
        }

        return 1;
    }

    public int remindTimePlanClear(String schIdx){
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = 1;
        try{
            db.beginTransaction();
            db.execSQL("UPDATE REMIND_T SET data6 = '' WHERE idx = "+schIdx);
            db.setTransactionSuccessful();
        }catch(SQLException e){
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        }finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if(db != null){
            db.close();
        }
        dbHelper.close();

        return result;
    }

    public int remindHabitTypeUpdate(int schIdx, String type){
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = 1;
        try{
            db.beginTransaction();
            db.execSQL("UPDATE REMIND_T SET data11 = '"+type+"' WHERE sch_idx = "+schIdx);
            db.setTransactionSuccessful();
        }catch(SQLException e){
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        }finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if(db != null){
            db.close();
        }
        dbHelper.close();

        return result;
    }

    public int lineWidgetTextSizeUpdate(int textSize){
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = 1;
        try{
            db.beginTransaction();
            db.execSQL("UPDATE TABLE_1 SET data14 = '"+textSize+"', data19 = '"+textSize+"' WHERE data1 = 'WIDGET_SETTING' AND data2 = 'LINE' ");
            db.setTransactionSuccessful();
        }catch(SQLException e){
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        }finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if(db != null){
            db.close();
        }
        dbHelper.close();

        return result;
    }

    public int quickMenuUpdate(PhotoItem pi){
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = 1;
        try{
            db.beginTransaction();
            db.execSQL("UPDATE TABLE_1 SET data3 = '"+pi.data3+"', data4 = '"+pi.data4+"' WHERE data1 = 'QUICK_MENU' AND data2 = 'QUICK_MENU_SETTING' AND idx = "+pi.idx);
            db.setTransactionSuccessful();
        }catch(SQLException e){
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        }finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if(db != null){
            db.close();
        }
        dbHelper.close();

        return result;
    }

    public int ledgerNameCount(String name){
        int nameCount = 0;
        try{
            SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            cursor = db.rawQuery("SELECT COUNT(idx) FROM TABLE_4 WHERE data1 = 'LEDGER_CATEGORY' AND data2 = 'LEDGER_INFO' AND data3 = '"+name+"' ", null);
            nameCount = 0;
            while (cursor.moveToNext()) {
                nameCount = cursor.getInt(0);
            }

            db.close();
            cursor.close();
            dbHelper.close();
        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }
        //nameCount가 1 이상이면 이미 있는 이름

        return nameCount;
    }

    public int ledgerUpdate(PhotoItem pi){
        pi.data3 = escapeQuotes(pi.data3);
        pi.data4 = escapeQuotes(pi.data4);
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = 1;
        try{
            db.beginTransaction();
            db.execSQL("UPDATE TABLE_4 " +
                    "SET data3 = '"+pi.data3+"', " +
                    "data4 = '"+pi.data4+"', " +
                    "data5 = '"+pi.data5+"', " +
                    "data6 = '"+pi.data6+"', " +
                    "data7 = '"+pi.data7+"', " +
                    "data8 = '"+pi.data8+"', " +
                    "data9 = '"+pi.data9+"', " +
                    "data10 = '"+pi.data10+"', " +
                    "data11 = '"+pi.data11+"', " +
                    "data12 = '"+pi.data12+"', " +
                    "data13 = '"+pi.data13+"', " +
                    "data14 = '"+pi.data14+"', " +
                    "data15 = '"+pi.data15+"', " +
                    "data16 = '"+pi.data16+"', " +
                    "data17 = '"+pi.data17+"', " +
                    "data18 = '"+pi.data18+"', " +
                    "data19 = '"+pi.data19+"', " +
                    "data20 = '"+pi.data20+"', " +
                    "data21 = '"+pi.data21+"', " +
                    "data22 = '"+pi.data22+"', " +
                    "data23 = '"+pi.data23+"', " +
                    "data24 = '"+pi.data24+"', " +
                    "data25 = '"+pi.data25+"', " +
                    "data26 = '"+pi.data26+"', " +
                    "data27 = '"+pi.data27+"', " +
                    "data28 = '"+pi.data28+"', " +
                    "data29 = '"+pi.data29+"', " +
                    "data30 = '"+pi.data30+"' " +
                    "WHERE data1 = 'LEDGER_CATEGORY' AND data2 = 'LEDGER_INFO' AND idx = "+pi.idx);
            db.execSQL("UPDATE TABLE_4 " +
                    "SET data4 = '"+pi.data3+"' " +
                    "WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = '"+pi.idx+"' ");
            db.setTransactionSuccessful();
        }catch(SQLException e){
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        }finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if(db != null){
            db.close();
        }
        dbHelper.close();

        return result;
    }

}
