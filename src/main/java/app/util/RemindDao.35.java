package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import app.model.PhotoItem;

// Widget, sharing, sliding menu and count queries against the local database.
// Each update opens a helper, runs its statements in a transaction and reports 1 on success, -1 on an SQL error.
public class RemindDao {

	/**
	 * Must be assigned before any method runs, since every call builds its RemindDbHelper from it.
	 */
	public Context context;
	
	/**
	 * 공유일정 - 공유 보내기 완료 플래그 수정
	 */
	public int shareSendSyncUpdate(String type, String server_idx, String sync_update){
		RemindDbHelper helper = null;
		SQLiteDatabase mDatabase = null;
		
		int rs = -1;
		
		helper = new RemindDbHelper(context);
		mDatabase = helper.getWritableDatabase();
		
		try{			
			mDatabase.beginTransaction();
			
			{
				// Any type other than exactly "REMIND" updates MEMO_T.
				if(StringUtil.nvl(type).equals("REMIND")){
					// String.valueOf turns a null argument into the text "null", so null inputs
					// are stored as that string, not as SQL NULL.
					mDatabase.execSQL("UPDATE REMIND_T SET sync_update = ? WHERE server_idx = ?",
							new Object[]{String.valueOf(sync_update), String.valueOf(server_idx)});
				}else{
					mDatabase.execSQL("UPDATE MEMO_T SET sync_update = ? WHERE server_idx = ?",
							new Object[]{String.valueOf(sync_update), String.valueOf(server_idx)});
				}
				
				mDatabase.setTransactionSuccessful();
			}
			
			// Reached only after the transaction was marked successful. An SQLException before
			// that leaves it unmarked, so endTransaction in finally rolls the update back. Zero
			// matching rows is not an error and still returns 1.
			rs = 1;
		}catch(SQLException e){
			Log.d("myLog", "-->" + e.getMessage());
			
			rs = -1;
		}finally{
			// endTransaction runs only while this thread still holds the transaction. Exceptions
			// other than SQLException are not caught: they pass through after the rollback and
			// skip the close calls below.
			if(mDatabase != null && mDatabase.isOpen() && mDatabase.isDbLockedByCurrentThread())
				mDatabase.endTransaction();
		}
		
		if(mDatabase != null){
			mDatabase.close();
		}
		
		helper.close();
		
		return rs;
	}
	
	/**
	 * 공유일정 - 공유 정보 업데이트
	 */
	public int shareSendUpdate(String type, int idx, int sch_idx, String uid, String share_name, String share_photo, 
								String serverIdx, String share_color, String share_text_color, String share_type, String oriUid, String syncUpdate){
		RemindDbHelper helper = null;
		SQLiteDatabase mDatabase = null;
		
		int rs = -1;
		
		share_name = escapeQuotes(share_name);
		
		helper = new RemindDbHelper(context);
		mDatabase = helper.getWritableDatabase();
		
		try{			
			mDatabase.beginTransaction();
			
			{
				// The order must match the placeholders in both statements: uid, share_name,
				// share_photo, server_idx, share_color, share_text_color, share_type, ori_uid,
				// sync_update.
				Object[] args = new Object[]{String.valueOf(uid), String.valueOf(share_name), String.valueOf(share_photo), String.valueOf(serverIdx),
						String.valueOf(share_color), String.valueOf(share_text_color), String.valueOf(share_type), String.valueOf(oriUid), String.valueOf(syncUpdate)};
				
				// REMIND rows are matched by sch_idx and memo rows by idx; the other key argument
				// is ignored.
				if(StringUtil.nvl(type).equals("REMIND")){
					mDatabase.execSQL("UPDATE REMIND_T SET uid = ?, share_name = ?, share_photo = ?, server_idx = ?,"
						+ " share_color = ?, share_text_color = ?, share_type = ?, ori_uid = ?, sync_update = ?"
						+ " WHERE sch_idx = " + sch_idx, args);
				}else{
					mDatabase.execSQL("UPDATE MEMO_T SET uid = ?, share_name = ?, share_photo = ?, server_idx = ?,"
							+ " share_color = ?, share_text_color = ?, share_type = ?, ori_uid = ?, sync_update = ?"
							+ " WHERE idx = " + idx, args);
					
				}
				
				mDatabase.setTransactionSuccessful();
			}
			
			rs = 1;
		}catch(SQLException e){
			Log.d("myLog", "-->" + e.getMessage());
			
			rs = -1;
		}finally{
			if(mDatabase != null && mDatabase.isOpen() && mDatabase.isDbLockedByCurrentThread())
				mDatabase.endTransaction();
		}
		
		if(mDatabase != null){
			mDatabase.close();
		}
		
		helper.close();
		
		return rs;
	}
	

