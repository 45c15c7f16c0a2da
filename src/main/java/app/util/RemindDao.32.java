package app.util;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import java.util.ArrayList;

import app.model.AppSettings;
import app.model.PhotoItem;
import app.model.ShareInfo;
import kr.co.cysaria.myremind.R;

public class RemindDao {
	public Context context;
	

	/*********************************************************************************/
	/********************************* 환경설정 *************************************/
	/*********************************************************************************/
	public int setSetting(final AppSettings data) {
		int result = -1;
		SQLiteOpenHelper dbhelper = new RemindDbHelper(context);
		SQLiteDatabase writeDb = dbhelper.getWritableDatabase();
		StringBuffer sb = null;

		try {
			writeDb.beginTransaction();
			
			sb = new StringBuffer();
			sb.append("INSERT INTO SETTING_T VALUES (")
			.append( "null" ).append( "," +data.lock_screen ).append(",'"+data.auto_backup+"'")
			.append(",'"+data.auto_backup_time+"'").append(",'"+data.widget_bg_trans+"'").append(",'"+data.widget_bg_color+"'")
			.append("," +data.current_version )
			.append(",'"+data.data1+"'").append(",'"+data.data2+"'").append(",'"+data.data3+"'").append(",'"+data.data4+"'")
			.append(",'"+data.data5+"'").append(",'"+data.data6+"'").append(",'"+data.data7+"'").append(",'"+data.data8+"'")
			.append(",'"+data.data9+"'").append(",'"+data.data10+"'").append(",'"+data.data11+"'").append(",'"+data.data12+"'")
			.append(",'"+data.data13+"'").append(",'"+data.data14+"'").append(",'"+data.data15+"'").append(",'"+data.data16+"'")
			.append(",'"+data.data17+"'").append(",'"+data.data18+"'").append(",'"+data.data19+"'").append(",'"+data.data20+"'")
			.append(",'"+data.data21+"'").append(",'"+data.data22+"'").append(",'"+data.data23+"'").append(",'"+data.data24+"'")
			.append(",'"+data.data25+"'").append(",'"+data.data26+"'").append(",'"+data.data27+"'").append(",'"+data.data28+"'")
			.append(",'"+data.data29+"'").append(",'"+data.data30+"'")
			.append(");");
			writeDb.execSQL(sb.toString());
			
			writeDb.setTransactionSuccessful();
			result = 1;
		} catch(SQLException sql) {
			Log.d("myLog", "-->"+sql.getMessage());
		} finally {
			if (writeDb != null && writeDb.isOpen() && writeDb.isDbLockedByCurrentThread()) {
				writeDb.endTransaction();
			}
		}
		if ( writeDb != null )writeDb.close();
		dbhelper.close();
		return result;
	}
	

