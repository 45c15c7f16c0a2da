package app.util;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import app.model.PhotoItem;
import app.model.Profile;
import app.model.ScheduleEvent;
import app.model.ShareInfo;

public class RemindDao {

	public Context context;

	public int updatePhotoDate(int photoIdx, String useDate) {

		SQLiteOpenHelper helper = new RemindDbHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		
		boolean bResult = false;
		
		try {
			
			db.beginTransaction();
			
			String sql = "";

			sql = "UPDATE PHOTO_T SET use_date = '" + useDate + "' WHERE idx = " + photoIdx;
			db.execSQL(sql);

			db.setTransactionSuccessful();
			
			bResult = true;
		
		} catch (SQLException e) {
			
			Log.d("myLog", "-->" + e.getMessage());
			
			bResult = false;
		
		} finally {
			
			if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
				db.endTransaction();	
			}
		}
		
		if (db != null) {
			db.close();
		}

		helper.close();
		
		return bResult ? 1 : -1;
	}
	
	public int updatePhotoName(String oriName, String useName) {

		SQLiteOpenHelper helper = new RemindDbHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		
		boolean bResult = false;
		
		try {
			
			db.beginTransaction();
			
			String sql = "";

			sql = "UPDATE PHOTO_T SET PHOTO = '" + useName + "' WHERE PHOTO = '" + oriName + "' ";
			db.execSQL(sql);

			db.setTransactionSuccessful();
			
			bResult = true;
		
		} catch (SQLException e) {
			
			Log.d("myLog", "-->" + e.getMessage());
			
			bResult = false;
		
		} finally {
			
			if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
				db.endTransaction();	
			}
		}
		
		if (db != null) {
			db.close();
		}

		helper.close();
		
		return bResult ? 1 : -1;
	}

	public int updateProfile(Profile profile) {

		SQLiteOpenHelper helper = new RemindDbHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		
		boolean bResult = false;
		
		try {
			
			db.beginTransaction();
			
			String sql = "";

			sql = "UPDATE PROFILE_T SET name = '" + profile.name + "', photo = '" + profile.photo 
					+ "', email = '" + profile.email + "', pwd = '" + profile.pwd + "', color = '" + profile.color 
					+ "', text_color = '" + profile.textColor + "' WHERE idx = " + profile.idx;
			db.execSQL(sql);

			db.setTransactionSuccessful();
			
			bResult = true;
		
		} catch (SQLException e) {
			
			Log.d("myLog", "-->" + e.getMessage());
			
			bResult = false;
		
		} finally {
			
			if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
				db.endTransaction();	
			}
		}
		
		if (db != null) {
			db.close();
		}

		helper.close();
		
		return bResult ? 1 : -1;
	}
	
	public int updateProfilePhoto(String photo, String uid) {

		SQLiteOpenHelper helper = new RemindDbHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		
		boolean bResult = false;
		
		try {
			
			db.beginTransaction();
			
			String sql = "";

			sql = "UPDATE PROFILE_T SET photo = '" + photo + "' WHERE uid = '" + uid + "' ";
			db.execSQL(sql);

			db.setTransactionSuccessful();
			
			bResult = true;
		
		} catch (SQLException e) {
			
			Log.d("myLog", "-->" + e.getMessage());
			
			bResult = false;
		
		} finally {
			
			if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
				db.endTransaction();	
			}
		}
		
		if (db != null) {
			db.close();
		}

		helper.close();
		
		return bResult ? 1 : -1;
	}

	public int updateRemind(ScheduleEvent event) {

		escapeScheduleEntry(event);
		
		SQLiteOpenHelper helper = new RemindDbHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();

		boolean bResult = false;
		
		try {
			
			db.beginTransaction();
			
			String sql = "";

			sql = "UPDATE REMIND_T SET group_idx = " + event.groupIdx + ", "
					+ "group_name = '" + event.groupName + "', "
					+ "group_color = '" + event.groupColor + "', "
					+ "group_text_color = '" + event.groupTextColor + "', "
					+ "tag_idx = " + event.tagIdx + ", "
					+ "tag = '" + event.tag + "', "
					+ "tag_color = '" + event.tagColor + "', "
					+ "tag_text_color = '" + event.tagTextColor + "', "
					+ "event_s_time = '" + event.eventStartTime + "', "
					+ "event_e_time = '" + event.eventEndTime + "', "
					+ "event_week = '" + event.eventWeek + "', "
					+ "start_date = '" + event.eventStartDate + "', "
					+ "end_date = '" + event.eventEndDate + "', "
					+ "event_flag = '" + event.eventFlag + "', "
					
					+ "sction_start_date = '" + event.sectionStartDate + "', "
					+ "ori_start_date = '" + event.oriEventStartDate + "', "
					+ "ori_end_date = '" + event.oriEventEndDate + "', "
					
					+ "s_alarm_yn = " + event.startAlarmYn + ", "
					+ "s_alarm_repeat_yn = '" + event.startAlarmRepeatYn + "', "
					+ "s_alarm_repeat_minute = " + event.startAlarmRepeatMinute + ", "
					+ "s_alarm_repeat_count = " + event.startAlarmRepeatCount + ", "
					+ "s_alarm_before = " + event.startAlarmBefore + ", "
					+ "content = '" + event.content + "', "
					+ "dday = '" + event.dday + "', "
					+ "check_yn = " + event.checkYn + ", "
					+ "order_num = " + event.orderNum + ", "
					+ "reg_date = '" + event.regDate + "' ,"
					+ "comment = '" + event.comment + "', "
					
					+ "location = '" + event.location + "', "
					+ "lat = '" + event.lat + "', "
					+ "lon = '" + event.lon + "', "
					
					+ "cal_yn = " + event.calYn + ", "
					+ "data1 = '" + event.data1 + "', "
					+ "data2 = '" + event.data2 + "', "
					+ "data4 = '" + event.data4 + "', "
					+ "data5 = '" + event.data5 + "', "
					+ "data6 = '" + event.data6 + "', "
					+ "data10 = '" + event.data10 + "' "
					+ "WHERE idx = " + event.idx;
			
			db.execSQL(sql);

			db.setTransactionSuccessful();
			
			bResult = true;
		
		} catch (SQLException e) {
			
			Log.d("myLog", "-->" + e.getMessage());
			
			bResult = false;
		
		} finally {
			
			if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
				db.endTransaction();	
			}
		}
		
		if (db != null) {
			db.close();
		}

		helper.close();
		
		return bResult ? 1 : -1;
		
	}
	
	public int updateRemindSync(ScheduleEvent event) {

		escapeScheduleEntry(event);
		
		SQLiteOpenHelper helper = new RemindDbHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();

		boolean bResult = false;
		
		try {
			
			db.beginTransaction();
			
			String sql = "";

			sql = "UPDATE REMIND_T SET group_idx = " + event.groupIdx + ", "
					+ "group_name = '" + event.groupName + "', "
					+ "group_color = '" + event.groupColor + "', "
					+ "group_text_color = '" + event.groupTextColor + "', "
					+ "tag_idx = " + event.tagIdx + ", "
					+ "tag = '" + event.tag + "', "
					+ "tag_color = '" + event.tagColor + "', "
					+ "tag_text_color = '" + event.tagTextColor + "', "
					+ "event_s_time = '" + event.eventStartTime + "', "
					+ "event_e_time = '" + event.eventEndTime + "', "
					+ "event_week = '" + event.eventWeek + "', "
					+ "start_date = '" + event.eventStartDate + "', "
					+ "end_date = '" + event.eventEndDate + "', "
					+ "event_flag = '" + event.eventFlag + "', "
					
					+ "sction_start_date = '" + event.sectionStartDate + "', "
					+ "ori_start_date = '" + event.oriEventStartDate + "', "
					+ "ori_end_date = '" + event.oriEventEndDate + "', "
					
					+ "s_alarm_yn = " + event.startAlarmYn + ", "
					+ "s_alarm_repeat_yn = '" + event.startAlarmRepeatYn + "', "
					+ "s_alarm_repeat_minute = " + event.startAlarmRepeatMinute + ", "
					+ "s_alarm_repeat_count = " + event.startAlarmRepeatCount + ", "
					+ "s_alarm_before = " + event.startAlarmBefore + ", "
					+ "content = '" + event.content + "', "
					+ "dday = '" + event.dday + "', "
					+ "check_yn = " + event.checkYn + ", "
					+ "order_num = " + event.orderNum + ", "
					+ "reg_date = '" + event.regDate + "' ,"
					+ "comment = '" + event.comment + "', "
					
					+ "location = '" + event.location + "', "
					+ "lat = '" + event.lat + "', "
					+ "lon = '" + event.lon + "', "
					
					+ "cal_yn = " + event.calYn + ", "
					+ "data1 = '" + event.data1 + "', "
					+ "data2 = '" + event.data2 + "' "
					+ "WHERE idx = " + event.idx;
			
			db.execSQL(sql);

			db.setTransactionSuccessful();
			
			bResult = true;
		
		} catch (SQLException e) {
			
			Log.d("myLog", "-->" + e.getMessage());
			
			bResult = false;
		
		} finally {
			
			if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
				db.endTransaction();	
			}
		}
		
		if (db != null) {
			db.close();
		}

		helper.close();
		
		return bResult ? 1 : -1;
		
	}
	
	public int updateRemind_AllRenew(ScheduleEvent event) {

		SQLiteOpenHelper helper = new RemindDbHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();

		boolean bResult = false;
		
		try {
			
			db.beginTransaction();
			
			String sql = "";

			sql = "UPDATE REMIND_T SET order_num = " + event.orderNum + ", "
					+ "reg_date = '" + event.regDate + "', "
					+ "check_yn = " + event.checkYn + ", "
					+ "open_yn = " + event.openYn + ", "
					+ "data3 = '" + event.data3 + "', "
					+ "data6 = '" + event.data6 + "' "
					+ "WHERE idx = " + event.idx;
			
			db.execSQL(sql);

			db.setTransactionSuccessful();
			
			bResult = true;
		
		} catch (SQLException e) {
			
			Log.d("myLog", "-->" + e.getMessage());
			
			bResult = false;
		
		} finally {
			
			if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
				db.endTransaction();	
			}
		}
		
		if (db != null) {
			db.close();
		}

		helper.close();
		
		return bResult ? 1 : -1;
		
	}
	
	public int updateRemind_NextRenew(ScheduleEvent event) {

		escapeScheduleEntry(event);
		
		SQLiteOpenHelper helper = new RemindDbHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();

		boolean bResult = false;
		
		try {
			
			db.beginTransaction();
			
			String sql = "";

			sql = "UPDATE REMIND_T SET "
					
					+ "event_s_time = '" + event.eventStartTime + "', "
					+ "event_e_time = '" + event.eventEndTime + "', "
					
					+ "s_alarm_yn = " + event.startAlarmYn + ", "
					+ "s_alarm_repeat_yn = '" + event.startAlarmRepeatYn + "', "
					+ "s_alarm_repeat_minute = " + event.startAlarmRepeatMinute + ", "
					+ "s_alarm_repeat_count = " + event.startAlarmRepeatCount + ", "
					+ "s_alarm_before = " + event.startAlarmBefore + ", "
					+ "content = '" + event.content + "', "
					+ "check_yn = " + event.checkYn + ", "
					+ "order_num = " + event.orderNum + ", "
					+ "comment = '" + event.comment + "', "
					
					+ "location = '" + event.location + "', "
					+ "lat = '" + event.lat + "', "
					+ "lon = '" + event.lon + "', "
					
					+ "reg_date = '" + event.regDate + "', "
					+ "data1 = '" + event.data1 + "', "
					+ "data2 = '" + event.data2 + "', "
					+ "data3 = '" + event.data3 + "', "
					+ "data4 = '" + event.data4 + "', "
					+ "data5 = '" + event.data5 + "', "
					+ "data6 = '" + event.data6 + "', "
					+ "cal_yn = " + event.calYn + ", "
					+ "data10 = '" + event.data10 + "', "
					+ "data11 = '" + event.data11 + "' "
					+ "WHERE idx = " + event.idx;
			
			db.execSQL(sql);

			db.setTransactionSuccessful();
			
			bResult = true;
		
		} catch (SQLException e) {
			
			Log.d("myLog", "-->" + e.getMessage());
			
			bResult = false;
		
		} finally {
			
			if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
				db.endTransaction();	
			}
		}
		
		if (db != null) {
			db.close();
		}

		helper.close();
		
		return bResult ? 1 : -1;
		
	}

	public int updateShareInfo(String category, int idx, String shareName, String sharePhoto, String shareColor, String shareTextColor) {

		SQLiteOpenHelper helper = new RemindDbHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();

		boolean bResult = false;
		
		try {
			
			db.beginTransaction();
			
			String sql = "";

			if (ReminderUtils.nvl(category).equals("REMIND")) {
				sql = "UPDATE REMIND_T SET share_name = ?, "
						+ "share_photo = ?, "
						+ "share_color = ?, "
						+ "share_text_color = ? "
						+ "WHERE idx = " + idx;
				db.execSQL(sql, new Object[] { shareName, sharePhoto, shareColor, shareTextColor });
			} else if (ReminderUtils.nvl(category).equals("MEMO")) {
				sql = "UPDATE MEMO_T SET share_name = ?, "
						+ "share_photo = ?, "
						+ "share_color = ?, "
						+ "share_text_color = ? "
						+ "WHERE idx = " + idx;
				db.execSQL(sql, new Object[] { shareName, sharePhoto, shareColor, shareTextColor });
			}

			db.setTransactionSuccessful();
			
			bResult = true;
		
		} catch (SQLException e) {
			
			Log.d("myLog", "-->" + e.getMessage());
			
			bResult = false;
		
		} finally {
			
			if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
				db.endTransaction();	
			}
		}
		
		if (db != null) {
			db.close();
		}

		helper.close();
		
		return bResult ? 1 : -1;
	} // end updateShareInfo
	
	public int updateShareUser(ShareInfo shareInfo) {

		SQLiteOpenHelper helper = new RemindDbHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		
		boolean bResult = false;
		
		try {
			
			db.beginTransaction();
			
			String sql = "";

			sql = "UPDATE SHARE_USET_T SET share_name = ?, "
					+ "share_photo = ?, "
					+ "share_color = ?, "
					+ "share_text_color = ?, "
					+ "update_date = ? "
					+ "WHERE share_uid = ? ";
			db.execSQL(sql, new Object[] { shareInfo.shareName, shareInfo.sharePhoto, shareInfo.shareColor,
					shareInfo.shareTextColor, shareInfo.updateDate, shareInfo.shareUid });

			db.setTransactionSuccessful();
			
			bResult = true;
		
		} catch (SQLException e) {
			
			Log.d("myLog", "-->" + e.getMessage());
			
			bResult = false;
		
		} finally {
			
			if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
				db.endTransaction();	
			}
		}
		
		if (db != null) {
			db.close();
		}

		helper.close();
		
		return bResult ? 1 : -1;
	
	}
	
	public int updateTimePlan(PhotoItem photoItem) {
		
		SQLiteOpenHelper helper = new RemindDbHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();

		boolean bResult = false;
		
		try {
			
			db.beginTransaction();
			
			String sql = "";

			sql = "UPDATE TABLE_3 SET "
					+ "data3 = '" + photoItem.data3 + "', "
					+ "data4 = '" + photoItem.data4 + "', "
					+ "data5 = '" + photoItem.data5 + "', "
					+ "data6 = '" + photoItem.data6 + "', "
					+ "data7 = '" + photoItem.data7 + "', "
					+ "data8 = '" + photoItem.data8 + "', "
					+ "data9 = '" + photoItem.data9 + "', "
					+ "data10 = '" + photoItem.data10 + "', "
					+ "data11 = '" + photoItem.data11 + "', "
					+ "data12 = '" + photoItem.data12 + "', "
					+ "data13 = '" + photoItem.data13 + "', "
					+ "data14 = '" + photoItem.data14 + "', "
					+ "data15 = '" + photoItem.data15 + "', "
					+ "data16 = '" + photoItem.data16 + "', "
					+ "data17 = '" + photoItem.data17 + "', "
					+ "data18 = '" + photoItem.data18 + "', "
					+ "data19 = '" + photoItem.data19 + "', "
					+ "data20 = '" + photoItem.data20 + "' "
					+ "WHERE data1 = 'TIME_PLAN' AND data2 = 'TIME_PLAN_INFO' AND idx = " + photoItem.idx;
			db.execSQL(sql);

			db.setTransactionSuccessful();
			
			bResult = true;
		
		} catch (SQLException e) {
			
			Log.d("myLog", "-->" + e.getMessage());
			
			bResult = false;
		
		} finally {
			
			if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
				db.endTransaction();	
			}
		}
		
		if (db != null) {
			db.close();
		}

		helper.close();
		
		return bResult ? 1 : -1;
		
	}
}