	public int setWidgetTrans(int idx, String widgetTrans){
		RemindDbHelper helper = null;
		SQLiteDatabase mDatabase = null;
		
		int rs = -1;
		
		helper = new RemindDbHelper(context);
		mDatabase = helper.getWritableDatabase();
		
		try{			
			mDatabase.beginTransaction();
			
			{
				mDatabase.execSQL("UPDATE SETTING_T SET data1 = ? WHERE idx = " + idx, new Object[]{String.valueOf(widgetTrans)});
				
				mDatabase.setTransactionSuccessful();
			}
			
			rs = 1;
		}catch(SQLException e){
			Log.d("myLog", "-->" + e.getMessage());
			
			rs = -1;
		}finally{
			if(mDatabase != null && mDatabase.isOpen() && mDatabase.isDbLockedByCurrentThread())
				mDatabase.endTransaction();
		}
		
		if(mDatabase != null){
			mDatabase.close();
		}
		
		helper.close();
		
		return rs;
	}
	
	public int setWidgetSetting(PhotoItem item){
		RemindDbHelper helper = null;
		SQLiteDatabase mDatabase = null;
		
		int rs = -1;
		
		helper = new RemindDbHelper(context);
		mDatabase = helper.getWritableDatabase();
		
		try{			
			mDatabase.beginTransaction();
			
			{
				// Only the row with data1 'WIDGET_SETTING' and data2 'LINE' is written. Its 28
				// placeholders take item.data3 to item.data30 in the same order.
				mDatabase.execSQL("UPDATE TABLE_1 SET data3 = ?, data4 = ?, data5 = ?, data6 = ?, data7 = ?"
						+ ", data8 = ?, data9 = ?, data10 = ?"
						+ ", data11 = ?, data12 = ?, data13 = ?"
						+ ", data14 = ?, data15 = ?, data16 = ?"
						+ ", data17 = ?, data18 = ?, data19 = ?"
						+ ", data20 = ?, data21 = ?, data22 = ?"
						+ ", data23 = ?, data24 = ?, data25 = ?"
						+ ", data26 = ?, data27 = ?, data28 = ?"
						+ ", data29 = ?, data30 = ?"
						+ " WHERE data1 = 'WIDGET_SETTING' AND data2 = 'LINE' ",
						new Object[]{String.valueOf(item.data3), String.valueOf(item.data4), String.valueOf(item.data5), String.valueOf(item.data6), String.valueOf(item.data7),
								String.valueOf(item.data8), String.valueOf(item.data9), String.valueOf(item.data10),
								String.valueOf(item.data11), String.valueOf(item.data12), String.valueOf(item.data13),
								String.valueOf(item.data14), String.valueOf(item.data15), String.valueOf(item.data16),
								String.valueOf(item.data17), String.valueOf(item.data18), String.valueOf(item.data19),
								String.valueOf(item.data20), String.valueOf(item.data21), String.valueOf(item.data22),
								String.valueOf(item.data23), String.valueOf(item.data24), String.valueOf(item.data25),
								String.valueOf(item.data26), String.valueOf(item.data27), String.valueOf(item.data28),
								String.valueOf(item.data29), String.valueOf(item.data30)});
				
				mDatabase.setTransactionSuccessful();
			}
			
			rs = 1;
		}catch(SQLException e){
			Log.d("myLog", "-->" + e.getMessage());
			
			rs = -1;
		}finally{
			if(mDatabase != null && mDatabase.isOpen() && mDatabase.isDbLockedByCurrentThread())
				mDatabase.endTransaction();
		}
		
		if(mDatabase != null){
			mDatabase.close();
		}
		
		helper.close();
		
		return rs;
	}
	
	public int setWidgetDefaultColor(int idx, String bgColor, String widgetBgFileName, String widgetWallFileName, String widgetBgFileName2, String widgetWallFileName2, String widgetType){
		RemindDbHelper helper = null;
		SQLiteDatabase mDatabase = null;
		
		int rs = -1;
		
		helper = new RemindDbHelper(context);
		mDatabase = helper.getWritableDatabase();
		
		try{			
			mDatabase.beginTransaction();
			
			{
				// The column layout matches setWidgetBg: data2 background color, data3 "BF", data4
				// "WF", data5 "BF2", data6 "WF2", data7 "TYPE".
				mDatabase.execSQL("UPDATE SETTING_T SET data2 = ?, data3 = ?, data4 = ?, " 
						 + " data5 = ?, " 
						 + " data6 = ?, "
						 + "data7 = ?"
						 + " WHERE idx = " + idx,
						 new Object[]{String.valueOf(bgColor), String.valueOf(widgetBgFileName), String.valueOf(widgetWallFileName),
								 String.valueOf(widgetBgFileName2), String.valueOf(widgetWallFileName2), String.valueOf(widgetType)});
				
				mDatabase.setTransactionSuccessful();
			}
			
			rs = 1;
		}catch(SQLException e){
			Log.d("myLog", "-->" + e.getMessage());
			
			rs = -1;
		}finally{
			if(mDatabase != null && mDatabase.isOpen() && mDatabase.isDbLockedByCurrentThread())
				mDatabase.endTransaction();
		}
		
		if(mDatabase != null){
			mDatabase.close();
		}
		
		helper.close();
		
		return rs;
	}
	