	public int setShareInfoDelete() {
		int result = -1;
		SQLiteOpenHelper dbhelper = new RemindDbHelper(context);
		SQLiteDatabase writeDb = dbhelper.getWritableDatabase();
		StringBuffer sb = null;
		try {
			writeDb.beginTransaction();
			
			sb = new StringBuffer();
			sb.append("UPDATE REMIND_T SET " +
					"server_idx = '', uid = '', share_name = '', share_photo = '', share_color = '', share_text_color = '', " +
					"ori_uid = '',  share_type = '', sync_update = ''  ");
			writeDb.execSQL(sb.toString());
			sb = new StringBuffer();
			sb.append("UPDATE MEMO_T SET " +
					"server_idx = '', uid = '', share_name = '', share_photo = '', share_color = '', share_text_color = '', " +
					"ori_uid = '',  share_type = '', sync_update = ''  ");
			writeDb.execSQL(sb.toString());
			sb = new StringBuffer();
			sb.append("UPDATE PHOTO_T SET " +
					"server_idx = '', uid = '' ");
			writeDb.execSQL(sb.toString());
			sb = new StringBuffer();
			sb.append("UPDATE CHECK_T SET " +
					"server_idx = '', uid = '' ");
			writeDb.execSQL(sb.toString());
			sb = new StringBuffer();
			sb.append("DELETE FROM COMMENT_T ");
			writeDb.execSQL(sb.toString());
			sb = new StringBuffer();
			sb.append("DELETE FROM COMMENT_PHOTO_T ");
			writeDb.execSQL(sb.toString());
			
			sb = new StringBuffer();
			sb.append("DELETE FROM SHARE_USET_T ");
			writeDb.execSQL(sb.toString());
			
			sb = new StringBuffer();
			sb.append("DELETE FROM PUSH_T ");
			writeDb.execSQL(sb.toString());
			
			writeDb.setTransactionSuccessful();
			result = 1;
		} catch(SQLException sql) {
			Log.d("myLog", "-->"+sql.getMessage());
		} finally {
			if (writeDb != null && writeDb.isOpen() && writeDb.isDbLockedByCurrentThread()) {
				writeDb.endTransaction();
			}
		}
		if ( writeDb != null )writeDb.close();
		dbhelper.close();
		return result;
	}
	
	
	/*********************************************************************************/
	/******************************   공유 사용자 정보   ***************************/
	/*********************************************************************************/
	public int setShareUser(final ShareInfo data) {
		int result = -1;
		SQLiteOpenHelper dbhelper = new RemindDbHelper(context);
		SQLiteDatabase writeDb = dbhelper.getWritableDatabase();
		StringBuffer sb = null;

		try {
			writeDb.beginTransaction();
			
			sb = new StringBuffer();
			sb.append("INSERT INTO SHARE_USET_T VALUES (")
			.append( "null" ).append(",?").append(",?")
			.append(",?").append(",?").append(",?")
			.append(",?").append(",?")
			.append(",?").append(",?").append(",?").append(",?")
			.append(",?").append(",?").append(",?").append(",?")
			.append(",?").append(",?")
			.append(");");
			writeDb.execSQL(sb.toString(), new Object[] {
					String.valueOf(data.shareName), String.valueOf(data.sharePhoto),
					String.valueOf(data.shareUid), String.valueOf(data.shareColor), String.valueOf(data.shareTextColor),
					String.valueOf(data.regDate), String.valueOf(data.updateDate),
					String.valueOf(data.data1), String.valueOf(data.data2), String.valueOf(data.data3), String.valueOf(data.data4),
					String.valueOf(data.data5), String.valueOf(data.data6), String.valueOf(data.data7), String.valueOf(data.data8),
					String.valueOf(data.data9), String.valueOf(data.data10) });
			
			writeDb.setTransactionSuccessful();
			result = 1;
		} catch(SQLException sql) {
			Log.d("myLog", "-->"+sql.getMessage());
		} finally {
			if (writeDb != null && writeDb.isOpen() && writeDb.isDbLockedByCurrentThread()) {
				writeDb.endTransaction();
			}
		}
		if ( writeDb != null )writeDb.close();
		dbhelper.close();
		return result;
	}
	

