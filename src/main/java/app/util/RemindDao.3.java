package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import app.log.LogUtil;
import app.model.AlarmItem;
import app.model.AppSettings;
import app.model.PhotoItem;
import java.util.ArrayList;

/**
 * Every method opens its own RemindDbHelper and closes it before returning, so no connection is
 * kept between calls. The context field must be set before any method is called. Failures are
 * logged and turned into a default return value rather than thrown, except in
 * deleteTimeTrackerItem.
 */
public class RemindDao {
	public Context context;
	
	/**
	 * Returns 1 when the statement runs and -1 when an exception is caught. Matching no row still
	 * counts as success.
	 */
	public int deleteTimeTracker(int idx) {
		int result = -1;
		try {
			SQLiteOpenHelper rdh = new RemindDbHelper(context);
			SQLiteDatabase db = rdh.getWritableDatabase();
			db.beginTransaction();
			String sql = "DELETE FROM TABLE_3 "
					+ "WHERE data1 = 'TIME_TRACKER' "
					+ "AND data2 = 'TIME_TRACKER' "
					+ "AND idx = " + idx;
			db.execSQL(sql);
			db.setTransactionSuccessful();
			db.endTransaction();
			db.close();
			rdh.close();
			result = 1;
		} catch(Exception e) {
			LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return result;
	}
	
	public int deleteTimeTrackerArr(ArrayList<Integer> idxArr) {
		int result = -1;
		try {
			SQLiteOpenHelper rdh = new RemindDbHelper(context);
			SQLiteDatabase db = rdh.getWritableDatabase();
			db.beginTransaction();
			// All deletes share one transaction, so they are committed together. An empty list
			// runs no statement and still returns 1.
			for(int a=0; a<idxArr.size(); a++) {
				String sql = "DELETE FROM TABLE_3 "
						+ "WHERE data1 = 'TIME_TRACKER' "
						+ "AND data2 = 'TIME_TRACKER' "
						+ "AND idx = " + String.valueOf(idxArr.get(a));
				db.execSQL(sql);
			}
			db.setTransactionSuccessful();
			db.endTransaction();
			db.close();
			rdh.close();
			result = 1;
		} catch(Exception e) {
			LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return result;
	}
	
	// 색상 삭제
	// 조건이 색상이므로 같은 색의 항목이 있더라도 다 삭제.
	public int deleteTimeTrackerColor(String color) {
		int result = -1;
		try {
			SQLiteOpenHelper rdh = new RemindDbHelper(context);
			SQLiteDatabase db = rdh.getWritableDatabase();
			db.beginTransaction();
			String sql = "DELETE FROM TABLE_3 "
					+ "WHERE data1 = 'TIME_TRACKER' "
					+ "AND data2 = 'TIME_TRACKER_COLOR' "
					+ "AND data3 = ? ";
			// A null color becomes the text "null" and matches only rows whose data3 holds that
			// text. Every row with this color is removed, not just one.
			db.execSQL(sql, new Object[] { String.valueOf(color) });
			db.setTransactionSuccessful();
			db.endTransaction();
			db.close();
			rdh.close();
			result = 1;
		} catch(Exception e) {
			LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return result;
	}
	
	public int deleteTimeTrackerItem(PhotoItem item) {
		int result = -1;
		SQLiteOpenHelper rdh = new RemindDbHelper(context);
		SQLiteDatabase db = rdh.getWritableDatabase();
		try {
			db.beginTransaction();
					
			String sql = "UPDATE TABLE_3 "
					+ "SET data5 = ?, "
					+ "data6 = ?, "
					+ "data7 = ? "
					+ "WHERE data1 = 'TIME_TRACKER' "
					+ "AND data2 = 'TIME_TRACKER' "
					+ "AND idx = " + item.idx;
			// String.valueOf turns a null field into the text "null", so the column stores that
			// text instead of SQL NULL. The row is kept and only data5 to data7 are overwritten.
			// Matching no row still returns 1.
			db.execSQL(sql, new Object[] { String.valueOf(item.data5), String.valueOf(item.data6),
					String.valueOf(item.data7) });
			
			db.setTransactionSuccessful();
			result = 1;
		} catch (SQLException e) {
			Log.d("myLog", "-->" + e.getMessage());
		} finally {
			// The transaction is ended only while this thread still holds it. It commits only if
			// setTransactionSuccessful ran; otherwise the change is rolled back. Only SQLException
			// is caught here, so any other exception reaches the caller.
			if(db!=null && db.isOpen() && db.isDbLockedByCurrentThread()) {
				db.endTransaction();
			}
		}
		if(db!=null)
			db.close();
		rdh.close();
		
		return result;
	}
	
	public AlarmItem getAlarm(int idx) {
		AlarmItem data = null;
		try {
			SQLiteOpenHelper rdh = new RemindDbHelper(context);
			SQLiteDatabase db = rdh.getReadableDatabase();
			String sql = "SELECT idx, sch_idx, sch_group_idx, alarm_flag, alarm_date, alarm_time, "
					+ "reg_date FROM ALARM_T WHERE idx = " + idx;
			Cursor c = db.rawQuery(sql, null);
			// If several rows share this idx, the last one read wins. The method returns null when
			// no row matches or the query fails.
			while(c.moveToNext()) {
				data = new AlarmItem();
				data.idx = c.getInt(0);
				data.schIdx = c.getInt(1);
				data.schGroupIdx = c.getInt(2);
				data.alarmFlag  = c.getString(3);
				data.alarmDate  = c.getString(4);
				data.alarmTime  = c.getString(5);
				data.regDate = c.getString(6);
			}
			db.close();
			c.close();
			rdh.close();
		} catch(Exception e) {
			LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return data;
	}
	
	public ArrayList<AlarmItem> getAlarmGroup(int sch_group_idx) {
		ArrayList<AlarmItem> arr = new ArrayList<AlarmItem>();
		try {
			SQLiteOpenHelper rdh = new RemindDbHelper(context);
			SQLiteDatabase db = rdh.getReadableDatabase();
			String sql = "SELECT idx, sch_idx, sch_group_idx, alarm_flag, alarm_date, alarm_time, "
					+ "reg_date FROM ALARM_T WHERE sch_group_idx = " + sch_group_idx 
					+ " ORDER BY alarm_date ASC";
			Cursor c = db.rawQuery(sql, null);
			while(c.moveToNext()) {
				AlarmItem data = new AlarmItem();
				data.idx = c.getInt(0);
				data.schIdx = c.getInt(1);
				data.schGroupIdx = c.getInt(2);
				data.alarmFlag  = c.getString(3);
				data.alarmDate  = c.getString(4);
				data.alarmTime  = c.getString(5);
				data.regDate = c.getString(6);
				
				arr.add(data);
			}
			db.close();
			c.close();
			rdh.close();
		} catch(Exception e) {
			LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return arr;
	}
	
	public ArrayList<AlarmItem> getAlarmSch(int schIdx) {
		ArrayList<AlarmItem> arr = new ArrayList<AlarmItem>();
		try {
			SQLiteOpenHelper rdh = new RemindDbHelper(context);
			SQLiteDatabase db = rdh.getReadableDatabase();
			String sql = "SELECT idx, sch_idx, sch_group_idx, alarm_flag, alarm_date, alarm_time, "
					+ "reg_date FROM ALARM_T WHERE sch_idx = " + schIdx 
					+ " ORDER BY alarm_date ASC";
			Cursor c = db.rawQuery(sql, null);
			while(c.moveToNext()) {
				AlarmItem data = new AlarmItem();
				data.idx = c.getInt(0);
				data.schIdx = c.getInt(1);
				data.schGroupIdx = c.getInt(2);
				data.alarmFlag  = c.getString(3);
				data.alarmDate  = c.getString(4);
				data.alarmTime  = c.getString(5);
				data.regDate = c.getString(6);
				
				arr.add(data);
			}
			db.close();
			c.close();
			rdh.close();
		} catch(Exception e) {
			LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return arr;
	}
	
	public ArrayList<AlarmItem> getAlarmSchGroupIdx() {
		ArrayList<AlarmItem> arr = new ArrayList<AlarmItem>();
		try {
			SQLiteOpenHelper rdh = new RemindDbHelper(context);
			SQLiteDatabase db = rdh.getReadableDatabase();
			String sql = "SELECT sch_group_idx FROM ALARM_T"
					+ " GROUP BY sch_group_idx ORDER BY sch_group_idx ASC";
			Cursor c = db.rawQuery(sql, null);
			// Only schGroupIdx is filled. There is one entry per distinct group, in ascending
			// order.
			while(c.moveToNext()) {
				AlarmItem data = new AlarmItem();
				data.schGroupIdx = c.getInt(0);
				arr.add(data);
			}
			db.close();
			c.close();
			rdh.close();
		} catch(Exception e) {
			LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return arr;
	}
	
	public ArrayList<AlarmItem> getAllAlarm() {
		ArrayList<AlarmItem> arr = new ArrayList<AlarmItem>();
		try {
			SQLiteOpenHelper rdh = new RemindDbHelper(context);
			SQLiteDatabase db = rdh.getReadableDatabase();
			String sql = "SELECT idx, sch_idx, sch_group_idx, alarm_flag, alarm_date, alarm_time, "
					+ "reg_date FROM ALARM_T ORDER BY alarm_date ASC";
			Cursor c = db.rawQuery(sql, null);
			while(c.moveToNext()) {
				AlarmItem data = new AlarmItem();
				data.idx = c.getInt(0);
				data.schIdx = c.getInt(1);
				data.schGroupIdx = c.getInt(2);
				data.alarmFlag  = c.getString(3);
				data.alarmDate  = c.getString(4);
				data.alarmTime  = c.getString(5);
				data.regDate = c.getString(6);
				
				arr.add(data);
			}
			db.close();
			c.close();
			rdh.close();
		} catch(Exception e) {
			LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return arr;
	}
	
	public ArrayList<Integer> getAllBudget_LedgerIdx(int ledgerIdx) {
		ArrayList<Integer> arr = new ArrayList<Integer>();
		try {
			SQLiteOpenHelper rdh = new RemindDbHelper(context);
			SQLiteDatabase db = rdh.getReadableDatabase();
			String sql = "SELECT idx FROM TABLE_4 "					// 예산정보를 가져오는 쿼리
				+ "WHERE data1 = 'BUDGET' "
				+ "AND data2 = 'BUDGET_INFO' "
				+ "AND data3 = '" + ledgerIdx + "' ";
			Cursor c = db.rawQuery(sql, null);
			while(c.moveToNext()) {
				arr.add(c.getInt(0));
			}
			db.close();
			c.close();
			rdh.close();
		} catch(Exception e) {
			LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return arr;
	}
	
	// table count 쿼리
	public int getAllCount() {
		int result = 0;
		try {
			SQLiteOpenHelper rdh = new RemindDbHelper(context);
			SQLiteDatabase db = rdh.getReadableDatabase();
			String sql = "SELECT COUNT(idx) FROM REMIND_T";
			Cursor c = db.rawQuery(sql, null);
			// The result is the sum of COUNT(idx) over nine tables, and rows with a null idx are
			// not counted. If a query throws partway, the partial sum gathered so far is returned.
			while(c.moveToNext()) {				
				result = c.getInt(0);
			}
			sql = "SELECT COUNT(idx) FROM GROUP_T";
			c = db.rawQuery(sql, null);
			while(c.moveToNext()) {				
				result += c.getInt(0);
			}
			sql = "SELECT COUNT(idx) FROM PHOTO_T";
			c = db.rawQuery(sql, null);
			while(c.moveToNext()) {				
				result += c.getInt(0);
			}
			sql = "SELECT COUNT(idx) FROM COMMENT_T";
			c = db.rawQuery(sql, null);
			while(c.moveToNext()) {				
				result += c.getInt(0);
			}
			sql = "SELECT COUNT(idx) FROM COMMENT_PHOTO_T";
			c = db.rawQuery(sql, null);
			while(c.moveToNext()) {				
				result += c.getInt(0);
			}
			sql = "SELECT COUNT(idx) FROM SHARE_USET_T";
			c = db.rawQuery(sql, null);
			while(c.moveToNext()) {				
				result += c.getInt(0);
			}
			sql = "SELECT COUNT(idx) FROM CHECK_T";
			c = db.rawQuery(sql, null);
			while(c.moveToNext()) {				
				result += c.getInt(0);
			}
			sql = "SELECT COUNT(idx) FROM SETTING_T";
			c = db.rawQuery(sql, null);
			while(c.moveToNext()) {				
				result += c.getInt(0);
			}
			sql = "SELECT COUNT(idx) FROM ALARM_T";
			c = db.rawQuery(sql, null);
			while(c.moveToNext()) {				
				result += c.getInt(0);
			}
			db.close();
			c.close();
			rdh.close();
		} catch(Exception e) {
			LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return result;
	}
	
	public ArrayList<Integer> getAllLedgerDetail_LedgerIdx(int ledgerIdx) {
		ArrayList<Integer> arr = new ArrayList<Integer>();
		try {
			SQLiteOpenHelper rdh = new RemindDbHelper(context);
			SQLiteDatabase db = rdh.getReadableDatabase();
			String sql = "SELECT idx FROM TABLE_4 "				// 가계부 상세정보를 가져오는 쿼리
					+ "WHERE data1 = 'LEDGER_DETAIL' "
					+ "AND data2 = 'LEDGER_DETAIL_INFO' "
					+ "AND data3 = '" + ledgerIdx + "' ";
			Cursor c = db.rawQuery(sql, null);
			while(c.moveToNext()) {
				arr.add(c.getInt(0));
			}
			db.close();
			c.close();
			rdh.close();
		} catch(Exception e) {
			LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return arr;
	}
	
	public ArrayList<String> getAllPhotoName() {
		ArrayList<String> arr = new ArrayList<String>();
		try {
			SQLiteOpenHelper rdh = new RemindDbHelper(context);
			SQLiteDatabase db = rdh.getReadableDatabase();
			String sql = "SELECT photo FROM PHOTO_T ";
			Cursor c = db.rawQuery(sql, null);
			while(c.moveToNext()) {
				// Names from PHOTO_T come first, then names from COMMENT_PHOTO_T. Duplicates are
				// kept, and a null photo value is added as null.
				String result = c.getString(0);
				arr.add(result);
			}
			
			sql = "SELECT photo FROM COMMENT_PHOTO_T ";
			c = db.rawQuery(sql, null);
			while(c.moveToNext()) {
				String result = c.getString(0);
				arr.add(result);
			}
			
			db.close();
			c.close();
			rdh.close();
		} catch(Exception e) {
			LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return arr;
	}
	
	public AppSettings getAutoBackup() {
		AppSettings as = null;
		try {
			SQLiteOpenHelper rdh = new RemindDbHelper(context);
			SQLiteDatabase db = rdh.getReadableDatabase();
			String sql = "SELECT idx, auto_backup, auto_backup_time FROM SETTING_T ";
			Cursor c = db.rawQuery(sql, null);
			// When SETTING_T has several rows, the last one read is returned. The method returns
			// null if the table is empty or the query fails.
			while(c.moveToNext()) {
				as = new AppSettings();
				as.idx = c.getInt(0);
				as.auto_backup = c.getString(1);
				as.auto_backup_time = c.getString(2);
			}
			db.close();
			c.close();
			rdh.close();
		} catch(Exception e) {
			LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return as;
	}
	
	public int getAutoSettingCount() {
		int result = 0;
		try {
			SQLiteOpenHelper rdh = new RemindDbHelper(context);
			SQLiteDatabase db = rdh.getReadableDatabase();
			String sql = "SELECT COUNT(idx) FROM TABLE_4 "
					+ "WHERE data1 = 'INPUT_AUTO_SETTING' "
					+ "AND data2 = 'INPUT_AUTO_SETTING_TITLE'  ";
			Cursor c = db.rawQuery(sql, null);
			// Returns 0 when there are no matching rows or the query fails.
			while(c.moveToNext()) {				
				result = c.getInt(0);
			}
			db.close();
			c.close();
			rdh.close();
		} catch(Exception e) {
			LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return result;
	}
	
	public PhotoItem getBudgetInfo(int idx) {
		PhotoItem pi = null;
		try {
			SQLiteOpenHelper rdh = new RemindDbHelper(context);
			SQLiteDatabase db = rdh.getReadableDatabase();
			String sql = "SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, "
					+ "data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, "
					+ "data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, "
					+ "data30 FROM TABLE_4"
					+ " WHERE data1 = 'BUDGET' "
					+ "AND data2 = 'BUDGET_INFO' "
					+ "AND idx = " + idx;
			Cursor c = db.rawQuery(sql, null);
			// When no budget row has this idx, the method returns null.
			while(c.moveToNext()) {
				pi = new PhotoItem();
				pi.idx = c.getInt(0);
				pi.data1 = c.getString(1);
				pi.data2 = c.getString(2);
				pi.data3 = c.getString(3);
				pi.data4 = c.getString(4);
				pi.data5 = c.getString(5);
				pi.data6 = c.getString(6);
				pi.data7 = c.getString(7);
				pi.data8 = c.getString(8);
				pi.data9 = c.getString(9);
				pi.data10 = c.getString(10);
				pi.data11 = c.getString(11);
				pi.data12 = c.getString(12);
				pi.data13 = c.getString(13);
				pi.data14 = c.getString(14);
				pi.data15 = c.getString(15);
				pi.data16 = c.getString(16);
				pi.data17 = c.getString(17);
				pi.data18 = c.getString(18);
				pi.data19 = c.getString(19);
				pi.data20 = c.getString(20);
				pi.data21 = c.getString(21);
				pi.data22 = c.getString(22);
				pi.data23 = c.getString(23);
				pi.data24 = c.getString(24);
				pi.data25 = c.getString(25);
				pi.data26 = c.getString(26);
				pi.data27 = c.getString(27);
				pi.data28 = c.getString(28);
				pi.data29 = c.getString(29);
				pi.data30 = c.getString(30);
			}
			db.close();
			c.close();
			rdh.close();
		} catch(Exception e) {
			LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return pi;
	}
	
	public PhotoItem getBudgetInfo_Date(int ledgerIdx, String date) {
		PhotoItem pi = null;
		try {
			SQLiteOpenHelper rdh = new RemindDbHelper(context);
			SQLiteDatabase db = rdh.getReadableDatabase();
			String sql = "SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, "
					+ "data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, "
					+ "data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, "
					+ "data30 FROM TABLE_4"
					+ " WHERE data1 = 'BUDGET' "
					+ "AND data2 = 'BUDGET_INFO' "
					+ "AND data3 = '" + ledgerIdx + "' "
					+ "AND data8 <= ? "
					+ "AND data9 >= ? "
					+ "ORDER BY idx DESC LIMIT 1 ";
			// The same date is bound twice, so the row matches when data8 <= date <= data9. The
			// comparison is on text, so stored values and the argument must share a format whose
			// string order follows date order. When ranges overlap, the highest idx wins.
			Cursor c = db.rawQuery(sql, new String[] { String.valueOf(date), String.valueOf(date) });
			while(c.moveToNext()) {
				// Only data1 to data10 are filled; the later fields keep their defaults even
				// though the query selects them.
				pi = new PhotoItem();
				pi.idx = c.getInt(0);
				pi.data1 = c.getString(1);
				pi.data2 = c.getString(2);
				pi.data3 = c.getString(3);
				pi.data4 = c.getString(4);
				pi.data5 = c.getString(5);
				pi.data6 = c.getString(6);
				pi.data7 = c.getString(7);
				pi.data8 = c.getString(8);
				pi.data9 = c.getString(9);
				pi.data10 = c.getString(10);
			}
			db.close();
			c.close();
			rdh.close();
		} catch(Exception e) {
			LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return pi;
	}
	
	public int getBudgetLastIdx() {
		int result = 0;
		try {
			SQLiteOpenHelper rdh = new RemindDbHelper(context);
			SQLiteDatabase db = rdh.getReadableDatabase();
			String sql = "SELECT idx FROM TABLE_4 "
					+ "WHERE data1 = 'BUDGET' "
					+ "AND data2 = 'BUDGET_INFO' ORDER BY idx DESC LIMIT 1";
			Cursor c = db.rawQuery(sql, null);
			// Returns the highest budget idx, or 0 when there are no budget rows or the query
			// fails.
			while(c.moveToNext()) {				
				result = c.getInt(0);
			}
			db.close();
			c.close();
			rdh.close();
		} catch(Exception e) {
			LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return result;
	}
	
	public ArrayList<PhotoItem> getBudgetList(int ledgerIdx) {
		ArrayList<PhotoItem> arr = new ArrayList<PhotoItem>();
		try {
			SQLiteOpenHelper rdh = new RemindDbHelper(context);
			SQLiteDatabase db = rdh.getReadableDatabase();
			// The cursor positions do not match the field numbers. Position 1 goes to data4, and
			// position 5 goes to data10, because data8 and data9 are not selected.
			String sql = "SELECT idx, data4, data5, data6, data7, data10, data11, data12 FROM TABLE_4"
					+ " WHERE data1 = 'BUDGET' "
					+ "AND data2 = 'BUDGET_INFO' "
					+ "AND data3 = '" + ledgerIdx + "' ORDER BY idx DESC ";
			Cursor c = db.rawQuery(sql, null);
			// Results are listed newest first, by descending idx.
			while(c.moveToNext()) {
				PhotoItem pi = new PhotoItem();
				pi.idx = c.getInt(0);
				pi.data4 = c.getString(1);
				pi.data5 = c.getString(2);
				pi.data6 = c.getString(3);
				pi.data7 = c.getString(4);
				pi.data10 = c.getString(5);
				pi.data11 = c.getString(6);
				pi.data12 = c.getString(7);
				arr.add(pi);
			}
			db.close();
			c.close();
			rdh.close();
		} catch(Exception e) {
			LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return arr;
	}

}