	public int setWidgetBg(String imgType, int idx, String fileName){
		RemindDbHelper helper = null;
		SQLiteDatabase mDatabase = null;
		
		int rs = -1;
		
		helper = new RemindDbHelper(context);
		mDatabase = helper.getWritableDatabase();
		
		try{			
			mDatabase.beginTransaction();
			
			{
				Object[] args = new Object[]{String.valueOf(fileName)};
				
				// Maps imgType to one SETTING_T column. An unrecognised type runs no statement,
				// yet the empty transaction still commits and the method returns 1.
				if(StringUtil.nvl(imgType).equals("BG"))
					mDatabase.execSQL("UPDATE SETTING_T SET data2 = ? WHERE idx = " + idx, args);
				else if(StringUtil.nvl(imgType).equals("BF")){
					mDatabase.execSQL("UPDATE SETTING_T SET data3 = ? WHERE idx = " + idx, args);
				}else if(StringUtil.nvl(imgType).equals("WF")){
					mDatabase.execSQL("UPDATE SETTING_T SET data4 = ? WHERE idx = " + idx, args);
				}else if(StringUtil.nvl(imgType).equals("BF2")){
					mDatabase.execSQL("UPDATE SETTING_T SET data5 = ? WHERE idx = " + idx, args);
				}else if(StringUtil.nvl(imgType).equals("WF2")){
					mDatabase.execSQL("UPDATE SETTING_T SET data6 = ? WHERE idx = " + idx, args);
				}else if(StringUtil.nvl(imgType).equals("TYPE")){
					mDatabase.execSQL("UPDATE SETTING_T SET data7 = ? WHERE idx = " + idx, args);
				}
				
				mDatabase.setTransactionSuccessful();
			}
			
			rs = 1;
		}catch(SQLException e){
			Log.d("myLog", "-->" + e.getMessage());
			
			rs = -1;
		}finally{
			if(mDatabase != null && mDatabase.isOpen() && mDatabase.isDbLockedByCurrentThread())
				mDatabase.endTransaction();
		}
		
		if(mDatabase != null){
			mDatabase.close();
		}
		
		helper.close();
		
		return rs;
	}
	
	 public int timePlanCount_Test(){
	    	int returnValues = 0;
	        RemindDbHelper helper = null;
	        SQLiteDatabase mDatabase = null;
	        Cursor c = null;
	        String sql = "";
	        
			try{
		        helper = new RemindDbHelper(context);
		        mDatabase = helper.getReadableDatabase();	
		        // COUNT yields exactly one row, so the loop reads it once. On any exception the
		        // method returns 0, the same as an empty table.
		        sql = "SELECT COUNT(idx) FROM TABLE_3 WHERE data1 = 'TIME_PLAN' AND data2 = 'TIME_PLAN_INFO' ";
		        
				c = mDatabase.rawQuery(sql, null);
				
	            while (c.moveToNext())
	            {
	            	returnValues = c.getInt(0);
				}
	            
	            mDatabase.close();
	            c.close();
	            helper.close();
			}catch(Exception ex){
				Log.d("myLog", "-->" + ex.getMessage());
			}
	        
	        return returnValues;
	    }
	
    public int themaColorCheck(){
    	int returnValues = 0;
        RemindDbHelper helper = null;
        SQLiteDatabase mDatabase = null;
        Cursor c = null;
        String sql = "";
        
		try{
	        helper = new RemindDbHelper(context);
	        mDatabase = helper.getReadableDatabase();	
	        // Same pattern as timePlanCount_Test, but counts TABLE_1 theme color rows. A result of
	        // 0 means either no such row or a failed query.
	        sql = "SELECT COUNT(idx) FROM TABLE_1 WHERE data1 = 'THEMA_COLOR' AND data2 = 'THEMA_COLOR_SETTING' ";
	        
			c = mDatabase.rawQuery(sql, null);
			
            while (c.moveToNext())
            {
            	returnValues = c.getInt(0);
			}
            
            mDatabase.close();
            c.close();
            helper.close();
		}catch(Exception ex){
			Log.d("myLog", "-->" + ex.getMessage());
		}
        
        return returnValues;
    }
    
    public int slidingMenuDelete(int idx){
    	
    	int returnValue = -1;
    	
    	try{
			RemindDbHelper helper = new RemindDbHelper(context);
			SQLiteDatabase mDatabase = helper.getWritableDatabase();
			
			mDatabase.beginTransaction();
			
			// The data1 and data2 filters limit the delete to sliding menu rows, so an idx that
			// belongs to any other TABLE_1 row deletes nothing and still returns 1.
			mDatabase.execSQL("DELETE FROM TABLE_1 WHERE data1 = 'SLIDING_MENU' AND data2 = 'SLIDING_MENU_SETTING' AND idx = " +  idx);
			
			mDatabase.setTransactionSuccessful();
			mDatabase.endTransaction();
			mDatabase.close();
			helper.close();
			
			returnValue = 1;
		}catch(Exception ex){
			 Log.d("myLog", "-->" + ex.getMessage());
			 returnValue = -1;
		}
    	
    	return returnValue;
    }
    
}