	public String setSinglequoteReplace_String_ACT(String str) {	
		try {
			if(!StringUtil.nvl(str).equals("")){
				str = str.replaceAll("'", "''");
			}	
		}catch (Exception e) {  }
	    return str;
	}

	
	/*********************************************************************************/
	/******************************   슬라이드메뉴 언어 설정   ***************************/
	/*********************************************************************************/
	public int setSlidingMenuLanguageUpdate() {
		int result = -1;
		SQLiteOpenHelper dbhelper = new RemindDbHelper(context);
		String TabTodayDiary = escapeQuotes(context.getResources().getString(R.string.today_diary_title));
		SQLiteDatabase writeDb = dbhelper.getWritableDatabase();
		StringBuffer sb = null;

		try {
			writeDb.beginTransaction();
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.group_list) + "'")
			.append(" WHERE data1 = 'SLIDING_MENU' AND data2 = 'SLIDING_MENU_SETTING' AND data4 = 'GROUP' ");
			String sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.memo_list) + "'")
			.append(" WHERE data1 = 'SLIDING_MENU' AND data2 = 'SLIDING_MENU_SETTING' AND data4 = 'MEMO' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.dday_list) + "'")
			.append(" WHERE data1 = 'SLIDING_MENU' AND data2 = 'SLIDING_MENU_SETTING' AND data4 = 'DDAY' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.calendar_menu) + "'")
			.append(" WHERE data1 = 'SLIDING_MENU' AND data2 = 'SLIDING_MENU_SETTING' AND data4 = 'CALENDAR' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.search) + "'")
			.append(" WHERE data1 = 'SLIDING_MENU' AND data2 = 'SLIDING_MENU_SETTING' AND data4 = 'SEARCH' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.ledger_main) + "'")
			.append(" WHERE data1 = 'SLIDING_MENU' AND data2 = 'SLIDING_MENU_SETTING' AND data4 = 'LEDGER' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.ledger_cal_title) + "'")
			.append(" WHERE data1 = 'SLIDING_MENU' AND data2 = 'SLIDING_MENU_SETTING' AND data4 = 'LEDGER_CAL' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + TabTodayDiary + "'")
			.append(" WHERE data1 = 'SLIDING_MENU' AND data2 = 'SLIDING_MENU_SETTING' AND data4 = 'TODAY_DIARY' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.color_setting) + "'")
			.append(" WHERE data1 = 'SLIDING_MENU' AND data2 = 'SLIDING_MENU_SETTING' AND data4 = 'THEMA' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.widget_setting) + "'")
			.append(" WHERE data1 = 'SLIDING_MENU' AND data2 = 'SLIDING_MENU_SETTING' AND data4 = 'WIDGER' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.setting_title) + "'")
			.append(" WHERE data1 = 'SLIDING_MENU' AND data2 = 'SLIDING_MENU_SETTING' AND data4 = 'SETTING' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + TabTodayDiary + "'")
			.append(" WHERE data1 = 'SLIDING_MENU' AND data2 = 'SLIDING_MENU_SETTING' AND data4 = 'TODAY_DIARY' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.ledger_detail_edit_title2) + "'")
			.append(" WHERE data1 = 'SLIDING_MENU' AND data2 = 'SLIDING_MENU_SETTING' AND data4 = 'LEDGER_ADD' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			//QUICK_MENU
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.group_list) + "'")
			.append(" WHERE data1 = 'QUICK_MENU' AND data2 = 'QUICK_MENU_SETTING' AND data4 = 'GROUP' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.memo_list) + "'")
			.append(" WHERE data1 = 'QUICK_MENU' AND data2 = 'QUICK_MENU_SETTING' AND data4 = 'MEMO' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.dday_list) + "'")
			.append(" WHERE data1 = 'QUICK_MENU' AND data2 = 'QUICK_MENU_SETTING' AND data4 = 'DDAY' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			

			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.calendar_menu) + "'")
			.append(" WHERE data1 = 'QUICK_MENU' AND data2 = 'QUICK_MENU_SETTING' AND data4 = 'CALENDAR' ");
			sql = sb.toString();
			writeDb.execSQL(sql);

			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.search) + "'")
			.append(" WHERE data1 = 'QUICK_MENU' AND data2 = 'QUICK_MENU_SETTING' AND data4 = 'SEARCH' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.ledger_main) + "'")
			.append(" WHERE data1 = 'QUICK_MENU' AND data2 = 'QUICK_MENU_SETTING' AND data4 = 'LEDGER' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.ledger_cal_title) + "'")
			.append(" WHERE data1 = 'QUICK_MENU' AND data2 = 'QUICK_MENU_SETTING' AND data4 = 'LEDGER_CAL' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + TabTodayDiary + "'")
			.append(" WHERE data1 = 'QUICK_MENU' AND data2 = 'QUICK_MENU_SETTING' AND data4 = 'TODAY_DIARY' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.color_setting) + "'")
			.append(" WHERE data1 = 'QUICK_MENU' AND data2 = 'QUICK_MENU_SETTING' AND data4 = 'THEMA' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.widget_setting) + "'")
			.append(" WHERE data1 = 'QUICK_MENU' AND data2 = 'QUICK_MENU_SETTING' AND data4 = 'WIDGER' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.setting_title) + "'")
			.append(" WHERE data1 = 'QUICK_MENU' AND data2 = 'QUICK_MENU_SETTING' AND data4 = 'SETTING' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + TabTodayDiary + "'")
			.append(" WHERE data1 = 'QUICK_MENU' AND data2 = 'QUICK_MENU_SETTING' AND data4 = 'TODAY_DIARY' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.item_all_close) + "'")
			.append(" WHERE data1 = 'QUICK_MENU' AND data2 = 'QUICK_MENU_SETTING' AND data4 = 'ALL_CLOSE' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data3 = '" + context.getResources().getString(R.string.ledger_detail_edit_title2) + "'")
			.append(" WHERE data1 = 'QUICK_MENU' AND data2 = 'QUICK_MENU_SETTING' AND data4 = 'LEDGER_ADD' ");
			sql = sb.toString();
			writeDb.execSQL(sql);
			
			writeDb.setTransactionSuccessful();
			result = 1;
		} catch(SQLException sql) {
			Log.d("myLog", "-->"+sql.getMessage());
		} finally {
			if (writeDb != null && writeDb.isOpen() && writeDb.isDbLockedByCurrentThread()) {
				writeDb.endTransaction();
			}
		}
		if ( writeDb != null )writeDb.close();
		dbhelper.close();
		return result;
	}
	
	
	/*********************************************************************************/
	/*************************   슬라이딩 메뉴 순서 설정   ***************************/
	/*********************************************************************************/
	public int setSlidingMenuSort(final ArrayList<PhotoItem> arr) {
	int result = -1;
		SQLiteOpenHelper dbhelper = new RemindDbHelper(context);
		SQLiteDatabase writeDb = dbhelper.getWritableDatabase();
		StringBuffer sb = null;

		try {
			writeDb.beginTransaction();
			for(int s=0; s<arr.size(); s++){
				sb = new StringBuffer();
				sb.append("UPDATE TABLE_1 SET ")
				.append("data5 = '" + arr.get(s).data5+"'")
				.append(" WHERE data1 = 'SLIDING_MENU' AND data2 = 'SLIDING_MENU_SETTING' AND idx = " + arr.get(s).idx);
				String sql = sb.toString();
				writeDb.execSQL(sql);
			}
			writeDb.setTransactionSuccessful();
			result = 1;
		} catch(SQLException sql) {
			Log.d("myLog", "-->"+sql.getMessage());
		} finally {
			if (writeDb != null && writeDb.isOpen() && writeDb.isDbLockedByCurrentThread()) {
				writeDb.endTransaction();
			}
		}
		if ( writeDb != null )writeDb.close();
		dbhelper.close();
		return result;
	}
	

	/*********************************************************************************/
	/**************************   설정 - 알림 상태  SCH, NoNoti   ***********************/
	/*********************************************************************************/
	
	public int setStatusGroupUpdate(final int groiup_idx, final String groupStatus) {
		int result = -1;
		SQLiteOpenHelper dbhelper = new RemindDbHelper(context);
		SQLiteDatabase writeDb = dbhelper.getWritableDatabase();
		StringBuffer sb = null;

		try {
			writeDb.beginTransaction();
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data9 = '" + groupStatus+"'")
			.append(" WHERE data1 = 'NOTI_CUSTOM' AND data2 = 'NOTI_CUSTOM_ITEM' AND data10 = '" + groiup_idx + "' ");
			String sql = sb.toString();
			writeDb.execSQL(sql);
			writeDb.setTransactionSuccessful();
			result = 1;
		} catch(SQLException sql) {
			Log.d("myLog", "-->"+sql.getMessage());
		} finally {
			
			if (writeDb != null && writeDb.isOpen() && writeDb.isDbLockedByCurrentThread()) {
				writeDb.endTransaction();
			}
		}
		if ( writeDb != null )writeDb.close();
		dbhelper.close();
		return result;
	}
	
	public int setStatusGroupUpdate_SCH(final int groupIndex, final String status) {
		int result = -1;
		SQLiteOpenHelper dbhelper = new RemindDbHelper(context);
		SQLiteDatabase writeDb = dbhelper.getWritableDatabase();
		StringBuffer sb = null;

		try {
			writeDb.beginTransaction();
			
			sb = new StringBuffer();
			sb.append("UPDATE TABLE_1 SET ").append("data9 = '" + status+"'")
			.append(" WHERE data1 = 'NOTI_CUSTOM' AND data2 = 'NOTI_CUSTOM_ITEM' AND data4 = '" + groupIndex + "' ");
			String sql = sb.toString();
			writeDb.execSQL(sql);
			writeDb.setTransactionSuccessful();
			result = 1;
		} catch(SQLException sql) {
			Log.d("myLog", "-->"+sql.getMessage());
		} finally {
			
			if (writeDb != null && writeDb.isOpen() && writeDb.isDbLockedByCurrentThread()) {
				writeDb.endTransaction();
			}
		}
		if ( writeDb != null )writeDb.close();
		dbhelper.close();
		return result;
	}
	
	
	public int setStatusNoti(final int index, final String status) {
		int result = -1;
		SQLiteOpenHelper dbhelper = new RemindDbHelper(context);
		SQLiteDatabase writeDb = dbhelper.getWritableDatabase();
		StringBuffer sb = null;

		try {
			writeDb.beginTransaction();
			
			sb = new StringBuffer();
			sb.append("UPDATE SETTING_T SET ").append("data13 = '" + status+"'")
			.append(" WHERE idx = " + index);
			String sql = sb.toString();
			writeDb.execSQL(sql);
			
			writeDb.setTransactionSuccessful();
			result = 1;
		} catch(SQLException sql) {
			Log.d("myLog", "-->"+sql.getMessage());
		} finally {
			if (writeDb != null && writeDb.isOpen() && writeDb.isDbLockedByCurrentThread()) {
				writeDb.endTransaction();
			}
		}
		if ( writeDb != null )writeDb.close();
		dbhelper.close();
		return result;
	}
}
