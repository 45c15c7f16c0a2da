package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import java.util.ArrayList;
import common.LogUtil;

/**
 * Class : RemindDao
 * Class 의 Job & Function :
 * 1. DB Access를 위한 기능 처리 및 Return
 */
public class RemindDao {
	/**
	 * Callers set this before calling any method, since every method builds a new RemindDbHelper
	 * from it.
	 */
	public Context context = null;

	//@ 테마컬러
	/**
	 * 환경설정 테마컬러 세팅 가져오기
	 * @return  PhotoItem
	 */
	public PhotoItem getThemaColor(){
		PhotoItem mPhotoItem = null;
		RemindDbHelper mHelper = null;
		SQLiteDatabase mSQLiteDatabase = null;
		Cursor mCursor = null;

		try{
			mHelper = new RemindDbHelper(context);
			mSQLiteDatabase = mHelper.getReadableDatabase();
			mCursor = mSQLiteDatabase.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data28, data30" +
					" FROM TABLE_1" +
					" WHERE data1 = 'THEMA_COLOR'" +
					" AND data2 = 'THEMA_COLOR_SETTING' ", null);
			// Each pass replaces mPhotoItem, so only the final matching row survives.
			while(mCursor.moveToNext()){
				mPhotoItem = new PhotoItem();
				mPhotoItem.idx = mCursor.getInt(0);
				mPhotoItem.data1 = mCursor.getString(1);
				mPhotoItem.data2 = mCursor.getString(2);
				mPhotoItem.data3 = mCursor.getString(3);
				mPhotoItem.data4 = mCursor.getString(4);
				mPhotoItem.data5 = mCursor.getString(5);
				mPhotoItem.data6 = mCursor.getString(6);
				mPhotoItem.data7 = mCursor.getString(7);
				mPhotoItem.data8 = mCursor.getString(8);
				mPhotoItem.data9 = mCursor.getString(9);
				mPhotoItem.data10 = mCursor.getString(10);
				mPhotoItem.data11 = mCursor.getString(11);
				mPhotoItem.data12 = mCursor.getString(12);
				mPhotoItem.data13 = mCursor.getString(13);
				mPhotoItem.data14 = mCursor.getString(14);
				mPhotoItem.data15 = mCursor.getString(15);
				mPhotoItem.data16 = mCursor.getString(16);
				mPhotoItem.data17 = mCursor.getString(17);
				mPhotoItem.data18 = mCursor.getString(18);
				mPhotoItem.data19 = mCursor.getString(19);
				mPhotoItem.data20 = mCursor.getString(20);
				mPhotoItem.data21 = mCursor.getString(21);
				mPhotoItem.data22 = mCursor.getString(22);
				mPhotoItem.data23 = mCursor.getString(23);
				mPhotoItem.data24 = mCursor.getString(24);
				mPhotoItem.data25 = mCursor.getString(25);
				mPhotoItem.data26 = mCursor.getString(26);
				mPhotoItem.data27 = mCursor.getString(27);
				mPhotoItem.data28 = mCursor.getString(28);
				mPhotoItem.data29 = mCursor.getString(29);
				mPhotoItem.data30 = mCursor.getString(30);
			}

			mSQLiteDatabase.close();
			mCursor.close();
			mHelper.close();
		}catch(Exception e){
			// Failures are logged and swallowed, and the caller just sees the default value.
			LogUtil.logException(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return mPhotoItem;
	}

	/**
	 * 환경설정 테마컬러 세팅 미리보기 불러오기 list 숫자 가져오기
	 * @return  mSaveItemCount
	 */
	public int getThemaSaveItemCount(String ColorIdx){
		int mSaveItemCount = 0;
		RemindDbHelper mHelper = null;
		SQLiteDatabase mSQLiteDatabase = null;
		Cursor mCursor = null;

		try{
			mHelper = new RemindDbHelper(context);
			mSQLiteDatabase = mHelper.getReadableDatabase();
			mCursor = mSQLiteDatabase.rawQuery("SELECT COUNT(idx)" +
					" FROM TABLE_1" +
					" WHERE data1= 'THEMA_COLOR_SAVE'" +
					" AND data2 = 'THEMA_COLOR_SETTING_SAVE'" +
					" AND data19 = ? ", new String[]{String.valueOf(ColorIdx)});
			// COUNT always yields exactly one row, so this loop runs once.
			while(mCursor.moveToNext()){
				mSaveItemCount = mCursor.getInt(0);
			}

			mSQLiteDatabase.close();
			mCursor.close();
			mHelper.close();
		}catch(Exception e){
			LogUtil.logException(e, LogUtil.startMessage("-->"), "myLog");
		}
		return mSaveItemCount;
	}

	/**
	 * 환경설정 테마컬러 세팅 미리보기 불러오기 마지막 idx 가져오기
	 * @return  mLastIdx
	 */
	public int getThemaSaveLastIdx(){
		int mLastIdx = 0;
		RemindDbHelper mHelper = null;
		SQLiteDatabase mSQLiteDatabase = null;
		Cursor mCursor = null;

		try{
			mHelper = new RemindDbHelper(context);
			mSQLiteDatabase = mHelper.getReadableDatabase();
			mCursor = mSQLiteDatabase.rawQuery("SELECT MAX(idx)" +
					" FROM TABLE_1" +
					" WHERE data1= 'THEMA_COLOR_SAVE'" +
					" AND data2 = 'THEMA_COLOR_SETTING_SAVE' " +
					" ", null);
			while(mCursor.moveToNext()){
				mLastIdx = mCursor.getInt(0);
			}

			mSQLiteDatabase.close();
			mCursor.close();
			mHelper.close();
		}catch(Exception e){
			LogUtil.logException(e, LogUtil.startMessage("-->"), "myLog");
		}
		return mLastIdx;
	}
	
	//@ 시간 계획
	/**
	 * 시간계획 리스트 가져오기
	 * @return  PhotoItem
	 */
	public PhotoItem getTimePlan(String pDate){
		PhotoItem mPhotoItem = null;
		RemindDbHelper mHelper = null;
		SQLiteDatabase mSQLiteDatabase = null;
		Cursor mCursor = null;
		
		try{
			mHelper = new RemindDbHelper(context);
			mSQLiteDatabase = mHelper.getReadableDatabase();
			mCursor = mSQLiteDatabase.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data28, data30" +
					" FROM TABLE_3" +
					" WHERE data1 = 'TIME_PLAN'" +
					" AND data2 = 'TIME_PLAN_INFO'" +
					" AND data4 = ?", new String[]{String.valueOf(pDate)});
			while(mCursor.moveToNext()){
				mPhotoItem = new PhotoItem();
				mPhotoItem.idx = mCursor.getInt(0);
				mPhotoItem.data1 = mCursor.getString(1);
				mPhotoItem.data2 = mCursor.getString(2);
				mPhotoItem.data3 = mCursor.getString(3);
				mPhotoItem.data4 = mCursor.getString(4);
				mPhotoItem.data5 = mCursor.getString(5);
				mPhotoItem.data6 = mCursor.getString(6);
				mPhotoItem.data7 = mCursor.getString(7);
				mPhotoItem.data8 = mCursor.getString(8);
				mPhotoItem.data9 = mCursor.getString(9);
				mPhotoItem.data10 = mCursor.getString(10);
				mPhotoItem.data11 = mCursor.getString(11);
				mPhotoItem.data12 = mCursor.getString(12);
				mPhotoItem.data13 = mCursor.getString(13);
				mPhotoItem.data14 = mCursor.getString(14);
				mPhotoItem.data15 = mCursor.getString(15);
				mPhotoItem.data16 = mCursor.getString(16);
				mPhotoItem.data17 = mCursor.getString(17);
				mPhotoItem.data18 = mCursor.getString(18);
				mPhotoItem.data19 = mCursor.getString(19);
				mPhotoItem.data20 = mCursor.getString(20);
				mPhotoItem.data21 = mCursor.getString(21);
				mPhotoItem.data22 = mCursor.getString(22);
				mPhotoItem.data23 = mCursor.getString(23);
				mPhotoItem.data24 = mCursor.getString(24);
				mPhotoItem.data25 = mCursor.getString(25);
				mPhotoItem.data26 = mCursor.getString(26);
				mPhotoItem.data27 = mCursor.getString(27);
				mPhotoItem.data28 = mCursor.getString(28);
				mPhotoItem.data29 = mCursor.getString(29);
				mPhotoItem.data30 = mCursor.getString(30);
			}

			// REMIND_T is read only when a plan row exists. Otherwise null is returned untouched.
			if(mPhotoItem != null){
				mCursor = mSQLiteDatabase.rawQuery("SELECT idx" +
						" FROM REMIND_T" +
						" WHERE start_date = ?", new String[]{String.valueOf(pDate)});

				String mIdxStr = ""; // 인덱스 모음
				
				while(mCursor.moveToNext()){
				
					// A comma is added only once the list already holds an idx, so there is no
					// leading comma. For example, rows 3, 7 and 12 give "3,7,12", and no rows give
					// "".
					if(!ReminderUtils.nvl(mIdxStr).equals("")){
						mIdxStr += ","; 
					}
					
					mIdxStr += mCursor.getInt(0); // idx 값
					
				}
				
				// 인덱스 str
				mPhotoItem.data30 = mIdxStr;
			}
			
			mSQLiteDatabase.close();
			mCursor.close();
			mHelper.close();
		}catch(Exception e){
			LogUtil.logException(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return mPhotoItem;
	}
	
	/**
	 * 시간계획 날짜별 카운트 가져오기
	 * @return  mCount
	 */
	public int getTimePlanCount_Date(String pDate){
		int mCount = 0;
		RemindDbHelper mHelper = null;
		SQLiteDatabase mSQLiteDatabase = null;
		Cursor mCursor = null;
		
		try{
			mHelper = new RemindDbHelper(context);
			mSQLiteDatabase = mHelper.getReadableDatabase();
			mCursor = mSQLiteDatabase.rawQuery("SELECT COUNT(idx)" +
					" FROM TABLE_3" +
					" WHERE data1 = 'TIME_PLAN'" +
					" AND data2 = 'TIME_PLAN_INFO'" +
					" AND data4 = ? ", new String[]{String.valueOf(pDate)});
			while(mCursor.moveToNext()){
				mCount = mCursor.getInt(0);
			}
			
			mSQLiteDatabase.close();
			mCursor.close();
			mHelper.close();
		}catch(Exception e){
			LogUtil.logException(e, LogUtil.startMessage("-->"), "myLog");
		}
		return mCount;
	}
	
	/**
	 * 시간계획 날짜별 컬럼 리셋 
	 * @param  pStr REMIND_T idx 목록
	 * @return  mReturn (대상 없음 -1, 성공 1)
	 */
	public int getTimePlanUpdateTragetReset(String pStr){
		RemindDbHelper mHelper = new RemindDbHelper(context);
		SQLiteDatabase mSQLiteDatabase = null;
		Cursor mCursor = null;
		int mReturn = -1;
		
		ArrayList<ScheduleEvent> mScheduleList = new ArrayList<ScheduleEvent>();
		ArrayList<PhotoItem> mRemind_TList = new ArrayList<PhotoItem>();

		try{
			mSQLiteDatabase = mHelper.getReadableDatabase();
			mCursor = mSQLiteDatabase.rawQuery("SELECT idx, sch_idx, start_date, end_date FROM REMIND_T WHERE idx IN ("+pStr+") ", null);
			while(mCursor.moveToNext()){
				ScheduleEvent item = new ScheduleEvent();
				
				item.idx = mCursor.getInt(0);
				item.schIdx = mCursor.getInt(1);
				item.eventStartDate = mCursor.getString(2);
				item.eventEndDate = mCursor.getString(3);
				
				mScheduleList.add(item);
			}
			
			mCursor.close();
			
			// One TABLE_3 query runs per schedule. Two schedules with the same start date add the
			// same plan row twice.
			for(int i = 0; i < mScheduleList.size(); i++){
				
				mCursor = mSQLiteDatabase.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data28, data30" +
						" FROM TABLE_3" +
						" WHERE data1 = 'TIME_PLAN'" +
						" AND data2 = 'TIME_PLAN_INFO'" +
						" AND data4 = ?", new String[]{String.valueOf(ReminderUtils.nvl(mScheduleList.get(i).eventStartDate))});
						while(mCursor.moveToNext()){
							PhotoItem item = new PhotoItem();
							item.idx = mCursor.getInt(0);
							item.data1 = mCursor.getString(1);
							item.data2 = mCursor.getString(2);
							item.data3 = mCursor.getString(3);
							item.data4 = mCursor.getString(4);
							item.data5 = mCursor.getString(5);
							item.data6 = mCursor.getString(6);
							item.data7 = mCursor.getString(7);
							item.data8 = mCursor.getString(8);
							item.data9 = mCursor.getString(9);
							item.data10 = mCursor.getString(10);
							item.data11 = mCursor.getString(11);
							item.data12 = mCursor.getString(12);
							item.data13 = mCursor.getString(13);
							item.data14 = mCursor.getString(14);
							item.data15 = mCursor.getString(15);
							item.data16 = mCursor.getString(16);
							item.data17 = mCursor.getString(17);
							item.data18 = mCursor.getString(18);
							item.data19 = mCursor.getString(19);
							item.data20 = mCursor.getString(20);
							item.data21 = mCursor.getString(21);
							item.data22 = mCursor.getString(22);
							item.data23 = mCursor.getString(23);
							item.data24 = mCursor.getString(24);
							item.data25 = mCursor.getString(25);
							item.data26 = mCursor.getString(26);
							item.data27 = mCursor.getString(27);
							item.data28 = mCursor.getString(28);
							item.data29 = mCursor.getString(29);
							item.data30 = mCursor.getString(30);

							mRemind_TList.add(item);
						}
			}
			
			mCursor.close();
			
			// With no schedules, the method returns before any write.
			if(mScheduleList.size() == 0){
				mSQLiteDatabase.close();
				mCursor.close();
				mHelper.close();
				return -1;
			}
			
			mSQLiteDatabase.close();
			mCursor.close();
			
		}catch(Exception e){
			LogUtil.logException(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		// The write phase opens a writable database from the same helper after the read handle was
		// closed.
		mSQLiteDatabase = mHelper.getWritableDatabase();
		try{
			mSQLiteDatabase.beginTransaction();
			for(int i = 0; i < mRemind_TList.size(); i++){
				String mIdxStr = ""; // string 타입의 idx들 모음
				
				// 시간계획 날짜와 일정 시작날짜 비교 -> 같으면 string 타입으로 idx 붙이기
				for(int j = 0; j < mScheduleList.size(); j++){
					
					if(ReminderUtils.nvl(mRemind_TList.get(i).data4).equals(mScheduleList.get(j).eventStartDate)){
						if(!ReminderUtils.nvl(mIdxStr).equals("")){
							mIdxStr += ",";
						}
						
						mIdxStr += mScheduleList.get(j).idx;
					}
				}
				
				// In each returned item, data1 names the REMIND_T row and data2 holds its new
				// data6 value.
				ArrayList<PhotoItem> item = ScheduleUtil.getTargetDateTimeInfo(mRemind_TList.get(i).data5, mRemind_TList.get(i).data6, mIdxStr);
				
				for(int j = 0; j < item.size(); j++){
					// data1 is concatenated into the SQL, so it must be numeric text.
					mSQLiteDatabase.execSQL("UPDATE REMIND_T SET data6 = ?" +
											" WHERE idx = "+ item.get(j).data1, new Object[]{String.valueOf(ReminderUtils.nvl(item.get(j).data2))});
				}
			}

			// This is reached only when every update ran. On an SQLException the transaction ends
			// unmarked, so all its updates roll back and -1 is returned.
			mSQLiteDatabase.setTransactionSuccessful();
			mReturn = 1;
		}catch (SQLException e) {
			Log.d("myLog","-->" + e.getMessage());
		}finally {
			if (mSQLiteDatabase != null){
					if(mSQLiteDatabase.isOpen()){
		                // The transaction is ended only when this thread holds the database lock,
		                // which beginTransaction took.
		                if (mSQLiteDatabase.isDbLockedByCurrentThread()) { 
		                	mSQLiteDatabase.endTransaction();
		                }
					}
            }
		}
		
		if(mSQLiteDatabase != null){
			mSQLiteDatabase.close();
		}

		mHelper.close();
		return mReturn;
	}
	
	//@ 시간표 위젯
	/**
	 * 시간표 위젯 일정 시작종료시간 가져오기
	 * @return  ArrayList<ScheduleEvent>
	 */
	public ArrayList<ScheduleEvent> getTimeStatus(int schIdx){
		ArrayList<ScheduleEvent> mTimeStatusList = new ArrayList<ScheduleEvent>();
		RemindDbHelper mHelper = null;
		SQLiteDatabase mSQLiteDatabase = null;
		Cursor mCursor = null;

		try{
			mHelper = new RemindDbHelper(context);
			mSQLiteDatabase = mHelper.getReadableDatabase();
			mCursor = mSQLiteDatabase.rawQuery("SELECT data3, data6" +
					" FROM REMIND_T" +
					" WHERE sch_idx = " + schIdx +
					" ORDER BY order_num ASC", null);
			while(mCursor.moveToNext()){
				ScheduleEvent item = new ScheduleEvent();
				item.data3 = mCursor.getString(0);
				item.data6 = mCursor.getString(1);
				
				mTimeStatusList.add(item);
			}

			mSQLiteDatabase.close();
			mCursor.close();
			mHelper.close();
		}catch(Exception e){
			LogUtil.logException(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return mTimeStatusList;
	}
	
	//@일정등록 시간관리
	/**
	 * 시간 기록 & 목표 리스트 가져오기
	 * @return  PhotoItem
	 */
	public PhotoItem getTimeTracker(String pDate){
		PhotoItem mPhotoItem = null;
		RemindDbHelper mHelper = null;
		SQLiteDatabase mSQLiteDatabase = null;
		Cursor mCursor = null;
		
		try{
			mHelper = new RemindDbHelper(context);
			mSQLiteDatabase = mHelper.getReadableDatabase();
			mCursor = mSQLiteDatabase.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data28, data30" +
					" FROM TABLE_3" +
					" WHERE data1 = 'TIME_TRACKER'" +
					" AND data2 = 'TIME_TRACKER'" +
					" AND data4 = ?", new String[]{String.valueOf(pDate)});
			while(mCursor.moveToNext()){
				mPhotoItem = new PhotoItem();
				mPhotoItem.idx = mCursor.getInt(0);
				mPhotoItem.data1 = mCursor.getString(1);
				mPhotoItem.data2 = mCursor.getString(2);
				mPhotoItem.data3 = mCursor.getString(3);
				mPhotoItem.data4 = mCursor.getString(4);
				mPhotoItem.data5 = mCursor.getString(5);
				mPhotoItem.data6 = mCursor.getString(6);
				mPhotoItem.data7 = mCursor.getString(7);
				mPhotoItem.data8 = mCursor.getString(8);
				mPhotoItem.data9 = mCursor.getString(9);
				mPhotoItem.data10 = mCursor.getString(10);
				mPhotoItem.data11 = mCursor.getString(11);
				mPhotoItem.data12 = mCursor.getString(12);
				mPhotoItem.data13 = mCursor.getString(13);
				mPhotoItem.data14 = mCursor.getString(14);
				mPhotoItem.data15 = mCursor.getString(15);
				mPhotoItem.data16 = mCursor.getString(16);
				mPhotoItem.data17 = mCursor.getString(17);
				mPhotoItem.data18 = mCursor.getString(18);
				mPhotoItem.data19 = mCursor.getString(19);
				mPhotoItem.data20 = mCursor.getString(20);
				mPhotoItem.data21 = mCursor.getString(21);
				mPhotoItem.data22 = mCursor.getString(22);
				mPhotoItem.data23 = mCursor.getString(23);
				mPhotoItem.data24 = mCursor.getString(24);
				mPhotoItem.data25 = mCursor.getString(25);
				mPhotoItem.data26 = mCursor.getString(26);
				mPhotoItem.data27 = mCursor.getString(27);
				mPhotoItem.data28 = mCursor.getString(28);
				mPhotoItem.data29 = mCursor.getString(29);
				mPhotoItem.data30 = mCursor.getString(30);
			}

			// When no tracker row exists for pDate, null is returned without reading REMIND_T.
			if(mPhotoItem != null){
				mCursor = mSQLiteDatabase.rawQuery("SELECT idx" +
						" FROM REMIND_T" +
						" WHERE start_date = ?", new String[]{String.valueOf(pDate)});

				String mIdxStr = ""; // 인덱스 모음
				
				while(mCursor.moveToNext()){
				
					if(!ReminderUtils.nvl(mIdxStr).equals("")){
						mIdxStr += ","; 
					}
					
					mIdxStr += mCursor.getInt(0); // idx 값
					
				}
				
				mPhotoItem.data30 = mIdxStr;
			}
			
			mSQLiteDatabase.close();
			mCursor.close();
			mHelper.close();
		}catch(Exception e){
			LogUtil.logException(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return mPhotoItem;
	}
	
	/**
	 * 파라메터 Idx 의 해당되는 Color 가져오기
	 * @return  PhotoItem
	 */
	public PhotoItem getTimeTrackerColor(String pData){
		PhotoItem mPhotoItem = null;
		RemindDbHelper mHelper = null;
		SQLiteDatabase mSQLiteDatabase = null;
		Cursor mCursor = null;
		
		try{
			mHelper = new RemindDbHelper(context);
			mSQLiteDatabase = mHelper.getReadableDatabase();
			mCursor = mSQLiteDatabase.rawQuery("SELECT idx, data3, data4" +
					" FROM TABLE_3" +
					" WHERE data1 = 'TIME_TRACKER'" +
					" AND data2 = 'TIME_TRACKER_COLOR'" +
					" AND data3 = ?", new String[]{String.valueOf(pData)});
			while(mCursor.moveToNext()){
				mPhotoItem = new PhotoItem();
				mPhotoItem.idx = mCursor.getInt(0);
				mPhotoItem.data3 = mCursor.getString(1);
				mPhotoItem.data4 = mCursor.getString(2);
			}
			
			mSQLiteDatabase.close();
			mCursor.close();
			mHelper.close();
		}catch(Exception e){
			LogUtil.logException(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return mPhotoItem;
	}
	
	/**
	 * 시간 기록 & 목표 인덱스 가져오기
	 * @return  mIdx
	 */
	public int getTimeTrackerIdx(){
		int mIdx = 0;
		RemindDbHelper mHelper = null;
		SQLiteDatabase mSQLiteDatabase = null;
		Cursor mCursor = null;
		
		try{
			mHelper = new RemindDbHelper(context);
			mSQLiteDatabase = mHelper.getReadableDatabase();
			mCursor = mSQLiteDatabase.rawQuery("SELECT idx" +
					" FROM TABLE_3" +
					" WHERE data1 = 'TIME_TRACKER'" +
					" AND data2 = 'TIME_TRACKER_SETTING' ", null);
			while(mCursor.moveToNext()){
				mIdx = mCursor.getInt(0);
			}
			
			mSQLiteDatabase.close();
			mCursor.close();
			mHelper.close();
		}catch(Exception e){
			LogUtil.logException(e, LogUtil.startMessage("-->"), "myLog");
		}
		return mIdx;
	}
	
	/**
	 * 시간 기록 & 목표 REMIND_T 시간정보 가져오기
	 * @return  ArrayList<ScheduleEvent>
	 */
	public ArrayList<ScheduleEvent> getTimeTrackerRemindInfo(String pIdxStr){
		ArrayList<ScheduleEvent> mTrackerList = new ArrayList<ScheduleEvent>();
		RemindDbHelper mHelper = null;
		SQLiteDatabase mSQLiteDatabase = null;
		Cursor mCursor = null;

		try{
			mHelper = new RemindDbHelper(context);
			mSQLiteDatabase = mHelper.getReadableDatabase();
			mCursor = mSQLiteDatabase.rawQuery("SELECT idx, content, data3, data6" +
					" FROM REMIND_T" +
					" WHERE idx IN (" + pIdxStr + ") ", null);
			while(mCursor.moveToNext()){
				ScheduleEvent item = new ScheduleEvent();
				item.idx = mCursor.getInt(0);
				item.content = mCursor.getString(1);
				item.data3 = mCursor.getString(2);
				item.data6 = mCursor.getString(3);
				
				mTrackerList.add(item);
			}
			
			mSQLiteDatabase.close();
			mCursor.close();
			mHelper.close();
		}catch(Exception e){
			LogUtil.logException(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return mTrackerList;
	}
	
	/**
	 * 일정등록 시간 관리 시간 초기설정 가져오기
	 * @return  PhotoItem
	 */
	public PhotoItem getTimeTrackerSetting(){
		PhotoItem mPhotoItem = null;
		RemindDbHelper mHelper = null;
		SQLiteDatabase mSQLiteDatabase = null;
		Cursor mCursor = null;

		try{
			mHelper = new RemindDbHelper(context);
			mSQLiteDatabase = mHelper.getReadableDatabase();
			mCursor = mSQLiteDatabase.rawQuery("SELECT idx, data3, data4, data5, data6" +
					" FROM TABLE_3" +
					" WHERE data1 = 'TIME_TRACKER'" +
					" AND data2 = 'TIME_TRACKER_SETTING' ", null);
			while(mCursor.moveToNext()){
				mPhotoItem = new PhotoItem();
				mPhotoItem.idx = mCursor.getInt(0);
				mPhotoItem.data3 = mCursor.getString(1);
				mPhotoItem.data4 = mCursor.getString(2);
				mPhotoItem.data5 = mCursor.getString(3);
				mPhotoItem.data6 = mCursor.getString(4);
			}

			mSQLiteDatabase.close();
			mCursor.close();
			mHelper.close();
		}catch(Exception e){
			LogUtil.logException(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return mPhotoItem;
	}
	
	/**
	 * 시간 기록 & 목표 REMIND_T 시간정보 가져오기
	 * @return  PhotoItem
	 */
	public PhotoItem getTimeTrackerTime(int pIdx){
		PhotoItem mPhotoItem = null;
		RemindDbHelper mHelper = null;
		SQLiteDatabase mSQLiteDatabase = null;
		Cursor mCursor = null;

		try{
			mHelper = new RemindDbHelper(context);
			mSQLiteDatabase = mHelper.getReadableDatabase();
			mCursor = mSQLiteDatabase.rawQuery("SELECT data3, data6" +
					" FROM REMIND_T" +
					" WHERE idx = " + pIdx, null);
			while(mCursor.moveToNext()){
				mPhotoItem = new PhotoItem();
				mPhotoItem.data3 = mCursor.getString(0);
				mPhotoItem.data6 = mCursor.getString(1);
			}
			
			mSQLiteDatabase.close();
			mCursor.close();
			mHelper.close();
		}catch(Exception e){
			LogUtil.logException(e, LogUtil.startMessage("-->"), "myLog");
		}
		
		return mPhotoItem;
	}

	/**
	 * 제목 참조 필터 개수 가져오기
	 * @param pTitle, pSchIdx
	 * @return  int pCount
	 */
	public int getTitleAutoFilterCount(String pTitle, String pSchIdx){
		int pCount = 0;
		RemindDbHelper mHelper = null;
		SQLiteDatabase mSQLiteDatabase = null;
		Cursor mCursor = null;

		try{
			mHelper = new RemindDbHelper(context);
			mSQLiteDatabase = mHelper.getReadableDatabase();
			mCursor = mSQLiteDatabase.rawQuery("SELECT COUNT(idx)" +
					" FROM TABLE_4 WHERE data1 = 'INPUT_AUTO' AND data2 = 'INPUT_AUTO_TITLE' AND data3 = ? AND data4 = ? ",
					new String[]{String.valueOf(pTitle), String.valueOf(pSchIdx)});
			while(mCursor.moveToNext()){
				pCount = mCursor.getInt(0);
			}

			mSQLiteDatabase.close();
			mCursor.close();
			mHelper.close();
		}catch(Exception e){
			LogUtil.logException(e, LogUtil.startMessage("-->"), "myLog");
		}

		return pCount;
	}
	
}
