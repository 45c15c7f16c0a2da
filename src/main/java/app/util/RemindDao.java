package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import app.util.LogUtil;
import app.model.CheckItem;
import app.model.GroupItem;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import java.util.ArrayList;
import app.model.AlarmItem;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import app.model.CommentItem;
import app.model.CommentPhotoItem;
import app.model.DiaryRange;
import app.model.HabitMonthData;
import app.model.PhotoItem2;
import app.model.PhotoGroup;
import app.model.CountRecord;
import app.model.Profile;
import app.model.SettingItem;
import app.model.TaskStatistics;
import app.model.ShareInfo;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import app.model.PushInfo;
import kr.co.cysaria.myremind.R;

/**
 * Each method opens its own RemindDbHelper and database handle on the stored context and closes
 * both before returning, so no connection is kept between calls. Write methods return 1 when the
 * statement ran and -1 when it raised, even if no row matched.
 */
public class RemindDao {

    public Context context;

    public RemindDao(Context _context) {
        this.context = _context;
	}

    //달력 모양 설정
    public int calShapeUpdate(String data3Befor, String data3, String data4) {
        int result = -1;
    	SQLiteOpenHelper helper = new RemindDbHelper(this.context);
    	SQLiteDatabase db = helper.getWritableDatabase();
    	
    	try{
    		db.beginTransaction();
    		
    		// Rows are found by the current shape value in data3Befor, not by idx. If no row holds
    		// that value, nothing changes and 1 is still returned.
    		db.execSQL("UPDATE TABLE_5 " +
    				   "SET data3 = ?, data4 = ?" +
    				   " WHERE data1 = 'TYPE' AND data2 = 'TYPE_SHAPE' AND data3 = ? ",
    				   new Object[]{data3, data4, data3Befor});

    		db.setTransactionSuccessful();
    		result = 1;
    	}catch(SQLException e){
    		Log.d("myLog", "-->"+e.getMessage() );
    		result = -1;
    	}finally{
    		if(db != null){
    			// endTransaction commits only if setTransactionSuccessful was reached, and rolls
    			// back otherwise. The thread-lock check skips it when no transaction is held, for
    			// example when beginTransaction itself threw.
    			if(db.isOpen() && db.isDbLockedByCurrentThread()){
    				db.endTransaction();
    			}
    		}
    	}

        if(db != null) {
            db.close();
        }

    	helper.close();
        return result;
    }

    //달력 모양 삭제
    public int calShapeDelete(String data3) {
    	int result = -1;
    	try{
    		SQLiteOpenHelper helper = new RemindDbHelper(this.context);
        	SQLiteDatabase db = helper.getWritableDatabase();
        	// Here endTransaction, close and helper.close run only on the success path, so an
        	// exception goes straight to the catch with -1.
        	db.beginTransaction();
			db.execSQL("DELETE FROM TABLE_5 WHERE data1 = 'TYPE' AND data2 = 'TYPE_SHAPE' AND data3 = ? ", new Object[]{data3});
			db.setTransactionSuccessful();
			db.endTransaction();
			db.close();
			helper.close();
			result = 1;
    	}catch(Exception e){
    		LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
    		result = -1;
    	}
    	return result;
    }

    //설정 초기화(달력, 가계부)
    public int appInitOffSetting(String gubn) {
        int result = -1;
    	SQLiteOpenHelper helper = new RemindDbHelper(this.context);
    	SQLiteDatabase db = helper.getWritableDatabase();
    	
    	try{
    		db.beginTransaction();
    		// A gubn other than CALENDAR or LEDGER runs no statement, but the empty transaction
    		// still commits and 1 is returned.
    		if(ReminderUtils.nvl(gubn).equals("CALENDAR")){
    			db.execSQL("UPDATE TABLE_1 "+
        			   	   "SET data7 = 'N' "+
        			    	"WHERE data1 = 'CALENDAR' AND data2 = 'CALENDAR_SETTING' ");
    		}else if(ReminderUtils.nvl(gubn).equals("LEDGER")){
    			db.execSQL("UPDATE TABLE_4 "+
     			   	   	   "SET data4 = 'N' "+
     			    	   "WHERE data1 = 'LEDGER_SETTING' AND data2 = 'LEDGER_SETTING_INFO' ");
    		}
    		
    		db.setTransactionSuccessful();
    		result = 1;
    	}catch(SQLException e){
    		Log.d("myLog", "-->"+e.getMessage() );
    		result = -1;
    	}finally{
    		if(db != null){
    			if(db.isOpen() && db.isDbLockedByCurrentThread()){
    				db.endTransaction();
    			}
    		}
    	}

        if(db != null) {
            db.close();
        }

    	helper.close();
        return result;
    }
    
    //가계부 설정 수정
    public int LedgerSettingUpdate(PhotoItem item) {
        int result = -1;
    	SQLiteOpenHelper helper = new RemindDbHelper(this.context);
    	SQLiteDatabase db = helper.getWritableDatabase();
    	
    	try{
    		db.beginTransaction();
    		// The 28 placeholders bind data3 through data30 in order, and idx binds last to the
    		// WHERE clause. Adding a column means changing both the SET list and the array at the
    		// same position.
    		db.execSQL("UPDATE TABLE_4 "+
        			   "SET data3 = ?, data4 = ?, data5 = ?, data6 = ?, data7 = ?"+
        			   	 ", data8 = ?, data9 = ?, data10 = ?, data11 = ?, data12 = ?"+
        			   	 ", data13 = ?, data14 = ?, data15 = ?, data16 = ?, data17 = ?"+
        			   	 ", data18 = ?, data19 = ?, data20 = ?, data21 = ?, data22 = ?"+
        			   	 ", data23 = ?, data24 = ?, data25 = ?, data26 = ?, data27 = ?"+
        			   	 ", data28 = ?, data29 = ?, data30 = ?"+
        			   	"  WHERE data1 = 'LEDGER_SETTING' AND data2 = 'LEDGER_SETTING_INFO' AND idx = ?",
        			   	new Object[]{item.data3, item.data4, item.data5, item.data6, item.data7,
        			   		item.data8, item.data9, item.data10, item.data11, item.data12,
        			   		item.data13, item.data14, item.data15, item.data16, item.data17,
        			   		item.data18, item.data19, item.data20, item.data21, item.data22,
        			   		item.data23, item.data24, item.data25, item.data26, item.data27,
        			   		item.data28, item.data29, item.data30, item.idx});

    		db.setTransactionSuccessful();
    		result = 1;
    	}catch(SQLException e){
    		Log.d("myLog", "-->"+e.getMessage() );
    		result = -1;
    	}finally{
    		if(db != null){
    			if(db.isOpen() && db.isDbLockedByCurrentThread()){
    				db.endTransaction();
    			}
    		}
    	}

        if(db != null) {
            db.close();
        }

    	helper.close();
        return result;
    }
    
    //예산관리 예산카테고리 예산의 총 존재 갯수
    public int budgetCount(int inData3) {
    	int result = 0;
    	try{
    		SQLiteOpenHelper helper = new RemindDbHelper(this.context);
    		SQLiteDatabase db = helper.getReadableDatabase();
    		// COUNT always yields exactly one row, so the loop reads one value. On any error the
    		// method returns 0, the same as when no budget matches.
    		Cursor c = db.rawQuery("SELECT COUNT(idx) FROM TABLE_4 " +
    				   "WHERE data1 = 'BUDGET' AND data2 = 'BUDGET_INFO' AND data3 = ? ", new String[]{String.valueOf(inData3)});
    		while(c.moveToNext()) {
    			 result = c.getInt(0);
    		}
    		
    		db.close();
    		c.close();
    		helper.close();
    		
    	}catch(Exception e){
    		LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
    	}
    	
		return result; 
    }

    //예산관리 예산카테고리 예산의 존재 갯수
    public int budgetCount_budgetIdx(int inIdx) {
        int result = 0;
        try{
            SQLiteOpenHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getReadableDatabase();
            // This counts by primary key idx, so the result is 0 or 1 for a single budget row.
            Cursor c = db.rawQuery("SELECT COUNT(idx) FROM TABLE_4 " +
                    "WHERE data1 = 'BUDGET' AND data2 = 'BUDGET_INFO' AND idx = "+inIdx+" ", null);
            while(c.moveToNext()) {
                result = c.getInt(0);
            }

            db.close();
            c.close();
            helper.close();

        }catch(Exception e){
            LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
        }

        return result;
    }
    
    //예산의 여러개 삭제
    public int budgetAllDelete(ArrayList<Integer> arrayList) {
    	int result = -1;
    	SQLiteOpenHelper helper = new RemindDbHelper(this.context);
    	SQLiteDatabase db = helper.getWritableDatabase();
    	
    	try{
    		// All deletes share one transaction, so an SQLException on any id rolls back the ones
    		// before it. An empty list commits nothing and still returns 1.
    		db.beginTransaction();
    		// Each id gets its own DELETE statement; ids not present in the table are skipped
    		// silently.
    		for(int i = 0; i < arrayList.size(); i++) {
    			db.execSQL("DELETE FROM TABLE_4 WHERE data1 = 'BUDGET' AND data2 = 'BUDGET_INFO' AND idx = "+String.valueOf(arrayList.get(i)));
    		}
    		db.setTransactionSuccessful();
    		result = 1;
    	}catch(SQLException e){
    		Log.d("myLog", "-->"+e.getMessage() );
    		result = -1;
    	}finally{
    		if(db != null){
    			if(db.isOpen() && db.isDbLockedByCurrentThread()){
    				db.endTransaction();
    			}
    		}
    	}

        if(db != null) {
            db.close();
        }

    	helper.close();
        return result;
    }
    
    //예산의 삭제
    public int budgetDelete(int idx) {
        int result = -1;

    	try{
    		SQLiteOpenHelper helper = new RemindDbHelper(this.context);
			SQLiteDatabase db = helper.getWritableDatabase();
			db.beginTransaction();
			db.execSQL("DELETE FROM TABLE_4 WHERE data1 = 'BUDGET' AND data2 = 'BUDGET_INFO' AND idx = "+idx);
			db.setTransactionSuccessful();
			db.endTransaction();
			db.close();
			helper.close();
			
			result = 1;
    	}catch(Exception e){
    		LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
    		result = -1;
    	}
    	
    	return result;
    }
    
    //예산정보 수정
    public int budgetUpdate(PhotoItem item) {
        int result = -1;
    	SQLiteOpenHelper helper = new RemindDbHelper(this.context);
    	SQLiteDatabase db = helper.getWritableDatabase();
    	
    	try{
    		db.beginTransaction();
    		// This has the same column layout as LedgerSettingUpdate, but it only touches BUDGET
    		// rows, so a ledger settings idx passed here changes nothing.
    		db.execSQL("UPDATE TABLE_4 "+
        			   "SET data3 = ?, data4 = ?, data5 = ?, data6 = ?, data7 = ?"+
        			   	 ", data8 = ?, data9 = ?, data10 = ?, data11 = ?, data12 = ?"+
        			   	 ", data13 = ?, data14 = ?, data15 = ?, data16 = ?, data17 = ?"+
        			   	 ", data18 = ?, data19 = ?, data20 = ?, data21 = ?, data22 = ?"+
        			   	 ", data23 = ?, data24 = ?, data25 = ?, data26 = ?, data27 = ?"+
        			   	 ", data28 = ?, data29 = ?, data30 = ?"+
        			   	"  WHERE data1 = 'BUDGET' AND data2 = 'BUDGET_INFO' AND idx = ?",
        			   	new Object[]{item.data3, item.data4, item.data5, item.data6, item.data7,
        			   		item.data8, item.data9, item.data10, item.data11, item.data12,
        			   		item.data13, item.data14, item.data15, item.data16, item.data17,
        			   		item.data18, item.data19, item.data20, item.data21, item.data22,
        			   		item.data23, item.data24, item.data25, item.data26, item.data27,
        			   		item.data28, item.data29, item.data30, item.idx});

    		db.setTransactionSuccessful();
    		result = 1;
    	}catch(SQLException e){
    		Log.d("myLog", "-->"+e.getMessage() );
    		result = -1;
    	}finally{
    		if(db != null){
    			if(db.isOpen() && db.isDbLockedByCurrentThread()){
    				db.endTransaction();
    			}
    		}
    	}

        if(db != null) {
            db.close();
        }

    	helper.close();
        return result;
    }
    
    //사용중인 예산 갯수 조회
    public int budgetUseCount(int data3) {
    	int result = 0;
    	try{
    		SQLiteOpenHelper helper = new RemindDbHelper(this.context);
    		SQLiteDatabase db = helper.getReadableDatabase();
    		// Only budgets whose data10 is 'Y' are counted, so this is at most budgetCount for the
    		// same data3.
    		Cursor c = db.rawQuery("SELECT COUNT(idx) FROM TABLE_4 " +
    				   "WHERE data1 = 'BUDGET' AND data2 = 'BUDGET_INFO' AND data3 = ? AND data10 = 'Y' ", new String[]{String.valueOf(data3)});
    		while(c.moveToNext()) {
    			 result = c.getInt(0);
    		}
    		
    		db.close();
    		c.close();
    		helper.close();
    		
    	}catch(Exception e){
    		LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
    	}
    	
		return result;
    }
    
    //체크박스 모두 삭제
    public int deleteAllCheckBox(int schIdx, String menu) {
    	int result = -1;
    	SQLiteOpenHelper helper = new RemindDbHelper(this.context);
    	SQLiteDatabase db = helper.getWritableDatabase();
    	
    	try{
    		db.beginTransaction();
    		// This removes every CHECK_T row of the schedule for the given menu, whatever its
    		// date.
    		db.execSQL("DELETE FROM CHECK_T WHERE sch_idx = "+schIdx+" AND menu = ?", new Object[]{menu});
    		db.setTransactionSuccessful();
    		result = 1;
    	}catch(SQLException e){
    		Log.d("myLog", "-->"+e.getMessage() );
    		result = -1;
    	}finally{
    		if(db != null){
    			if(db.isOpen() && db.isDbLockedByCurrentThread()){
    				db.endTransaction();
    			}
    		}
    	}

        if(db != null) {
            db.close();
        }

    	helper.close();
        return result;
    }
    
    //첨부 사진 모두 삭제
    public int deleteAllPhoto(int schIdx, String menu) {
    	int result = -1;
    	SQLiteOpenHelper helper = new RemindDbHelper(this.context);
    	SQLiteDatabase db = helper.getWritableDatabase();
    	
    	try{
    		db.beginTransaction();
    		db.execSQL("DELETE FROM PHOTO_T WHERE sch_idx = "+schIdx+" AND menu = ?", new Object[]{menu});
    		db.setTransactionSuccessful();
    		result = 1;
    	}catch(SQLException e){
    		Log.d("myLog", "-->"+e.getMessage() );
    		result = -1;
    	}finally{
    		if(db != null){
    			if(db.isOpen() && db.isDbLockedByCurrentThread()){
    				db.endTransaction();
    			}
    		}
    	}

        if(db != null) {
            db.close();
        }

    	helper.close();
        return result;
    }
    
    //일정의 모든 리마인드 삭제
    public int deleteAllRemind(int _idx) {
    	int result = -1;
    	try{
    		SQLiteOpenHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
    		// Every REMIND_T row of the schedule is removed in one statement; a schedule with none
    		// still returns 1.
    		db.execSQL("DELETE FROM REMIND_T WHERE sch_idx = "+_idx);
    		db.setTransactionSuccessful();
    		db.endTransaction();
    		db.close();
    		helper.close();
    		result = 1;
    	}catch(Exception e){
    		LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
    		result = -1;
    	}

    	return result; 
    }
    
    //할일 체크된 것 삭제(해당 날짜)
    public int deleteCheckBox(int schIdx, String menu) {
    	int result = -1;
    	SQLiteOpenHelper helper = new RemindDbHelper(this.context);
    	SQLiteDatabase db = helper.getWritableDatabase();
    	
    	try{
    		db.beginTransaction();
    		// The second argument is bound to use_date, and only rows with menu 'REMIND' for this
    		// schedule are removed.
    		db.execSQL("DELETE FROM CHECK_T WHERE menu = 'REMIND' AND use_date = ? AND sch_idx = "+schIdx, new Object[]{menu});
    		db.setTransactionSuccessful();
    		result = 1;
    	}catch(SQLException e){
    		Log.d("myLog", "-->"+e.getMessage() );
    		result = -1;
    	}finally{
    		if(db != null){
    			if(db.isOpen() && db.isDbLockedByCurrentThread()){
    				db.endTransaction();
    			}
    		}
    	}

        if(db != null) {
            db.close();
        }

    	helper.close();
        return result;
    }
    
    //알람 삭제
    public int alarmDelete(int idx) {
    	int result = -1;
    	try{
    		SQLiteOpenHelper helper = new RemindDbHelper(this.context);
        	SQLiteDatabase db = helper.getWritableDatabase();
        	db.beginTransaction();
			db.execSQL("DELETE FROM ALARM_T WHERE idx = "+idx);
			db.setTransactionSuccessful();
			db.endTransaction();
			db.close();
			helper.close();
			
			result = 1;
    	}catch(Exception e){
    		LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
    		result = -1;
    	}
    	
    	return result;   
    }

    //일정의 알람 삭제
    public int alarmSchDelete(int schIdx) {
    	int result = -1;
    	try{
    		SQLiteOpenHelper helper = new RemindDbHelper(this.context);
        	SQLiteDatabase db = helper.getWritableDatabase();
        	db.beginTransaction();
			// This deletes by schedule, while alarmDelete deletes a single alarm by its own idx
			// and alarmAllDelete deletes by group.
			db.execSQL("DELETE FROM ALARM_T WHERE sch_idx = "+schIdx);
			db.setTransactionSuccessful();
			db.endTransaction();
			db.close();
			helper.close();
			
			result = 1;
    	}catch(Exception e){
    		LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
    		result = -1;
    	}
    	
    	return result;   
    }
    
    //그룹의 알람 모두 삭제
    public int alarmAllDelete(int gIdx) {
    	int result = -1;
    	try{
    		SQLiteOpenHelper helper = new RemindDbHelper(this.context);
        	SQLiteDatabase db = helper.getWritableDatabase();
        	db.beginTransaction();
			db.execSQL("DELETE FROM ALARM_T WHERE sch_group_idx = "+gIdx);
			db.setTransactionSuccessful();
			db.endTransaction();
			db.close();
			helper.close();
			
			result = 1;
    	}catch(Exception e){
    		LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
    		result = -1;
    	}
    	
    	return result;   
    }
    
    //그룹 이벤트 텍스트 특수문자 처리
    public final GroupItem escapeGroupEntry(GroupItem groupItem){
    	try{
	    	if(!ReminderUtils.nvl(groupItem.groupName).equals("")){
	    		groupItem.groupName = groupItem.groupName.replaceAll("'", "''");
	    	}
    	}catch(Exception e){}

    	return groupItem;
    }
    
    //이벤트 텍스트 특수문자 처리
    public final ScheduleEvent escapeScheduleEntry(ScheduleEvent scheduleEvent){
    	try{
	    	if(!ReminderUtils.nvl(scheduleEvent.groupName).equals("")){
	    		scheduleEvent.groupName = scheduleEvent.groupName.replaceAll("'", "''");
	    	}
    	}catch(Exception e){}
    	
    	try{
	    	if(!ReminderUtils.nvl(scheduleEvent.content).equals("")){
	    		scheduleEvent.content = scheduleEvent.content.replaceAll("'", "''");
	    	}
    	}catch(Exception e){}
    	
    	try{
	    	if(!ReminderUtils.nvl(scheduleEvent.dday).equals("")){
	    		scheduleEvent.dday = scheduleEvent.dday.replaceAll("'", "''");
	    	}
    	}catch(Exception e){}
    	
    	try{
	    	if(!ReminderUtils.nvl(scheduleEvent.comment).equals("")){
	    		scheduleEvent.comment = scheduleEvent.comment.replaceAll("'", "''");
	    	}
    	}catch(Exception e){}
    	
    	try{
	    	if(!ReminderUtils.nvl(scheduleEvent.location).equals("")){
	    		scheduleEvent.location = scheduleEvent.location.replaceAll("'", "''");
	    	}
    	}catch(Exception e){}

    	try{
	    	if(!ReminderUtils.nvl(scheduleEvent.data2).equals("")){
	    		scheduleEvent.data2 = scheduleEvent.data2.replaceAll("'", "''");
	    	}
    	}catch(Exception e){}

    	try{
	    	if(!ReminderUtils.nvl(scheduleEvent.shareMsg).equals("")){
	    		scheduleEvent.shareMsg = scheduleEvent.shareMsg.replaceAll("'", "''");
	    	}
    	}catch(Exception e){}

    	try{
	    	if(!ReminderUtils.nvl(scheduleEvent.shareName).equals("")){
	    		scheduleEvent.shareName = scheduleEvent.shareName.replaceAll("'", "''");
	    	}
    	}catch(Exception e){}

    	try{
	    	if(!ReminderUtils.nvl(scheduleEvent.sharePhoto).equals("")){
	    		scheduleEvent.sharePhoto = scheduleEvent.sharePhoto.replaceAll("'", "''");
	    	}
    	}catch(Exception e){}
    	
    	return scheduleEvent;
    }
    
    //작은따옴표 특수문자처리
    public final String escapeQuotes(String text){
    	try{
	    	if(!ReminderUtils.nvl(text).equals("")){
	    		text = text.replaceAll("'", "''");
	    	}
    	}catch(Exception e){}

    	return text;
    }

    //체크박스 텍스트 특수문자처리
    public final CheckItem escapeTextEntry(CheckItem item){
        try{
            if(!ReminderUtils.nvl(item.text).equals("")){
                item.text = item.text.replaceAll("'", "''");
            }
        }catch(Exception e){}

        return item;
    }

/*
* Table
*
* => TABLE_1
*   데이타1      => MYREMIND_LOCK   잠금기능에 대한 데이타 저장
*               => THEMA_COLOR_SAVE 나만의 테마 저장
*   데이타2      => LOCK_INFO           잠금 정보
*               => THEMA_COLOR_SETTING_SAVE 테마 색상 정보
* => TABLE_3
*   데이타1      => TIME_PLAN   주간 타임라인
*   데이타2      => TIME_PLAN_INFO   주간 타임라인 정보
* => TABLE_4
*   데이타1      => INPUT_AUTO        제목 자동완성
*                =>LEDGER_PHOTO        가계부 이미지
*
*   데이타2      => INPUT_AUTO_TITLE   제목 자동완성
*                =>LEDGER_PHOTO_INFO   가계부 이미지 정보
*
*
* => PROFILE_T      프로필 정보
* => GROUP_T        그룹
* => REMIND_T       바로일정
* => MEMO_T         메모, 디데이
* => COMMENT_T      타임라인
* => COMMENT_PHOTO_T 타임라인 이미지
* => CHECK_T        체크박스
* => PUSH_T         푸시 알림
* => SHARE_USET_T   공유 요청 아이디
* => SHARE_DELETE_USET_T   공유 삭제 아이디
* => PHOTO_T        이미지 [메뉴이름,idx]으로 구분
*
*
* */

    /**
     * Each method builds its own RemindDbHelper from this context, so context must be set before
     * any call. Methods return 1 when no exception was caught, even if no row matched, and -1 when
     * one was caught.
     */

    //  타임라인 이미지 삭제 (서버 idx 기준)
    public int deleteComment(String delete_server_idx)
    {

        // Despite the name, this deletes from COMMENT_PHOTO_T. It removes every photo row that
        // shares the given server_idx.
        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            sql = "DELETE FROM COMMENT_PHOTO_T WHERE server_idx = ? ";

            db.execSQL(sql, new Object[]{delete_server_idx});

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    public int deleteCommentLog(int idx)
    {

        // Only the COMMENT_T row is removed here. Photo rows whose c_idx points at it stay until
        // deleteCommentLogPhoto is called with the same idx.
        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            sql = "DELETE FROM COMMENT_T WHERE idx = "+idx;

            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    public int deleteCommentLogPhoto(int idx)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // This matches on c_idx, while deleteCommentPhoto matches the photo row's own idx.
            // Passing one kind of idx to the other method deletes different rows.
            sql = "DELETE FROM COMMENT_PHOTO_T WHERE c_idx = "+idx;

            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    public int deleteCommentPhoto(int idx)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            sql = "DELETE FROM COMMENT_PHOTO_T WHERE idx = "+idx;

            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    public int deleteComment_Date(String sel_date,String delete_server_idx)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // Both conditions must hold, so only the entry on sel_date is removed. Rows with the
            // same server_idx on other dates are kept.
            sql = "DELETE FROM COMMENT_T WHERE start_date = ? AND server_idx = ? ";

            db.execSQL(sql, new Object[]{sel_date, delete_server_idx});

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    public int deleteComment_ServerIdx(String delete_server_idx)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            sql = "DELETE FROM COMMENT_T WHERE server_idx = ? ";

            db.execSQL(sql, new Object[]{delete_server_idx});

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  디데이 삭제
    public int deleteDdayItem(int idx)
    {
        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";
            // MEMO_T holds both memos and D-days. The menu filter keeps a MEMO row that has the
            // same idx from being deleted here.
            sql = "DELETE FROM MEMO_T WHERE menu = 'DDAY' AND idx = "+idx;
            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  공유 삭제 아이디 삭제
    public int deleteDelUid(String delete_share_uid)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            sql = "DELETE FROM SHARE_DELETE_USET_T WHERE share_uid = ?";

            db.execSQL(sql, new Object[]{delete_share_uid});

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  그룹 전체 삭제
    public int deleteGroup()
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // This clears every group. REMIND_T and MEMO_T rows keep their group_idx, and only
            // deleteGroupOther resets them.
            sql = "DELETE FROM GROUP_T";
            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  그룹 삭제
    public int deleteGroupItem(int idx)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            sql = "DELETE FROM GROUP_T WHERE idx = "+idx;

            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  그룹 해제 [리마인드, 메모]
    public int deleteGroupOther(GroupItem item)
    {
        // This runs before any field of item is joined into the SQL text below, so it must stay
        // ahead of both statements.
        escapeGroupEntry(item);
        // The helper and database are opened outside the try. An exception here reaches the caller
        // instead of producing -1.
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        int result = 1;

        try {

            db.beginTransaction();
            String sql = "";

            // Rows still pointing at item.idx are moved to group_idx 0. Their name and colours are
            // overwritten with the values in item.
            sql = "UPDATE REMIND_T SET group_idx = 0, group_name = '"+item.groupName+"', "+
                    "group_color = '"+item.groupColor+"', group_text_color = '"+item.groupTextColor+"' WHERE group_idx = "+item.idx;
            db.execSQL(sql);

            sql = "UPDATE MEMO_T SET group_idx = 0, group_name = '"+item.groupName+"', "+
                    "group_color = '"+item.groupColor+"', group_text_color = '"+item.groupTextColor+"' WHERE group_idx = "+item.idx;
            db.execSQL(sql);

            // Both updates share one transaction, so REMIND_T and MEMO_T are detached together or
            // not at all.
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            result = -1;
            Log.d("myLog", "-->"+e.getMessage());
        } finally {
            // endTransaction runs only while the database is open and held by this thread. Without
            // setTransactionSuccessful it rolls back both updates. Only SQLException is caught, so
            // other exceptions still pass through here and propagate.
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) { db.endTransaction(); }
        }

        if (db != null) { db.close(); }
        helper.close();
        return result;
    }

    /**
     * 가계부 이미지 삭제
     * @param idx : 이미지 일련번호
     */
    public int deleteLedgerPhoto(int idx)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // TABLE_4 also holds title autocomplete rows. The data1 and data2 tags limit this
            // delete to ledger photos, so an autocomplete row with the same idx is untouched.
            sql = "DELETE FROM TABLE_4 WHERE data1 = 'LEDGER_PHOTO' AND data2 = 'LEDGER_PHOTO_INFO' AND idx = "+idx;
            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    /**
     * 잠금 정보 삭제
     */
    public int deleteLockInfo()
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // No idx is given, so every lock-info row is removed.
            sql = "DELETE FROM TABLE_1 WHERE data1 = 'MYREMIND_LOCK' AND data2 = 'LOCK_INFO' ";
            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  메모 삭제
    public int deleteMemoItem(int idx)
    {
        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";
            // The menu filter keeps a DDAY row with the same idx in MEMO_T from being deleted.
            sql = "DELETE FROM MEMO_T WHERE menu = 'MEMO' AND idx = "+idx;
            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }


    /**
     * 나만의 테마색 삭제
     * @param idx : 테마색  일련번호
     */
    public int deleteMyThema(int idx)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // TABLE_1 also stores lock data. The tags restrict this delete to saved theme colours
            // with the given idx.
            sql = "DELETE FROM TABLE_1 WHERE data1 = 'THEMA_COLOR_SAVE' AND data2 = 'THEMA_COLOR_SETTING_SAVE' AND idx = "+idx;
            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  제목 자동완성 삭제
    public int deleteNameFilter(String category, String filter_name)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";
            // Both data3 (category) and data4 (name) must match, so the same name under another
            // category survives.
            sql = "DELETE FROM TABLE_4 WHERE data1 = 'INPUT_AUTO' AND data2 = 'INPUT_AUTO_TITLE' " +
                    "AND data3 = ? AND data4 = ? " ;
            db.execSQL(sql, new Object[]{ReminderUtils.nvl(category), ReminderUtils.nvl(filter_name)});

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  다음 체크박스 삭제
    public int deleteNextCheckBox(int sch_idx, String next_date)
    {

        int result = 1;

        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {

            db.beginTransaction();
            String sql = "";

            // Only REMIND check rows on or after next_date are removed, and next_date itself is
            // included. The comparison follows SQLite's ordering of the stored values, so
            // next_date must use the same format as use_date.
            sql = "DELETE FROM CHECK_T WHERE menu = 'REMIND' AND use_date >= ? AND sch_idx = "+sch_idx;
            db.execSQL(sql, new Object[]{next_date});

            db.setTransactionSuccessful();

        } catch (SQLException e) {
            result = -1;
            Log.d("myLog", "-->"+e.getMessage());
        } finally {
            /*
             * 정상 동작 하던 동작 하지 않던 마지막에는
             * 반드시 endTransaction을 호출하여 데이터베이스에 종료를 알려야 함
             * */
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) { db.endTransaction(); }
        }

        if (db != null) { db.close(); }
        helper.close();
        return result;
    }

    //  다음 타임라인 삭제
    public int deleteNextComment(String delete_server_idx, String sel_start_date)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // The >= includes sel_start_date itself. All later entries with this server_idx go
            // too, and earlier ones stay.
            sql = "DELETE FROM COMMENT_T WHERE start_date >= ? AND server_idx = ? ";

            db.execSQL(sql, new Object[]{sel_start_date, delete_server_idx});

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  다음 리마인드 삭제
    public int deleteNextRemind(int sch_idx, String next_date)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // The >= includes next_date itself. Every later occurrence of sch_idx is removed, and
            // earlier ones are kept.
            sql = "DELETE FROM REMIND_T WHERE start_date >= ? AND sch_idx = "+sch_idx;

            db.execSQL(sql, new Object[]{next_date});

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  이미지 삭제
    public int deletePhoto(int idx)
    {
        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";
            // This deletes by idx across every menu. PHOTO_T rows are told apart by [menu, idx],
            // so use deletePhotoIdx when only one menu's image should go.
            sql = "DELETE FROM PHOTO_T WHERE idx = "+idx;

            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  메뉴별 이미지 삭제
    public int deletePhotoIdx(int idx, String menu)
    {
        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";
            sql = "DELETE FROM PHOTO_T WHERE idx = "+idx+" AND menu = ?";

            db.execSQL(sql, new Object[]{menu});

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    /**
     * 프로필 정보 삭제
     */
    public int deleteProfile()
    {
        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";
            sql = "DELETE FROM PROFILE_T ";
            db.execSQL(sql);

            // Clearing this row resets PROFILE_T's AUTOINCREMENT counter, so the next profile row
            // starts again at idx 1. It runs in the same transaction after the table is emptied,
            // and it does nothing if no sequence row exists.
            sql = "DELETE FROM SQLITE_SEQUENCE WHERE NAME ='PROFILE_T'";
            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  3일 지난 푸시 삭제
    public int deletePushInfo()
    {
        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";
            // DATE('now', '-3 days') yields a UTC date with no time part, and reg_date is compared
            // against that text. A reg_date equal to the bare cutoff date is deleted. One on the
            // cutoff day that carries a time sorts after it and is kept.
            sql = "DELETE FROM PUSH_T WHERE reg_date <= DATE('now', '-3 days') ";

            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  리마인드 삭제
    public int deleteRemind(int idx)
    {
        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";
            sql = "DELETE FROM REMIND_T WHERE idx = "+idx;

            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  공유 요청 아이디 삭제
    public int deleteShareUser(String delete_share_uid)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // Every request row with this share_uid is removed, including duplicates.
            sql = "DELETE FROM SHARE_USET_T WHERE share_uid = ?";

            db.execSQL(sql, new Object[]{delete_share_uid});

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  주간 타임라인 삭제
    public int deleteTimePlan(int idx)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // Only TIME_PLAN rows carry these tags in TABLE_3, so an idx from any other row kind
            // in the table is never hit.
            sql = "DELETE FROM TABLE_3 WHERE data1 = 'TIME_PLAN' AND data2 = 'TIME_PLAN_INFO' AND idx = "+idx;
            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    //  주간 타임라인 여러 건 삭제
    public int deleteTimePlanArr(ArrayList<Integer> arrIdx)
    {

        int result = 1;

        try {

            RemindDbHelper helper = new RemindDbHelper(this.context);
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();

            String sql = "";

            // All deletes run inside one transaction and are committed together. An empty list
            // commits nothing and still returns 1. A null list throws inside the try and returns
            // -1.
            for (int i=0; i<arrIdx.size();i++){
                sql = "DELETE FROM TABLE_3 WHERE data1 = 'TIME_PLAN' AND data2 = 'TIME_PLAN_INFO' AND idx = "+String.valueOf(arrIdx.get(i));
                db.execSQL(sql);
            }

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
            helper.close();

        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.message("-->"), "myLog");
        }

        return result;
    }

    public int deleteTimePlanItem(PhotoItem item)
    {
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        int result = 1;

        try {

            db.beginTransaction();
            String sql = "";

            // This does not remove the row. It overwrites data5, data6 and data7 with item's
            // values, each passed through String.valueOf, and leaves the other columns as they
            // were.
            sql = "UPDATE TABLE_3 SET data5 = ?, data6 = ?, data7 = ?"+
                    " WHERE data1 = 'TIME_PLAN' AND data2 = 'TIME_PLAN_INFO' AND idx = "+item.idx;
            db.execSQL(sql, new Object[]{String.valueOf(item.data5), String.valueOf(item.data6), String.valueOf(item.data7)});

            db.setTransactionSuccessful();

        } catch (SQLException e) {
            result = -1;
            Log.d("myLog", "-->"+e.getMessage());
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) { db.endTransaction(); }
        }

        if (db != null) { db.close(); }
        helper.close();
        return result;
    }


/**
 * Every method opens its own RemindDbHelper and closes it before returning, so no connection is
 * kept between calls. The context field must be set before any method is called. Failures are
 * logged and turned into a default return value rather than thrown, except in
 * deleteTimeTrackerItem.
 */
	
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
	
	public SettingItem getAutoBackup() {
		SettingItem as = null;
		try {
			SQLiteOpenHelper rdh = new RemindDbHelper(context);
			SQLiteDatabase db = rdh.getReadableDatabase();
			String sql = "SELECT idx, auto_backup, auto_backup_time FROM SETTING_T ";
			Cursor c = db.rawQuery(sql, null);
			// When SETTING_T has several rows, the last one read is returned. The method returns
			// null if the table is empty or the query fails.
			while(c.moveToNext()) {
				as = new SettingItem();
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


/** 
 *  퍼블릭 DAO 
 */
	
	/**
	 * Every method builds its own helper from this field, so it must be set before any call. Each
	 * method opens and closes its own database, and any failure is logged and ends in the method's
	 * default return value.
	 */

	// 디비 요약정보 읽기 - 예산 및 남은 예산
	public PhotoItem getBudgetOutSum(int _ctCode, String startDate){
		PhotoItem item = new PhotoItem();
	  	try{
	  		SQLiteOpenHelper rHelper = new RemindDbHelper(context);
	 		SQLiteDatabase rdb = rHelper.getReadableDatabase();
	 		
	 		String sSql = "";
	 		Cursor cs;
	 		double inSum = 0.0d;
	 		double outSum = 0.0d;
	 		String totSum = "0";
	 		DecimalFormat df = new DecimalFormat("#.##");
	 		
	 		// A code of zero or below means all categories, so both queries in the else branch
	 		// drop the data3 filter. The code is an int, so putting it into the text cannot break
	 		// the quoting.
	 		if(_ctCode > 0){
	 			
	 			// Dates are compared as text, so data6, data7 and startDate must share one
	 			// fixed-width format such as yyyy-MM-dd. The newest budget whose range covers
	 			// startDate wins.
	 			sSql = "SELECT CAST(data5 AS REAL), data6 FROM TABLE_4 WHERE data1 = 'BUDGET' AND data2 = 'BUDGET_INFO'" 
		 				 + " AND data3 = '"+_ctCode+"' AND data6 <= ? AND data7 >= ? ORDER BY idx DESC LIMIT 1 ";
	 			
	 			cs = rdb.rawQuery(sSql, new String[]{String.valueOf(startDate), String.valueOf(startDate)});
	 			String _startDate = "";
	 			// LIMIT 1 leaves at most one row. With none, inSum stays 0.
	 			while(cs.moveToNext()){
	 				inSum = cs.getDouble(0);
	 				_startDate = cs.getString(1);
	 			}
	 			item.data1 = df.format(inSum);
	 			
	 			if(inSum > 0){
	 				// Spending is summed from that budget's own start date (data6) up to
	 				// startDate. Only OUT rows count.
	 				sSql = "SELECT SUM(data9) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO'" 
			 				 + " AND data3 = '"+_ctCode+"' AND data20 >= ? AND data20 <= ? AND data23 = 'OUT'";
			 			cs = rdb.rawQuery(sSql, new String[]{String.valueOf(_startDate), String.valueOf(startDate)});
			 			// SUM always returns one row, and it is NULL when nothing matched.
			 			while(cs.moveToNext()){
			 				outSum = cs.getDouble(0);
			 			}
	 				// Budget 1000 and spending 250.5 give "749.5". When there is no budget, or it
	 				// is zero or below, data2 stays "0" and spending is never read.
	 				totSum = df.format(inSum - outSum);
	 			}
	 			
	 			item.data2 = totSum + "";
	 		}else{
	 			
	 			sSql = "SELECT CAST(data5 AS REAL), data6 FROM TABLE_4 WHERE data1 = 'BUDGET' AND data2 = 'BUDGET_INFO'" 
		 				 + " AND data6 <= ? AND data7 >= ? ORDER BY idx DESC LIMIT 1 ";
	 			
	 			cs = rdb.rawQuery(sSql, new String[]{String.valueOf(startDate), String.valueOf(startDate)});
	 			String _startDate = "";
	 			while(cs.moveToNext()){
	 				inSum = cs.getDouble(0);
	 				_startDate = cs.getString(1);
	 			}
	 			item.data1 = df.format(inSum);
	 			
	 			if(inSum > 0){
	 				sSql = "SELECT SUM(data9) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO'"
			 				 + " AND data20 >= ? AND data20 <= ? AND data23 = 'OUT'";
			 			cs = rdb.rawQuery(sSql, new String[]{String.valueOf(_startDate), String.valueOf(startDate)});
			 			while(cs.moveToNext()){
			 				outSum = cs.getDouble(0);
			 			}
	 				totSum = df.format(inSum - outSum);
	 			}
	 			
	 			item.data2 = totSum + "";
	 		}	 		
	 		
		  	rdb.close();
	 		cs.close();
		 	rHelper.close();	
	  	}catch (Exception e) {
	  		LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
	  	}
	  	return item;
	}
	
	// 디비 정보 읽기 - 해당 월, 카테고리 기준 가계부 정보 읽기
	public ArrayList<PhotoItem> getCalLedgerItem(String calDate, int ctCode) { 
		
		ArrayList<PhotoItem> photoItemList = new ArrayList<PhotoItem>();
		PhotoItem item;
		
		try{
			SQLiteOpenHelper rHelper = new RemindDbHelper(context);
			SQLiteDatabase rdb = rHelper.getReadableDatabase();
			String sSql = "SELECT A.data20, A.data23, A.data9, A.data10, B.data7 FROM TABLE_4 AS A";
	 		// The inner join drops any entry whose data3 has no matching category row.
	 		sSql += " INNER JOIN TABLE_4 AS B ON B.idx = A.data3 AND B.data1 = 'LEDGER_CATEGORY' AND B.data2 = 'LEDGER_INFO'"; 
	 		sSql += " WHERE A.data1 = 'LEDGER_DETAIL' AND A.data2 = 'LEDGER_DETAIL_INFO'";
	 		sSql += " AND substr(A.data20,1,7) = ?";
	 		// Unlike getBudgetOutSum, a code of zero or below is not read as "all" here. Use
	 		// getCalLedgerItemAll for that.
	 		sSql += " AND A.data3 = " + ctCode;
	 		sSql += " AND A.data23 IN ('IN','OUT') ";
	 		sSql += " ORDER BY A.idx ASC";
	 		DecimalFormat df = new DecimalFormat("#.##");
	  		// Only the first seven characters of calDate are used, as yyyy-MM. A null or shorter
	  		// value throws inside the try, and the list comes back empty.
	  		Cursor cs = rdb.rawQuery(sSql, new String[]{calDate.substring(0, 7)});
	 		while(cs.moveToNext()){
	 			item = new PhotoItem();
	 			item.data1 = cs.getString(0); // 일자
	 			item.data2 = cs.getString(1); // IN / OUT 구분
	 			// DecimalFormat "#.##" drops trailing zeros, so 1500.0 becomes "1500" and 3.14159
	 			// becomes "3.14".
	 			item.data3 = df.format(cs.getDouble(2)); // 금액
	 			item.data4 = cs.getString(3);
	 			item.data5 = cs.getString(4);
	 			photoItemList.add(item);
	 		}
	 		
	 		rdb.close();
	 		cs.close();
	 		rHelper.close();
		}catch(Exception e){
			LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
		}
		
		return photoItemList;
	}
	
	// 디비 정보 읽기 - 해당 월 기준 전체 가계부 정보 읽기
	public ArrayList<PhotoItem> getCalLedgerItemAll(String calDate) { 
		
		ArrayList<PhotoItem> photoItemList = new ArrayList<PhotoItem>();
		PhotoItem item;
		
		try{
			SQLiteOpenHelper rHelper = new RemindDbHelper(context);
			SQLiteDatabase rdb = rHelper.getReadableDatabase();
			String sSql = "SELECT A.data20, A.data23, A.data9, A.data10, B.data7 FROM TABLE_4 AS A";
	 		sSql += " INNER JOIN TABLE_4 AS B ON B.idx = A.data3 AND B.data1 = 'LEDGER_CATEGORY' AND B.data2 = 'LEDGER_INFO'"; 
	 		sSql += " WHERE A.data1 = 'LEDGER_DETAIL' AND A.data2 = 'LEDGER_DETAIL_INFO'";
	 		sSql += " AND substr(A.data20,1,7) = ?";
	 		sSql += " AND A.data23 IN ('IN','OUT') ";
	 		sSql += " ORDER BY A.idx ASC";
	 		DecimalFormat df = new DecimalFormat("#.##");
	  		Cursor cs = rdb.rawQuery(sSql, new String[]{calDate.substring(0, 7)});
	 		while(cs.moveToNext()){
	 			item = new PhotoItem();
	 			item.data1 = cs.getString(0); // 일자
	 			item.data2 = cs.getString(1); // IN / OUT 구분
	 			item.data3 = df.format(cs.getDouble(2)); // 금액
	 			item.data4 = cs.getString(3);
	 			item.data5 = cs.getString(4);
	 			photoItemList.add(item);
	 		}
	 		
	 		rdb.close();
	 		cs.close();
	 		rHelper.close();
		}catch(Exception e){
			LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
		}
		
		return photoItemList;
	}
	
	// 디비 정보 읽기 - 해당 월 기준 가계부 정보 총합 읽기
	public HashMap<String, ArrayList<PhotoItem>> getCalLedgerItemTotal(String calDate) { 
		
		HashMap<String, ArrayList<PhotoItem>> photoItemListMap = new HashMap<String, ArrayList<PhotoItem>>();
		ArrayList<PhotoItem> photoItemList = new ArrayList<PhotoItem>();
		ArrayList<PhotoItem> photoOutItemList = new ArrayList<PhotoItem>();
		ArrayList<PhotoItem> photoGroupItemList = new ArrayList<PhotoItem>();
		ArrayList<PhotoItem> photoDateList = new ArrayList<PhotoItem>();
		PhotoItem item;
		
		try{
			SQLiteOpenHelper rHelper = new RemindDbHelper(context);
			SQLiteDatabase rdb = rHelper.getReadableDatabase();
			String sSql = "SELECT A.data20, A.data23, A.data3,  A.data9, A.data4"; 
			// Amounts are summed per date, category and data4. Each row then gets the category
			// order from data5.
			sSql += " FROM (SELECT data20, data23, data3, SUM(data9)  AS 'data9', data4 FROM TABLE_4"; 
			sSql += " WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO'";
				sSql += " AND substr(data20,1,7) = ?";
				sSql += " AND data23 = 'IN' GROUP BY data20, data23, data3, data4 ORDER BY data20 ASC) AS A";
				sSql += " INNER JOIN TABLE_4 AS B ON A.data3 = B.idx AND B.data1 = 'LEDGER_CATEGORY' AND B.data2 = 'LEDGER_INFO' ";
				// This orders by data5 as stored text, where "10" sorts before "2". The GROUP list
				// below casts to integer, so there "2" comes first.
				sSql += " ORDER BY B.data5 ASC";
			DecimalFormat df = new DecimalFormat("#.##");
	  		Cursor cs = rdb.rawQuery(sSql, new String[]{calDate.substring(0, 7)});
	 		while(cs.moveToNext()){
	 			item = new PhotoItem();
	 			item.data1 = cs.getString(0); // 일자
	 			item.data2 = cs.getString(1); // IN / OUT 구분
	 			item.data3 = cs.getString(2); // 카테고리
	 			item.data4 = df.format(cs.getDouble(3)); // 금액
	 			item.data5 = cs.getString(4);
	 			photoItemList.add(item);
	 		}
	 		
	 		String sSqlOut = "SELECT A.data20, A.data23, A.data3,  A.data9, A.data4"; 
	 		sSqlOut += " FROM (SELECT data20, data23, data3, SUM(data9)  AS 'data9', data4 FROM TABLE_4"; 
	 		sSqlOut += " WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO'";
	 		sSqlOut += " AND substr(data20,1,7) = ?";
	 		sSqlOut += " AND data23 = 'OUT' GROUP BY data20, data23, data3, data4 ORDER BY data20 ASC) AS A";
	 		sSqlOut += " INNER JOIN TABLE_4 AS B ON A.data3 = B.idx AND B.data1 = 'LEDGER_CATEGORY' AND B.data2 = 'LEDGER_INFO' ";
	 		sSqlOut += " ORDER BY B.data5 ASC";
	 		Cursor csOut = rdb.rawQuery(sSqlOut, new String[]{calDate.substring(0, 7)});
	 		while(csOut.moveToNext()){
	 			item = new PhotoItem();
	 			item.data1 = csOut.getString(0); // 일자
	 			item.data2 = csOut.getString(1); // IN / OUT 구분
	 			item.data3 = csOut.getString(2); // 카테고리
	 			item.data4 = df.format(csOut.getDouble(3)); // 금액
	 			item.data5 = csOut.getString(4);
	 			photoOutItemList.add(item);
	 		}
	 		
	 		// Lists every category, including ones with no entries this month.
	 		String sSqlGroup = "SELECT idx, data7, data8, CAST(data5 as INTEGER) AS 'order_num'"; 
	 		sSqlGroup += " FROM TABLE_4 WHERE data1 = 'LEDGER_CATEGORY' AND data2 = 'LEDGER_INFO'";
	 		sSqlGroup += " ORDER BY order_num ASC";
	 		Cursor csGroup = rdb.rawQuery(sSqlGroup, null);
	 		while(csGroup.moveToNext()){
	 			item = new PhotoItem();
	 			item.idx = csGroup.getInt(0); // idx
	 			item.data1 = csGroup.getString(1);
	 			item.data2 = csGroup.getString(2);
	 			photoGroupItemList.add(item);
	 		}
	 		
	 		String sSqlDate = "SELECT data20";
	 		sSqlDate += " FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO'";
	 		sSqlDate += " AND substr(data20,1,7) = ? ";
	 		// Each date in the month with at least one IN or OUT entry appears once, in ascending
	 		// order.
	 		sSqlDate += " AND data23 IN ('IN','OUT') GROUP BY data20 ORDER BY data20 ASC";
	 		Cursor csDate = rdb.rawQuery(sSqlDate, new String[]{calDate.substring(0, 7)});
	 		while(csDate.moveToNext()){
	 			item = new PhotoItem();
	 			item.data1 = csDate.getString(0); // 날짜
	 			photoDateList.add(item);
	 		}
	 		
	 		rdb.close();
	 		csDate.close();
	 		rHelper.close();
		}catch(Exception e){
			LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
		}
		
		photoItemListMap.put("IN", photoItemList);
		photoItemListMap.put("OUT", photoOutItemList);
		photoItemListMap.put("GROUP", photoGroupItemList);
		photoItemListMap.put("DATE", photoDateList);
		
		return photoItemListMap;
	}
	
	// 디비 정보 읽기 - 해당 월 기준 일자별 수입 / 지출 합계 읽기
	public HashMap<String, ArrayList<PhotoItem>> getCalLedgerTotal(String calDate) { 
		
		HashMap<String, ArrayList<PhotoItem>> photoItemListMap = new HashMap<String, ArrayList<PhotoItem>>();
		ArrayList<PhotoItem> photoItemList = new ArrayList<PhotoItem>();
		ArrayList<PhotoItem> photoOutItemList = new ArrayList<PhotoItem>();
		PhotoItem item;
		
		try{
			SQLiteOpenHelper rHelper = new RemindDbHelper(context);
			SQLiteDatabase rdb = rHelper.getReadableDatabase();
			String sSql = "SELECT data20, data23, SUM(data9) FROM TABLE_4"; 
			sSql += " WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO'";
			sSql += " AND substr(data20,1,7) = ? AND data23 = 'IN' GROUP BY data20, data23 ORDER BY data20 ASC";
			DecimalFormat df = new DecimalFormat("#.##");
	  		Cursor cs = rdb.rawQuery(sSql, new String[]{calDate.substring(0, 7)});
	 		while(cs.moveToNext()){
	 			item = new PhotoItem();
	 			item.data1 = cs.getString(0); // 일자
	 			item.data2 = cs.getString(1); // IN / OUT 구분
	 			item.data3 = df.format(cs.getDouble(2)); // 금액
	 			photoItemList.add(item);
	 		}
	 		
	 		String sSqlOut = "SELECT data20, data23, SUM(data9) FROM TABLE_4"; 
			sSqlOut += " WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO'";
			sSqlOut += " AND substr(data20,1,7) = ? AND data23 = 'OUT' GROUP BY data20, data23 ORDER BY data20 ASC";
			Cursor csOut = rdb.rawQuery(sSqlOut, new String[]{calDate.substring(0, 7)});
			while(csOut.moveToNext()){
	 			item = new PhotoItem();
	 			item.data1 = csOut.getString(0); // 일자
	 			item.data2 = csOut.getString(1); // IN / OUT 구분
	 			item.data3 = df.format(csOut.getDouble(2)); // 금액
	 			photoOutItemList.add(item);
	 		}
			
	 		rdb.close();
	 		csOut.close();
	 		rHelper.close();
		}catch(Exception e){
			LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
		}
		
		photoItemListMap.put("IN", photoItemList);
		photoItemListMap.put("OUT", photoOutItemList);
		
		return photoItemListMap;
	}
	
	// 디비 정보 읽기 - 목록에 포함된 도형 타입 정보 읽기
	public ArrayList<PhotoItem> getCalShape(String shapeList) { 
		
		ArrayList<PhotoItem> photoItemList = new ArrayList<PhotoItem>();
		PhotoItem item;
		
		try{
			SQLiteOpenHelper rHelper = new RemindDbHelper(context);
			SQLiteDatabase rdb = rHelper.getReadableDatabase();
			String sSql = "SELECT idx, data3, data4 FROM TABLE_5 WHERE data1 = 'TYPE' AND data2 = 'TYPE_SHAPE'";
			// shapeList goes into the SQL as it is, so the caller must pass a ready, quoted list
			// such as 'a','b'. SQLite takes an empty list and then returns no rows.
			sSql += " AND data3 IN ("+shapeList+")";
	  		Cursor cs = rdb.rawQuery(sSql, null);
	 		while(cs.moveToNext()){
	 			item = new PhotoItem();
	 			item.idx = cs.getInt(0); // idx
	 			item.data3 = cs.getString(1);
	 			item.data4 = cs.getString(2);
	 			photoItemList.add(item);
	 		}
	 		
	 		rdb.close();
	 		cs.close();
	 		rHelper.close();
		}catch(Exception e){
			LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
		}
		
		return photoItemList;
	}
	
	/**
	 * COUNT always returns exactly one row. The result is 0 both for no match and for a failure.
	 */
	public int getCalShapeCount(String shape) {
		int count = 0;

		try {
			SQLiteOpenHelper rHelper = new RemindDbHelper(context);
			SQLiteDatabase rdb = rHelper.getReadableDatabase();
			String sSql = "SELECT COUNT(idx) FROM TABLE_5 WHERE data1 = 'TYPE' AND data2 = 'TYPE_SHAPE'";
			sSql += " AND data3 = ? ";
			Cursor cs = rdb.rawQuery(sSql, new String[]{String.valueOf(shape)});
			while (cs.moveToNext()) {
				count = cs.getInt(0);
			}

			rdb.close();
			cs.close();
			rHelper.close();
		} catch (Exception e) {
			LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
		}

		return count;
	}
	
	/**
	 * If several rows match, the last one read wins. The result is "" when none match.
	 */
	public String getCalShapeItem(String shape) {
		String data4 = "";

		try {
			SQLiteOpenHelper rHelper = new RemindDbHelper(context);
			SQLiteDatabase rdb = rHelper.getReadableDatabase();
			String sSql = "SELECT data4 FROM TABLE_5 WHERE data1 = 'TYPE' AND data2 = 'TYPE_SHAPE'";
			sSql += " AND data3 = ? ";
			Cursor cs = rdb.rawQuery(sSql, new String[]{String.valueOf(shape)});
			while (cs.moveToNext()) {
				data4 = cs.getString(0);
			}

			rdb.close();
			cs.close();
			rHelper.close();
		} catch (Exception e) {
			LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
		}

		return data4;
	}
	
	public ArrayList<ScheduleEvent> getCalendarGroupColor(String calDate) {
		ArrayList<ScheduleEvent> calendarGroupColor = new ArrayList<ScheduleEvent>();

		try {
			SQLiteOpenHelper rHelper = new RemindDbHelper(context);
			SQLiteDatabase rdb = rHelper.getReadableDatabase();

			// The whole calDate is compared with the first seven characters of start_date, so the
			// caller must pass just the yyyy-MM part. A full date matches nothing here, unlike the
			// ledger methods, which trim it themselves.
			String sSql = "SELECT start_date, group_color FROM REMIND_T WHERE substr(start_date,1,7) = ? GROUP BY start_date, group_color ";

			Cursor cs = rdb.rawQuery(sSql, new String[]{String.valueOf(calDate)});
			while (cs.moveToNext()) {
				ScheduleEvent item = new ScheduleEvent();
				item.eventStartDate = cs.getString(0);
				item.groupColor = cs.getString(1);
				calendarGroupColor.add(item);
			}

			rdb.close();
			cs.close();
			rHelper.close();
		} catch (Exception e) {
			LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
		}

		return calendarGroupColor;
	}
	
	// 디비 정보 읽기 - 캘린더 설정정보 읽기
	public PhotoItem getCalendarSetting() { 
		
		PhotoItem calendarSetting = null;
		
		try{
			SQLiteOpenHelper rHelper = new RemindDbHelper(context);
			SQLiteDatabase rdb = rHelper.getReadableDatabase();
			String sSql = "SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10";
			sSql += ", data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21";
			sSql += ", data22, data23, data24, data25, data26, data27, data28, data29, data30";
			sSql += " FROM TABLE_1 WHERE data1 = 'CALENDAR' AND data2 = 'CALENDAR_SETTING' ";
	  		Cursor cs = rdb.rawQuery(sSql, null);
	 		while(cs.moveToNext()){
	 			calendarSetting = new PhotoItem();
	 			calendarSetting.idx = cs.getInt(0); // idx
	 			calendarSetting.data1 = cs.getString(1);
	 			calendarSetting.data2 = cs.getString(2);
	 			calendarSetting.data3 = cs.getString(3);
	 			calendarSetting.data4 = cs.getString(4);
	 			calendarSetting.data5 = cs.getString(5);
	 			calendarSetting.data6 = cs.getString(6);
	 			calendarSetting.data7 = cs.getString(7);
	 			calendarSetting.data8 = cs.getString(8);
	 			calendarSetting.data9 = cs.getString(9);
	 			calendarSetting.data10 = cs.getString(10);
	 			calendarSetting.data11 = cs.getString(11);
	 			calendarSetting.data12 = cs.getString(12);
	 			calendarSetting.data13 = cs.getString(13);
	 			calendarSetting.data14 = cs.getString(14);
	 			calendarSetting.data15 = cs.getString(15);
	 			calendarSetting.data16 = cs.getString(16);
	 			calendarSetting.data17 = cs.getString(17);
	 			calendarSetting.data18 = cs.getString(18);
	 			calendarSetting.data19 = cs.getString(19);
	 			calendarSetting.data20 = cs.getString(20);
	 			calendarSetting.data21 = cs.getString(21);
	 			calendarSetting.data22 = cs.getString(22);
	 			calendarSetting.data23 = cs.getString(23);
	 			calendarSetting.data24 = cs.getString(24);
	 			calendarSetting.data25 = cs.getString(25);
	 			calendarSetting.data26 = cs.getString(26);
	 			calendarSetting.data27 = cs.getString(27);
	 			calendarSetting.data28 = cs.getString(28);
	 			calendarSetting.data29 = cs.getString(29);
	 			calendarSetting.data30 = cs.getString(30);
	 		}
	 		
	 		rdb.close();
	 		cs.close();
	 		rHelper.close();
		}catch(Exception e){
			LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
		}
		
		return calendarSetting;
	}
	
	// 디비 정보 읽기 - 캘린더 태그 유형 읽기
	public String getCalendarTagType() { 
		
		String tagType = "";
		
		try{
			SQLiteOpenHelper rHelper = new RemindDbHelper(context);
			SQLiteDatabase rdb = rHelper.getReadableDatabase();
			String sSql = "SELECT data8 FROM TABLE_1 WHERE data1 = 'CALENDAR' AND data2 = 'CALENDAR_SETTING' ";
	  		Cursor cs = rdb.rawQuery(sSql, null);
	 		while(cs.moveToNext()){
	 			tagType = cs.getString(0);
	 		}
	 		
	 		rdb.close();
	 		cs.close();
	 		rHelper.close();
		}catch(Exception e){
			LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
		}
		
		return tagType;
	}

	// 디비 정보 읽기 - 설정 정보 읽기
	public SettingItem getCharacter() { 
		
		SettingItem appSettings = null;
		
		try{
			SQLiteOpenHelper rHelper = new RemindDbHelper(context);
			SQLiteDatabase rdb = rHelper.getReadableDatabase();
			String sSql = "SELECT idx, data8, data9, data10, data11 FROM SETTING_T ";
	 		Cursor cs = rdb.rawQuery(sSql, null);
	 		while(cs.moveToNext()){
	 			appSettings = new SettingItem();
	 			appSettings.idx = cs.getInt(0); // idx
	 			appSettings.data8 = cs.getString(1);
	 			appSettings.data9 = cs.getString(2);
	 			appSettings.data10 = cs.getString(3);
	 			appSettings.data11 = cs.getString(4);
	 		}
	 		
	 		rdb.close();
	 		cs.close();
	 		rHelper.close();
		}catch(Exception e){
			LogUtil.logError(e, LogUtil.prefix("-->"), "myLog");
		}
		
		return appSettings;
	}

/**
 * Read-only access to the reminder database. Each method opens its own RemindDbHelper, reads, and
 * closes it. Failures are logged and never thrown, so an empty list, 0 or null can mean either "no
 * rows" or "error".
 */
    /**
     * Must be set before any method is called, since every query builds its helper from it.
     */

    // ==============================================================================================================
    // chart ========================================================================================================

    // 수입 그래프 자료 가져오기
    public ArrayList<PhotoItem> getChartInoutData(String startDate, String endDate, String date, int schIdx, String type){
        // Returned empty when no rows match or any step throws.
        ArrayList<PhotoItem> itemArr = new ArrayList<>();
        try {
            // A fresh helper per call, so nothing stays open between calls.
            SQLiteOpenHelper testDbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = testDbHelper.getReadableDatabase();// db 얻기
            Cursor c ;


            // A positive schIdx limits the sums to that ledger through data3. Zero or a negative
            // value sums across all ledgers.
            if(schIdx > 0){
                // A null or empty startDate switches to the single-day query on date, and endDate
                // is then ignored. The range is inclusive at both ends. It compares data20 as
                // text, so it only follows calendar order when all dates share one fixed-width,
                // year-first format.
                if(!ReminderUtils.nvl(startDate).equals("")){ // 기간으로 검색
                    // The outer ORDER BY sorts on the summed alias, so the category with the
                    // largest total comes first.
                    c = db.rawQuery("SELECT * " +
                            "FROM (SELECT data5, data6, SUM(data9) as 'data9' " +
                            "FROM TABLE_4 WHERE data1= 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = "+schIdx+" AND data20 >= ? AND data20 <= ? AND data23 = ? " +
                            "GROUP BY data5, data6)AS D ORDER BY data9 DESC ",
                            new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(type)} );
                }else{  // 하루만 검색
                    c = db.rawQuery("SELECT * " +
                            "FROM (SELECT data5, data6, SUM(data9) as 'data9' " +
                            "FROM TABLE_4 WHERE data1= 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = "+schIdx+" AND data20 = ? AND data23 = ? " +
                            "GROUP BY data5, data6)AS D ORDER BY data9 DESC ",
                            new String[]{String.valueOf(date), String.valueOf(type)} );
                }
            }else{ // schIdx == 전체
                if(!ReminderUtils.nvl(startDate).equals("")) { // 기간으로 검색
                    c = db.rawQuery("SELECT * " +
                            "FROM (SELECT data5, data6, SUM(data9) as 'data9' " +
                            "FROM TABLE_4 WHERE data1= 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data20 >= ? AND data20 <= ? AND data23 = ? " +
                            "GROUP BY data5, data6)AS D ORDER BY data9 DESC ",
                            new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(type)} );
                }else{// 하루만 검색
                    c = db.rawQuery("SELECT * " +
                            "FROM (SELECT data5, data6, SUM(data9) as 'data9' " +
                            "FROM TABLE_4 WHERE data1= 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data20 = ? AND data23 = ? " +
                            "GROUP BY data5, data6)AS D ORDER BY data9 DESC ",
                            new String[]{String.valueOf(date), String.valueOf(type)} );
                }
            }

            while (c.moveToNext()) {
                PhotoItem item = new PhotoItem();
                // For income, data1 and data2 carry the grouped columns data5 and data6. The pay
                // chart fills them from data7 and data8.
                item.data1 = c.getString(0); // 지출/차액 내용
                item.data2 = c.getString(1); // 지출/차액 내용
                // "#.##" keeps at most two decimals, with no trailing zeros and no grouping. A sum
                // of 1200.0 becomes "1200", 3.14159 becomes "3.14", and 1234.5 stays "1234.5". The
                // decimal mark is always a dot.
                item.data3 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(c.getDouble(2)); // 가격의 합
                itemArr.add(item);
            }

            db.close();
            c.close();
            testDbHelper.close();
        }catch (Exception e) { LogUtil.logError(e, LogUtil.caller("-->"), "myLog");}
        return itemArr;
    }

    // 지출 그래프 자료 가져오기
    public ArrayList<PhotoItem> getChartPayData(String startDate, String endDate, String date, int schIdx, String type){
        ArrayList<PhotoItem> itemArr = new ArrayList<>();
        try {
            SQLiteOpenHelper testDbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = testDbHelper.getReadableDatabase();// db 얻기
            Cursor c ;

            // Same filtering rules as the income chart. Only the grouped columns differ.
            if(schIdx > 0){ // 특정 가계부 항목만 검색
                if(!ReminderUtils.nvl(startDate).equals("")) { // 기간으로 검색
                    c = db.rawQuery("SELECT * " +
                            "FROM (SELECT data7, data8, SUM(data9) as 'data9' " +
                            "FROM TABLE_4 WHERE data1= 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = "+schIdx+" AND data20 >= ? AND data20 <= ? AND data23 = ? " +
                            "GROUP BY data7, data8)AS D ORDER BY data9 DESC ",
                            new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(type)} );
                }else{ // 하루만 검색
                    c = db.rawQuery("SELECT * " +
                            "FROM (SELECT data7, data8, SUM(data9) as 'data9' " +
                            "FROM TABLE_4 WHERE data1= 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = "+schIdx+" AND data20 = ? AND data23 = ? " +
                            "GROUP BY data7, data8)AS D ORDER BY data9 DESC ",
                            new String[]{String.valueOf(date), String.valueOf(type)} );
                }
            }else{ // schIdx == 0 , 전체
                if(!ReminderUtils.nvl(startDate).equals("")) { // 기간으로 검색
                    c = db.rawQuery("SELECT * " +
                            "FROM (SELECT data7, data8, SUM(data9) as 'data9' " +
                            "FROM TABLE_4 WHERE data1= 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data20 >= ? AND data20 <= ? AND data23 = ? " +
                            "GROUP BY data7, data8)AS D ORDER BY data9 DESC ",
                            new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(type)} );
                }else{ // 하루만 검색
                    c = db.rawQuery("SELECT * " +
                            "FROM (SELECT data7, data8, SUM(data9) as 'data9' " +
                            "FROM TABLE_4 WHERE data1= 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data20 = ? AND data23 = ? " +
                            "GROUP BY data7, data8)AS D ORDER BY data9 DESC ",
                            new String[]{String.valueOf(date), String.valueOf(type)} );
                }
            }

            while (c.moveToNext()) {
                PhotoItem item = new PhotoItem();
                // For pay, data1 and data2 carry the grouped columns data7 and data8.
                item.data1 = c.getString(0); // 지출/차액 내용
                item.data2 = c.getString(1); // 지출/차액 내용
                item.data3 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(c.getDouble(2)); // 가격의 합
                itemArr.add(item);
            }

            db.close();
            c.close();
            testDbHelper.close();
        }catch (Exception e) { LogUtil.logError(e, LogUtil.caller("-->"), "myLog");}

        return itemArr;
    }




    // ==============================================================================================================
    // 차트 설정값 불러오기
    // data1 - CHART_SETTING
    // data2 - CHART_OPTION
    public PhotoItem getChartSetting(){
        // Stays null when no CHART_SETTING / CHART_OPTION row exists or the query throws. Callers
        // must handle null.
        PhotoItem item = null;
        try {
            SQLiteOpenHelper testDbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = testDbHelper.getReadableDatabase();// db 얻기

            // Columns are read by position, so the SELECT list order must match the
            // getInt/getString indexes below.
            Cursor c = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16," +
                    " data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30 " +
                    "FROM TABLE_1 WHERE data1 = 'CHART_SETTING' AND data2 = 'CHART_OPTION' ", null );

            // If several setting rows match, each pass builds a new item and the last row read
            // wins.
            while (c.moveToNext()) {
                item = new PhotoItem();

                item.idx = c.getInt(0); // idx
                item.data1 = c.getString(1); // data1
                item.data2 = c.getString(2); // data2
                item.data3 = c.getString(3); // data3
                item.data4 = c.getString(4); // data4
                item.data5 = c.getString(5); // data5
                item.data6 = c.getString(6); // data6
                item.data7 = c.getString(7); // data7
                item.data8 = c.getString(8); // data8
                item.data9 = c.getString(9); // data9
                item.data10 = c.getString(10); // data10
                item.data11 = c.getString(11); // data11
                item.data12 = c.getString(12); // data12
                item.data13 = c.getString(13); // data13
                item.data14 = c.getString(14); // data14
                item.data15 = c.getString(15); // data15
                item.data16 = c.getString(16); // data16
                item.data17 = c.getString(17); // data17
                item.data18 = c.getString(18); // data18
                item.data19 = c.getString(19); // data19
                item.data20 = c.getString(20); // data20
                item.data21 = c.getString(21); // data21
                item.data22 = c.getString(22); // data22
                item.data23 = c.getString(23); // data23
                item.data24 = c.getString(24); // data24
                item.data25 = c.getString(25); // data25
                item.data26 = c.getString(26); // data26
                item.data27 = c.getString(27); // data27
                item.data28 = c.getString(28); // data28
                item.data29 = c.getString(29); // data29
                item.data30 = c.getString(30); // data30
            }

            db.close();
            c.close();
            testDbHelper.close();
        }catch (Exception e) { LogUtil.logError(e, LogUtil.caller("-->"), "myLog");}

        return item;
    }



    // select ===================================================================================================
    // 체크박스 뽑아오기 - 사용날짜를 기준으로 해당 선택값 가져오기
    public ArrayList<CheckItem> getCheckBoxArr(int schIdx, String date){

        ArrayList<CheckItem> checkItemArr = new ArrayList<>();
        try {
            SQLiteOpenHelper testDbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = testDbHelper.getReadableDatabase();// db 얻기
            // Results come in idx order. The indexes in the loop below depend on this exact column
            // order.
            Cursor c = db.rawQuery("SELECT idx, sch_idx, check_yn, text, use_date, menu, uid, server_idx, check_version, check_idx, reg_date, " +
                    "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM CHECK_T WHERE sch_idx = "+schIdx+" AND use_date = ? ORDER BY idx ASC",
                    new String[]{String.valueOf(date)} );

            // Returns an empty list when nothing matches the ledger and date or the query fails.
            while (c.moveToNext()) {
                CheckItem item = new CheckItem();
                item.idx = c.getInt(0); // idx
                item.schIdx = c.getInt(1); // sch_idx
                item.checkYn = c.getString(2); // check_yn
                item.text = c.getString(3); // text
                item.useDate = c.getString(4); // use_date

                item.menu = c.getString(5); // menu
                item.uid = c.getString(6); // uid
                item.serverIdx = c.getString(7); // server_idx
                item.checkVersion = c.getInt(8); // check_version
                item.checkIdx = c.getInt(9); // check_idx

                item.regDate = c.getString(10); // reg_date
                item.data1 = c.getString(11); // data1
                item.data2 = c.getString(12); // data2
                item.data3 = c.getString(13); // data3
                item.data4 = c.getString(14); // data4

                item.data5 = c.getString(15); // data5
                item.data6 = c.getString(16); // data6
                item.data7 = c.getString(17); // data7
                item.data8 = c.getString(18); // data8
                item.data9 = c.getString(19); // data9
                item.data10 = c.getString(20); // data10
                checkItemArr.add(item);
            }

            db.close();
            c.close();
            testDbHelper.close();
        }catch (Exception e) { LogUtil.logError(e, LogUtil.caller("-->"), "myLog");}

        return checkItemArr;
    }

    // comment - 코멘트 날짜 뽑아오기 - 날짜별로 묶어서 가져옴
    public ArrayList<String> getCommentDate(String serverIdx){
        ArrayList<String> itemArr = new ArrayList<>();
        try {
            SQLiteOpenHelper testDbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = testDbHelper.getReadableDatabase();// db 얻기
            // GROUP BY returns each distinct start_date once. No ORDER BY is given, so callers
            // should not rely on the order.
            Cursor c = db.rawQuery("SELECT start_date " +
                    "FROM COMMENT_T " +
                    "WHERE server_idx = ? " +
                    "GROUP BY start_date ", new String[]{String.valueOf(serverIdx)} );

            while (c.moveToNext()) {
                itemArr.add( c.getString(0) );
            }
            db.close();
            c.close();
            testDbHelper.close();
        }catch (Exception e){ LogUtil.logError(e, LogUtil.caller("-->"), "myLog");}
        return itemArr;
    }


    // 코멘트 삭제 위한 값 뽑아오기(해당 날짜 이후의 start_date)
    public ArrayList<String> getCommentDeleteNextIdxArr(String serverIdx, String startDate){
        ArrayList<String> itemArr = new ArrayList<>();
        try {
            SQLiteOpenHelper testDbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = testDbHelper.getReadableDatabase();// db 얻기
            // Without GROUP BY, a date appears once for every comment on or after startDate, so
            // duplicates are expected. The bound is inclusive.
            Cursor c = db.rawQuery("SELECT start_date " +
                    "FROM COMMENT_T " +
                    "WHERE start_date >= ? AND server_idx = ? ",
                    new String[]{String.valueOf(startDate), String.valueOf(serverIdx)} );

            while (c.moveToNext()) {
                itemArr.add( c.getString(0) );
            }
            db.close();
            c.close();
            testDbHelper.close();
        }catch (Exception e){ LogUtil.logError(e, LogUtil.caller("-->"), "myLog");}
        return itemArr;
    }


    // 코멘트 테이블에서 해당 server_idx의 가장 큰 idx 값을 가져옴
    public int getCommentLastIdx(String serverIdx){
        // Stays 0 when the query throws. MAX over no matching rows still returns one row, holding
        // NULL, which is then read through getInt.
        int idx = 0;
        try {
            SQLiteOpenHelper testDbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = testDbHelper.getReadableDatabase();// db 얻기
            Cursor c = db.rawQuery("SELECT MAX(IDX) " +
                    "FROM COMMENT_T " +
                    "WHERE server_idx = ?", new String[]{String.valueOf(serverIdx)} );

            // MAX returns a single row, so this loop runs at most once.
            while (c.moveToNext()) {
                idx = c.getInt(0); // 제일 큰 값의 idx를 return
            }

            db.close();
            c.close();
            testDbHelper.close();

        }catch (Exception e){ LogUtil.logError(e, LogUtil.caller("-->"), "myLog");}

        return idx;
    }

    // 코멘트 리스트 가져오기
    public ArrayList<CommentItem> getCommentList(String serverIdx, String startDate){
        // Each returned comment carries its photos in commentPhotoItemArr, filled after the
        // comment rows are read.
        ArrayList<CommentItem> itemArr = new ArrayList<>();

        try {
            SQLiteOpenHelper testDbHelper = new RemindDbHelper( context);
            SQLiteDatabase db = testDbHelper.getReadableDatabase();// db 얻기

            Cursor c;

            // Without a date, every comment for the server_idx is returned. With one, only that
            // day's comments are returned. Both are ordered by c_idx.
            if(ReminderUtils.nvl(startDate).equals("")){
                // The column positions here are shared by all three comment queries and by the
                // reads in the loop below. Keep them in step.
                c = db.rawQuery("SELECT idx, c_idx, sch_idx, flag, menu, event_flag, start_date, server_idx, " +
                        "sync_update, text, share_uid, share_name, share_photo, share_color, share_photo, share_text_color, " +
                        "server_date, reg_date FROM COMMENT_T WHERE server_idx = ? ORDER BY c_idx ASC",
                        new String[]{String.valueOf(serverIdx)} );
            }else{

                c = db.rawQuery("SELECT idx, c_idx, sch_idx, flag, menu, event_flag, start_date, server_idx, " +
                        "sync_update, text, share_uid, share_name, share_photo, share_color, share_photo, share_text_color, " +
                        "server_date, reg_date FROM COMMENT_T WHERE server_idx = ? AND start_date = ? ORDER BY c_idx ASC",
                        new String[]{String.valueOf(serverIdx), String.valueOf(startDate)});
            }

            // 둘 다 없으면 전체 구성으로 보여줌
            if(ReminderUtils.nvl(serverIdx).equals("") && ReminderUtils.nvl(startDate).equals("")) {
                c = db.rawQuery("SELECT idx, c_idx, sch_idx, flag, menu, event_flag, start_date, server_idx, " +
                        "sync_update, text, share_uid, share_name, share_photo, share_color, share_photo, share_text_color, " +
                        "server_date, reg_date FROM COMMENT_T ", null );
            }

            while (c.moveToNext()) {

                CommentItem item = new CommentItem();

                item.idx = c.getInt(0);
                item.cIdx 		= c.getInt(1);
                item.schIdx 	= c.getInt(2);
                item.flag 		= c.getString(3);
                item.menu 		= c.getString(4);
                item.eventFlag  = c.getString(5);
                item.startDate 	= c.getString(6);
                item.serverIdx 	= c.getString(7);
                item.syncUpdate = c.getString(8);
                item.text 		= c.getString(9);
                item.shareUid 	= c.getString(10);
                item.shareName 	= c.getString(11);
                item.sharePhoto = c.getString(12);
                item.shareColor = c.getString(13);
                item.sharePhoto = c.getString(14);
                item.shareTextColor = c.getString(15);
                item.serverDate  = c.getString(16);
                item.regDate 	= c.getString(17);

                itemArr.add(item);
            }

            // ===========================================================================
            // idx 첨부파일 - c_idx가 같은걸 불러오기 c_idx

            for(int f = 0; f < itemArr.size() ; f++){

                int cIdx = itemArr.get(f).cIdx;
                // Comments without photos get an empty list, never null.
                ArrayList<CommentPhotoItem> photoArr = new ArrayList<>();

                Cursor photoCursor = db.rawQuery("SELECT idx, c_idx, sch_idx, photo, order_num, share_uid, server_idx, reg_date, " +
                        "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 " +
                        "FROM COMMENT_PHOTO_T WHERE c_idx = "+cIdx+" ORDER BY idx ASC", null );

                while (photoCursor.moveToNext()) {
                    CommentPhotoItem photoItem = new CommentPhotoItem();
                    photoItem.idx = photoCursor.getInt(0);
                    photoItem.cIdx = photoCursor.getInt(1);
                    photoItem.schidx = photoCursor.getInt(2);
                    photoItem.photo = photoCursor.getString(3);
                    photoItem.orderNum = photoCursor.getInt(4);
                    photoItem.shareUid = photoCursor.getString(5);
                    photoItem.serverIdx = photoCursor.getString(6);
                    photoItem.regDate = photoCursor.getString(7);
                    photoItem.data1 = photoCursor.getString(8);
                    photoItem.data2 = photoCursor.getString(9);
                    photoItem.data3 = photoCursor.getString(10);
                    photoItem.data4 = photoCursor.getString(11);
                    photoItem.data5 = photoCursor.getString(12);
                    photoItem.data6 = photoCursor.getString(13);
                    photoItem.data7 = photoCursor.getString(14);
                    photoItem.data8 = photoCursor.getString(15);
                    photoItem.data9 = photoCursor.getString(16);
                    photoItem.data10 = photoCursor.getString(17);
                    photoArr.add(photoItem);
                }
                photoCursor.close();

                // 넣어줌
                itemArr.get(f).commentPhotoItemArr = photoArr;
            }

            // The database stays open until after the photo loop, because every per-comment photo
            // query above runs on this same connection.
            db.close();
            c.close();
            testDbHelper.close();
        }catch (Exception e) { LogUtil.logError(e, LogUtil.caller("-->"), "myLog");}
        return itemArr;
    }


    // 코멘트 사진 리스트 가져오기
    public ArrayList<CommentPhotoItem> getCommentPhotoList(int schIdx){
        ArrayList<CommentPhotoItem> itemArr = new ArrayList<>();
        try {

            SQLiteOpenHelper testDbHelper = new RemindDbHelper( context);
            SQLiteDatabase db = testDbHelper.getReadableDatabase();// db 얻기
            Cursor c;
            // A positive schIdx returns only that ledger's photos. Otherwise every comment photo
            // is returned.
            if(schIdx > 0){
                c = db.rawQuery("SELECT idx, c_idx, sch_idx, photo, order_num, share_uid, server_idx, reg_date, " +
                        "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 " +
                        "FROM COMMENT_PHOTO_T WHERE sch_idx = "+schIdx+" ORDER BY idx ASC", null );
            }else {
                c = db.rawQuery("SELECT idx, c_idx, sch_idx, photo, order_num, share_uid, server_idx, reg_date, " +
                        "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 " +
                        "FROM COMMENT_PHOTO_T ", null );
            }

            while (c.moveToNext()) {
                CommentPhotoItem photoItem = new CommentPhotoItem();
                photoItem.idx = c.getInt(0);
                photoItem.cIdx = c.getInt(1);
                photoItem.schidx = c.getInt(2);
                photoItem.photo = c.getString(3);
                photoItem.orderNum = c.getInt(4);
                photoItem.shareUid = c.getString(5);
                photoItem.serverIdx = c.getString(6);
                photoItem.regDate = c.getString(7);
                photoItem.data1 = c.getString(8);
                photoItem.data2 = c.getString(9);
                photoItem.data3 = c.getString(10);
                photoItem.data4 = c.getString(11);
                photoItem.data5 = c.getString(12);
                photoItem.data6 = c.getString(13);
                photoItem.data7 = c.getString(14);
                photoItem.data8 = c.getString(15);
                photoItem.data9 = c.getString(16);
                photoItem.data10 = c.getString(17);
                itemArr.add(photoItem);
            }


            db.close();
            c.close();
            testDbHelper.close();

        }catch (Exception e) { LogUtil.logError(e, LogUtil.caller("-->"), "myLog");}

        return itemArr;
    }


    // 코멘트 사진 리스트 가져오기(날짜 별로)
    public ArrayList<CommentPhotoItem> getCommentPhotoList_Date(String startDate, String serverIdx){
        // Photos are returned in idx order, matched by server_idx, and by start_date when one is
        // given.
        ArrayList<CommentPhotoItem> itemArr = new ArrayList<>();
        try {

            SQLiteOpenHelper testDbHelper = new RemindDbHelper( context);
            SQLiteDatabase db = testDbHelper.getReadableDatabase();// db 얻기
            Cursor c;
            c = db.rawQuery("SELECT idx, c_idx, sch_idx, photo, order_num, share_uid, server_idx, reg_date, " +
                    "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 " +
                    "FROM COMMENT_PHOTO_T WHERE server_idx = ? AND start_date = ? ORDER BY idx ASC",
                    new String[]{String.valueOf(serverIdx), String.valueOf(startDate)} );
            // When startDate is empty, this query replaces the one above and filters by server_idx
            // only. Otherwise the result is limited to both server_idx and start_date.
            if(ReminderUtils.nvl(startDate).equals("")) {
                c = db.rawQuery("SELECT idx, c_idx, sch_idx, photo, order_num, share_uid, server_idx, reg_date, " +
                        "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 " +
                        "FROM COMMENT_PHOTO_T WHERE server_idx = ? ORDER BY idx ASC",
                        new String[]{String.valueOf(serverIdx)} );
            }

            while (c.moveToNext()) {
                CommentPhotoItem photoItem = new CommentPhotoItem();
                photoItem.idx = c.getInt(0);
                photoItem.cIdx = c.getInt(1);
                photoItem.schidx = c.getInt(2);
                photoItem.photo = c.getString(3);
                photoItem.orderNum = c.getInt(4);
                photoItem.shareUid = c.getString(5);
                photoItem.serverIdx = c.getString(6);
                photoItem.regDate = c.getString(7);
                photoItem.data1 = c.getString(8);
                photoItem.data2 = c.getString(9);
                photoItem.data3 = c.getString(10);
                photoItem.data4 = c.getString(11);
                photoItem.data5 = c.getString(12);
                photoItem.data6 = c.getString(13);
                photoItem.data7 = c.getString(14);
                photoItem.data8 = c.getString(15);
                photoItem.data9 = c.getString(16);
                photoItem.data10 = c.getString(17);
                itemArr.add(photoItem);
            }


            db.close();
            c.close();
            testDbHelper.close();

        }catch (Exception e) { LogUtil.logError(e, LogUtil.caller("-->"), "myLog");}

        return itemArr;
    }


/**
 * Every method opens its own RemindDbHelper and readable database, closes them before returning,
 * and logs any exception instead of throwing it. Callers get an empty or default result on
 * failure.
 */
    /**
     * This must be set before any method is called, since each call builds a RemindDbHelper from
     * it.
     */

    //남은 날짜 확장 아이템 가져오기
    public ArrayList<ScheduleEvent> getDdayArr() {

        ArrayList<ScheduleEvent> mArrayList = new ArrayList<>();

        String query = "";
        try {
            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            // The column indices read below depend on this exact SELECT order, 69 columns numbered
            // 0 to 68. Inserting a column anywhere shifts every later index. The same list is
            // repeated in getDdayItemArr, and both must change together.
            query = "SELECT a.idx, a.sch_idx, a.server_idx, a.menu, a.group_idx, a.group_name, a.group_color, a.group_text_color, a.tag_idx, a.tag, a.tag_color, a.tag_text_color, a.event_s_time, a.event_e_time, a.event_week, a.start_date, a.end_date, a.event_flag, a.sction_start_date, a.ori_start_date, a.ori_end_date, a.s_alarm_yn, a.s_alarm_repeat_yn, a.s_alarm_repeat_minute, a.s_alarm_repeat_count, a.s_alarm_before, a.content, a.dday, a.check_yn, a.order_num, a.reg_date, a.flag, a.comment, a.check_date, a.open_yn, a.location, a.lat, a.lon, a.uid, a.share_name, a.share_photo, a.share_color, a.share_text_color, a.ori_uid, a.share_type, a.sync_update, a.new_yn, a.cal_yn, a.share_msg, a.data1, a.data2, a.data3, a.data4, a.data5, a.data6, a.data7, a.data8, a.data9, a.data10, a.data11, a.data12, a.data13, a.data14, a.data15, a.data16, a.data17, a.data18, a.data19, a.data20 FROM MEMO_T AS a WHERE menu = 'DDAY' ORDER BY order_num ASC";

            Cursor cursor = sqLiteDatabase.rawQuery(query, null);

            while ((cursor.moveToNext())) {
                ScheduleEvent mArray = new ScheduleEvent();
                mArray.idx = cursor.getInt(0);
                mArray.schIdx = cursor.getInt(1);
                mArray.serverIdx = cursor.getString(2);
                mArray.menu = cursor.getString(3);
                mArray.groupIdx = cursor.getInt(4);
                mArray.groupName = cursor.getString(5);
                mArray.groupColor = cursor.getString(6);
                mArray.groupTextColor = cursor.getString(7);
                mArray.tagIdx = cursor.getInt(8);
                mArray.tag = cursor.getString(9);
                mArray.tagColor = cursor.getString(10);
                mArray.tagTextColor = cursor.getString(11);
                mArray.eventStartTime = cursor.getString(12);
                mArray.eventEndTime = cursor.getString(13);
                mArray.eventWeek = cursor.getString(14);
                mArray.eventStartDate = cursor.getString(15);
                mArray.eventEndDate = cursor.getString(16);
                mArray.eventFlag = cursor.getString(17);
                mArray.sectionStartDate = cursor.getString(18);
                mArray.oriEventStartDate = cursor.getString(19);
                mArray.oriEventEndDate = cursor.getString(20);
                mArray.startAlarmYn = cursor.getInt(21);
                mArray.startAlarmRepeatYn = cursor.getInt(22);
                mArray.startAlarmRepeatMinute = cursor.getInt(23);
                mArray.startAlarmRepeatCount = cursor.getInt(24);
                mArray.startAlarmBefore = cursor.getInt(25);
                mArray.content = cursor.getString(26);
                mArray.dday = cursor.getString(27);
                mArray.checkYn = cursor.getInt(28);
                mArray.orderNum = cursor.getInt(29);
                mArray.regDate = cursor.getString(30);
                mArray.flag = cursor.getString(31);
                mArray.comment = cursor.getString(32);
                mArray.checkDate = cursor.getString(33);
                mArray.openYn = cursor.getInt(34);
                mArray.location = cursor.getString(35);
                mArray.lat = cursor.getString(36);
                mArray.lon = cursor.getString(37);
                mArray.uid = cursor.getString(38);
                mArray.shareName = cursor.getString(39);
                mArray.sharePhoto = cursor.getString(40);
                mArray.shareColor = cursor.getString(41);
                mArray.shareTextColor = cursor.getString(42);
                mArray.oriUid = cursor.getString(43);
                mArray.shareType = cursor.getString(44);
                mArray.syncUpdate = cursor.getString(45);
                mArray.newYn = cursor.getInt(46);
                mArray.calYn = cursor.getInt(47);
                mArray.shareMsg = cursor.getString(48);
                mArray.data1 = cursor.getString(49);
                mArray.data2 = cursor.getString(50);
                mArray.data3 = cursor.getString(51);
                mArray.data4 = cursor.getString(52);
                mArray.data5 = cursor.getString(53);
                mArray.data6 = cursor.getString(54);
                mArray.data7 = cursor.getString(55);
                mArray.data8 = cursor.getString(56);
                mArray.data9 = cursor.getString(57);
                mArray.data10 = cursor.getString(58);
                mArray.data11 = cursor.getString(59);
                mArray.data12 = cursor.getString(60);
                mArray.data13 = cursor.getString(61);
                mArray.data14 = cursor.getString(62);
                mArray.data15 = cursor.getString(63);
                mArray.data16 = cursor.getString(64);
                mArray.data17 = cursor.getString(65);
                mArray.data18 = cursor.getString(66);
                mArray.data19 = cursor.getString(67);
                mArray.data20 = cursor.getString(68);

                mArrayList.add(mArray);
            }//while1

            sqLiteDatabase.close();
            cursor.close();
            remindDbHelper.close();
        }catch(Exception e){
            // On failure this returns the rows gathered before the exception, possibly none, and
            // never null.
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }
        return mArrayList;
    }

    //해당 월의 남은 날짜 가져오기
    public ArrayList<ScheduleEvent> getDdayDateArr(String date) {

        ArrayList<ScheduleEvent> yearEventArr = new ArrayList<ScheduleEvent>();

        String query = "";

        try{

            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            // date must equal the first seven characters of dday. For example, a stored dday
            // shaped like yyyy-MM-dd matches only when a yyyy-MM value is passed.
            query = "SELECT idx, content, dday, group_color FROM MEMO_T WHERE menu = 'DDAY' AND substr(dday,1,7) = ? ";

            // A null date becomes the text "null" through String.valueOf, so the query runs and
            // matches nothing rather than failing.
            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(date)});

            while((cursor.moveToNext())){
                ScheduleEvent event = new ScheduleEvent();
                event.idx = cursor.getInt(0);
                event.content = cursor.getString(1);
                event.dday = cursor.getString(2);
                event.groupColor = cursor.getString(3);

                yearEventArr.add(event);
            }//while

            sqLiteDatabase.close();
            cursor.close();
            remindDbHelper.close();
        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }
        return yearEventArr;
    }

    //해당 남은 날짜의 아이템을 어레이로 가져오기
    public ArrayList<ScheduleEvent> getDdayItemArr(String date) {

        ArrayList<ScheduleEvent> mArrayList = new ArrayList<>();

        String query = "";
        try {
            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            // This uses an exact match on dday, unlike the month prefix in getDdayDateArr. Rows
            // keep order_num order.
            query = "SELECT a.idx, a.sch_idx, a.server_idx, a.menu, a.group_idx, a.group_name, a.group_color, a.group_text_color, a.tag_idx, a.tag, a.tag_color, a.tag_text_color, a.event_s_time, a.event_e_time, a.event_week, a.start_date, a.end_date, a.event_flag, a.sction_start_date, a.ori_start_date, a.ori_end_date, a.s_alarm_yn, a.s_alarm_repeat_yn, a.s_alarm_repeat_minute, a.s_alarm_repeat_count, a.s_alarm_before, a.content, a.dday, a.check_yn, a.order_num, a.reg_date, a.flag, a.comment, a.check_date, a.open_yn, a.location, a.lat, a.lon, a.uid, a.share_name, a.share_photo, a.share_color, a.share_text_color, a.ori_uid, a.share_type, a.sync_update, a.new_yn, a.cal_yn, a.share_msg, a.data1, a.data2, a.data3, a.data4, a.data5, a.data6, a.data7, a.data8, a.data9, a.data10, a.data11, a.data12, a.data13, a.data14, a.data15, a.data16, a.data17, a.data18, a.data19, a.data20 FROM MEMO_T AS a WHERE menu = 'DDAY' AND dday = ? ORDER BY order_num ASC";

            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(date)});

            while ((cursor.moveToNext())) {
                ScheduleEvent mArray = new ScheduleEvent();
                mArray.idx = cursor.getInt(0);
                mArray.schIdx = cursor.getInt(1);
                mArray.serverIdx = cursor.getString(2);
                mArray.menu = cursor.getString(3);
                mArray.groupIdx = cursor.getInt(4);
                mArray.groupName = cursor.getString(5);
                mArray.groupColor = cursor.getString(6);
                mArray.groupTextColor = cursor.getString(7);
                mArray.tagIdx = cursor.getInt(8);
                mArray.tag = cursor.getString(9);
                mArray.tagColor = cursor.getString(10);
                mArray.tagTextColor = cursor.getString(11);
                mArray.eventStartTime = cursor.getString(12);
                mArray.eventEndTime = cursor.getString(13);
                mArray.eventWeek = cursor.getString(14);
                mArray.eventStartDate = cursor.getString(15);
                mArray.eventEndDate = cursor.getString(16);
                mArray.eventFlag = cursor.getString(17);
                mArray.sectionStartDate = cursor.getString(18);
                mArray.oriEventStartDate = cursor.getString(19);
                mArray.oriEventEndDate = cursor.getString(20);
                mArray.startAlarmYn = cursor.getInt(21);
                mArray.startAlarmRepeatYn = cursor.getInt(22);
                mArray.startAlarmRepeatMinute = cursor.getInt(23);
                mArray.startAlarmRepeatCount = cursor.getInt(24);
                mArray.startAlarmBefore = cursor.getInt(25);
                mArray.content = cursor.getString(26);
                mArray.dday = cursor.getString(27);
                mArray.checkYn = cursor.getInt(28);
                mArray.orderNum = cursor.getInt(29);
                mArray.regDate = cursor.getString(30);
                mArray.flag = cursor.getString(31);
                mArray.comment = cursor.getString(32);
                mArray.checkDate = cursor.getString(33);
                mArray.openYn = cursor.getInt(34);
                mArray.location = cursor.getString(35);
                mArray.lat = cursor.getString(36);
                mArray.lon = cursor.getString(37);
                mArray.uid = cursor.getString(38);
                mArray.shareName = cursor.getString(39);
                mArray.sharePhoto = cursor.getString(40);
                mArray.shareColor = cursor.getString(41);
                mArray.shareTextColor = cursor.getString(42);
                mArray.oriUid = cursor.getString(43);
                mArray.shareType = cursor.getString(44);
                mArray.syncUpdate = cursor.getString(45);
                mArray.newYn = cursor.getInt(46);
                mArray.calYn = cursor.getInt(47);
                mArray.shareMsg = cursor.getString(48);
                mArray.data1 = cursor.getString(49);
                mArray.data2 = cursor.getString(50);
                mArray.data3 = cursor.getString(51);
                mArray.data4 = cursor.getString(52);
                mArray.data5 = cursor.getString(53);
                mArray.data6 = cursor.getString(54);
                mArray.data7 = cursor.getString(55);
                mArray.data8 = cursor.getString(56);
                mArray.data9 = cursor.getString(57);
                mArray.data10 = cursor.getString(58);
                mArray.data11 = cursor.getString(59);
                mArray.data12 = cursor.getString(60);
                mArray.data13 = cursor.getString(61);
                mArray.data14 = cursor.getString(62);
                mArray.data15 = cursor.getString(63);
                mArray.data16 = cursor.getString(64);
                mArray.data17 = cursor.getString(65);
                mArray.data18 = cursor.getString(66);
                mArray.data19 = cursor.getString(67);
                mArray.data20 = cursor.getString(68);

                mArrayList.add(mArray);
            }//while1

            sqLiteDatabase.close();
            cursor.close();
            remindDbHelper.close();
        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }
        return mArrayList;
    }

    //남은 날짜 리스트 소트번호 가져오기
    public int getDdayMaxOrderNum() {

        int orderNum = 0;

        String query = "";
        try {
            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            // When no DDAY row exists, MAX is NULL and NULL+1 stays NULL, which getInt reads as 0,
            // so the first item gets order 0. With existing orders 0, 1 and 4, this returns 5, so
            // gaps are never refilled.
            query = "SELECT MAX(order_num)+1 FROM MEMO_T WHERE menu = 'DDAY'";

            Cursor cursor = sqLiteDatabase.rawQuery(query, null);

            // An aggregate query always yields exactly one row, so this loop runs once.
            while ((cursor.moveToNext())) {
                orderNum = cursor.getInt(0);
            }//while1

            sqLiteDatabase.close();
            cursor.close();
            remindDbHelper.close();
        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }
        return orderNum;
    }

    //그룹에서 알람 날짜가 가장 빠른 일정 idx 가져오기
    public int getDefaultAlarmSchIdx(int schGroupIdx) {
        int schIdx = 0;

        String query = "";

        try{

            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            // This returns the sch_idx with the earliest alarm_date in the group. If the group has
            // no alarm rows, the result stays 0, which cannot be told apart from a stored sch_idx
            // of 0.
            query = "SELECT sch_idx FROM ALARM_T WHERE sch_group_idx = "+schGroupIdx+" ORDER BY alarm_date ASC LIMIT 1";

            Cursor cursor = sqLiteDatabase.rawQuery(query, null);

            while((cursor.moveToNext())){
                schIdx = cursor.getInt(0);
            }//while

            sqLiteDatabase.close();
            cursor.close();
            remindDbHelper.close();
        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }

        return schIdx;
    }

    //기본 그룹 정보 가져오기
    public GroupItem getDefaultGroup() {

        // This stays null when GROUP_T is empty or the query fails, so callers must check for
        // null.
        GroupItem item = null;

        String query = "";

        try {
            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            // The default group is the one with the lowest order_num. When order_num values tie,
            // which row comes first is not fixed.
            query = "SELECT idx, group_name, group_color, group_text_color, order_num, reg_date, flag FROM GROUP_T ORDER BY order_num ASC LIMIT 1";

            Cursor cursor = sqLiteDatabase.rawQuery(query, null);

            while ((cursor.moveToNext())) {

                item = new GroupItem();
                item.idx = cursor.getInt(0);
                item.groupName = cursor.getString(1);
                item.groupColor = cursor.getString(2);
                item.groupTextColor = cursor.getString(3);
                item.orderNum = cursor.getInt(4);
                item.regDate = cursor.getString(5);
                item.flag = cursor.getInt(6);

            }

            sqLiteDatabase.close();
            cursor.close();
            remindDbHelper.close();

        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }

        return item;
    }

    //해당 일정과 이어진 리마인드 날짜 가져오기
    public ArrayList<String> getDeleteNextIdxArr(int sIdx, String startDate) {

        ArrayList<String> mArrayList = new ArrayList<String>();

        String query = "";

        try{

            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            // sIdx is concatenated as an int, while startDate is bound. The >= includes startDate
            // itself. If start_date is stored as text, it is compared character by character,
            // which only orders correctly when both sides use the same fixed width.
            query = "SELECT start_date FROM REMIND_T WHERE start_date >= ? AND sch_idx = "+sIdx;

            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(startDate)});

            while((cursor.moveToNext())){
                mArrayList.add(cursor.getString(0));
            }//while

            sqLiteDatabase.close();
            cursor.close();
            remindDbHelper.close();
        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }

        return mArrayList;
    }

    //해당 일정과 이어진 리마인드 idx 가져오기
    public ArrayList<Integer> getDeleteNextItemIdxArr(int sIdx, String startDate) {

        ArrayList<Integer> mArrayList = new ArrayList<Integer>();

        String query = "";

        try{

            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            // The filter matches getDeleteNextIdxArr, but neither query has an ORDER BY. Pairing
            // this list with that one by position is therefore not guaranteed to line up row for
            // row.
            query = "SELECT idx FROM REMIND_T WHERE start_date >= ? AND sch_idx = "+sIdx;

            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(startDate)});

            while((cursor.moveToNext())){
                mArrayList.add(cursor.getInt(0));
            }//while

            sqLiteDatabase.close();
            cursor.close();
            remindDbHelper.close();
        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }

        return mArrayList;
    }

    //삭제된 공유 유저 어레이 가져오기
    public ArrayList<String> getDeleteUidArr() {

        ArrayList<String> sArray = new ArrayList<>();

        String query = "";

        try{

            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            query = "SELECT share_uid FROM SHARE_DELETE_USET_T ";

            Cursor c = sqLiteDatabase.rawQuery(query,null);

            while(c.moveToNext()){
                sArray.add(c.getString(0));
            }//while

            sqLiteDatabase.close();
            c.close();
            remindDbHelper.close();
        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }
        return sArray;
    }

    //일기 범위 가져오기
    public DiaryRange getDiaryInfo(String date) {

        DiaryRange diary = new DiaryRange();

        String query = "";

        try {
            RemindDbHelper remindDbHelper = new RemindDbHelper(this.context);
            SQLiteDatabase db = remindDbHelper.getReadableDatabase();

            // Each day is split into an 'S' row for the start and an 'E' row for the end, both
            // keyed by data5. If several rows match, the last one read wins. If none match, the
            // fields keep their DiaryRange defaults.
            query = "SELECT idx, data4 FROM TABLE_1 WHERE data1 = 'DIARY' AND data2 = 'DAILY_DIARY' AND data3 = 'S' AND data5 = ? ";

            Cursor c = db.rawQuery(query, new String[]{String.valueOf(date)});

            while (c.moveToNext()) {

                diary.sIdx = c.getInt(0);
                diary.diaryStart = c.getString(1);

            }//while


            query = "SELECT idx, data4 FROM TABLE_1 WHERE data1 = 'DIARY' AND data2 = 'DAILY_DIARY' AND data3 = 'E' AND data5 = ? ";

            // The second query reuses c for the 'E' row. Its results overwrite only eIdx and
            // diaryEnd.
            c = db.rawQuery(query, new String[]{String.valueOf(date)});

            while (c.moveToNext()) {

                diary.eIdx = c.getInt(0);
                diary.diaryEnd = c.getString(1);

            }//while

            db.close();
            c.close();
            remindDbHelper.close();

        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }//try

        return diary;
    }

    // 기간별 이월 합계 가져오기
    public ArrayList<PhotoItem> getForwardTotal(ArrayList<PhotoItem> dateArr, int lIdx) {

        ArrayList<PhotoItem> dataArr = new ArrayList<PhotoItem>();

        String query = "";

        try {
            RemindDbHelper remindDbHelper = new RemindDbHelper(this.context);
            SQLiteDatabase db = remindDbHelper.getReadableDatabase();

            Cursor c = null;

            // Each entry in dateArr runs one query, using data1 as the lower bound and data2 as
            // the upper bound, both inclusive. An aggregate without GROUP BY always yields one
            // row, so every range adds exactly one item, in dateArr order. A range with no matches
            // gives a null month and a SUM of 0.
            for (int i = 0; i < dateArr.size(); i++) {

                String[] args = new String[]{String.valueOf(dateArr.get(i).data1), String.valueOf(dateArr.get(i).data2)};

                // A positive lIdx narrows the rows to those whose data3 equals lIdx as text. Zero
                // or a negative value sums across every ledger.
                if (lIdx > 0) {
                    query = "SELECT substr(data20,1,7) AS data20, SUM(data9) AS data9 FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = '" + lIdx + "' AND data20 >= ? AND data20 <= ? AND data5 = '-100'";
                    c = db.rawQuery(query, args);
                } else {
                    query = "SELECT substr(data20,1,7) AS data20, SUM(data9) AS data9 FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data20 >= ? AND data20 <= ? AND data5 = '-100'";
                    c = db.rawQuery(query, args);
                }

                while (c.moveToNext()) {
                    PhotoItem item = new PhotoItem();
                    item.data1 = c.getString(0);
                    // The "#.##" pattern rounds to at most two decimals (half-even), drops
                    // trailing zeros and adds no grouping. For example, 1234.567 becomes "1234.57"
                    // and 10.0 becomes "10". The decimal separator is always a dot.
                    DecimalFormat formatter = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                    item.data2 = formatter.format(c.getDouble(1));

                    dataArr.add(item);
                }//while
            }

            // With an empty dateArr the loop never runs and c is still null here, so c.close()
            // throws; the exception is logged and the empty list is returned.
            db.close();
            c.close();
            remindDbHelper.close();

        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }//try

        return dataArr;
    }


    //그룹 리스트 가져오기
    public ArrayList<GroupItem> getGroupArr() {

        ArrayList<GroupItem> groupArr = new ArrayList<>();

        String query = "";
        try{

            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            // Unlike getGroupCount, this includes rows with flag 2, so the list size can exceed
            // that count.
            query = "SELECT idx, group_name, group_color, group_text_color, order_num, reg_date, flag FROM GROUP_T ORDER BY order_num ASC";

            Cursor cursor = sqLiteDatabase.rawQuery(query, null);

            while((cursor.moveToNext())){
                GroupItem item = new GroupItem();
                item.idx = cursor.getInt(0);
                item.groupName = cursor.getString(1);
                item.groupColor = cursor.getString(2);
                item.groupTextColor = cursor.getString(3);
                item.orderNum = cursor.getInt(4);
                item.regDate = cursor.getString(5);
                item.flag = cursor.getInt(6);

                groupArr.add(item);
            }//while

            sqLiteDatabase.close();
            cursor.close();
            remindDbHelper.close();
        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }

        return groupArr;
    }

    //그룹 카운트 가져오기
    public int getGroupCount() {
        int groupCount = 0;

        String query = "";

        try{

            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            // COUNT always returns one row, so groupCount is 0 only when no group other than flag
            // 2 exists, or when the query fails.
            query = "SELECT COUNT(idx) FROM GROUP_T WHERE flag <> 2";

            Cursor cursor = sqLiteDatabase.rawQuery(query, null);

            while((cursor.moveToNext())){
                groupCount = cursor.getInt(0);
            }//while

            sqLiteDatabase.close();
            cursor.close();
            remindDbHelper.close();
        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }

        return groupCount;
    }


/**
 * Each method opens its own RemindDbHelper from context, so context must be assigned before any
 * call. Exceptions are caught and logged, so callers get the default return value (null, an empty
 * list or "") rather than an exception.
 */




    /* GROUP_T 관련 메소드 */
    /**
     * 그룹 데이터를 가져온다.
     * @param idx 그룹 인덱스
     * @return GroupItem
     */
    public GroupItem getGroupItem(int idx){
        GroupItem groupItem = null;
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            // idx 가 0이면 첫번째 그룹 가져온다.
            String query = "SELECT idx, group_name, group_color, group_text_color, reg_date, order_num, flag, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM GROUP_T ORDER BY order_num ASC LIMIT 1";
            // An idx of 0 selects the group with the lowest order_num. Any other value is matched
            // exactly.
            if( idx != 0 ){
                query =  "SELECT idx, group_name, group_color, group_text_color, reg_date, order_num, flag, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM GROUP_T WHERE idx = " + idx ;
            }

            // Column indexes in the loop follow the SELECT column order, so both must change
            // together.
            Cursor cursor = db.rawQuery(query, null);
            // If several rows match, the last one wins. With no rows, null is returned.
            while (cursor.moveToNext()) {
                groupItem = new GroupItem();
                groupItem.idx               = cursor.getInt(0);
                groupItem.groupName         = cursor.getString(1);
                groupItem.groupColor        = cursor.getString(2);
                groupItem.groupTextColor    = cursor.getString(3);
                groupItem.regDate           = cursor.getString(4);
                groupItem.orderNum          = cursor.getInt(5);
                groupItem.flag              = cursor.getInt(6);
                groupItem.data1             = cursor.getString(7);
                groupItem.data2             = cursor.getString(8);
                groupItem.data3             = cursor.getString(9);
                groupItem.data4             = cursor.getString(10);
                groupItem.data5             = cursor.getString(11);
                groupItem.data6             = cursor.getString(12);
                groupItem.data7             = cursor.getString(13);
                groupItem.data8             = cursor.getString(14);
                groupItem.data9             = cursor.getString(15);
                groupItem.data10            = cursor.getString(16);
            }
            
            db.close();
            cursor.close();
            dbHelper.close();
        } catch (Exception ex) {
            LogUtil.logException(ex,  LogUtil.formatMessage("-->"), "myLog");
        }
        return groupItem;
    }
    
    
    
    /**
     * Rows come back in order_num order. The list is empty when there are no rows or on error.
     */
    public ArrayList<GroupItem> getGroupItemArr(){
        ArrayList<GroupItem> groupItemArr = new ArrayList<>();
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String query = "SELECT idx, group_name, group_color, group_text_color, reg_date, order_num, flag, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM GROUP_T ORDER BY order_num ASC";
            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()) {
                GroupItem groupItem = new GroupItem();
                groupItem.idx               = cursor.getInt(0);
                groupItem.groupName         = cursor.getString(1);
                groupItem.groupColor        = cursor.getString(2);
                groupItem.groupTextColor    = cursor.getString(3);
                groupItem.regDate           = cursor.getString(4);
                groupItem.orderNum          = cursor.getInt(5);
                groupItem.flag              = cursor.getInt(6);
                groupItem.data1             = cursor.getString(7);
                groupItem.data2             = cursor.getString(8);
                groupItem.data3             = cursor.getString(9);
                groupItem.data4             = cursor.getString(10);
                groupItem.data5             = cursor.getString(11);
                groupItem.data6             = cursor.getString(12);
                groupItem.data7             = cursor.getString(13);
                groupItem.data8             = cursor.getString(14);
                groupItem.data9             = cursor.getString(15);
                groupItem.data10            = cursor.getString(16);
                groupItemArr.add(groupItem);
            }
            db.close();
            cursor.close();
            dbHelper.close();
        } catch (Exception ex) {
            LogUtil.logException(ex,  LogUtil.formatMessage("-->"), "myLog");
        }
        return groupItemArr;
    }


    /**
     * REMIND_T 테이블에서 해당 스케쥴에 대한 리마인더들을 가져온다.
     * @param schIdx 스케쥴 인덱스
     * @return ArrayList<ScheduleEvent>
     */
    public ArrayList<ScheduleEvent> getHabitDataArr(int schIdx) {
        ArrayList<ScheduleEvent> habitDataArr = new ArrayList<>();
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String query = "SELECT idx, start_date, check_yn, data4 FROM REMIND_T WHERE sch_idx = " + schIdx;
            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()) {
                ScheduleEvent habitData = new ScheduleEvent();
                habitData.idx               = cursor.getInt(0);
                habitData.eventStartDate    = cursor.getString(1);
                habitData.checkYn           = cursor.getInt(2);
                habitData.data4             = cursor.getString(3);
                habitDataArr.add(habitData);
            }
            db.close();
            cursor.close();
            dbHelper.close();
        } catch (Exception ex) {
            LogUtil.logException(ex,  LogUtil.formatMessage("-->"), "myLog");
        }
        return habitDataArr;
    }


    /**
     * 리마인더의 시작 날짜부터 오늘까지 전체 DAY 개수를 구하고, 달성한 DAY 개수를 구해서 넘겨준다.
     * @param schIdx 스케쥴 인덱스
     * @return HabitMonthData 이때, maxCount 가 0이면 null 로 넘겨줌. 달성한 리마인더가 없으면 checkCount는 0으로 넘겨줌
     */
    public HabitMonthData getHabitMaxCount(int schIdx){
        HabitMonthData habitMonthData = null;
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            int maxCount = 0;
            int checkCount = 0;
            String oriStartDate = "";
            // Counts checked rows per ori_start_date. If more than one group exists, only the last
            // group read is kept.
            String query = "SELECT COUNT(idx), ori_start_date FROM REMIND_T WHERE sch_idx = " + schIdx + " AND check_yn = 1 AND data4 = 'Y' GROUP BY ori_start_date ";
            Cursor cursor = db.rawQuery(query, null);

            while (cursor.moveToNext()) {
                checkCount = cursor.getInt(0);
                oriStartDate = cursor.getString(1);
            }

            // nvl treats a NULL ori_start_date the same as no row.
            if( ! ReminderUtils.nvl(oriStartDate).equals("") ){
                // The + 1 counts both the start day and today. For example, if the helper returns
                // 2 days, maxCount is 3.
                maxCount = (int) StringUtil.calDateBetweenAandB(oriStartDate, StringUtil.currentDate()) + 1;
            }else{
                // The first cursor is closed before the variable is reused, so it is not left
                // open.
                cursor.close();
                // With no checked rows, the check_yn filter is dropped only to find the habit's
                // ori_start_date.
                query = "SELECT COUNT(idx), ori_start_date FROM REMIND_T WHERE sch_idx = " + schIdx + " AND data4 = 'Y' GROUP BY ori_start_date ";
                cursor = db.rawQuery(query, null);
                while (cursor.moveToNext()) {
                    checkCount = cursor.getInt(0);
                    oriStartDate = cursor.getString(1);
                }

                if( ! ReminderUtils.nvl(oriStartDate).equals("") ){
                    maxCount = (int) StringUtil.calDateBetweenAandB(oriStartDate, StringUtil.currentDate()) + 1;  // 현재 날짜까지 포함
                    // The fallback count includes unchecked rows, so it is reset: nothing has been
                    // achieved yet.
                    checkCount = 0;
                }
            }
            // Returns null both when the schedule has no 'Y' reminders and when the day difference
            // makes maxCount 0 or less.
            if( maxCount > 0 ){ // maxCount 가 0이면 해당 리마인더 아직 없는 상태임.
                habitMonthData = new HabitMonthData();
                habitMonthData.maxCount = maxCount;
                habitMonthData.checkCount = checkCount;
            }

            db.close();
            cursor.close();
            dbHelper.close();
        } catch (Exception ex) {
            LogUtil.logException(ex,  LogUtil.formatMessage("-->"), "myLog");
        }
        return habitMonthData;
    }


    /**
     * data4 가 'Y' 인 리마인더 중 가장 이른 시작 날짜를 가져온다.
     * @param schIdx 스케쥴 인덱스
     * @return 시작 날짜, 없으면 빈 문자열
     */
    public String getHabitStartDate(int schIdx) {
        String startDate = "";
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // ORDER BY on start_date compares the stored values. It gives the earliest date only
            // if that format sorts in date order.
            String query = "SELECT start_date FROM REMIND_T WHERE data4 = 'Y' AND sch_idx = " + schIdx + " ORDER BY start_date ASC LIMIT 1";
            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()) {
                startDate = cursor.getString(0);
            }
            db.close();
            cursor.close();
            dbHelper.close();
        } catch (Exception ex) {
            LogUtil.logException(ex,  LogUtil.formatMessage("-->"), "myLog");
        }
        return startDate;
    }


    /**
     * Habit Tracker 설정 데이터를 TABLE_3 에서 가져옴
     * @return PhotoItem
     */
    public PhotoItem getHabitTrackerSetting(){
        PhotoItem photoItem = null;
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Only the HABIT_TRACKER / HABIT_TRACKER_SETTING row is read. If several exist, the
            // last one read is returned, and null if none exist.
            String query = "SELECT idx, data3, data4, data5 FROM TABLE_3 WHERE data1 = 'HABIT_TRACKER' AND data2 = 'HABIT_TRACKER_SETTING' ";
            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()) {
                photoItem = new PhotoItem();
                photoItem.idx   = cursor.getInt(0);
                photoItem.data3 = cursor.getString(1);
                photoItem.data4 = cursor.getString(2);
                photoItem.data5 = cursor.getString(3);
            }
            
            db.close();
            cursor.close();
            dbHelper.close();
        } catch (Exception ex) {
            LogUtil.logException(ex,  LogUtil.formatMessage("-->"), "myLog");
        }
        return photoItem;
    }
    
    


// Loads the habit entries for a given month and groups the reminder rows by day.
    /**
     * This must be set before getHabitViewDataArr is called, because it is passed to
     * RemindDbHelper.
     */

    /**
     * Builds one HabitMonthData per schedule that has "Y" reminder rows in the month of ym,
     * filling a slot per day of the month. It never returns null; on failure the list may be empty
     * or partial.
     */
    public ArrayList<HabitMonthData> getHabitViewDataArr(String ym) {
        SQLiteDatabase db = null;
        HabitMonthData hmd = null;
        ArrayList<HabitMonthData> arr = new ArrayList<>();

        RemindDbHelper dbHelper = null;
        Cursor cursor = null;

        ArrayList<ScheduleEvent> sceArr = new ArrayList<>();
        ArrayList<ScheduleEvent> sceArr2 = new ArrayList<>();
        ScheduleEvent sce = null;

        String sqlSelect = "";
        ArrayList<Integer> sIdxList = new ArrayList<>();
        String sIdxs = "";

        try {
            // Both ym and start_date are compared on their first 7 characters, so ym must begin
            // with the same yyyy-MM form. For example, a full yyyy-MM-dd value is cut to yyyy-MM.
            // A shorter string throws before any query runs.
            ym = ym.substring(0, 7);
            dbHelper = new RemindDbHelper(this.context);
            db = dbHelper.getReadableDatabase();

            // GROUP BY yields each sch_idx once, so every schedule that has at least one "Y" row
            // in the month produces exactly one HabitMonthData.
            sqlSelect = "SELECT sch_idx FROM REMIND_T WHERE substr(start_date,1,7) = ? AND data4 = 'Y'";
            sqlSelect += " GROUP BY sch_idx ";
            // The month is bound as a parameter, while the later sch_idx and idx values are
            // integers read back from this table.
            cursor = db.rawQuery(sqlSelect, new String[]{ym});
            while (cursor.moveToNext()) {
                sIdxList.add(cursor.getInt(0));
            }

            // first reminder row of each schedule
            for (int i = 0; i < sIdxList.size(); i++) {
                // There is no date filter here, so the lowest idx of the schedule across all
                // months is picked. The content and data5 of that row describe the habit, even
                // when it lies outside the requested month.
                sqlSelect = "SELECT idx FROM REMIND_T WHERE sch_idx = " + sIdxList.get(i);
                sqlSelect += " ORDER BY idx ASC LIMIT 1  ";
                cursor = db.rawQuery(sqlSelect, null);
                while (cursor.moveToNext()) {
                    // A comma goes before every id except the first, so ids 4 and 9 become "4,9".
                    // Each schedule contributes at most one id because of LIMIT 1.
                    if (!ReminderUtils.nvl(sIdxs).equals("")) {
                        sIdxs += ",";
                    }
                    sIdxs += cursor.getInt(0);
                }
            }

            sqlSelect = "SELECT idx, sch_idx, content, data5 FROM REMIND_T WHERE idx IN (" + sIdxs + ") ";
            // This ordering decides the order of habits in the returned list: earliest first row
            // first, with ties broken by idx.
            sqlSelect += "ORDER BY start_date, idx ASC";
            cursor = db.rawQuery(sqlSelect, null);
            while (cursor.moveToNext()) {
                sce = new ScheduleEvent();
                sce.idx = cursor.getInt(0);
                sce.schIdx = cursor.getInt(1);
                sce.content = cursor.getString(2);
                sce.data5 = cursor.getString(3);
                sceArr.add(sce);
            }

            ArrayList<Integer> intArr = new ArrayList<>();
            for (int j = 0; j < sceArr.size(); j++) {
                sceArr2 = new ArrayList<>();
                // This query returns every row of the schedule in the month, including those not
                // marked "Y". The filtering happens in the loop below.
                sqlSelect = "SELECT idx, check_yn, start_date, data4, sch_idx, data11 FROM REMIND_T ";
                sqlSelect += "WHERE substr(start_date,1,7) = ? AND sch_idx = " + sceArr.get(j).schIdx + " ";
                sqlSelect += "ORDER BY idx ASC";
                cursor = db.rawQuery(sqlSelect, new String[]{ym});
                while (cursor.moveToNext()) {
                    sce = new ScheduleEvent();
                    sce.idx = cursor.getInt(0);
                    sce.checkYn = cursor.getInt(1);
                    sce.eventStartDate = cursor.getString(2);
                    sce.data4 = cursor.getString(3);
                    sce.data11 = cursor.getString(5);
                    sceArr2.add(sce);
                    intArr.add(cursor.getInt(4));
                }

                // A new HabitMonthData is made for each schedule, so day slots from one habit
                // never carry over into the next.
                hmd = new HabitMonthData();
                int checkCount = 0;
                int dayMax = 0;
                for (int k = 0; k < sceArr2.size(); k++) {
                    // Rows whose data4 is not "Y" are skipped entirely. They set no slot and no
                    // type, and do not count toward dayMax or checkCount, even though the query
                    // above returned them.
                    if (sceArr2.get(k).data4.equals("Y")) {
                        // Characters 8 to 10 of a yyyy-MM-dd start_date are the two-digit day,
                        // such as "07". start_date must be at least 10 characters long, or this
                        // throws and ends the whole load.
                        String sqlDay = sceArr2.get(k).eventStartDate.substring(8, 10);
                        // type and schIdx are taken from whichever counted row comes last, and all
                        // rows of one schedule share the same schIdx.
                        hmd.type = ReminderUtils.nvl(sceArr2.get(k).data11);
                        hmd.schIdx = sceArr.get(j).schIdx;

                        // only rows on a valid day of the month are counted
                        boolean isDayOfMonth = true;
                        // The slot for each day keeps only the last matching row, because rows
                        // arrive in ascending idx order. Two rows on the same day both still add
                        // to dayMax and, if checked, to checkCount, so the totals can exceed the
                        // number of filled slots.
                        if (sqlDay.equals("01")) {
                            // idxN is written only for checked rows (checkYn == 1), while dateN
                            // and schIdxN are written for every row on that day. An unchecked day
                            // therefore has a date but keeps idxN at its default.
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx1 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date1 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx1 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("02")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx2 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date2 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx2 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("03")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx3 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date3 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx3 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("04")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx4 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date4 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx4 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("05")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx5 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date5 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx5 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("06")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx6 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date6 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx6 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("07")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx7 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date7 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx7 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("08")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx8 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date8 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx8 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("09")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx9 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date9 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx9 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("10")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx10 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date10 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx10 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("11")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx11 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date11 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx11 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("12")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx12 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date12 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx12 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("13")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx13 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date13 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx13 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("14")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx14 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date14 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx14 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("15")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx15 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date15 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx15 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("16")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx16 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date16 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx16 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("17")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx17 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date17 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx17 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("18")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx18 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date18 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx18 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("19")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx19 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date19 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx19 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("20")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx20 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date20 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx20 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("21")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx21 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date21 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx21 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("22")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx22 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date22 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx22 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("23")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx23 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date23 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx23 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("24")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx24 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date24 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx24 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("25")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx25 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date25 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx25 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("26")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx26 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date26 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx26 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("27")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx27 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date27 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx27 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("28")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx28 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date28 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx28 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("29")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx29 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date29 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx29 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("30")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx30 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date30 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx30 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("31")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx31 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date31 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx31 = sceArr.get(j).schIdx;
                        } else {
                            // A day string outside "01".."31" fills no slot and is not counted in
                            // dayMax, but this row has already set type and schIdx above.
                            isDayOfMonth = false;
                        }
                        if (isDayOfMonth) {
                            dayMax += 1;
                        }
                        // The totals are rewritten after every counted row, so hmd always holds
                        // the running values. If the schedule has no "Y" rows, they keep their
                        // defaults.
                        hmd.dayMax = dayMax;
                        hmd.checkCount = checkCount;
                    }
                }
                if (!ReminderUtils.nvl(sceArr.get(j).data5).equals("")) {
                    hmd.habitBgColor = sceArr.get(j).data5;
                } else {
                    if (!ReminderUtils.nvl(AppSettings.getInstance().topBgColor).equals("")) {
                        hmd.habitBgColor = StringUtil.getTranslucentColor(AppSettings.getInstance().topBgColor);
                    }
                }
                // content comes from the schedule's first row by idx, not from any row in the
                // requested month.
                hmd.content = sceArr.get(j).content;
                arr.add(hmd);
            }

            db.close();
            cursor.close();
            dbHelper.close();
        } catch (Exception e) {
            // Any exception, such as a ym shorter than 7 characters or a failed query, is only
            // logged. The list built so far is returned, so callers can get a partial month rather
            // than an error.
            LogUtil.logException(e, LogUtil.startMessage("-->"), "myLog");
        }

        return arr;
    }

/**
 * Read-side queries over the reminder database. The public context field has to be set before any
 * method is called, because every method opens its own RemindDbHelper helper with it. Every
 * method catches and logs exceptions and then returns what it has built so far.
 */


    // 숨은 일정 검색
    public ArrayList<ScheduleEvent> getHideRemindSearch(String search,String sort) {

        ArrayList<ScheduleEvent> scheduleEvents = new ArrayList<ScheduleEvent>();

        try{

            RemindDbHelper rdbOpen = new RemindDbHelper(context);
            SQLiteDatabase db = rdbOpen.getReadableDatabase();

            // The single buffer is reused for every query, so setLength(0) must come before each
            // new statement.
            StringBuffer sql = new StringBuffer();
            sql.setLength(0);
            sql.append(" SELECT sch_idx ");
            sql.append(" FROM REMIND_T ");
            sql.append(" WHERE data10 = '1' ");
            sql.append(" AND content LIKE ? ");
            sql.append(" GROUP BY sch_idx ");

            // The search text is wrapped in % on both sides, so it matches anywhere in content. A
            // % or _ typed by the user acts as a LIKE wildcard.
            Cursor c_hide = db.rawQuery(sql.toString(), new String[]{"%" + search + "%"});

            // idx_hide is a comma-separated list of sch_idx values. The comma is added only when
            // the list is already non-empty, so it never starts with one.
            String idx_hide = "";

            while (c_hide.moveToNext()){

                if(!idx_hide.equals("")){
                    idx_hide += ",";
                }

                idx_hide += c_hide.getInt(0);
            }

            sql.setLength(0);
            sql.append(" SELECT sch_idx ");
            sql.append(" FROM REMIND_T ");
            sql.append(" WHERE data10 = '1' ");
            sql.append(" AND comment LIKE ? ");
            sql.append(" GROUP BY sch_idx ");

            // A schedule whose content and comment both match appears twice in idx_hide. The IN
            // list below tolerates the duplicate.
            Cursor c_hide2 = db.rawQuery(sql.toString(), new String[]{"%" + search + "%"});

            while (c_hide2.moveToNext()){

                if(!idx_hide.equals("")){
                    idx_hide += ",";
                }

                idx_hide += c_hide2.getInt(0);
            }

            // Picks the lowest idx per schedule so each schedule yields exactly one row. This
            // minimum is taken over all rows of the schedule, not only the hidden ones. If nothing
            // matched, the list is empty and no rows come back.
            sql.setLength(0);
            sql.append(" SELECT MIN(idx) ");
            sql.append(" FROM REMIND_T ");
            sql.append(" WHERE sch_idx IN (" +idx_hide+ ") ");
            sql.append(" GROUP BY sch_idx ");

            Cursor c_hide3 = db.rawQuery(sql.toString(), null);

            String idx_min = "";

            while (c_hide3.moveToNext()){

                if(!idx_min.equals("")){
                    idx_min += ",";
                }

                idx_min += c_hide3.getInt(0);
            }

            // The getXxx indexes below depend on this exact column order. Adding or moving a
            // column means renumbering every later index.
            sql.setLength(0);
            sql.append(" SELECT idx,sch_idx,server_idx,menu,group_idx,group_name,group_color,group_text_color ");
            sql.append(" ,tag_idx,tag,tag_color,tag_text_color,event_s_time,event_e_time,event_week ");
            sql.append(" ,start_date,end_date,event_flag,sction_start_date,ori_start_date,ori_end_date ");
            sql.append(" ,s_alarm_yn,s_alarm_repeat_yn,s_alarm_repeat_minute,s_alarm_repeat_count ");
            sql.append(" ,s_alarm_before,e_alarm_yn,e_alarm_repeat_yn,e_alarm_repeat_minute ");
            sql.append(" ,e_alarm_repeat_count,e_alarm_before,b_alarm_yn,b_alarm_type ");
            sql.append(" ,b_alarm_time,content,dday,check_yn,order_num ,reg_date,flag ");
            sql.append(" ,comment,check_date,open_yn,location,lat,lon,uid,share_name,share_photo ");
            sql.append(" ,share_color,share_text_color,ori_uid,share_type,sync_update ");
            sql.append(" ,new_yn,cal_yn,share_msg,data1,data2,data3,data4,data5,data6,data7, ");
            sql.append(" data8,data9,data10,data11,data12,data13,data14,data15,data16,data17,data18,data19,data20 ");
            sql.append(" FROM REMIND_T ");
            sql.append(" WHERE idx IN (" + idx_min + ") ");
            // sort is inserted verbatim after the WHERE clause. It must be a complete clause such
            // as an ORDER BY, or empty.
            sql.append(" "+sort+" ");

            c_hide = db.rawQuery(sql.toString(), null);

            while (c_hide.moveToNext()){

                ScheduleEvent allSche = new ScheduleEvent();
                allSche.idx              = c_hide.getInt(0);
                allSche.schIdx           = c_hide.getInt(1);
                allSche.serverIdx        = c_hide.getString(2);
                allSche.menu             = c_hide.getString(3);
                allSche.groupIdx         = c_hide.getInt(4);
                allSche.groupName        = c_hide.getString(5);
                allSche.groupColor       = c_hide.getString(6);
                allSche.groupTextColor   = c_hide.getString(7);
                allSche.tagIdx           = c_hide.getInt(8);
                allSche.tag              = c_hide.getString(9);
                allSche.tagColor         = c_hide.getString(10);
                allSche.tagTextColor     = c_hide.getString(11);
                allSche.eventStartTime   = c_hide.getString(12);
                allSche.eventEndTime     = c_hide.getString(13);
                allSche.eventWeek        = c_hide.getString(14);
                allSche.eventStartDate   = c_hide.getString(15);
                allSche.eventEndDate     = c_hide.getString(16);
                allSche.eventFlag        = c_hide.getString(17);
                allSche.sectionStartDate = c_hide.getString(18);
                allSche.oriEventStartDate = c_hide.getString(19);
                allSche.oriEventEndDate  = c_hide.getString(20);
                allSche.startAlarmYn     = c_hide.getInt(21);
                allSche.startAlarmRepeatYn = c_hide.getInt(22);
                allSche.startAlarmRepeatMinute = c_hide.getInt(23);
                allSche.startAlarmRepeatCount = c_hide.getInt(24);
                allSche.startAlarmBefore = c_hide.getInt(25);
                allSche.endAlarmYn       = c_hide.getInt(26);
                allSche.endAlarmRepeatYn = c_hide.getInt(27);
                allSche.endAlarmRepeatMinute = c_hide.getInt(28);
                allSche.endAlarmRepeatCount = c_hide.getInt(29);
                allSche.endAlarmBefore   = c_hide.getInt(30);
                allSche.beforeAlarmYn    = c_hide.getInt(31);
                allSche.beforeAlarmType  = c_hide.getInt(32);
                allSche.beforeAlarmTime  = c_hide.getString(33);
                allSche.content          = c_hide.getString(34);
                allSche.dday             = c_hide.getString(35);
                allSche.checkYn          = c_hide.getInt(36);
                allSche.orderNum         = c_hide.getInt(37);
                allSche.regDate          = c_hide.getString(38);
                allSche.flag             = c_hide.getString(39);
                allSche.comment          = c_hide.getString(40);
                allSche.checkDate        = c_hide.getString(41);
                allSche.openYn           = c_hide.getInt(42);
                allSche.location         = c_hide.getString(43);
                allSche.lat              = c_hide.getString(44);
                allSche.lon              = c_hide.getString(45);
                allSche.uid              = c_hide.getString(46);
                allSche.shareName        = c_hide.getString(47);
                allSche.sharePhoto       = c_hide.getString(48);
                allSche.shareColor       = c_hide.getString(49);
                allSche.shareTextColor   = c_hide.getString(50);
                allSche.oriUid           = c_hide.getString(51);
                allSche.shareType        = c_hide.getString(52);
                allSche.syncUpdate       = c_hide.getString(53);
                allSche.newYn            = c_hide.getInt(54);
                allSche.calYn            = c_hide.getInt(55);
                allSche.shareMsg         = c_hide.getString(56);
                allSche.data1            = c_hide.getString(57);
                allSche.data2            = c_hide.getString(58);
                allSche.data3            = c_hide.getString(59);
                allSche.data4            = c_hide.getString(60);
                allSche.data5            = c_hide.getString(61);
                allSche.data6            = c_hide.getString(62);
                allSche.data7            = c_hide.getString(63);
                allSche.data8            = c_hide.getString(64);
                allSche.data9            = c_hide.getString(65);
                allSche.data10           = c_hide.getString(66);
                allSche.data11           = c_hide.getString(67);
                allSche.data12           = c_hide.getString(68);
                allSche.data13           = c_hide.getString(69);
                allSche.data14           = c_hide.getString(70);
                allSche.data15           = c_hide.getString(71);
                allSche.data16           = c_hide.getString(72);
                allSche.data17           = c_hide.getString(73);
                allSche.data18           = c_hide.getString(74);
                allSche.data19           = c_hide.getString(75);
                allSche.data20           = c_hide.getString(76);

                scheduleEvents.add(allSche);
            }

            // Second pass: fills in checklist items, photos, comments and the habit start date for
            // each row collected above.
            for(int loop = 0 ; loop < scheduleEvents.size() ; loop++){

                // 체크아이템 group by 일정
                ArrayList<CheckItem> checkItems = new ArrayList<CheckItem>();

                sql.setLength(0);
                sql.append(" SELECT idx,sch_idx,check_yn,text,use_date,menu,uid,server_idx,check_version,check_idx");
                sql.append(" ,reg_date,data1,data2,");
                sql.append(" data3,data4,data5,data6,data7,data8,data9,data10");
                sql.append(" FROM CHECK_T");
                // Checklist items are matched by schedule and by use_date equal to this row's
                // start date. Each occurrence of a repeating schedule therefore gets only its own
                // items.
                sql.append(" WHERE sch_idx = "+scheduleEvents.get(loop).schIdx);
                sql.append(" AND use_date = ?");
                sql.append(" ORDER BY idx ASC");

                c_hide = db.rawQuery(sql.toString(),new String[]{String.valueOf(scheduleEvents.get(loop).eventStartDate)});

                while (c_hide.moveToNext()){
                    CheckItem checkItem = new CheckItem();

                    checkItem.idx                 = c_hide.getInt(0);
                    checkItem.schIdx              = c_hide.getInt(1);
                    checkItem.checkYn             = c_hide.getString(2);
                    checkItem.text                = c_hide.getString(3);
                    checkItem.useDate             = c_hide.getString(4);
                    checkItem.menu                = c_hide.getString(5);
                    checkItem.uid                 = c_hide.getString(6);
                    checkItem.serverIdx           = c_hide.getString(7);
                    checkItem.checkVersion        = c_hide.getInt(8);
                    checkItem.checkIdx            = c_hide.getInt(9);
                    checkItem.regDate             = c_hide.getString(10);
                    checkItem.data1               = c_hide.getString(11);
                    checkItem.data2               = c_hide.getString(12);
                    checkItem.data3               = c_hide.getString(13);
                    checkItem.data4               = c_hide.getString(14);
                    checkItem.data5               = c_hide.getString(15);
                    checkItem.data6               = c_hide.getString(16);
                    checkItem.data7               = c_hide.getString(17);
                    checkItem.data8               = c_hide.getString(18);
                    checkItem.data9               = c_hide.getString(19);
                    checkItem.data10              = c_hide.getString(20);

                    checkItems.add(checkItem);
                }

                scheduleEvents.get(loop).checkItemArr = checkItems;

                // 사진 그룹 by 일정
                ArrayList<PhotoItem2> photoItems = new ArrayList<PhotoItem2>();

                sql.setLength(0);
                sql.append(" SELECT idx,sch_idx,photo,use_date,menu , uid, server_idx , reg_date,");
                sql.append(" data1,data2,");
                sql.append(" data3,data4,data5,data6,data7,data8,data9,data10");
                sql.append(" FROM PHOTO_T");
                // Photos use the same schedule and start-date match as the checklist items.
                sql.append(" WHERE sch_idx = "+scheduleEvents.get(loop).schIdx);
                sql.append(" AND use_date = ?");
                sql.append(" ORDER BY idx ASC");

                c_hide = db.rawQuery(sql.toString(),new String[]{String.valueOf(scheduleEvents.get(loop).eventStartDate)});

                while (c_hide.moveToNext()){
                    PhotoItem2 photoItem2 = new PhotoItem2();

                    photoItem2.idx                = c_hide.getInt(0);
                    photoItem2.schIdx             = c_hide.getInt(1);
                    photoItem2.photo              = c_hide.getString(2);
                    photoItem2.useDate            = c_hide.getString(3);
                    photoItem2.menu               = c_hide.getString(4);
                    photoItem2.uid                = c_hide.getString(5);
                    photoItem2.serverIdx          = c_hide.getString(6);
                    photoItem2.regDate            = c_hide.getString(7);
                    photoItem2.data1              = c_hide.getString(8);
                    photoItem2.data2              = c_hide.getString(9);
                    photoItem2.data3              = c_hide.getString(10);
                    photoItem2.data4              = c_hide.getString(11);
                    photoItem2.data5              = c_hide.getString(12);
                    photoItem2.data6              = c_hide.getString(13);
                    photoItem2.data7              = c_hide.getString(14);
                    photoItem2.data8              = c_hide.getString(15);
                    photoItem2.data9              = c_hide.getString(16);
                    photoItem2.data10             = c_hide.getString(17);

                    photoItems.add(photoItem2);
                }

                scheduleEvents.get(loop).photoItemArr = photoItems;

                // 댓글 그룹 by 일정
                if(ReminderUtils.nvl(scheduleEvents.get(loop).shareType).equals("sync")){

                    ArrayList<CommentItem> commentItems = new ArrayList<CommentItem>();

                    // A SECTION event takes every comment with its server_idx, whatever the date.
                    // Other events take only the comments on their own start date. Both lists are
                    // ordered newest c_idx first.
                    if(ReminderUtils.nvl(scheduleEvents.get(loop).eventFlag).equals("SECTION")){
                        c_hide = db.rawQuery("SELECT idx,sch_idx,c_idx,flag,menu,event_flag,start_date,server_idx,sync_update,text,share_uid,share_name,share_photo,share_color,share_text_color, " +
                                "server_date,reg_date,data1,data2,data3,data4,data5,data6,data7,data8,data9,data10 " +
                                "FROM COMMENT_T WHERE server_idx = ? ORDER BY c_idx DESC", new String[]{String.valueOf(scheduleEvents.get(loop).serverIdx)});
                    }else{

                        c_hide = db.rawQuery("SELECT idx,sch_idx,c_idx,flag,menu,event_flag,start_date,server_idx,sync_update,text,share_uid,share_name,share_photo,share_color,share_text_color, "+
                                "server_date,reg_date,data1,data2,data3,data4,data5,data6,data7,data8,data9,data10 "+
                                "FROM COMMENT_T WHERE server_idx = ? "+
                                "AND start_date = ? "+
                                "ORDER BY c_idx DESC",new String[]{String.valueOf(scheduleEvents.get(loop).serverIdx), String.valueOf(scheduleEvents.get(loop).eventStartDate)});

                    }
                    while (c_hide.moveToNext()){

                        CommentItem commentItem = new CommentItem();

                        commentItem.idx                 = c_hide.getInt(0);
                        commentItem.schIdx              = c_hide.getInt(1);
                        commentItem.cIdx                = c_hide.getInt(2);
                        commentItem.flag                = c_hide.getString(3);
                        commentItem.menu                = c_hide.getString(4);
                        commentItem.eventFlag           = c_hide.getString(5);
                        commentItem.startDate           = c_hide.getString(6);
                        commentItem.serverIdx           = c_hide.getString(7);
                        commentItem.syncUpdate          = c_hide.getString(8);
                        commentItem.text                = c_hide.getString(9);
                        commentItem.shareUid            = c_hide.getString(10);
                        commentItem.shareName           = c_hide.getString(11);
                        commentItem.sharePhoto          = c_hide.getString(12);
                        commentItem.shareColor          = c_hide.getString(13);
                        commentItem.shareTextColor      = c_hide.getString(14);
                        commentItem.serverDate          = c_hide.getString(15);
                        commentItem.regDate             = c_hide.getString(16);
                        commentItem.data1               = c_hide.getString(17);
                        commentItem.data2               = c_hide.getString(18);
                        commentItem.data3               = c_hide.getString(19);
                        commentItem.data4               = c_hide.getString(20);
                        commentItem.data5               = c_hide.getString(21);
                        commentItem.data6               = c_hide.getString(22);
                        commentItem.data7               = c_hide.getString(23);
                        commentItem.data8               = c_hide.getString(24);
                        commentItem.data9               = c_hide.getString(25);
                        commentItem.data10              = c_hide.getString(26);

                        commentItems.add(commentItem);
                    }

                    for(int loop_comment = 0; loop_comment < commentItems.size(); loop_comment++){

                        ArrayList<CommentPhotoItem> commentPhotoItems = new ArrayList<CommentPhotoItem>();

                        // Comment photos are keyed by c_idx alone and kept in insertion order by
                        // idx.
                        c_hide = db.rawQuery("SELECT idx,c_idx,sch_idx,photo,order_num,share_uid,server_idx,reg_date," +
                                        "data1,data2,data3,data4,data5,data6,data7,data8,data9,data10 " +
                                        "FROM COMMENT_PHOTO_T WHERE c_idx = " + commentItems.get(loop_comment).cIdx + " " +
                                        "ORDER BY idx ASC"
                                , null);

                        while (c_hide.moveToNext()){
                            CommentPhotoItem commentPhotoItem = new CommentPhotoItem();

                            commentPhotoItem.idx                = c_hide.getInt(0);
                            commentPhotoItem.cIdx               = c_hide.getInt(1);
                            commentPhotoItem.schidx             = c_hide.getInt(2);
                            commentPhotoItem.photo              = c_hide.getString(3);
                            commentPhotoItem.orderNum           = c_hide.getInt(4);
                            commentPhotoItem.shareUid           = c_hide.getString(5);
                            commentPhotoItem.serverIdx          = c_hide.getString(6);
                            commentPhotoItem.regDate            = c_hide.getString(7);
                            commentPhotoItem.data1              = c_hide.getString(8);
                            commentPhotoItem.data2              = c_hide.getString(9);
                            commentPhotoItem.data3              = c_hide.getString(10);
                            commentPhotoItem.data4              = c_hide.getString(11);
                            commentPhotoItem.data5              = c_hide.getString(12);
                            commentPhotoItem.data6              = c_hide.getString(13);
                            commentPhotoItem.data7              = c_hide.getString(14);
                            commentPhotoItem.data8              = c_hide.getString(15);
                            commentPhotoItem.data9              = c_hide.getString(16);
                            commentPhotoItem.data10             = c_hide.getString(17);

                            commentPhotoItems.add(commentPhotoItem);

                        }

                        commentItems.get(loop_comment).commentPhotoItemArr = commentPhotoItems;

                    }

                    scheduleEvents.get(loop).commentItemArr = commentItems;
                }

                // 습관 시작일 가져오기
                if(ReminderUtils.nvl(scheduleEvents.get(loop).data4).equals("Y")){
                    c_hide = db.rawQuery("SELECT start_date FROM REMIND_T WHERE data4 = 'Y' AND sch_idx = "+scheduleEvents.get(loop).schIdx+" ORDER BY start_date ASC LIMIT 1",null);

                    String startDate = "";

                    while (c_hide.moveToNext()){
                        startDate = c_hide.getString(0);
                    }

                    scheduleEvents.get(loop).habitStartDate = startDate;
                }
            }

            // Only the cursor last assigned to c_hide is closed here.
            db.close();
            c_hide.close();
            rdbOpen.close();

        }catch (Exception e){
            LogUtil.logException(e,LogUtil.message("-->"),"myLog");
        }

        return scheduleEvents;

    }

    // [가계부] 수입, 지출 총합(연,월,주,날짜)별 기간설정(id)
    public ArrayList<ArrayList<PhotoItem>> getInoutItemTotal(ArrayList<PhotoItem> dateArr, int sId, String id) {

        ArrayList<ArrayList<PhotoItem>> itmInOutArr = new ArrayList<ArrayList<PhotoItem>>();

        try{

            RemindDbHelper rdbOpen = new RemindDbHelper(context);
            SQLiteDatabase db = rdbOpen.getReadableDatabase();

            Cursor c = null;

            for(int j=0;j<dateArr.size();j++){
                ArrayList<PhotoItem> itmInOut = new ArrayList<PhotoItem>();

                if(sId > 0){

                    // The inner query cuts data20 to its first seven characters, then sums data9
                    // per prefix and data23. Each output row is one (prefix, data23) total. The
                    // range test runs on the full data20 value, compared as text.
                    c = db.rawQuery("SELECT data20, SUM(data9), data23 " +
                            "FROM(SELECT substr(data20,1,7) AS data20 , data9 AS data9, data23 " +
                            "FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data5 = ? AND data3 = ? " +
                            "AND data20 >= ? AND data20 <= ? )AS A GROUP BY data20, data23  "
                            ,new String[]{String.valueOf(id), String.valueOf(sId), String.valueOf(dateArr.get(j).data1), String.valueOf(dateArr.get(j).data2)});

                }else{
                    c = db.rawQuery("SELECT data20, SUM(data9), data23 " +
                            "FROM(SELECT substr(data20,1,7) AS data20 , data9 AS data9, data23 " +
                            "FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data5 = ? " +
                            "AND data20 >= ? AND data20 <= ? )AS A GROUP BY data20, data23  "
                            ,new String[]{String.valueOf(id), String.valueOf(dateArr.get(j).data1), String.valueOf(dateArr.get(j).data2)});
                }

                while (c.moveToNext()){
                    PhotoItem itm = new PhotoItem();

                    itm.data1 = c.getString(0);
                    // "#.##" keeps at most two decimals and drops trailing zeros: 1500.0 becomes
                    // "1500", 2.5 stays "2.5", 0.126 becomes "0.13".
                    itm.data2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(c.getDouble(1));
                    itm.data3 = c.getString(2);

                    itmInOut.add(itm);
                }

                // The cursor is closed per period because c is reassigned on the next iteration.
                c.close();

                itmInOutArr.add(itmInOut);
            }

            db.close();
            c.close();
            rdbOpen.close();

        }catch (Exception e){
            LogUtil.logException(e,LogUtil.message("-->"),"myLog");
        }

        return itmInOutArr;

    }

    // [가계부] 수입, 지출 총합(연,월,주,날짜)별 기간설정
    public ArrayList<ArrayList<PhotoItem>> getInoutTotal(ArrayList<PhotoItem> dateArr, int sId) {

        ArrayList<ArrayList<PhotoItem>> itmInOutArr = new ArrayList<ArrayList<PhotoItem>>();

        try{

            RemindDbHelper rdbOpen = new RemindDbHelper(context);
            SQLiteDatabase db = rdbOpen.getReadableDatabase();
            Cursor c = null;

            for(int j=0;j<dateArr.size();j++){
                ArrayList<PhotoItem> itmInOut = new ArrayList<PhotoItem>();

                if (sId > 0 ){
                    c = db.rawQuery("SELECT data20, SUM(data9), data23 " +
                            "FROM(SELECT substr(data20,1,7) AS data20 , data9 AS data9, data23 " +
                            "FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = ? " +
                            "AND data20 >= ? AND data20 <= ? )AS A GROUP BY data20, data23  "
                            ,new String[]{String.valueOf(sId), String.valueOf(dateArr.get(j).data1), String.valueOf(dateArr.get(j).data2)});
                }else{
                    c = db.rawQuery("SELECT data20, SUM(data9), data23 " +
                            "FROM(SELECT substr(data20,1,7) AS data20 , data9 AS data9, data23 " +
                            "FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' " +
                            "AND data20 >= ? AND data20 <= ? )AS A GROUP BY data20, data23  "
                            ,new String[]{String.valueOf(dateArr.get(j).data1), String.valueOf(dateArr.get(j).data2)});
                }

                while (c.moveToNext()){
                    PhotoItem itm = new PhotoItem();

                    itm.data1 = c.getString(0);
                    itm.data2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(c.getDouble(1));
                    itm.data3 = c.getString(2);

                    itmInOut.add(itm);
                }

                c.close();

                itmInOutArr.add(itmInOut);
            }

            db.close();
            c.close();
            rdbOpen.close();

        }catch (Exception e){
            LogUtil.logException(e,LogUtil.message("-->"),"myLog");
        }

        return itmInOutArr;

    }

    // [가계부] 예산 반복 정보 가져옴
    public PhotoItem getLastBudgetRepeatDate(int bId) {

        PhotoItem itmbud = null;

        try{

            RemindDbHelper rdbOpen = new RemindDbHelper(context);
            SQLiteDatabase db = rdbOpen.getReadableDatabase();

            // bId is compared as text because the literal is quoted, so it matches only when data3
            // holds the same digits as a string.
            Cursor c = db.rawQuery("SELECT data6, data7 FROM TABLE_4 WHERE data1 = 'BUDGET' AND data2 = 'BUDGET_INFO' AND data3 = '"+bId+"' ORDER BY idx DESC LIMIT 1 "
                    ,null);

            while (c.moveToNext()){
                itmbud = new PhotoItem();

                itmbud.data1 = c.getString(0);
                itmbud.data2 = c.getString(1);

            }

            db.close();
            c.close();
            rdbOpen.close();

        }catch (Exception e){
            LogUtil.logException(e,LogUtil.message("-->"),"myLog");
        }

        return itmbud;

    }

    // 마지막 sync_update 가져오기
    public String getLastSyncUpdate(String table, String serverIdx) {

        String syncUpdate = "";

        try{

            RemindDbHelper rdbOpen = new RemindDbHelper(context);
            SQLiteDatabase db = rdbOpen.getReadableDatabase();

            Cursor c;

            if(ReminderUtils.nvl(table).equals("REMIND")){
                c = db.rawQuery("SELECT sync_update FROM REMIND_T WHERE server_idx = ? ",new String[]{String.valueOf(serverIdx)});
            }else{
                c = db.rawQuery("SELECT sync_update FROM MEMO_T WHERE server_idx = ? ",new String[]{String.valueOf(serverIdx)});
            }

            // If several rows share the server_idx, the last row the cursor yields wins, and no
            // ORDER BY fixes which one that is. With no rows or an error the result is an empty
            // string.
            while(c.moveToNext()){

                syncUpdate = c.getString(0);

            }

            db.close();
            c.close();
            rdbOpen.close();

        }catch (Exception e){
            LogUtil.logException(e,LogUtil.message("-->"),"myLog");
        }

        return syncUpdate;

    }


/**
 * Reads ledger rows out of the shared TABLE_4, where data1 and data2 together pick the record kind
 * and the other dataN columns carry its values. Every method opens and closes its own
 * RemindDbHelper, so no connection is held between calls.
 */

    /**
     * Must be assigned before any method is called, since each one builds its RemindDbHelper from
     * it.
     */
    /**
     * Returns the ledger calendar setting row, or null when no row exists or the query throws.
     */
    public PhotoItem getLedgerCalendarSetting(){

        PhotoItem photoItem = null;

        try {

            RemindDbHelper remindDbHelper = new RemindDbHelper( context);
            SQLiteDatabase db = remindDbHelper.getReadableDatabase();

            String sql = " SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9" +
                    ", data10, data11, data12, data13, data14, data15, data16, data17, data18, data19" +
                    ", data20, data21, data22, data23, data24, data25, data26, data27, data28, data29" +
                    ", data30";
            sql += " FROM TABLE_4";
            sql += " WHERE data1 = 'LEDGER_CALENDAR' ";
            sql += " AND data2 = 'LEDGER_CALENDAR_SETTING' ";


            Cursor cursor = db.rawQuery(sql, null);

            // Each row replaces the last, so if several settings rows exist the final one read is
            // returned.
            while(cursor.moveToNext()) {

                photoItem = new PhotoItem();

                // Column positions follow the SELECT list: index 0 is idx and index n is data n,
                // so the list and these reads must change together.
                photoItem.idx = cursor.getInt(0);

                photoItem.data1 = cursor.getString(1);
                photoItem.data2 = cursor.getString(2);
                photoItem.data3 = cursor.getString(3);
                photoItem.data4 = cursor.getString(4);
                photoItem.data5 = cursor.getString(5);
                photoItem.data6 = cursor.getString(6);
                photoItem.data7 = cursor.getString(7);
                photoItem.data8 = cursor.getString(8);
                photoItem.data9 = cursor.getString(9);
                photoItem.data10 = cursor.getString(10);

                photoItem.data11 = cursor.getString(11);
                photoItem.data12 = cursor.getString(12);
                photoItem.data13 = cursor.getString(13);
                photoItem.data14 = cursor.getString(14);
                photoItem.data15 = cursor.getString(15);
                photoItem.data16 = cursor.getString(16);
                photoItem.data17 = cursor.getString(17);
                photoItem.data18 = cursor.getString(18);
                photoItem.data19 = cursor.getString(19);
                photoItem.data20 = cursor.getString(20);

                photoItem.data21 = cursor.getString(21);
                photoItem.data22 = cursor.getString(22);
                photoItem.data23 = cursor.getString(23);
                photoItem.data24 = cursor.getString(24);
                photoItem.data25 = cursor.getString(25);
                photoItem.data26 = cursor.getString(26);
                photoItem.data27 = cursor.getString(27);
                photoItem.data28 = cursor.getString(28);
                photoItem.data29 = cursor.getString(29);
                photoItem.data30 = cursor.getString(30);

            }

            db.close();
            cursor.close();
            remindDbHelper.close();

        } catch (Exception e) {

            LogUtil.logError( e, LogUtil.formatMessage("-->"), "myLog");

        }

        return photoItem;
    }


    /**
     * Returns data7 of the ledger category with this idx. Gives "" when no row matches or on
     * error, and may give null when the stored column is NULL.
     */
    public String getLedgerColor(int idx){
        String result = "";

        try {

            RemindDbHelper remindDbHelper = new RemindDbHelper( context);
            SQLiteDatabase db = remindDbHelper.getReadableDatabase();

            String sql = " SELECT data7";
            sql += " FROM TABLE_4";
            sql += " WHERE data1 = 'LEDGER_CATEGORY' ";
            sql += " AND data2 = 'LEDGER_INFO' ";
            sql += " AND idx = " + idx;

            Cursor cursor = db.rawQuery(sql, null);

            while(cursor.moveToNext()) {

                result = cursor.getString(0);

            }

            db.close();
            cursor.close();
            remindDbHelper.close();

        } catch (Exception e) {

            LogUtil.logError( e, LogUtil.formatMessage("-->"), "myLog");

        }

        return result;
    }


    /**
     * Counts ledger category rows; COUNT always yields exactly one row, so the result is 0 only
     * for an empty set or an error.
     */
    public int getLedgerCount(){
        int result = 0;

        try {

            RemindDbHelper remindDbHelper = new RemindDbHelper( context);
            SQLiteDatabase db = remindDbHelper.getReadableDatabase();

            String sql = " SELECT COUNT(idx)";
            sql += " FROM TABLE_4";
            sql += " WHERE data1 = 'LEDGER_CATEGORY' ";
            sql += " AND data2 = 'LEDGER_INFO' ";

            Cursor cursor = db.rawQuery(sql, null);

            while(cursor.moveToNext()) {

                result = cursor.getInt(0);

            }

            db.close();
            cursor.close();
            remindDbHelper.close();

        } catch (Exception e) {

            LogUtil.logError( e, LogUtil.formatMessage("-->"), "myLog");

        }

        return result;
    }


    /**
     * Same column mapping as the calendar setting, but for one ledger detail row by idx; null when
     * absent or on error.
     */
    public PhotoItem getLedgerDetailItem(int idx){

        PhotoItem photoItem = null;

        try {

            RemindDbHelper remindDbHelper = new RemindDbHelper( context);
            SQLiteDatabase db = remindDbHelper.getReadableDatabase();

            String sql = " SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9" +
                    ", data10, data11, data12, data13, data14, data15, data16, data17, data18, data19" +
                    ", data20, data21, data22, data23, data24, data25, data26, data27, data28, data29" +
                    ", data30";
            sql += " FROM TABLE_4";
            sql += " WHERE data1 = 'LEDGER_DETAIL' ";
            sql += " AND data2 = 'LEDGER_DETAIL_INFO' ";
            sql += " AND idx = " + idx;

            Cursor cursor = db.rawQuery(sql, null);

            while(cursor.moveToNext()) {

                photoItem = new PhotoItem();

                photoItem.idx = cursor.getInt(0);

                photoItem.data1 = cursor.getString(1);
                photoItem.data2 = cursor.getString(2);
                photoItem.data3 = cursor.getString(3);
                photoItem.data4 = cursor.getString(4);
                photoItem.data5 = cursor.getString(5);
                photoItem.data6 = cursor.getString(6);
                photoItem.data7 = cursor.getString(7);
                photoItem.data8 = cursor.getString(8);
                photoItem.data9 = cursor.getString(9);
                photoItem.data10 = cursor.getString(10);

                photoItem.data11 = cursor.getString(11);
                photoItem.data12 = cursor.getString(12);
                photoItem.data13 = cursor.getString(13);
                photoItem.data14 = cursor.getString(14);
                photoItem.data15 = cursor.getString(15);
                photoItem.data16 = cursor.getString(16);
                photoItem.data17 = cursor.getString(17);
                photoItem.data18 = cursor.getString(18);
                photoItem.data19 = cursor.getString(19);
                photoItem.data20 = cursor.getString(20);

                photoItem.data21 = cursor.getString(21);
                photoItem.data22 = cursor.getString(22);
                photoItem.data23 = cursor.getString(23);
                photoItem.data24 = cursor.getString(24);
                photoItem.data25 = cursor.getString(25);
                photoItem.data26 = cursor.getString(26);
                photoItem.data27 = cursor.getString(27);
                photoItem.data28 = cursor.getString(28);
                photoItem.data29 = cursor.getString(29);
                photoItem.data30 = cursor.getString(30);

            }

            db.close();
            cursor.close();
            remindDbHelper.close();

        } catch (Exception e) {

            LogUtil.logError( e, LogUtil.formatMessage("-->"), "myLog");

        }

        return photoItem;
    }


    /**
     * Highest idx among ledger detail rows, or 0 on error.
     */
    public int getLedgerDetailLastIdx(){
        int result = 0;

        try{

            RemindDbHelper remindDbHelper = new RemindDbHelper( context);
            SQLiteDatabase db = remindDbHelper.getReadableDatabase();

            // MAX over no rows still returns one row, holding NULL, so what an empty set yields
            // depends on how getInt reads NULL.
            String sql = " SELECT MAX(idx) ";
            sql += " FROM TABLE_4";
            sql += " WHERE data1 = 'LEDGER_DETAIL' ";
            sql += " AND data2 = 'LEDGER_DETAIL_INFO' ";

            Cursor cursor = db.rawQuery(sql, null);

            while(cursor.moveToNext()){
                result = cursor.getInt(0);
            }

            db.close();
            cursor.close();
            remindDbHelper.close();

        }catch (Exception e) {

            LogUtil.logError( e, LogUtil.formatMessage("-->"), "myLog");

        }

        return result;
    }


    /**
     * Builds the detail list for one day or a date range, with each item's icon name and photos
     * attached. On an error partway through, the rows gathered so far are still returned, and
     * later ones may lack photoItemArr.
     */
    public ArrayList<PhotoGroup> getLedgerDetailList(String startDate, String endDate, String getDate,
                                                     int categoryIdx, boolean isSearch, String orderBy,
                                                     String searchText){

        ArrayList<PhotoGroup> resultArr = new ArrayList<PhotoGroup>();
        String sql = "";
        String tempWhere = "";
        String tempOrderBy = "";
        ArrayList<String> selectionArgs = new ArrayList<String>();
        Cursor cursor;


        try {

            RemindDbHelper remindDbHelper = new RemindDbHelper( context);
            SQLiteDatabase db = remindDbHelper.getReadableDatabase();


            //inout_category
            ArrayList<PhotoItem> inoutCategoryArr = new ArrayList<PhotoItem>();

            // Loaded first into memory so each detail row can look up its icon without a query of
            // its own.
            sql = " SELECT idx, data7";
            sql += " FROM TABLE_4";
            sql += " WHERE data1 = 'INOUT_CATEGORY' ";
            sql += " AND data2 = 'INOUT_INFO' ";

            cursor = db.rawQuery(sql, null);

            while(cursor.moveToNext()){

                PhotoItem item = new PhotoItem();
                item.idx = cursor.getInt(0);
                item.data7 = cursor.getString(1);

                inoutCategoryArr.add(item);
            }

            cursor.close();


            if(!isSearch){

                // order_num casts data22 to an integer so sorting is numeric. Values 2, 9, 10 sort
                // as 2, 9, 10, whereas text order would give 10, 2, 9.
                sql = " SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9" +
                        ", data10, data11, data12, data13, data14, data15, data16, data17, data18, data19" +
                        ", data20, data21, data22, data23, data24, data25, data26, data27, data28, data29" +
                        ", data30," +
                        " CAST(data22 as INTEGER) AS 'order_num'";
                sql += " FROM TABLE_4";
                sql += " WHERE data1 = 'LEDGER_DETAIL' ";
                sql += " AND data2 = 'LEDGER_DETAIL_INFO' ";

                // A categoryIdx of 0 applies no data3 filter; any other value restricts rows to
                // that category.
                if(categoryIdx == 0) {  //단일조회

                    sql += " AND data20 = ? ";
                    sql += " ORDER BY order_num ASC";
                    // String.valueOf on a null String yields the text "null", so a null getDate is
                    // bound as that text and not as SQL NULL.
                    selectionArgs.add(String.valueOf(getDate));

                }else{

                    sql += " AND data3 = " + categoryIdx + " ";
                    sql += " AND data20 = ? ";
                    sql += " ORDER BY order_num ASC";
                    selectionArgs.add(String.valueOf(getDate));

                }

            }else{

                // Only the exact text "ASC" sorts dates ascending. Null, "" or any other value
                // sorts by newest date first, and rows within one date always follow order_num
                // ascending.
                if (ReminderUtils.nvl(orderBy).equals("ASC")) {

                    tempOrderBy = " ORDER BY data20 ASC, order_num ASC ";

                } else {

                    tempOrderBy = " ORDER BY data20 DESC, order_num ASC ";

                }
                
                // A null or empty searchText adds no text filter; otherwise data10 must contain it
                // anywhere.
                if (!ReminderUtils.nvl(searchText).equals("")) {

                    // This clause adds no ? placeholder, so the bound arguments stay in the same
                    // order as the date placeholders.
                    tempWhere = " AND data10 LIKE '%" + escapeQuotes(searchText) + "%' ";

                }

                if(categoryIdx == 0) {  //전체

                    // A non-empty startDate switches to a range search and endDate is then bound
                    // without checks; otherwise only getDate is matched.
                    if(!ReminderUtils.nvl(startDate).equals("")){   //시작날짜가 있으면, 날짜검색

                        sql = " SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9" +
                                ", data10, data11, data12, data13, data14, data15, data16, data17, data18, data19" +
                                ", data20, data21, data22, data23, data24, data25, data26, data27, data28, data29" +
                                ", data30," +
                                " CAST(data22 as INTEGER) AS 'order_num'";
                        sql += " FROM TABLE_4";
                        sql += " WHERE data1 = 'LEDGER_DETAIL' ";
                        sql += " AND data2 = 'LEDGER_DETAIL_INFO' ";
                        // The range is compared on the stored values and is inclusive at both
                        // ends. It only orders correctly if dates sort as text, e.g. a zero-padded
                        // year-month-day form.
                        sql += " AND data20 >= ? ";
                        sql += " AND data20 <= ? ";
                        // Arguments must be added in the order their ? marks appear in the SQL:
                        // start date first, then end date.
                        selectionArgs.add(String.valueOf(startDate));
                        selectionArgs.add(String.valueOf(endDate));
                        sql += tempWhere;
                        sql += tempOrderBy;


                    }else{  //단일검색

                        sql = " SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9" +
                                ", data10, data11, data12, data13, data14, data15, data16, data17, data18, data19" +
                                ", data20, data21, data22, data23, data24, data25, data26, data27, data28, data29" +
                                ", data30," +
                                " CAST(data22 as INTEGER) AS 'order_num'";
                        sql += " FROM TABLE_4";
                        sql += " WHERE data1 = 'LEDGER_DETAIL' ";
                        sql += " AND data2 = 'LEDGER_DETAIL_INFO' ";
                        sql += " AND data20 = ? ";
                        selectionArgs.add(String.valueOf(getDate));
                        sql += tempWhere;
                        sql += tempOrderBy;

                    }


                }else{

                    if(!ReminderUtils.nvl(startDate).equals("")){   //시작날짜가 있으면, 날짜검색

                        sql = " SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9" +
                                ", data10, data11, data12, data13, data14, data15, data16, data17, data18, data19" +
                                ", data20, data21, data22, data23, data24, data25, data26, data27, data28, data29" +
                                ", data30," +
                                " CAST(data22 as INTEGER) AS 'order_num'";
                        sql += " FROM TABLE_4";
                        sql += " WHERE data1 = 'LEDGER_DETAIL' ";
                        sql += " AND data2 = 'LEDGER_DETAIL_INFO' ";
                        sql += " AND data3 = " + categoryIdx + " ";
                        sql += " AND data20 >= ? ";
                        sql += " AND data20 <= ? ";
                        selectionArgs.add(String.valueOf(startDate));
                        selectionArgs.add(String.valueOf(endDate));
                        sql += tempWhere;
                        sql += tempOrderBy;

                    }else{  //단일검색

                        sql = " SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9" +
                                ", data10, data11, data12, data13, data14, data15, data16, data17, data18, data19" +
                                ", data20, data21, data22, data23, data24, data25, data26, data27, data28, data29" +
                                ", data30," +
                                " CAST(data22 as INTEGER) AS 'order_num'";
                        sql += " FROM TABLE_4";
                        sql += " WHERE data1 = 'LEDGER_DETAIL' ";
                        sql += " AND data2 = 'LEDGER_DETAIL_INFO' ";
                        sql += " AND data3 = " + categoryIdx + " ";
                        sql += " AND data20 = ? ";
                        selectionArgs.add(String.valueOf(getDate));
                        sql += tempWhere;
                        sql += tempOrderBy;

                    }

                }

            }


            // Every branch above sets sql and adds exactly as many arguments as it has ? marks, so
            // this one call serves all paths.
            cursor = db.rawQuery(sql, selectionArgs.toArray(new String[0]));

            while(cursor.moveToNext()) {

                PhotoGroup item = new PhotoGroup();

                // Same positional mapping as above; order_num at index 31 is used only for sorting
                // and is not read.
                item.idx = cursor.getInt(0);
                item.data1 = cursor.getString(1);
                item.data2 = cursor.getString(2);
                item.data3 = cursor.getString(3);
                item.data4 = cursor.getString(4);
                item.data5 = cursor.getString(5);
                item.data6 = cursor.getString(6);
                item.data7 = cursor.getString(7);
                item.data8 = cursor.getString(8);
                item.data9 = cursor.getString(9);
                item.data10 = cursor.getString(10);
                item.data11 = cursor.getString(11);
                item.data12 = cursor.getString(12);
                item.data13 = cursor.getString(13);
                item.data14 = cursor.getString(14);
                item.data15 = cursor.getString(15);
                item.data16 = cursor.getString(16);
                item.data17 = cursor.getString(17);
                item.data18 = cursor.getString(18);
                item.data19 = cursor.getString(19);
                item.data20 = cursor.getString(20);
                item.data21 = cursor.getString(21);
                item.data22 = cursor.getString(22);
                item.data23 = cursor.getString(23);
                item.data24 = cursor.getString(24);
                item.data25 = cursor.getString(25);
                item.data26 = cursor.getString(26);
                item.data27 = cursor.getString(27);
                item.data28 = cursor.getString(28);
                item.data29 = cursor.getString(29);
                item.data30 = cursor.getString(30);

                //아이콘명 가져오기
                for(int i=0; i<inoutCategoryArr.size(); i++){
                    // data5 is matched against the category idx written as a decimal string. The
                    // first match wins, and with no match iconName keeps its default.
                    if(ReminderUtils.nvl(item.data5).equals("" + inoutCategoryArr.get(i).idx)){
                        item.iconName = inoutCategoryArr.get(i).data7;
                        break;
                    }
                }

                resultArr.add(item);
            }


            // Runs one photo query per detail row, after the main cursor is fully read, so the
            // cursor variable can be reused.
            for(int i=0; i<resultArr.size(); i++){

                ArrayList<PhotoItem> photoItemArr = new ArrayList<PhotoItem>();

                sql = " SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9" +
                        ", data10";
                sql += " FROM TABLE_4";
                sql += " WHERE data1 = 'LEDGER_PHOTO' ";
                sql += " AND data2 = 'LEDGER_PHOTO_INFO' ";
                // Photos link to their detail through data3 holding the detail idx. Sorting by idx
                // keeps them in insertion order.
                sql += " AND data3 = '" + resultArr.get(i).idx + "' ";
                sql += " ORDER BY idx ASC";

                cursor = db.rawQuery(sql, null);

                while(cursor.moveToNext()){

                    PhotoItem photoItem = new PhotoItem();
                    photoItem.idx = cursor.getInt(0);
                    photoItem.data1 = cursor.getString(1);
                    photoItem.data2 = cursor.getString(2);
                    photoItem.data3 = cursor.getString(3);
                    photoItem.data4 = cursor.getString(4);
                    photoItem.data5 = cursor.getString(5);
                    photoItem.data6 = cursor.getString(6);
                    photoItem.data7 = cursor.getString(7);
                    photoItem.data8 = cursor.getString(8);
                    photoItem.data9 = cursor.getString(9);
                    photoItem.data10 = cursor.getString(10);

                    photoItemArr.add(photoItem);
                }

                // Every item read here gets a list, which is empty when the row has no photos.
                resultArr.get(i).photoItemArr = photoItemArr;
            }
            
            db.close();
            cursor.close();
            remindDbHelper.close();
            
        }catch (Exception e){

            LogUtil.logError( e, LogUtil.formatMessage("-->"), "myLog");

        }

        return resultArr;
    }


/**
 * Data access for ledger records, all kept in the shared table TABLE_4, where the pair data1/data2
 * marks the record type (ledger detail, ledger photo or in/out category). The public context must
 * be set before any call, because every method opens and closes its own RemindDbHelper with it.
 */




    /**
     *
     * 수입/지출내역 가져오기
     * */
    public ArrayList<PhotoGroup> getLedgerDetailList_Filter(String searchStartDate, String searchEndDate, int inoutIdx, boolean isChkDate, String searchType, String searchCategory, int currentYear, int searchKind, String searchDirection, String resultNameStr) {
        // On any exception the error is logged and the groups gathered so far are returned, so a
        // failure can look like an empty or shortened result.
        ArrayList<PhotoGroup> phoneGroups = new ArrayList<>();
        try {
            SQLiteOpenHelper helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            // The category list is loaded up front so each detail row can get its iconName from
            // memory instead of a query per row.
            ArrayList<PhotoItem> inoutCategoryArr = new ArrayList<>();
            Cursor cursor = db.rawQuery("SELECT idx, data7 FROM TABLE_4 WHERE data1 = 'INOUT_CATEGORY' AND data2 = 'INOUT_INFO' ", null);
            while (cursor.moveToNext()) {
                PhotoItem photoItem_ = new PhotoItem();
                photoItem_.idx = cursor.getInt(0);
                photoItem_.data7 = cursor.getString(1);
                inoutCategoryArr.add(photoItem_);
            }
            cursor.close();


            // Newest date first unless searchDirection is exactly "ASC". Within a date, order_num
            // is data22 cast to an integer, so "10" sorts after "9" rather than before "2".
            String orderStr = " ORDER BY data20 DESC, order_num ASC ";
            if(ReminderUtils.nvl(searchDirection).equals("ASC")) {
                orderStr = " ORDER BY data20 ASC, order_num ASC ";
            }
            String searchNameStr = "";
            // The name filter is a substring match on data10 and is left out entirely when
            // resultNameStr is null or empty.
            if(!ReminderUtils.nvl(resultNameStr).equals("")) {
                searchNameStr = " AND data10 LIKE '%"+escapeQuotes(resultNameStr)+"%' ";
            }



            // String.valueOf turns a null argument into the text "null", so a null category or
            // date is bound as that literal rather than as SQL NULL.
            String category = String.valueOf(searchCategory);
            String year = String.valueOf(currentYear);
            String startDate = String.valueOf(searchStartDate);
            String endDate = String.valueOf(searchEndDate);

            // Without the date check only the year is compared. For example, currentYear 2024
            // keeps every row whose data20 starts with "2024".
            if(!isChkDate) {
                // An inoutIdx of 0 means no data3 filter. Any other value is required to match
                // data3.
                if(inoutIdx == 0) {
                    // "INOUT" matches the category against data5, and "PAY" matches it against
                    // data7.
                    if (ReminderUtils.nvl(searchType).equals("INOUT")) {
                        cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data5 = ? AND substr(data20,1,4) = ? "+searchNameStr+" "+orderStr, new String[]{category, year});
                    } else if (ReminderUtils.nvl(searchType).equals("PAY")) {
                        cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data7 = ? AND substr(data20,1,4) = ? "+searchNameStr+" "+orderStr, new String[]{category, year});
                    }
                } else {
                    if (ReminderUtils.nvl(searchType).equals("INOUT")) {
                        cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = "+inoutIdx+"  AND data5 = ? AND substr(data20,1,4) = ? "+searchNameStr+" "+orderStr, new String[]{category, year});
                    } else if (ReminderUtils.nvl(searchType).equals("PAY")) {
                        cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = "+inoutIdx+"  AND data7 = ? AND substr(data20,1,4) = ? "+searchNameStr+" "+orderStr, new String[]{category, year});
                    }
                }
            } else {
                // With the date check, data20 is compared as text against an inclusive range. This
                // only orders correctly when all dates share one zero-padded format, e.g.
                // "2024-01-31" <= "2024-02-01".
                if(inoutIdx == 0) {
                    if (ReminderUtils.nvl(searchType).equals("INOUT")) {
                        cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data5 = ? AND data20 >= ? AND data20 <= ? "+searchNameStr+" "+orderStr, new String[]{category, startDate, endDate});
                    } else if (ReminderUtils.nvl(searchType).equals("PAY")) {
                        // searchKind applies only to "PAY" with a date range: 0 keeps all rows, 1
                        // keeps data23 = 'IN' and 2 keeps data23 = 'OUT'.
                        if (searchKind == 0) {
                            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data7 = ? AND data20 >= ? AND data20 <= ? "+searchNameStr+" "+orderStr, new String[]{category, startDate, endDate});
                        } else if (searchKind == 1) {
                            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data7 = ? AND data20 >= ? AND data20 <= ? AND data23 = 'IN' "+searchNameStr+" "+orderStr, new String[]{category, startDate, endDate});
                        } else if (searchKind == 2) {
                            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data7 = ? AND data20 >= ? AND data20 <= ? AND data23 = 'OUT' "+searchNameStr+" "+orderStr, new String[]{category, startDate, endDate});
                        }
                    }
                } else {
                    if (ReminderUtils.nvl(searchType).equals("INOUT")) {
                        cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = "+inoutIdx+"  AND data5 = ? AND data20 >= ? AND data20 <= ? "+searchNameStr+" "+orderStr, new String[]{category, startDate, endDate});
                    } else if (ReminderUtils.nvl(searchType).equals("PAY")) {
                        if (searchKind == 0) {
                            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = "+inoutIdx+"  AND data7 = ? AND data20 >= ? AND data20 <= ? "+searchNameStr+" "+orderStr, new String[]{category, startDate, endDate});
                        } else if (searchKind == 1) {
                            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = "+inoutIdx+"  AND data7 = ? AND data20 >= ? AND data20 <= ? AND data23 = 'IN' "+searchNameStr+" "+orderStr, new String[]{category, startDate, endDate});
                        } else if (searchKind == 2) {
                            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = "+inoutIdx+"  AND data7 = ? AND data20 >= ? AND data20 <= ? AND data23 = 'OUT' "+searchNameStr+" "+orderStr, new String[]{category, startDate, endDate});
                        }
                    }
                }
            }



            while (cursor.moveToNext()) {
                PhotoGroup phoneGroup = new PhotoGroup();
                phoneGroup.idx = cursor.getInt(0);
                phoneGroup.data1 = cursor.getString(1);
                phoneGroup.data2 = cursor.getString(2);
                phoneGroup.data3 = cursor.getString(3);
                phoneGroup.data4 = cursor.getString(4);
                phoneGroup.data5 = cursor.getString(5);
                phoneGroup.data6 = cursor.getString(6);
                phoneGroup.data7 = cursor.getString(7);
                phoneGroup.data8 = cursor.getString(8);
                phoneGroup.data9 = cursor.getString(9);

                phoneGroup.data10 = cursor.getString(10);
                phoneGroup.data11 = cursor.getString(11);
                phoneGroup.data12 = cursor.getString(12);
                phoneGroup.data13 = cursor.getString(13);
                phoneGroup.data14 = cursor.getString(14);
                phoneGroup.data15 = cursor.getString(15);
                phoneGroup.data16 = cursor.getString(16);
                phoneGroup.data17 = cursor.getString(17);
                phoneGroup.data18 = cursor.getString(18);
                phoneGroup.data19 = cursor.getString(19);

                phoneGroup.data20 = cursor.getString(20);
                phoneGroup.data21 = cursor.getString(21);
                phoneGroup.data22 = cursor.getString(22);
                phoneGroup.data23 = cursor.getString(23);
                phoneGroup.data24 = cursor.getString(24);
                phoneGroup.data25 = cursor.getString(25);
                phoneGroup.data26 = cursor.getString(26);
                phoneGroup.data27 = cursor.getString(27);
                phoneGroup.data28 = cursor.getString(28);
                phoneGroup.data29 = cursor.getString(29);

                phoneGroup.data30 = cursor.getString(30);

                //캐테고리명 복사 >> phoneGroup.iconName
                for(int i = 0; i < inoutCategoryArr.size(); i++) {
                    // data5 holds the category idx as text, so the int idx is turned into a string
                    // for the comparison. The first match wins, and iconName stays unset when no
                    // category matches.
                    if (ReminderUtils.nvl(phoneGroup.data5).equals("" + inoutCategoryArr.get(i).idx)) {
                        phoneGroup.iconName = inoutCategoryArr.get(i).data7;
                        break;
                    }
                }

                phoneGroups.add(phoneGroup);
            }
            cursor.close();

            //항목별 사진 목록 가져오기
            for(int i = 0; i < phoneGroups.size(); i++) {
                ArrayList<PhotoItem> photoItems = new ArrayList<>();

                cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM TABLE_4 WHERE data1 = 'LEDGER_PHOTO' AND data2 = 'LEDGER_PHOTO_INFO' AND data3 = '"+ phoneGroups.get(i).idx+"' ORDER BY idx ASC", null);
                while (cursor.moveToNext()) {
                    PhotoItem photoItem = new PhotoItem();
                    photoItem.idx = cursor.getInt(0);
                    photoItem.data1 = cursor.getString(1);
                    photoItem.data2 = cursor.getString(2);
                    photoItem.data3 = cursor.getString(3);
                    photoItem.data4 = cursor.getString(4);

                    photoItem.data5 = cursor.getString(5);
                    photoItem.data6 = cursor.getString(6);
                    photoItem.data7 = cursor.getString(7);
                    photoItem.data8 = cursor.getString(8);
                    photoItem.data9 = cursor.getString(9);

                    photoItem.data10 = cursor.getString(10);
                    photoItems.add(photoItem);
                }
                phoneGroups.get(i).photoItemArr = photoItems;
            }

            db.close();
            cursor.close();
            helper.close();


        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
        }

        return phoneGroups;
    }


    /**
     * Returns the largest data22 among detail rows dated exactly searchDate. It is 0 when that
     * date has no rows or the query fails.
     */
    public int getLedgerDetailMaxOrder(String searchDate) {
        int maxOrder = 0;
        try {
            SQLiteOpenHelper helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor;

            // db 또는 table 이 없으면 Exception
            cursor = db.rawQuery("SELECT CAST(data22 as INTEGER) AS 'data22' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data20 = ? ORDER BY data22 DESC LIMIT 1", new String[]{String.valueOf(searchDate)});

            maxOrder = 0;
            // LIMIT 1 yields at most one row, so the loop leaves the single maximum in maxOrder.
            while (cursor.moveToNext()) {
                maxOrder = cursor.getInt(0);
            }

            db.close();
            cursor.close();
            helper.close();


        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
        }

        return maxOrder;
    }



    /**
     * Returns the distinct data10 names that start with searchStr, for name suggestions. GROUP BY
     * removes duplicate names.
     */
    public ArrayList<String> getLedgerDetailNameFilter(String searchStr) {
        ArrayList<String> LedgerItems = new ArrayList<>();
        try {
            SQLiteOpenHelper helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor;

            // Rows whose data24 is NULL are dropped as well as those equal to 'N', because NULL <>
            // 'N' is not true in SQL. SQLite's LIKE ignores ASCII case, and a '%' or '_' inside
            // searchStr acts as a wildcard. A null searchStr throws here, and the method then
            // returns an empty list.
            cursor = db.rawQuery("SELECT data10 FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data24 <> 'N' AND Length(data10) >= "+searchStr.length()+" AND data10 LIKE ? GROUP BY data10", new String[]{searchStr + "%"});

            while (cursor.moveToNext()) {
                LedgerItems.add(cursor.getString(0));
            }

            db.close();
            cursor.close();
            helper.close();


        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
        }

        return LedgerItems;
    }


    /**
     *
     * Date 별 이벤트 카운트
     * */
    public ArrayList<CountRecord> getLedgerEvent(String startDate, String endDate) {
        //달력, Date 별 이벤트 쿼리 가져오기
        ArrayList<CountRecord> datas = new ArrayList<>();
        // One CountRecord per data20 value in the inclusive range, holding that date's number of
        // detail rows. Dates with no rows are absent rather than reported with a count of 0.
        try {
            SQLiteOpenHelper helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor;

            // The range compares data20 as text, so startDate and endDate need the same format as
            // the stored dates.
            cursor = db.rawQuery("SELECT data20, COUNT(idx) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data20 >= ? AND data20 <= ? group by data20", new String[]{String.valueOf(startDate), String.valueOf(endDate)});
            while (cursor.moveToNext()) {
                CountRecord countRecord = new CountRecord();
                countRecord.date = cursor.getString(0);
                countRecord.count = cursor.getInt(1);
                datas.add(countRecord);
            }

            db.close();
            cursor.close();
            helper.close();


        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
        }

        return datas;
    }



    //INOUT_CATEGORY 수입/지출 항목 하나 가져오기
    public PhotoItem getLedgerInoutItem(int iTtemIdx) {
        // Stays null when no category has this idx or the query fails, so callers must handle
        // null.
        PhotoItem photoItem = null;
        try {
            SQLiteOpenHelper helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor;

            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30 FROM TABLE_4 WHERE data1 = 'INOUT_CATEGORY' AND data2 = 'INOUT_INFO' AND idx = "+ iTtemIdx, null);
            // If more than one row matched, the last one read would be the one returned.
            while (cursor.moveToNext()) {
                photoItem = new PhotoItem();
                photoItem.idx = cursor.getInt(0);
                photoItem.data1 = cursor.getString(1);
                photoItem.data2 = cursor.getString(2);
                photoItem.data3 = cursor.getString(3);
                photoItem.data4 = cursor.getString(4);
                photoItem.data5 = cursor.getString(5);
                photoItem.data6 = cursor.getString(6);
                photoItem.data7 = cursor.getString(7);
                photoItem.data8 = cursor.getString(8);
                photoItem.data9 = cursor.getString(9);

                photoItem.data10 = cursor.getString(10);
                photoItem.data11 = cursor.getString(11);
                photoItem.data12 = cursor.getString(12);
                photoItem.data13 = cursor.getString(13);
                photoItem.data14 = cursor.getString(14);
                photoItem.data15 = cursor.getString(15);
                photoItem.data16 = cursor.getString(16);
                photoItem.data17 = cursor.getString(17);
                photoItem.data18 = cursor.getString(18);
                photoItem.data19 = cursor.getString(19);

                photoItem.data20 = cursor.getString(20);
                photoItem.data21 = cursor.getString(21);
                photoItem.data22 = cursor.getString(22);
                photoItem.data23 = cursor.getString(23);
                photoItem.data24 = cursor.getString(24);
                photoItem.data25 = cursor.getString(25);
                photoItem.data26 = cursor.getString(26);
                photoItem.data27 = cursor.getString(27);
                photoItem.data28 = cursor.getString(28);
                photoItem.data29 = cursor.getString(29);

                photoItem.data30 = cursor.getString(30);
            }

            db.close();
            cursor.close();
            helper.close();


        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
        }

        return photoItem;
    }



    /**
     *
     * 수입/지출 카테고리
     * */
    //INOUT_CATEGORY 수입/지출 항목 리스트 가져오기
    public ArrayList<PhotoItem> getLedgerInoutList(String inoutGubun) {
        // A null or empty inoutGubun lists every category. "IN" or "OUT" keeps only rows whose
        // data6 equals it. Any other value leaves cursor null, and the resulting exception is
        // logged and ends in an empty list.
        ArrayList<PhotoItem> photoItems = new ArrayList<>();
        try {
            SQLiteOpenHelper helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = null;

            if(ReminderUtils.nvl(inoutGubun).equals("")) {
                // Categories are ordered by data4 cast to an integer, so display order is numeric
                // rather than by text.
                cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data4 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'INOUT_CATEGORY' AND data2 = 'INOUT_INFO' ORDER BY order_num ASC", null);
            } else {
                if (ReminderUtils.nvl(inoutGubun).equals("IN")) {
                    cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data4 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'INOUT_CATEGORY' AND data2 = 'INOUT_INFO' AND data6 = 'IN' ORDER BY order_num ASC", null);
                } else if (ReminderUtils.nvl(inoutGubun).equals("OUT")) {
                    cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data4 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'INOUT_CATEGORY' AND data2 = 'INOUT_INFO' AND data6 = 'OUT' ORDER BY order_num ASC", null);
                }
            }
            while (cursor.moveToNext()) {
                PhotoItem photoItem = new PhotoItem();
                photoItem.idx = cursor.getInt(0);
                photoItem.data1 = cursor.getString(1);
                photoItem.data2 = cursor.getString(2);
                photoItem.data3 = cursor.getString(3);
                photoItem.data4 = cursor.getString(4);
                photoItem.data5 = cursor.getString(5);
                photoItem.data6 = cursor.getString(6);
                photoItem.data7 = cursor.getString(7);
                photoItem.data8 = cursor.getString(8);
                photoItem.data9 = cursor.getString(9);

                photoItem.data10 = cursor.getString(10);
                photoItem.data11 = cursor.getString(11);
                photoItem.data12 = cursor.getString(12);
                photoItem.data13 = cursor.getString(13);
                photoItem.data14 = cursor.getString(14);
                photoItem.data15 = cursor.getString(15);
                photoItem.data16 = cursor.getString(16);
                photoItem.data17 = cursor.getString(17);
                photoItem.data18 = cursor.getString(18);
                photoItem.data19 = cursor.getString(19);

                photoItem.data20 = cursor.getString(20);
                photoItem.data21 = cursor.getString(21);
                photoItem.data22 = cursor.getString(22);
                photoItem.data23 = cursor.getString(23);
                photoItem.data24 = cursor.getString(24);
                photoItem.data25 = cursor.getString(25);
                photoItem.data26 = cursor.getString(26);
                photoItem.data27 = cursor.getString(27);
                photoItem.data28 = cursor.getString(28);
                photoItem.data29 = cursor.getString(29);

                photoItem.data30 = cursor.getString(30);
                photoItems.add(photoItem);
            }

            db.close();
            cursor.close();
            helper.close();


        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
        }

        return photoItems;
    }




/**
 * Data access for records that all live in TABLE_4, where the data1/data2 pair marks the record
 * kind (for example LEDGER_CATEGORY/LEDGER_INFO or BUDGET/BUDGET_INFO). Each method opens its own
 * helper and database and closes them before returning. Exceptions are logged and swallowed, so
 * callers get 0, null or a partly filled result instead.
 */
	/**
	 * Must be assigned before any method is called, because every call builds a new RemindDbHelper
	 * from it.
	 */
	
	/**
	 * Highest data4 among in/out categories, or 0 when there are none. The CAST makes the ordering
	 * numeric, so "10" ranks above "9"; as text, "9" would win.
	 */
	public int getLedgerInoutMaxOrder() {
		SQLiteOpenHelper 		mHelper;
		SQLiteDatabase 			db;
		Cursor					_cs;
		int						_order			= 0;
        
		try {
			mHelper				= new RemindDbHelper(this.context);
			db					= mHelper.getReadableDatabase();
			_cs					= db.rawQuery("SELECT CAST(data4 as INTEGER) AS 'data4' FROM TABLE_4" +
					" WHERE data1 = 'INOUT_CATEGORY' AND data2 = 'INOUT_INFO' " +
					" ORDER BY data4 DESC LIMIT 1", null);
			
			// LIMIT 1 gives at most one row, and with no rows _order stays 0.
			while (_cs.moveToNext()) {
				_order					= _cs.getInt(0);
			}
			
			db.close();
			_cs.close();
			mHelper.close();
		} catch (Exception e) {
            LogUtil.logException(e, LogUtil.formatMessage("-->"), "myLog");
		}
		
		return _order;
	}
	
	/**
	 * The tag picks the categories: an empty tag (after nvl) means all, while "IN" or "OUT"
	 * filters on data6. Each category gets data20 set to its summed detail amount between f_date
	 * and t_date, and data19 set to the period label. If an exception occurs, the list built so
	 * far is returned.
	 */
	public ArrayList<PhotoItem> getLedgerInoutTotalList(String tag, String f_date, String t_date, String f_label, String t_label) {
		SQLiteOpenHelper 		mHelper;
		SQLiteDatabase 			db;
		PhotoItem				_info			= null;
		ArrayList<PhotoItem>	_list			= new ArrayList<PhotoItem>();
		ArrayList<PhotoItem>	_dlist			= new ArrayList<PhotoItem>();
		Cursor					_cs;
        String					_temp_string	= "";
		double					_total			= 0;
        
		try {
			mHelper				= new RemindDbHelper(this.context);
			db					= mHelper.getReadableDatabase();
			
			if (ReminderUtils.nvl(tag).equals("") == true) {
				_cs = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10," +
						"data11, data12, data13, data14, data15, data16, data17, data18, data19, data20," +
						"data21, data22, data23, data24, data25, data26, data27, data28, data29, data30," +
						" CAST(data4 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'INOUT_CATEGORY' AND data2 = 'INOUT_INFO' " +
						 "ORDER BY order_num ASC", null);
			} else if (ReminderUtils.nvl(tag).equals("IN") == true) {
				_cs = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10," +
						"data11, data12, data13, data14, data15, data16, data17, data18, data19, data20," +
						"data21, data22, data23, data24, data25, data26, data27, data28, data29, data30," +
						" CAST(data4 as INTEGER) AS 'order_num' FROM TABLE_4 " +
						" WHERE data1 = 'INOUT_CATEGORY' AND data2 = 'INOUT_INFO' AND data6 = 'IN' " +
						 "ORDER BY order_num ASC", null);
			} else if (ReminderUtils.nvl(tag).equals("OUT") == true) {
				_cs = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10," +
						"data11, data12, data13, data14, data15, data16, data17, data18, data19, data20," +
						"data21, data22, data23, data24, data25, data26, data27, data28, data29, data30," +
						" CAST(data4 as INTEGER) AS 'order_num' FROM TABLE_4 " +
						" WHERE data1 = 'INOUT_CATEGORY' AND data2 = 'INOUT_INFO' AND data6 = 'OUT' " +
						 "ORDER BY order_num ASC", null);
			} else {
				_cs = null;
			}
			
			// Cursor index n maps to data n, and index 0 maps to idx. The trailing order_num
			// column is used only for sorting and is never read.
			while (_cs.moveToNext()) {
				_info					= new PhotoItem();
				_info.idx				= _cs.getInt(0);
				_info.data1				= _cs.getString(1);
				_info.data2				= _cs.getString(2);
				_info.data3				= _cs.getString(3);
				_info.data4				= _cs.getString(4);
				_info.data5				= _cs.getString(5);
				_info.data6				= _cs.getString(6);
				_info.data7				= _cs.getString(7);
				_info.data8				= _cs.getString(8);
				_info.data9				= _cs.getString(9);
				_info.data10			= _cs.getString(10);
				_info.data11			= _cs.getString(11);
				_info.data12			= _cs.getString(12);
				_info.data13			= _cs.getString(13);
				_info.data14			= _cs.getString(14);
				_info.data15			= _cs.getString(15);
				_info.data16			= _cs.getString(16);
				_info.data17			= _cs.getString(17);
				_info.data18			= _cs.getString(18);
				_info.data19			= _cs.getString(19);
				_info.data20			= _cs.getString(20);
				_info.data21			= _cs.getString(21);
				_info.data22			= _cs.getString(22);
				_info.data23			= _cs.getString(23);
				_info.data24			= _cs.getString(24);
				_info.data25			= _cs.getString(25);
				_info.data26			= _cs.getString(26);
				_info.data27			= _cs.getString(27);
				_info.data28			= _cs.getString(28);
				_info.data29			= _cs.getString(29);
				_info.data30			= _cs.getString(30);
				
				_list.add(_info);
			}
			
			_cs.close();
			
			// In/out detail rows point to their category through data5, whereas ledger detail rows
			// use data3 (see getLedgerList).
			for (int i = 0; i < _list.size(); i++) {
				// A fresh list for each category. The data20 bounds are compared as text and are
				// inclusive at both ends. String.valueOf turns a null bound into the text "null".
				_dlist			= new ArrayList<PhotoItem>();
				
				// monthly sums per in/out type for this category within the date range
				_cs = db.rawQuery("SELECT data20, SUM(data9), data23 FROM(SELECT substr(data20,1,7) AS data20" +
						" , data9 AS data9, data23 FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' " +
						" AND data5 = '" + _list.get(i).idx + "' AND data20 >= ? AND data20 <= ? " +
						" )AS A GROUP BY data20, data23  ",
						new String[] { String.valueOf(f_date), String.valueOf(t_date) });
				
				while (_cs.moveToNext()) {
					_info					= new PhotoItem();
					_info.data1				= _cs.getString(0);
					// "#.##" keeps at most two decimals and drops trailing zeros, so 1234.5
					// becomes "1234.5" and 10.0 becomes "10".
					_info.data2				= new java.text.DecimalFormat("#.##").format(_cs.getDouble(1));
					_info.data3				= _cs.getString(2);
					
					_dlist.add(_info);
				}
				
				_cs.close();
				
				// Reset for each category so one category's total does not carry into the next.
				_temp_string	= "";
				_total			= 0;
				
				// Rows for both data23 values are added alike, so the total is a plain sum over
				// every month and type in the range, not IN minus OUT.
				for (int j = 0; j < _dlist.size(); j++) {
					if (ReminderUtils.nvl(_dlist.get(j).data2).equals("") == false) {
						_total			= _total + Double.parseDouble(_dlist.get(j).data2);
					}
				}
				
				_temp_string									= "" + new java.text.DecimalFormat("#.##").format(_total);
				// Replaces whatever the category row held in data20.
				_list.get(i).data20								= ReminderUtils.nvl(_temp_string);
				
				// period label: a single value, or "from~to"
				if (ReminderUtils.nvl(f_label).equals(ReminderUtils.nvl(t_label)) == true) {
					// When the labels match, null and empty count as equal, and the raw f_label is
					// stored.
					_list.get(i).data19							= f_label;
				} else {
					_list.get(i).data19							= f_label + "~" + t_label;
				}
			}
			
			db.close();
			_cs.close();
			mHelper.close();
			
			db.close();
			_cs.close();
			mHelper.close();
		} catch (Exception e) {
            LogUtil.logException(e, LogUtil.formatMessage("-->"), "myLog");
		}
		
		return _list;
	}
	
	/**
	 * Returns null when no ledger category has this idx. Otherwise the matching budget overlays
	 * data25 (budget idx as text), data26/data27 (budget data6/data7), data28/data29 (budget
	 * data4/data5) and data24 (budget data12).
	 */
	public PhotoItem getLedgerItem(int idx, String target) {
		SQLiteOpenHelper 		mHelper;
		SQLiteDatabase 			db;
		PhotoItem				_info			= null;
		Cursor					_cs;
        
		try {
			mHelper				= new RemindDbHelper(this.context);
			db					= mHelper.getReadableDatabase();
			_cs					= db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10," +
					"data11, data12, data13, data14, data15, data16, data17, data18, data19, data20," +
					"data21, data22, data23, data24, data25, data26, data27, data28, data29, data30 FROM TABLE_4 WHERE data1 = 'LEDGER_CATEGORY' " +
					" AND data2 = 'LEDGER_INFO' AND idx = " + idx , null);
			
			while (_cs.moveToNext()) {
				_info					= new PhotoItem();
				_info.idx				= _cs.getInt(0);
				_info.data1				= _cs.getString(1);
				_info.data2				= _cs.getString(2);
				_info.data3				= _cs.getString(3);
				_info.data4				= _cs.getString(4);
				_info.data5				= _cs.getString(5);
				_info.data6				= _cs.getString(6);
				_info.data7				= _cs.getString(7);
				_info.data8				= _cs.getString(8);
				_info.data9				= _cs.getString(9);
				_info.data10			= _cs.getString(10);
				_info.data11			= _cs.getString(11);
				_info.data12			= _cs.getString(12);
				_info.data13			= _cs.getString(13);
				_info.data14			= _cs.getString(14);
				_info.data15			= _cs.getString(15);
				_info.data16			= _cs.getString(16);
				_info.data17			= _cs.getString(17);
				_info.data18			= _cs.getString(18);
				_info.data19			= _cs.getString(19);
				_info.data20			= _cs.getString(20);
				_info.data21			= _cs.getString(21);
				_info.data22			= _cs.getString(22);
				_info.data23			= _cs.getString(23);
				_info.data24			= _cs.getString(24);
				_info.data25			= _cs.getString(25);
				_info.data26			= _cs.getString(26);
				_info.data27			= _cs.getString(27);
				_info.data28			= _cs.getString(28);
				_info.data29			= _cs.getString(29);
				_info.data30			= _cs.getString(30);
			}
			
			// The budget is looked up only when the category exists. It must satisfy data6 <=
			// target <= data7, and when several match, the highest idx wins.
			if (_info != null) {
			
				// latest budget covering the target date
				_cs = db.rawQuery("SELECT CAST(idx as TEXT), data6, data7, data4, data5, data12" +
						" FROM TABLE_4 WHERE data1 = 'BUDGET' AND data2 = 'BUDGET_INFO' " +
						" AND data3 = '" + _info.idx + "' AND data6 <= ? AND data7 >= ? " +
						" ORDER BY idx DESC LIMIT 1 ",
						new String[] { String.valueOf(target), String.valueOf(target) });
				
				// If no budget matches, these fields keep the category row's own column values.
				while (_cs.moveToNext()) {
					_info.data25		= _cs.getString(0);
					_info.data26		= _cs.getString(1);
					_info.data27		= _cs.getString(2);
					_info.data28		= _cs.getString(3);
					_info.data29		= _cs.getString(4);
					_info.data24		= _cs.getString(5);
				}
			}
				
			db.close();
			_cs.close();
			mHelper.close();	
		} catch (Exception e) {
            LogUtil.logException(e, LogUtil.formatMessage("-->"), "myLog");
		}
		
		return _info;
	}
	
	/**
	 * Largest idx among ledger categories; the result stays 0 if the query throws.
	 */
	public int getLedgerLastIdx() {
		SQLiteOpenHelper 		mHelper;
		SQLiteDatabase 			db;
		Cursor					_cs;
        int						_last			= 0;
		
		try {
			mHelper				= new RemindDbHelper(this.context);
			db					= mHelper.getReadableDatabase();
			_cs					= db.rawQuery("SELECT MAX(idx) FROM TABLE_4 WHERE data1 = 'LEDGER_CATEGORY' " +
					" AND data2 = 'LEDGER_INFO' ", null);
			
			while (_cs.moveToNext()) {
				_last			= _cs.getInt(0);
			}
			
			db.close();
			_cs.close();
			mHelper.close();
		} catch (Exception e) {
            LogUtil.logException(e, LogUtil.formatMessage("-->"), "myLog");
		}
		
		return _last;
	}
	
	/**
	 * Ledger categories ordered numerically by data5. When withBudget is false and target is
	 * non-empty, data30 receives the number of detail rows dated exactly target, as text (for
	 * example "3"). When withBudget is true, each category gets the same budget overlay as
	 * getLedgerItem, except data25.
	 */
	public ArrayList<PhotoItem> getLedgerList(String target, boolean withBudget) {
		SQLiteOpenHelper 		mHelper;
		SQLiteDatabase 			db;
		PhotoItem				_info			= null;
		ArrayList<PhotoItem>	_list			= new ArrayList<PhotoItem>();
		Cursor					_cs;
		int						_count			= 0;
        
		try {
			mHelper				= new RemindDbHelper(this.context);
			db					= mHelper.getReadableDatabase();
			_cs					= db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10," +
					"data11, data12, data13, data14, data15, data16, data17, data18, data19, data20," +
					"data21, data22, data23, data24, data25, data26, data27, data28, data29, data30," +
					" CAST(data5 as INTEGER) AS 'order_num' FROM TABLE_4 " +
					" WHERE data1 = 'LEDGER_CATEGORY' " +
					" AND data2 = 'LEDGER_INFO' ORDER BY order_num ASC", null);
			
			while (_cs.moveToNext()) {
				_info					= new PhotoItem();
				_info.idx				= _cs.getInt(0);
				_info.data1				= _cs.getString(1);
				_info.data2				= _cs.getString(2);
				_info.data3				= _cs.getString(3);
				_info.data4				= _cs.getString(4);
				_info.data5				= _cs.getString(5);
				_info.data6				= _cs.getString(6);
				_info.data7				= _cs.getString(7);
				_info.data8				= _cs.getString(8);
				_info.data9				= _cs.getString(9);
				_info.data10			= _cs.getString(10);
				_info.data11			= _cs.getString(11);
				_info.data12			= _cs.getString(12);
				_info.data13			= _cs.getString(13);
				_info.data14			= _cs.getString(14);
				_info.data15			= _cs.getString(15);
				_info.data16			= _cs.getString(16);
				_info.data17			= _cs.getString(17);
				_info.data18			= _cs.getString(18);
				_info.data19			= _cs.getString(19);
				_info.data20			= _cs.getString(20);
				_info.data21			= _cs.getString(21);
				_info.data22			= _cs.getString(22);
				_info.data23			= _cs.getString(23);
				_info.data24			= _cs.getString(24);
				_info.data25			= _cs.getString(25);
				_info.data26			= _cs.getString(26);
				_info.data27			= _cs.getString(27);
				_info.data28			= _cs.getString(28);
				_info.data29			= _cs.getString(29);
				_info.data30			= _cs.getString(30);
				
				_list.add(_info);
			}
			
			// number of detail entries per category on the target date
			if (ReminderUtils.nvl(target).equals("") == false && withBudget == false) {
				for (int i = 0; i < _list.size(); i++) {
					_cs	= db.rawQuery("SELECT COUNT(idx) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' " +
							" AND data20 = ? AND data3 = '" + _list.get(i).idx + "' ",
							new String[] { String.valueOf(target) });
					
					// COUNT always returns one row, so this default is only overwritten, never
					// left by an empty result.
					_count				= 0;
					
					while (_cs.moveToNext()) {
						_count			= _cs.getInt(0);
					}
					
					// Replaces the category's stored data30.
					_list.get(i).data30		= _count + "";
				}
			}
			
			// latest budget per category covering the target date
			if (withBudget == true) {
				for (int i = 0; i < _list.size(); i++) {
					_cs = db.rawQuery("SELECT data6, data7, data4, data5, data12" +
							" FROM TABLE_4 WHERE data1 = 'BUDGET' AND data2 = 'BUDGET_INFO' " +
							" AND data3 = '" + _list.get(i).idx + "' AND data6 <= ? AND data7 >= ? " +
							" ORDER BY idx DESC LIMIT 1 ",
							new String[] { String.valueOf(target), String.valueOf(target) });
					
					// Without a covering budget, data26 to data29 and data24 keep the category's
					// own values.
					while (_cs.moveToNext()) {
						_list.get(i).data26		= _cs.getString(0);
						_list.get(i).data27		= _cs.getString(1);
						_list.get(i).data28		= _cs.getString(2);
						_list.get(i).data29		= _cs.getString(3);
						_list.get(i).data24		= _cs.getString(4);
					}
				}
			}
			
			db.close();
			_cs.close();
			mHelper.close();	
		} catch (Exception e) {
            LogUtil.logException(e, LogUtil.formatMessage("-->"), "myLog");
		}
		
		return _list;
	}
	
	/**
	 * Ledger categories keep their order in data5, while in/out categories use data4. The CAST
	 * makes the ordering numeric.
	 */
	public int getLedgerMaxOrder() {
		SQLiteOpenHelper 		mHelper;
		SQLiteDatabase 			db;
		Cursor					_cs;
		int						_order			= 0;
        
		try {
			mHelper				= new RemindDbHelper(this.context);
			db					= mHelper.getReadableDatabase();
			_cs					= db.rawQuery("SELECT CAST(data5 as INTEGER) AS 'data5' FROM TABLE_4" +
					" WHERE data1 = 'LEDGER_CATEGORY' AND data2 = 'LEDGER_INFO' " +
					" ORDER BY data5 DESC LIMIT 1", null);
			
			while (_cs.moveToNext()) {
				_order					= _cs.getInt(0);
			}
			
			db.close();
			_cs.close();
			mHelper.close();
		} catch (Exception e) {
            LogUtil.logException(e, LogUtil.formatMessage("-->"), "myLog");
		}
		
		return _order;
	}
	
	/**
	 * data1/data2 are the IN/OUT sums for rows dated exactly target, and data3/data4 are the
	 * IN/OUT sums over f_date to t_date inclusive, each formatted with "#.##". The item is never
	 * null, but fields stay unset for any query that did not run.
	 */
	public PhotoItem getLedgerMonthData(int idx, String target, String f_date, String t_date) {
		SQLiteOpenHelper 		mHelper;
		SQLiteDatabase 			db;
		PhotoItem				_info			= new PhotoItem();
		Cursor					_cs;
        
		try {
			mHelper				= new RemindDbHelper(this.context);
			db					= mHelper.getReadableDatabase();
			
			// idx 0 means all categories
			if (idx == 0) {
				_cs					= db.rawQuery("SELECT SUM(data9) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' " +
						" AND data2 = 'LEDGER_DETAIL_INFO' AND data23 = 'IN' AND data20 = ? ",
						new String[] { String.valueOf(target) });

				while (_cs.moveToNext()) {
					_info.data1			= new java.text.DecimalFormat("#.##").format(_cs.getDouble(0));
				}

				_cs					= db.rawQuery("SELECT SUM(data9) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' " +
						" AND data2 = 'LEDGER_DETAIL_INFO' AND data23 = 'OUT' AND data20 = ? ",
						new String[] { String.valueOf(target) });

				while (_cs.moveToNext()) {
					_info.data2			= new java.text.DecimalFormat("#.##").format(_cs.getDouble(0));
				}
				
				_cs					= db.rawQuery("SELECT SUM(data9) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' " +
						" AND data2 = 'LEDGER_DETAIL_INFO' AND data23 = 'IN' AND data20 >= ? AND data20 <= ? ",
						new String[] { String.valueOf(f_date), String.valueOf(t_date) });

				while (_cs.moveToNext()) {
					_info.data3			= new java.text.DecimalFormat("#.##").format(_cs.getDouble(0));
				}

				_cs					= db.rawQuery("SELECT SUM(data9) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' " +
						" AND data2 = 'LEDGER_DETAIL_INFO' AND data23 = 'OUT' AND data20 >= ? AND data20 <= ? ",
						new String[] { String.valueOf(f_date), String.valueOf(t_date) });

				while (_cs.moveToNext()) {
					_info.data4			= new java.text.DecimalFormat("#.##").format(_cs.getDouble(0));
				}
			} else {
				// Ledger detail rows name their category in data3; the idx is compared as text.
				_cs					= db.rawQuery("SELECT SUM(data9) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' " +
						" AND data2 = 'LEDGER_DETAIL_INFO' AND data23 = 'IN' AND data3 = '" + idx + "' AND data20 = ? ",
						new String[] { String.valueOf(target) });

				while (_cs.moveToNext()) {
					_info.data1			= new java.text.DecimalFormat("#.##").format(_cs.getDouble(0));
				}

				_cs					= db.rawQuery("SELECT SUM(data9) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' " +
						" AND data2 = 'LEDGER_DETAIL_INFO' AND data23 = 'OUT' AND data3 = '" + idx + "' AND data20 = ? ",
						new String[] { String.valueOf(target) });

				while (_cs.moveToNext()) {
					_info.data2			= new java.text.DecimalFormat("#.##").format(_cs.getDouble(0));
				}
				
				_cs					= db.rawQuery("SELECT SUM(data9) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' " +
						" AND data2 = 'LEDGER_DETAIL_INFO' AND data23 = 'IN' AND data3 = '" + idx + "' AND data20 >= ? AND data20 <= ? ",
						new String[] { String.valueOf(f_date), String.valueOf(t_date) });

				while (_cs.moveToNext()) {
					_info.data3			= new java.text.DecimalFormat("#.##").format(_cs.getDouble(0));
				}

				_cs					= db.rawQuery("SELECT SUM(data9) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' " +
						" AND data2 = 'LEDGER_DETAIL_INFO' AND data23 = 'OUT' AND data3 = '" + idx + "' AND data20 >= ? AND data20 <= ? ",
						new String[] { String.valueOf(f_date), String.valueOf(t_date) });

				while (_cs.moveToNext()) {
					_info.data4			= new java.text.DecimalFormat("#.##").format(_cs.getDouble(0));
				}
			}
				
			
			db.close();
			_cs.close();
			mHelper.close();
		} catch (Exception e) {
            LogUtil.logException(e, LogUtil.formatMessage("-->"), "myLog");
		}
		
		return _info;
	}
	
	/**
	 * Returns null when no pay category has this idx.
	 */
	public PhotoItem getLedgerPayItem(int idx) {
		SQLiteOpenHelper 		mHelper;
		SQLiteDatabase 			db;
		PhotoItem				_info			= null;
		Cursor					_cs;
        
		try {
			mHelper				= new RemindDbHelper(this.context);
			db					= mHelper.getReadableDatabase();
			_cs					= db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10," +
					"data11, data12, data13, data14, data15, data16, data17, data18, data19, data20," +
					"data21, data22, data23, data24, data25, data26, data27, data28, data29, data30 FROM TABLE_4 WHERE data1 = 'PAY_CATEGORY' " +
					" AND data2 = 'PAY_INFO' AND idx = " + idx , null);
			
			while (_cs.moveToNext()) {
				_info					= new PhotoItem();
				_info.idx				= _cs.getInt(0);
				_info.data1				= _cs.getString(1);
				_info.data2				= _cs.getString(2);
				_info.data3				= _cs.getString(3);
				_info.data4				= _cs.getString(4);
				_info.data5				= _cs.getString(5);
				_info.data6				= _cs.getString(6);
				_info.data7				= _cs.getString(7);
				_info.data8				= _cs.getString(8);
				_info.data9				= _cs.getString(9);
				_info.data10			= _cs.getString(10);
				_info.data11			= _cs.getString(11);
				_info.data12			= _cs.getString(12);
				_info.data13			= _cs.getString(13);
				_info.data14			= _cs.getString(14);
				_info.data15			= _cs.getString(15);
				_info.data16			= _cs.getString(16);
				_info.data17			= _cs.getString(17);
				_info.data18			= _cs.getString(18);
				_info.data19			= _cs.getString(19);
				_info.data20			= _cs.getString(20);
				_info.data21			= _cs.getString(21);
				_info.data22			= _cs.getString(22);
				_info.data23			= _cs.getString(23);
				_info.data24			= _cs.getString(24);
				_info.data25			= _cs.getString(25);
				_info.data26			= _cs.getString(26);
				_info.data27			= _cs.getString(27);
				_info.data28			= _cs.getString(28);
				_info.data29			= _cs.getString(29);
				_info.data30			= _cs.getString(30);
			}
			
			db.close();
			_cs.close();
			mHelper.close();	
		} catch (Exception e) {
            LogUtil.logException(e, LogUtil.formatMessage("-->"), "myLog");
		}
		
		return _info;
	}
	

// Data access for the app's local SQLite tables.

    /**
     * Must be set before any query method runs, because every method builds its database helper
     * from it.
     */

    /**
     * PhotoItem 자료형의 가계부 결제수단 리스트 구함
     * @return PhotoItem 자료형의 가계부 결제수단 리스트
     */
    public ArrayList<PhotoItem> getLedgerPayList() {

        // As in every method here, any exception is only logged and the rows read so far are
        // returned. An empty list can therefore mean either no payment methods or a failed read.
        ArrayList<PhotoItem> resultList = new ArrayList<>();
        PhotoItem photoItem = null;
        SQLiteDatabase db = null;
        RemindDbHelper helper = null;
        Cursor cursor;

        try {

            helper = new RemindDbHelper(context);
            db = helper.getReadableDatabase();
            // data4 holds the order as text. Casting it to INTEGER makes the sort numeric, so "10"
            // comes after "9" rather than before "2". The extra order_num column at index 31 is
            // only used for sorting and is never read.
            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, " +
                    "data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, " +
                    "data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, " +
                    "data30, CAST(data4 as INTEGER) AS 'order_num' " +
                    "FROM TABLE_4 WHERE data1 = 'PAY_CATEGORY' AND data2 = 'PAY_INFO' ORDER BY order_num ASC", null);
            // Cursor columns 0 to 30 map one to one onto idx and data1 through data30.
            while (cursor.moveToNext()) {

                photoItem = new PhotoItem();
                photoItem.idx = cursor.getInt(0);       //인덱스
                photoItem.data1 = cursor.getString(1);
                photoItem.data2 = cursor.getString(2);
                photoItem.data3 = cursor.getString(3);
                photoItem.data4 = cursor.getString(4);
                photoItem.data5 = cursor.getString(5);
                photoItem.data6 = cursor.getString(6);
                photoItem.data7 = cursor.getString(7);
                photoItem.data8 = cursor.getString(8);
                photoItem.data9 = cursor.getString(9);
                photoItem.data10 = cursor.getString(10);
                photoItem.data11 = cursor.getString(11);
                photoItem.data12 = cursor.getString(12);
                photoItem.data13 = cursor.getString(13);
                photoItem.data14 = cursor.getString(14);
                photoItem.data15 = cursor.getString(15);
                photoItem.data16 = cursor.getString(16);
                photoItem.data17 = cursor.getString(17);
                photoItem.data18 = cursor.getString(18);
                photoItem.data19 = cursor.getString(19);
                photoItem.data20 = cursor.getString(20);
                photoItem.data21 = cursor.getString(21);
                photoItem.data22 = cursor.getString(22);
                photoItem.data23 = cursor.getString(23);
                photoItem.data24 = cursor.getString(24);
                photoItem.data25 = cursor.getString(25);
                photoItem.data26 = cursor.getString(26);
                photoItem.data27 = cursor.getString(27);
                photoItem.data28 = cursor.getString(28);
                photoItem.data29 = cursor.getString(29);
                photoItem.data30 = cursor.getString(30);

                resultList.add(photoItem);
            }
            db.close();
            cursor.close();
            helper.close();

        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.format("-->"), "myLog");
        }

        return resultList;
    }

    /**
     * 가계부 결제수단 오더번호 중 가장 큰 값 구함
     * @return 가계부 결제수단 오더번호 중 가장 큰 값
     */
    public int getLedgerPayMaxOrder() {

        // Stays 0 when no payment method exists or the read fails.
        int maxOrder = 0;
        SQLiteDatabase db = null;
        RemindDbHelper helper = null;
        Cursor cursor;

        try {

            helper = new RemindDbHelper(context);
            db = helper.getReadableDatabase();
            // The alias reuses the name data4, and SQLite resolves ORDER BY data4 to that cast
            // column, so the maximum is numeric. LIMIT 1 means the loop runs at most once.
            cursor = db.rawQuery("SELECT CAST(data4 as INTEGER) AS 'data4' " +
                    "FROM TABLE_4 WHERE data1 = 'PAY_CATEGORY' AND data2 = 'PAY_INFO' ORDER BY data4 DESC LIMIT 1", null);
            while (cursor.moveToNext()) {
                maxOrder = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            helper.close();

        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.format("-->"), "myLog");
        }

        return maxOrder;
    }

    /**
     * PhotoItem 자료형의 가계부 결제수단별 수입금액, 지출금액리스트 구함
     * @param startDate 검색시작날짜
     * @param endDate 검색끝날짜
     * @param startDate2 검색시작날짜2
     * @param endDate2 검색끝날짜2
     * @return PhotoItem 자료형의 가계부 결제수단별 수입금액, 지출금액리스트
     */
    public ArrayList<PhotoItem> getLedgerPayTotalList(String startDate, String endDate, String startDate2, String endDate2) {

        // Each returned payment method carries its income total in data19, its expense total in
        // data20 and a period label in data18. These overwrite the values read from those columns.
        ArrayList<PhotoItem> resultList = new ArrayList<>();
        ArrayList<PhotoItem> mList;
        PhotoItem photoItem;
        SQLiteDatabase db = null;
        RemindDbHelper helper = null;
        Cursor cursor;

        try {

            helper = new RemindDbHelper(context);
            db = helper.getReadableDatabase();
            // Same numeric order as getLedgerPayList, but only columns up to data20 are read, so
            // data21 through data30 stay unset.
            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, " +
                    "data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, " +
                    "data20, CAST(data4 as INTEGER) AS 'order_num' " +
                    "FROM TABLE_4 WHERE data1 = 'PAY_CATEGORY' AND data2 = 'PAY_INFO' ORDER BY order_num ASC", null);
            while (cursor.moveToNext()) {

                photoItem = new PhotoItem();
                photoItem.idx = cursor.getInt(0);       //인덱스
                photoItem.data1 = cursor.getString(1);
                photoItem.data2 = cursor.getString(2);
                photoItem.data3 = cursor.getString(3);
                photoItem.data4 = cursor.getString(4);
                photoItem.data5 = cursor.getString(5);
                photoItem.data6 = cursor.getString(6);
                photoItem.data7 = cursor.getString(7);
                photoItem.data8 = cursor.getString(8);
                photoItem.data9 = cursor.getString(9);
                photoItem.data10 = cursor.getString(10);
                photoItem.data11 = cursor.getString(11);
                photoItem.data12 = cursor.getString(12);
                photoItem.data13 = cursor.getString(13);
                photoItem.data14 = cursor.getString(14);
                photoItem.data15 = cursor.getString(15);
                photoItem.data16 = cursor.getString(16);
                photoItem.data17 = cursor.getString(17);
                photoItem.data18 = cursor.getString(18);
                photoItem.data19 = cursor.getString(19);
                photoItem.data20 = cursor.getString(20);

                resultList.add(photoItem);
            }
            cursor.close();

            String total1, total2, inoutGbn;
            double dInTotal, dOutTotal;

            for (int i = 0; i < resultList.size(); i++) {

                mList = new ArrayList<>();

                // A ledger row is tied to a payment method when its data7 holds that method's idx
                // as text. The inner query cuts data20 to its first seven characters, so the outer
                // GROUP BY sums data9 once per shared prefix and data23 value. The range bounds
                // come from startDate and endDate.
                cursor = db.rawQuery("SELECT data20, SUM(data9), data23 FROM(" +
                            "SELECT substr(data20,1,7) as 'data20', data9, data23 " +
                            "FROM TABLE_4 " +
                            "WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' " +
                            "AND data7 = '"+resultList.get(i).idx+"' " +
                            "AND data20 >= ? " +
                            "AND data20 <= ? " +
                            ")AS A GROUP BY data20, data23  ",
                            new String[]{String.valueOf(startDate), String.valueOf(endDate)});
                while (cursor.moveToNext()) {
                    photoItem = new PhotoItem();
                    photoItem.data1 = cursor.getString(0);
                    // Rounds to at most two decimals and drops trailing zeros, so 1500.0 becomes
                    // "1500" and 3.456 becomes "3.46".
                    photoItem.data2 = new DecimalFormat("#.##").format(cursor.getDouble(1));
                    photoItem.data3 = cursor.getString(2);

                    mList.add(photoItem);
                }
                cursor.close();

                //각 결제수단별 금액합계 구함
                dInTotal = 0;
                dOutTotal = 0;

                for (int j=0; j<mList.size(); j++ ) {

                    // Only groups whose data23 is exactly "IN" or "OUT" count. Any other value, or
                    // a null or empty sum, is skipped.
                    inoutGbn = ReminderUtils.nvl(mList.get(j).data3);

                    if(inoutGbn.equals("IN")) {             //수입 계산
                        if(!ReminderUtils.nvl(mList.get(j).data2).equals("")) {
                            // Group sums were already rounded to two places above, so each total
                            // is the sum of rounded group sums.
                            dInTotal += Double.parseDouble(mList.get(j).data2);
                        }
                    } else if(inoutGbn.equals("OUT")) {     //지출 계산
                        if(!ReminderUtils.nvl(mList.get(j).data2).equals("")) {
                            dOutTotal += Double.parseDouble(mList.get(j).data2);
                        }
                    }
                }

                total1 = new DecimalFormat("#.##").format(dInTotal);
                total2 = new DecimalFormat("#.##").format(dOutTotal);

                resultList.get(i).data19 = ReminderUtils.nvl(total1);
                resultList.get(i).data20 = ReminderUtils.nvl(total2);

                //시작날짜, 끝날짜 꾸미기
                if(ReminderUtils.nvl(startDate2).equals(ReminderUtils.nvl(endDate2))) {
                    resultList.get(i).data18 = startDate2;
                } else {
                    resultList.get(i).data18 = startDate2+"~"+endDate2;
                }
            }

            db.close();
            cursor.close();
            helper.close();

        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.format("-->"), "myLog");
        }

        return resultList;
    }

    /**
     * PhotoItem 자료형의 가계부 사진 리스트 구함
     * @param ledgerIdx 가계부 상세 인덱스
     * @return 가계부 사진 리스트
     */
    public ArrayList<PhotoItem> getLedgerPhotoList(int ledgerIdx) {

        // A photo belongs to a ledger detail when its data3 holds that detail's idx as text.
        // Photos come back in idx order, and the list is empty when nothing matches or the read
        // fails.
        ArrayList<PhotoItem> resultList = new ArrayList<>();
        PhotoItem photoItem;
        SQLiteDatabase db = null;
        RemindDbHelper helper = null;
        Cursor cursor;

        try {

            helper = new RemindDbHelper(context);
            db = helper.getReadableDatabase();
            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, " +
                    "data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, " +
                    "data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30 " +
                    "FROM TABLE_4 WHERE data1 = 'LEDGER_PHOTO' AND data2 = 'LEDGER_PHOTO_INFO' " +
                    "AND data3 = '"+ledgerIdx+"' ORDER BY idx ASC", null);
            while (cursor.moveToNext()) {

                photoItem = new PhotoItem();
                photoItem.idx = cursor.getInt(0);       //인덱스
                photoItem.data1 = cursor.getString(1);
                photoItem.data2 = cursor.getString(2);
                photoItem.data3 = cursor.getString(3);          //가계부 상세 인덱스
                photoItem.data4 = cursor.getString(4);
                photoItem.data5 = cursor.getString(5);
                photoItem.data6 = cursor.getString(6);
                photoItem.data7 = cursor.getString(7);
                photoItem.data8 = cursor.getString(8);
                photoItem.data9 = cursor.getString(9);
                photoItem.data10 = cursor.getString(10);
                photoItem.data11 = cursor.getString(11);
                photoItem.data12 = cursor.getString(12);
                photoItem.data13 = cursor.getString(13);
                photoItem.data14 = cursor.getString(14);
                photoItem.data15 = cursor.getString(15);
                photoItem.data16 = cursor.getString(16);
                photoItem.data17 = cursor.getString(17);
                photoItem.data18 = cursor.getString(18);
                photoItem.data19 = cursor.getString(19);
                photoItem.data20 = cursor.getString(20);
                photoItem.data21 = cursor.getString(21);
                photoItem.data22 = cursor.getString(22);
                photoItem.data23 = cursor.getString(23);
                photoItem.data24 = cursor.getString(24);
                photoItem.data25 = cursor.getString(25);
                photoItem.data26 = cursor.getString(26);
                photoItem.data27 = cursor.getString(27);
                photoItem.data28 = cursor.getString(28);
                photoItem.data29 = cursor.getString(29);
                photoItem.data30 = cursor.getString(30);

                resultList.add(photoItem);
            }
            db.close();
            cursor.close();
            helper.close();

        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.format("-->"), "myLog");
        }

        return resultList;
    }

    /**
     * ArrayList<Integer> 자료형의 반복 가계부 상세 인덱스 리스트 구함
     * @return ArrayList<Integer> 자료형의 반복 가계부 상세 인덱스 리스트
     */
    public ArrayList<Integer> getLedgerRepeatIdxArr(String gbn) {

        // Collects ledger detail rows in idx order whose data15, data17 and data18 are all
        // non-empty and whose data19 equals gbn. IFNULL turns NULL into '', so a NULL column
        // counts as empty.
        ArrayList<Integer> resultList = new ArrayList<>();
        SQLiteDatabase db = null;
        RemindDbHelper helper = null;
        Cursor cursor;

        try {

            helper = new RemindDbHelper(context);
            db = helper.getReadableDatabase();
            cursor = db.rawQuery("SELECT idx FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' " +
                    "AND data2 = 'LEDGER_DETAIL_INFO' AND IFNULL(data15,'') <> '' " +
                    "AND IFNULL(data17,'') <> '' AND IFNULL(data18,'') <> '' " +
                    "AND data19 = ? ORDER BY idx ASC", new String[]{String.valueOf(gbn)});
            while (cursor.moveToNext()) {
                resultList.add(cursor.getInt(0));       //인덱스
            }
            db.close();
            cursor.close();
            helper.close();

        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.format("-->"), "myLog");
        }

        return resultList;
    }

    /**
     * PhotoGroup 자료형의 가계부 검색후 리스트 구함
     * @param keyword 검색키워드
     * @return PhotoGroup 자료형의 가계부 검색후 리스트
     */
    public ArrayList<PhotoGroup> getLedgerSearchList(String keyword) {

        // Returns the ledger details matching the keyword, each with an icon name and its photo
        // list attached.
        ArrayList<PhotoGroup> resultList = new ArrayList<>();
        ArrayList<PhotoItem> mList;
        PhotoItem photoItem;
        PhotoGroup photoGroup;
        SQLiteDatabase db = null;
        RemindDbHelper helper = null;
        Cursor cursor;

        try {

            helper = new RemindDbHelper(context);
            db = helper.getReadableDatabase();


            mList = new ArrayList<>();
            // Categories are loaded once so each result can find its icon by category idx without
            // another query.
            cursor = db.rawQuery("SELECT idx, data7 FROM TABLE_4 " +
                    "WHERE data1 = 'INOUT_CATEGORY' " +
                    "AND data2 = 'INOUT_INFO' ", null);
            while (cursor.moveToNext()) {

                photoItem = new PhotoItem();
                photoItem.idx = cursor.getInt(0);
                photoItem.data7 = cursor.getString(1);      //이미지이름

                mList.add(photoItem);
            }
            cursor.close();

            String where = "";

            // The keyword is wrapped in % for a contains match. SQLite LIKE ignores ASCII case,
            // and a % or _ inside the keyword acts as a wildcard. An empty keyword matches every
            // non-null data10.
            cursor = db.rawQuery("SELECT idx FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' " +
                    "AND data2 = 'LEDGER_DETAIL_INFO' AND data10 LIKE ?", new String[]{"%" + keyword + "%"});
            while (cursor.moveToNext()) {
                if(!where.equals("")) where += ",";
                where += cursor.getInt(0);
            }

            // A row matching in both data10 and data11 is listed twice in where, but the IN clause
            // below returns it only once.
            cursor = db.rawQuery("SELECT idx FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' " +
                    "AND data2 = 'LEDGER_DETAIL_INFO' AND data11 LIKE ?", new String[]{"%" + keyword + "%"});
            while (cursor.moveToNext()) {
                if(!where.equals("")) where += ",";
                where += cursor.getInt(0);
            }

            // When nothing matched, where is empty and the clause becomes IN(), which SQLite
            // accepts and which matches no row. Results are ordered by data20, then idx.
            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, " +
                    "data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, " +
                    "data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, " +
                    "data30, CAST(data22 as INTEGER) AS 'order_num' " +
                    "FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' " +
                    "AND data2 = 'LEDGER_DETAIL_INFO' " +
                    "AND idx IN("+where+") ORDER BY data20, idx ASC", null);
            while (cursor.moveToNext()) {

                photoGroup = new PhotoGroup();
                photoGroup.idx = cursor.getInt(0);
                photoGroup.data1 = cursor.getString(1);
                photoGroup.data2 = cursor.getString(2);
                photoGroup.data3 = cursor.getString(3);
                photoGroup.data4 = cursor.getString(4);
                photoGroup.data5 = cursor.getString(5);
                photoGroup.data6 = cursor.getString(6);
                photoGroup.data7 = cursor.getString(7);
                photoGroup.data8 = cursor.getString(8);
                photoGroup.data9 = cursor.getString(9);
                photoGroup.data10 = cursor.getString(10);
                photoGroup.data11 = cursor.getString(11);
                photoGroup.data12 = cursor.getString(12);
                photoGroup.data13 = cursor.getString(13);
                photoGroup.data14 = cursor.getString(14);
                photoGroup.data15 = cursor.getString(15);
                photoGroup.data16 = cursor.getString(16);
                photoGroup.data17 = cursor.getString(17);
                photoGroup.data18 = cursor.getString(18);
                photoGroup.data19 = cursor.getString(19);
                photoGroup.data20 = cursor.getString(20);
                photoGroup.data21 = cursor.getString(21);
                photoGroup.data22 = cursor.getString(22);
                photoGroup.data23 = cursor.getString(23);
                photoGroup.data24 = cursor.getString(24);
                photoGroup.data25 = cursor.getString(25);
                photoGroup.data26 = cursor.getString(26);
                photoGroup.data27 = cursor.getString(27);
                photoGroup.data28 = cursor.getString(28);
                photoGroup.data29 = cursor.getString(29);
                photoGroup.data30 = cursor.getString(30);

                for (int i=0; i<mList.size(); i++) {
                    // data5 is compared as text with the category idx. The first match wins, and a
                    // row with no match keeps iconName unset.
                    if(ReminderUtils.nvl(photoGroup.data5).equals(""+mList.get(i).idx)) {
                        photoGroup.iconName = mList.get(i).data7;       //이미지이름
                        break;
                    }
                }

                resultList.add(photoGroup);
            }

            for (int i = 0; i < resultList.size(); i++) {

                mList = new ArrayList<>();

                // Only idx and data1 through data10 of each photo are read.
                cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, " +
                        "data10 " +
                        "FROM TABLE_4 WHERE data1 = 'LEDGER_PHOTO' AND data2 = 'LEDGER_PHOTO_INFO' " +
                        "AND data3 = '"+resultList.get(i).idx+"' ORDER BY idx ASC", null);
                while (cursor.moveToNext()) {

                    photoItem = new PhotoItem();
                    photoItem.idx = cursor.getInt(0);       //인덱스
                    photoItem.data1 = cursor.getString(1);
                    photoItem.data2 = cursor.getString(2);
                    photoItem.data3 = cursor.getString(3);          //가계부 상세 인덱스
                    photoItem.data4 = cursor.getString(4);
                    photoItem.data5 = cursor.getString(5);
                    photoItem.data6 = cursor.getString(6);
                    photoItem.data7 = cursor.getString(7);
                    photoItem.data8 = cursor.getString(8);
                    photoItem.data9 = cursor.getString(9);
                    photoItem.data10 = cursor.getString(10);

                    mList.add(photoItem);

                }

                resultList.get(i).photoItemArr = mList;     //사진리스트 셋팅
            }


            db.close();
            cursor.close();
            helper.close();

        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.format("-->"), "myLog");
        }

        return resultList;
    }

    /**
     * PhotoItem 자료형의 가계부 설정데이터 구함
     * @return PhotoItem 자료형의 가계부 설정데이터
     */
    public PhotoItem getLedgerSetting() {

        // Stays null when no setting row exists. If several exist, the loop keeps the last one.
        PhotoItem photoItem = null;
        SQLiteDatabase db = null;
        RemindDbHelper helper = null;
        Cursor cursor;

        try {

            helper = new RemindDbHelper(context);
            db = helper.getReadableDatabase();
            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, " +
                    "data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, " +
                    "data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, " +
                    "data30 " +
                    "FROM TABLE_4 WHERE data1 = 'LEDGER_SETTING' AND data2 = 'LEDGER_SETTING_INFO' ", null);
            while (cursor.moveToNext()) {

                photoItem = new PhotoItem();
                photoItem.idx = cursor.getInt(0);       //인덱스
                photoItem.data1 = cursor.getString(1);
                photoItem.data2 = cursor.getString(2);
                photoItem.data3 = cursor.getString(3);
                photoItem.data4 = cursor.getString(4);
                photoItem.data5 = cursor.getString(5);
                photoItem.data6 = cursor.getString(6);
                photoItem.data7 = cursor.getString(7);
                photoItem.data8 = cursor.getString(8);
                photoItem.data9 = cursor.getString(9);
                photoItem.data10 = cursor.getString(10);
                photoItem.data11 = cursor.getString(11);
                photoItem.data12 = cursor.getString(12);
                photoItem.data13 = cursor.getString(13);
                photoItem.data14 = cursor.getString(14);
                photoItem.data15 = cursor.getString(15);
                photoItem.data16 = cursor.getString(16);
                photoItem.data17 = cursor.getString(17);
                photoItem.data18 = cursor.getString(18);
                photoItem.data19 = cursor.getString(19);
                photoItem.data20 = cursor.getString(20);
                photoItem.data21 = cursor.getString(21);
                photoItem.data22 = cursor.getString(22);
                photoItem.data23 = cursor.getString(23);
                photoItem.data24 = cursor.getString(24);
                photoItem.data25 = cursor.getString(25);
                photoItem.data26 = cursor.getString(26);
                photoItem.data27 = cursor.getString(27);
                photoItem.data28 = cursor.getString(28);
                photoItem.data29 = cursor.getString(29);
                photoItem.data30 = cursor.getString(30);
            }
            db.close();
            cursor.close();
            helper.close();

        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.format("-->"), "myLog");
        }

        return photoItem;
    }

    /**
     * int 자료형의 가계부 설정데이터 개수 구함
     * @return int 자료형의 가계부 설정데이터 개수
     */
    public int getLedgerSettingCount() {

        // COUNT(idx) counts only rows whose idx is not NULL.
        int resultCount = 0;
        SQLiteDatabase db = null;
        RemindDbHelper helper = null;
        Cursor cursor;

        try {

            helper = new RemindDbHelper(context);
            db = helper.getReadableDatabase();
            cursor = db.rawQuery("SELECT COUNT(idx) FROM TABLE_4 WHERE data1 = 'LEDGER_SETTING' AND data2 = 'LEDGER_SETTING_INFO' ", null);
            while (cursor.moveToNext()) {
                resultCount = cursor.getInt(0);       //개수
            }
            db.close();
            cursor.close();
            helper.close();

        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.format("-->"), "myLog");
        }

        return resultCount;
    }

    /**
     * PhotoItem 자료형의 잠금설정데이터 구함
     * @return PhotoItem 자료형의 잠금설정데이터
     */
    public PhotoItem getLockInfo() {

        // Only data3 and data4 are filled. The result is null when there is no lock row, and the
        // last row wins if there are several.
        PhotoItem photoItem = null;
        SQLiteDatabase db = null;
        RemindDbHelper helper = null;
        Cursor cursor;

        try {

            helper = new RemindDbHelper(context);
            db = helper.getReadableDatabase();
            cursor = db.rawQuery("SELECT data3, data4 FROM TABLE_1 WHERE data1 = 'MYREMIND_LOCK' " +
                    "AND data2 = 'LOCK_INFO' ", null);
            while (cursor.moveToNext()) {
                photoItem = new PhotoItem();
                photoItem.data3 = cursor.getString(0);
                photoItem.data4 = cursor.getString(1);
            }
            db.close();
            cursor.close();
            helper.close();

        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.format("-->"), "myLog");
        }

        return photoItem;
    }

    /**
     * int 자료형의 그룹 테이블 오더값 중 최대값+1 구함
     * @return int 자료형의 그룹 테이블 오더값 중 최대값+1
     */
    public int getMaxOrderNum() {

        int maxOrderNum = 0;
        SQLiteDatabase db = null;
        RemindDbHelper helper = null;
        Cursor cursor;

        try {

            helper = new RemindDbHelper(context);
            db = helper.getReadableDatabase();
            // A maximum of 4 returns 5. On an empty GROUP_T, MAX gives NULL and NULL+1 stays NULL,
            // so the query yields NULL rather than 1.
            cursor = db.rawQuery("SELECT MAX(order_num)+1 FROM GROUP_T ",null);
            while (cursor.moveToNext()) {
                maxOrderNum = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            helper.close();

        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.format("-->"), "myLog");
        }

        return maxOrderNum;
    }

/**
 * Loads a memo from the local reminder database together with its checklist, photos and, for
 * synced memos, its comments and their photos.
 */


    /**
     * A positive idx selects by local idx; zero or negative selects by server_idx instead. Returns
     * null when no row matches or when the first query fails.
     */
    public ScheduleEvent getMemo(int idx, String server_idx) {

        ScheduleEvent schedule = null;

        try {
            RemindDbHelper remindDb = new RemindDbHelper(context);
            SQLiteDatabase db = remindDb.getReadableDatabase();
            Cursor cursor;
            // The local idx is an int and is appended to the SQL text directly. The server key
            // goes through a bound parameter in the other branch.
            if(idx > 0) {
                cursor = db.rawQuery(
                        "SELECT " +
                                "idx, sch_idx, server_idx, menu, group_idx, " +
                                "group_name,group_color,group_text_color, " +
                                "tag_idx, tag, tag_color, tag_text_color, " +
                                "event_s_time, event_e_time, event_week, " +
                                "start_date, end_date, event_flag, sction_start_date, ori_start_date, ori_end_date, " +
                                "s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute, s_alarm_repeat_count, s_alarm_before, " +
                                "content, dday, check_yn, order_num, reg_date, flag, comment, check_date, open_yn," +
                                "location, lat, lon, uid, share_name, share_photo, share_color, share_text_color, ori_uid, share_type, sync_update, new_yn, cal_yn," +
                                "share_msg, " +
                                "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20 " +
                                "FROM MEMO_T WHERE idx = " + idx, null);
            }else {
                cursor = db.rawQuery(
                        "SELECT " +
                                "idx, sch_idx, server_idx, menu, group_idx, " +
                                "group_name,group_color,group_text_color, " +
                                "tag_idx, tag, tag_color, tag_text_color, " +
                                "event_s_time, event_e_time, event_week, " +
                                "start_date, end_date, event_flag, sction_start_date, ori_start_date, ori_end_date, " +
                                "s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute, s_alarm_repeat_count, s_alarm_before, " +
                                "content, dday, check_yn, order_num, reg_date, flag, comment, check_date, open_yn," +
                                "location, lat, lon, uid, share_name, share_photo, share_color, share_text_color, ori_uid, share_type, sync_update, new_yn, cal_yn," +
                                "share_msg, " +
                                "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20 " +
                                "FROM MEMO_T WHERE server_idx = ? ", new String[]{String.valueOf(server_idx)});
            }

            // Every matching row builds a fresh ScheduleEvent and replaces the previous one, so if
            // several rows share a server_idx only the last row read is returned.
            while (cursor.moveToNext()) {
                    schedule = new ScheduleEvent();
                    // Each index is the column's position in the SELECT list above. Positions 0 to
                    // 48 are the named columns and 49 to 68 are data1 to data20. Inserting or
                    // reordering a column means shifting every later index here.
                    schedule.idx =  cursor.getInt(0);
                    schedule.schIdx = cursor.getInt(1);
                    schedule.serverIdx = cursor.getString(2);
                    schedule.menu = cursor.getString(3);
                    schedule.groupIdx = cursor.getInt(4);
                    schedule.groupName = cursor.getString(5);
                    schedule.groupColor = cursor.getString(6);
                    schedule.groupTextColor = cursor.getString(7);
                    schedule.tagIdx = cursor.getInt(8);
                    schedule.tag = cursor.getString(9);
                    schedule.tagColor = cursor.getString(10);
                    schedule.tagTextColor = cursor.getString(11);
                    schedule.eventStartTime = cursor.getString(12);
                    schedule.eventEndTime = cursor.getString(13);
                    schedule.eventWeek = cursor.getString(14);
                    schedule.eventStartDate = cursor.getString(15);
                    schedule.eventEndDate = cursor.getString(16);
                    schedule.eventFlag = cursor.getString(17);
                    schedule.sectionStartDate = cursor.getString(18);
                    schedule.oriEventStartDate = cursor.getString(19);
                    schedule.oriEventEndDate = cursor.getString(20);
                    schedule.startAlarmYn = cursor.getInt(21);
                    schedule.startAlarmRepeatYn = cursor.getInt(22);
                    schedule.startAlarmRepeatMinute = cursor.getInt(23);
                    schedule.startAlarmRepeatCount = cursor.getInt(24);
                    schedule.startAlarmBefore = cursor.getInt(25);
                    schedule.content = cursor.getString(26);
                    schedule.dday = cursor.getString(27);
                    schedule.checkYn = cursor.getInt(28);
                    schedule.orderNum = cursor.getInt(29);
                    schedule.regDate = cursor.getString(30);
                    schedule.flag = cursor.getString(31);
                    schedule.comment = cursor.getString(32);
                    schedule.checkDate = cursor.getString(33);
                    schedule.openYn = cursor.getInt(34);
                    schedule.location = cursor.getString(35);
                    schedule.lat = cursor.getString(36);
                    schedule.lon = cursor.getString(37);
                    schedule.uid = cursor.getString(38);
                    schedule.shareName = cursor.getString(39);
                    schedule.sharePhoto = cursor.getString(40);
                    schedule.shareColor = cursor.getString(41);
                    schedule.shareTextColor = cursor.getString(42);
                    schedule.oriUid = cursor.getString(43);
                    schedule.shareType = cursor.getString(44);
                    schedule.syncUpdate = cursor.getString(45);
                    schedule.newYn = cursor.getInt(46);
                    schedule.calYn = cursor.getInt(47);
                    schedule.shareMsg = cursor.getString(48);
                    schedule.data1 = cursor.getString(49);
                    schedule.data2 = cursor.getString(50);
                    schedule.data3 = cursor.getString(51);
                    schedule.data4 = cursor.getString(52);
                    schedule.data5 = cursor.getString(53);
                    schedule.data6 = cursor.getString(54);
                    schedule.data7 = cursor.getString(55);
                    schedule.data8 = cursor.getString(56);
                    schedule.data9 = cursor.getString(57);
                    schedule.data10 = cursor.getString(58);
                    schedule.data11 = cursor.getString(59);
                    schedule.data12 = cursor.getString(60);
                    schedule.data13 = cursor.getString(61);
                    schedule.data14 = cursor.getString(62);
                    schedule.data15 = cursor.getString(63);
                    schedule.data16 = cursor.getString(64);
                    schedule.data17 = cursor.getString(65);
                    schedule.data18 = cursor.getString(66);
                    schedule.data19 = cursor.getString(67);
                    schedule.data20 = cursor.getString(68);
            }

            // Child lists are loaded only when a memo row was found, so a missing memo yields null
            // rather than an empty shell.
            if(schedule != null) {
                ArrayList<CheckItem> arrayList = new ArrayList<CheckItem>();
                // Checklist rows are keyed by the memo's local idx, not by its schIdx field. Only
                // rows whose use_date is the empty string are read, ordered by idx so items keep
                // their insertion order.
                cursor = db.rawQuery("SELECT idx, sch_idx, check_yn, text, use_date, menu, uid, server_idx, check_version, check_idx, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM CHECK_T " +
                        "WHERE sch_idx = " + schedule.idx + " AND use_date = '' ORDER BY idx ASC", null);
                while (cursor.moveToNext()) {
                    CheckItem memoItem = new CheckItem();
                    memoItem.idx = cursor.getInt(0);
                    memoItem.schIdx = cursor.getInt(1);
                    memoItem.checkYn = cursor.getString(2);
                    memoItem.text = cursor.getString(3);
                    memoItem.useDate = cursor.getString(4);
                    memoItem.menu = cursor.getString(5);
                    memoItem.uid = cursor.getString(6);
                    memoItem.serverIdx = cursor.getString(7);
                    memoItem.checkVersion = cursor.getInt(8);
                    memoItem.checkIdx = cursor.getInt(9);
                    memoItem.regDate = cursor.getString(10);
                    memoItem.data1 = cursor.getString(11);
                    memoItem.data2 = cursor.getString(12);
                    memoItem.data3 = cursor.getString(13);
                    memoItem.data4 = cursor.getString(14);
                    memoItem.data5 = cursor.getString(15);
                    memoItem.data6 = cursor.getString(16);
                    memoItem.data7 = cursor.getString(17);
                    memoItem.data8 = cursor.getString(18);
                    memoItem.data9 = cursor.getString(19);
                    memoItem.data10 = cursor.getString(20);
                    arrayList.add(memoItem);
                }
                schedule.checkItemArr = arrayList;

                ArrayList<PhotoItem2> photoItemArr = new ArrayList<PhotoItem2>();
                // Uses the same keying and use_date filter as the checklist query, so photos with
                // a use_date set are not attached here.
                cursor = db.rawQuery("SELECT idx, sch_idx, photo, use_date, menu, uid, server_idx, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM PHOTO_T " +
                        "WHERE sch_idx = " + schedule.idx + " AND use_date = '' ORDER BY idx ASC", null);
                while (cursor.moveToNext()) {
                    PhotoItem2 photoItem = new PhotoItem2();
                    photoItem.idx = cursor.getInt(0);
                    photoItem.schIdx = cursor.getInt(1);
                    photoItem.photo = cursor.getString(2);
                    photoItem.useDate = cursor.getString(3);
                    photoItem.menu = cursor.getString(4);
                    photoItem.uid = cursor.getString(5);
                    photoItem.serverIdx = cursor.getString(6);
                    photoItem.regDate = cursor.getString(7);
                    photoItem.data1 = cursor.getString(8);
                    photoItem.data2 = cursor.getString(9);
                    photoItem.data3 = cursor.getString(10);
                    photoItem.data4 = cursor.getString(11);
                    photoItem.data5 = cursor.getString(12);
                    photoItem.data6 = cursor.getString(13);
                    photoItem.data7 = cursor.getString(14);
                    photoItem.data8 = cursor.getString(15);
                    photoItem.data9 = cursor.getString(16);
                    photoItem.data10 = cursor.getString(17);
                    photoItemArr.add(photoItem);
                }
                schedule.photoItemArr = photoItemArr;

                // Comments are read only when the share type is "sync". For any other share type
                // commentItemArr is not assigned by this method.
                if(ReminderUtils.nvl(schedule.shareType).equals("sync")) {
                    ArrayList<CommentItem> commentItemArr = new ArrayList<>();
                    // A SECTION memo takes every comment for its server_idx, across all dates. Any
                    // other memo takes only the comments whose start_date equals the memo's start
                    // date. Both lists are sorted newest c_idx first.
                    if (ReminderUtils.nvl(schedule.eventFlag).equals("SECTION")) {
                        cursor = db.rawQuery("SELECT idx, sch_idx, c_idx, flag, menu, event_flag, start_date, server_idx, sync_update, text, share_uid, share_name, share_photo, share_color, share_text_color, server_date, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM COMMENT_T " +
                                "WHERE server_idx = ? ORDER BY c_idx DESC", new String[]{String.valueOf(schedule.serverIdx)});
                    } else {
                        cursor = db.rawQuery("SELECT idx, sch_idx, c_idx, flag, menu, event_flag, start_date, server_idx, sync_update, text, share_uid, share_name, share_photo, share_color, share_text_color, server_date, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM COMMENT_T " +
                                "WHERE server_idx = ? AND start_date = ? ORDER BY c_idx DESC",
                                new String[]{String.valueOf(schedule.serverIdx), String.valueOf(schedule.eventStartDate)});
                    }

                    while (cursor.moveToNext()) {
                        CommentItem commentItem = new CommentItem();
                        commentItem.idx = cursor.getInt(0);
                        commentItem.schIdx = cursor.getInt(1);
                        commentItem.cIdx = cursor.getInt(2);
                        commentItem.flag = cursor.getString(3);
                        commentItem.menu = cursor.getString(4);
                        commentItem.eventFlag = cursor.getString(5);
                        commentItem.startDate = cursor.getString(6);
                        commentItem.serverIdx = cursor.getString(7);
                        commentItem.syncUpdate = cursor.getString(8);
                        commentItem.text = cursor.getString(9);
                        commentItem.shareUid = cursor.getString(10);
                        commentItem.shareName = cursor.getString(11);
                        commentItem.sharePhoto = cursor.getString(12);
                        commentItem.shareColor = cursor.getString(13);
                        commentItem.shareTextColor = cursor.getString(14);
                        commentItem.serverDate = cursor.getString(15);
                        commentItem.regDate = cursor.getString(16);
                        commentItem.data1 = cursor.getString(17);
                        commentItem.data2 = cursor.getString(18);
                        commentItem.data3 = cursor.getString(19);
                        commentItem.data4 = cursor.getString(20);
                        commentItem.data5 = cursor.getString(21);
                        commentItem.data6 = cursor.getString(22);
                        commentItem.data7 = cursor.getString(23);
                        commentItem.data8 = cursor.getString(24);
                        commentItem.data9 = cursor.getString(25);
                        commentItem.data10 = cursor.getString(26);
                        commentItemArr.add(commentItem);
                    }

                    // Runs one photo query per comment, so n comments cost n extra queries. Photos
                    // are matched on c_idx alone, without server_idx or sch_idx.
                    for (int i = 0; i < commentItemArr.size(); i++) {
                        ArrayList<CommentPhotoItem> commentPhotoItemArr = new ArrayList<>();
                        cursor = db.rawQuery("SELECT idx, c_idx, sch_idx, photo, order_num, share_uid, server_idx, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM COMMENT_PHOTO_T " +
                                "WHERE c_idx = " + commentItemArr.get(i).cIdx + " ORDER BY idx ASC", null);
                        while (cursor.moveToNext()) {
                            CommentPhotoItem commentPhotoItem = new CommentPhotoItem();
                            commentPhotoItem.idx = cursor.getInt(0);
                            commentPhotoItem.cIdx = cursor.getInt(1);
                            commentPhotoItem.schidx = cursor.getInt(2);
                            commentPhotoItem.photo = cursor.getString(3);
                            commentPhotoItem.orderNum = cursor.getInt(4);
                            commentPhotoItem.shareUid = cursor.getString(5);
                            commentPhotoItem.serverIdx = cursor.getString(6);
                            commentPhotoItem.regDate = cursor.getString(7);
                            commentPhotoItem.data1 = cursor.getString(8);
                            commentPhotoItem.data2 = cursor.getString(9);
                            commentPhotoItem.data3 = cursor.getString(10);
                            commentPhotoItem.data4 = cursor.getString(11);
                            commentPhotoItem.data5 = cursor.getString(12);
                            commentPhotoItem.data6 = cursor.getString(13);
                            commentPhotoItem.data7 = cursor.getString(14);
                            commentPhotoItem.data8 = cursor.getString(15);
                            commentPhotoItem.data9 = cursor.getString(16);
                            commentPhotoItem.data10 = cursor.getString(17);
                            commentPhotoItemArr.add(commentPhotoItem);
                        }
                        // Every comment receives a list, possibly empty, so callers never see a
                        // null commentPhotoItemArr on a comment returned from here.
                        commentItemArr.get(i).commentPhotoItemArr = commentPhotoItemArr;
                    }
                    schedule.commentItemArr = commentItemArr;
                }
            }

            // Cleanup runs only on the success path. If an exception is thrown, control skips to
            // the catch block.
            db.close();
            cursor.close();
            remindDb.close();
        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.tag("-->"), "myLog");
        }
        return schedule;
    }


/**
 * Each method opens its own RemindDbHelper and database and closes them before returning. context
 * must be set before any call. Failures are logged, and the method returns 0 or the list built so
 * far.
 */


	// 메모 수	
	public int getMemoCount(int pIdx)
	{
		// Stays 0 when the query fails.
		int cIndex = 0;
		try
		{
			SQLiteOpenHelper	dbHelper	= new RemindDbHelper(context);
			SQLiteDatabase	db		= dbHelper.getReadableDatabase();

			StringBuilder sql = new StringBuilder();    		
			// This counts the rows whose idx equals pIdx. COUNT always returns one row, so the
			// loop runs once.
			sql.append("SELECT COUNT(idx) FROM MEMO_T WHERE idx = "+ pIdx);

			Cursor c = null;
			c = db.rawQuery(sql.toString(), null);		

			cIndex = 0;
			while (c.moveToNext()) 
			{                
				cIndex         	= c.getInt(0);				 
			}

			db.close();
			c.close();
			dbHelper.close();

		}
		catch (Exception ex){
			LogUtil.logError(ex, LogUtil.buildMessage("-->"), "myLog");
		}

		return cIndex;
	}   

	// 메모 리스트
	public ArrayList<ScheduleEvent> getMemoArr(){

		ArrayList<ScheduleEvent> arrResult = new ArrayList<ScheduleEvent>();

		try
		{
			SQLiteOpenHelper	dbHelper	= new RemindDbHelper(context);
			SQLiteDatabase	db		= dbHelper.getReadableDatabase();	    	
			Cursor c = null;		

			// 스케쥴	    	    		
			StringBuilder sql = new StringBuilder();    		
			// Each column's position in this SELECT list is the index read below, from 0 for a.idx
			// to 68 for a.data20. Inserting or removing a column shifts every later
			// getInt/getString.
			sql.append("SELECT a.idx, a.sch_idx, a.server_idx, a.menu, a.group_idx, a.group_name, a.group_color, a.group_text_color, a.tag_idx, a.tag, a.tag_color, a.tag_text_color, a.event_s_time, a.event_e_time, a.event_week, a.start_date, a.end_date, a.event_flag, a.sction_start_date, a.ori_start_date, a.ori_end_date, a.s_alarm_yn, a.s_alarm_repeat_yn, a.s_alarm_repeat_minute, a.s_alarm_repeat_count, a.s_alarm_before, a.content, a.dday, a.check_yn, a.order_num, a.reg_date, a.flag, a.comment, a.check_date, a.open_yn, a.location, a.lat, a.lon, a.uid, a.share_name, a.share_photo, a.share_color, a.share_text_color, a.ori_uid, a.share_type, a.sync_update, a.new_yn, a.cal_yn, a.share_msg, a.data1, a.data2, a.data3, a.data4, a.data5, a.data6, a.data7, a.data8, a.data9, a.data10, a.data11, a.data12, a.data13, a.data14, a.data15, a.data16, a.data17, a.data18, a.data19, a.data20");
			sql.append(" FROM MEMO_T AS a");
			// Only rows with menu 'MEMO' are listed, in ascending order_num, which
			// getMemoMaxOrderNum extends.
			sql.append(" WHERE menu = 'MEMO' ORDER BY order_num ASC");

			c = db.rawQuery(sql.toString(), null);		
			while (c.moveToNext()) 
			{   
				ScheduleEvent tmpItem = new ScheduleEvent();
				tmpItem.idx =  c.getInt(0);
				tmpItem.schIdx =  c.getInt(1);
				tmpItem.serverIdx =  c.getString(2);
				tmpItem.menu =  c.getString(3);
				tmpItem.groupIdx =  c.getInt(4);
				tmpItem.groupName =  c.getString(5);
				tmpItem.groupColor =  c.getString(6);
				tmpItem.groupTextColor =  c.getString(7);
				tmpItem.tagIdx =  c.getInt(8);
				tmpItem.tag =  c.getString(9);
				tmpItem.tagColor =  c.getString(10);
				tmpItem.tagTextColor =  c.getString(11);
				tmpItem.eventStartTime =  c.getString(12);
				tmpItem.eventEndTime =  c.getString(13);
				tmpItem.eventWeek =  c.getString(14);
				tmpItem.eventStartDate =  c.getString(15);
				tmpItem.eventEndDate =  c.getString(16);
				tmpItem.eventFlag =  c.getString(17);
				tmpItem.sectionStartDate =  c.getString(18);
				tmpItem.oriEventStartDate =  c.getString(19);
				tmpItem.oriEventEndDate =  c.getString(20);
				tmpItem.startAlarmYn =  c.getInt(21);
				tmpItem.startAlarmRepeatYn =  c.getInt(22);
				tmpItem.startAlarmRepeatMinute =  c.getInt(23);
				tmpItem.startAlarmRepeatCount =  c.getInt(24);
				tmpItem.startAlarmBefore =  c.getInt(25);
				tmpItem.content =  c.getString(26);
				tmpItem.dday =  c.getString(27);
				tmpItem.checkYn =  c.getInt(28);
				tmpItem.orderNum =  c.getInt(29);
				tmpItem.regDate =  c.getString(30);
				tmpItem.flag =  c.getString(31);
				tmpItem.comment =  c.getString(32);
				tmpItem.checkDate =  c.getString(33);
				tmpItem.openYn =  c.getInt(34);
				tmpItem.location =  c.getString(35);
				tmpItem.lat =  c.getString(36);
				tmpItem.lon =  c.getString(37);
				tmpItem.uid = c.getString(38);
				tmpItem.shareName = c.getString(39);
				tmpItem.sharePhoto = c.getString(40);
				tmpItem.shareColor = c.getString(41);
				tmpItem.shareTextColor = c.getString(42);
				tmpItem.oriUid = c.getString(43);
				tmpItem.shareType = c.getString(44);		
				tmpItem.syncUpdate =  c.getString(45);
				tmpItem.newYn =  c.getInt(46);
				tmpItem.calYn =  c.getInt(47);
				tmpItem.shareMsg =  c.getString(48);
				tmpItem.data1 =  c.getString(49);
				tmpItem.data2 =  c.getString(50);
				tmpItem.data3 =  c.getString(51);
				tmpItem.data4 =  c.getString(52);
				tmpItem.data5 =  c.getString(53);
				tmpItem.data6 =  c.getString(54);
				tmpItem.data7 =  c.getString(55);
				tmpItem.data8 =  c.getString(56);
				tmpItem.data9 =  c.getString(57);
				tmpItem.data10 =  c.getString(58);
				tmpItem.data11 =  c.getString(59);
				tmpItem.data12 =  c.getString(60);
				tmpItem.data13 =  c.getString(61);
				tmpItem.data14 =  c.getString(62);
				tmpItem.data15 =  c.getString(63);
				tmpItem.data16 =  c.getString(64);
				tmpItem.data17 =  c.getString(65);
				tmpItem.data18 =  c.getString(66);
				tmpItem.data19 =  c.getString(67);
				tmpItem.data20 =  c.getString(68);

				arrResult.add(tmpItem);
			}

			// Child lists are filled in a second pass over the collected memos on the same open
			// database. This costs two queries per memo, plus one per comment for sync memos.
			for(int i=0; i<arrResult.size(); i++){ 


				//체크리스트
				ArrayList<CheckItem> tmpArrM = new ArrayList<CheckItem>();

				sql = new StringBuilder();

				sql.append("SELECT idx, sch_idx, check_yn, text, use_date, menu, uid, server_idx, check_version, check_idx, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10");
				// Only check rows whose use_date is the empty string are attached. In SQL, NULL =
				// '' is not true, so rows with a NULL use_date are left out.
				sql.append(" FROM CHECK_T WHERE sch_idx = "+arrResult.get(i).idx+" AND use_date = '' ORDER BY idx ASC");

				Cursor checkCursor = db.rawQuery(sql.toString(), null);		
				while (checkCursor.moveToNext()) 
				{   
					CheckItem tmpMItem2 = new CheckItem();
					tmpMItem2.idx =  checkCursor.getInt(0);
					tmpMItem2.schIdx =  checkCursor.getInt(1);
					tmpMItem2.checkYn =  checkCursor.getString(2);
					tmpMItem2.text =  checkCursor.getString(3);
					tmpMItem2.useDate =  checkCursor.getString(4);
					tmpMItem2.menu =  checkCursor.getString(5);
					tmpMItem2.uid =  checkCursor.getString(6);
					tmpMItem2.serverIdx =  checkCursor.getString(7);
					tmpMItem2.checkVersion =  checkCursor.getInt(8);
					tmpMItem2.checkIdx =  checkCursor.getInt(9);				
					tmpMItem2.regDate =  checkCursor.getString(10);
					tmpMItem2.data1 =  checkCursor.getString(11);
					tmpMItem2.data2 =  checkCursor.getString(12);
					tmpMItem2.data3 =  checkCursor.getString(13);
					tmpMItem2.data4 =  checkCursor.getString(14);
					tmpMItem2.data5 =  checkCursor.getString(15);
					tmpMItem2.data6 =  checkCursor.getString(16);
					tmpMItem2.data7 =  checkCursor.getString(17);
					tmpMItem2.data8 =  checkCursor.getString(18);
					tmpMItem2.data9 =  checkCursor.getString(19);
					tmpMItem2.data10 =  checkCursor.getString(20);

					tmpArrM.add(tmpMItem2);
				}			

				arrResult.get(i).checkItemArr = tmpArrM;

				//사진
				ArrayList<PhotoItem2> tmpPhotoArr = new ArrayList<PhotoItem2>();

				sql = new StringBuilder();

				sql.append("SELECT");
				sql.append(" idx, sch_idx, photo, use_date, menu, uid, server_idx, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10");

				sql.append(" FROM PHOTO_T");
				sql.append(" WHERE sch_idx = "+arrResult.get(i).idx+" AND use_date = '' ORDER BY idx ASC");


				c = db.rawQuery(sql.toString(), null);		
				while (c.moveToNext()) 
				{   
					PhotoItem2 tmpPItem2 = new PhotoItem2();
					tmpPItem2.idx =  c.getInt(0);
					tmpPItem2.schIdx =  c.getInt(1);
					tmpPItem2.photo =  c.getString(2);
					tmpPItem2.useDate =  c.getString(3);
					tmpPItem2.menu =  c.getString(4);
					tmpPItem2.uid =  c.getString(5);
					tmpPItem2.serverIdx =  c.getString(6);
					tmpPItem2.regDate =  c.getString(7);				
					tmpPItem2.data1 =  c.getString(8);
					tmpPItem2.data2 =  c.getString(9);
					tmpPItem2.data3 =  c.getString(10);
					tmpPItem2.data4 =  c.getString(11);
					tmpPItem2.data5 =  c.getString(12);
					tmpPItem2.data6 =  c.getString(13);
					tmpPItem2.data7 =  c.getString(14);
					tmpPItem2.data8 =  c.getString(15);
					tmpPItem2.data9 =  c.getString(16);
					tmpPItem2.data10 =  c.getString(17);

					tmpPhotoArr.add(tmpPItem2);
				}			

				arrResult.get(i).photoItemArr = tmpPhotoArr;	
				// Comments and their photos are loaded only for memos whose shareType is "sync".
				// For other memos commentItemArr keeps whatever ScheduleEvent starts it with.
				if( ReminderUtils.nvl(arrResult.get(i).shareType).equals("sync")){
					//댓글
					ArrayList<CommentItem> commentItemArr  = new ArrayList<CommentItem>();

					sql = new StringBuilder();
					sql.append("SELECT");
					sql.append(" idx, sch_idx, c_idx, flag, menu, event_flag, start_date, server_idx, sync_update, text, share_uid, share_name, share_photo, share_color, share_text_color, server_date, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10");

					sql.append(" FROM COMMENT_T");
					sql.append(" WHERE server_idx = ? ");
					// Comments come newest first by c_idx.
					sql.append(" ORDER BY c_idx DESC");

					// Comments are matched by the memo's server_idx, not by its idx.
					// String.valueOf on a null serverIdx binds the text "null", so such a memo
					// only picks up rows whose server_idx is that text.
					c = db.rawQuery(sql.toString(), new String[]{ String.valueOf(arrResult.get(i).serverIdx) });		
					while (c.moveToNext()) 
					{   
						CommentItem tmpCommentItem = new CommentItem();
						tmpCommentItem.idx =  c.getInt(0);
						tmpCommentItem.schIdx =  c.getInt(1);
						tmpCommentItem.cIdx =  c.getInt(2);	
						tmpCommentItem.flag =  c.getString(3);
						tmpCommentItem.menu =  c.getString(4);
						tmpCommentItem.eventFlag =  c.getString(5);	
						tmpCommentItem.startDate =  c.getString(6);
						tmpCommentItem.serverIdx =  c.getString(7);	
						tmpCommentItem.syncUpdate =  c.getString(8);
						tmpCommentItem.text =  c.getString(9);
						tmpCommentItem.shareUid =  c.getString(10);
						tmpCommentItem.shareName =  c.getString(11);	
						tmpCommentItem.sharePhoto =  c.getString(12);
						tmpCommentItem.shareColor =  c.getString(13);
						tmpCommentItem.shareTextColor =  c.getString(14);		
						tmpCommentItem.serverDate =  c.getString(15);
						tmpCommentItem.regDate =  c.getString(16);	
						tmpCommentItem.data1 =  c.getString(17);
						tmpCommentItem.data2 =  c.getString(18);
						tmpCommentItem.data3 =  c.getString(19);
						tmpCommentItem.data4 =  c.getString(20);
						tmpCommentItem.data5 =  c.getString(21);
						tmpCommentItem.data6 =  c.getString(22);
						tmpCommentItem.data7 =  c.getString(23);
						tmpCommentItem.data8 =  c.getString(24);
						tmpCommentItem.data9 =  c.getString(25);
						tmpCommentItem.data10 =  c.getString(26);

						commentItemArr.add(tmpCommentItem);
					}	
					// 댓글 사진
					for(int k=0; k<commentItemArr.size(); k++){ 
						ArrayList<CommentPhotoItem> tmpCommentPhotoArr2 = new ArrayList<CommentPhotoItem>();

						sql = new StringBuilder();
						sql.append("SELECT");
						sql.append(" idx, c_idx, sch_idx, photo, order_num, share_uid, server_idx, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10");

						sql.append(" FROM COMMENT_PHOTO_T");
						// Comment photos are matched by c_idx alone, oldest idx first.
						sql.append(" WHERE c_idx = "+commentItemArr.get(k).cIdx+" ORDER BY idx ASC");

						c = db.rawQuery(sql.toString(), null);		
						while (c.moveToNext()) 
						{   
							CommentPhotoItem tmpCommentPhotoItem = new CommentPhotoItem();
							tmpCommentPhotoItem.idx =  c.getInt(0);
							tmpCommentPhotoItem.cIdx =  c.getInt(1);
							tmpCommentPhotoItem.schidx =  c.getInt(2);	
							tmpCommentPhotoItem.photo =  c.getString(3);
							tmpCommentPhotoItem.orderNum =  c.getInt(4);
							tmpCommentPhotoItem.shareUid =  c.getString(5);	
							tmpCommentPhotoItem.serverIdx =  c.getString(6);
							tmpCommentPhotoItem.regDate =  c.getString(7);
							tmpCommentPhotoItem.data1 =  c.getString(8);
							tmpCommentPhotoItem.data2 =  c.getString(9);
							tmpCommentPhotoItem.data3 =  c.getString(10);
							tmpCommentPhotoItem.data4 =  c.getString(11);	
							tmpCommentPhotoItem.data5 =  c.getString(12);
							tmpCommentPhotoItem.data6 =  c.getString(13);
							tmpCommentPhotoItem.data7 =  c.getString(14);
							tmpCommentPhotoItem.data8 =  c.getString(15);	
							tmpCommentPhotoItem.data9 =  c.getString(16);
							tmpCommentPhotoItem.data10 =  c.getString(17);

							tmpCommentPhotoArr2.add(tmpCommentPhotoItem);
						}	

						commentItemArr.get(k).commentPhotoItemArr = tmpCommentPhotoArr2;
					}
					arrResult.get(i).commentItemArr = commentItemArr;
				}				
			}

			// The database and helper are closed only after every child query has run, because all
			// of them use the same db.
			db.close();
			c.close();
			dbHelper.close();
			return arrResult;

		}
		catch (Exception ex){
			// If any query throws, the memos gathered so far are still returned. Some of them may
			// lack their check, photo or comment lists.
			LogUtil.logError(ex, LogUtil.buildMessage("-->"), "myLog");
		}
		return arrResult;
	}
	
	
	
	// 알림 커스텀 항목 목록
	public ArrayList<PhotoItem> getNotiItemList(){

		ArrayList<PhotoItem> arrResult = new ArrayList<PhotoItem>();

		try
		{
			SQLiteOpenHelper	dbHelper	= new RemindDbHelper(context);
			SQLiteDatabase	db		= dbHelper.getReadableDatabase();

			Cursor c = null;

			StringBuilder sql = new StringBuilder();

			sql.append("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20");
			sql.append(" FROM TABLE_1");
			// TABLE_1 holds several kinds of rows told apart by data1 and data2. Only custom
			// notification items are read here, sorted by data11.
			sql.append(" WHERE data1 = 'NOTI_CUSTOM' AND data2 = 'NOTI_CUSTOM_ITEM'");
			sql.append(" order by data11 ASC");

			c = db.rawQuery(sql.toString(), null);		
			while (c.moveToNext()) 
			{   
				PhotoItem tmpData = new PhotoItem();

				tmpData.idx =  c.getInt(0);
				tmpData.data1 =  c.getString(1);
				tmpData.data2 =  c.getString(2);
				tmpData.data3 =  c.getString(3);
				tmpData.data4 =  c.getString(4);
				tmpData.data5 =  c.getString(5);
				tmpData.data6 =  c.getString(6);
				tmpData.data7 =  c.getString(7);
				tmpData.data8 =  c.getString(8);
				tmpData.data9 =  c.getString(9);
				tmpData.data10 =  c.getString(10);
				tmpData.data11 =  c.getString(11);
				tmpData.data12 =  c.getString(12);
				tmpData.data13 =  c.getString(13);
				tmpData.data14 =  c.getString(14);
				tmpData.data15 =  c.getString(15);
				tmpData.data16 =  c.getString(16);
				tmpData.data17 =  c.getString(17);
				tmpData.data18 =  c.getString(18);
				tmpData.data19 =  c.getString(19);
				tmpData.data20 =  c.getString(20);

				arrResult.add(tmpData);
			}

			db.close();
			c.close();
			dbHelper.close();

		}
		catch (Exception ex){
			LogUtil.logError(ex, LogUtil.buildMessage("-->"), "myLog");
		}
		return arrResult;
	}
	
	
	// 마지막 메모 IDX 가져오기
	public int getMemoLastIdx(){
		int cIndex = 0;
		try
		{
			SQLiteOpenHelper	dbHelper	= new RemindDbHelper(context);
			SQLiteDatabase	db		= dbHelper.getReadableDatabase();

			Cursor c = null;

			StringBuilder sql = new StringBuilder();
			// Returns the highest idx in MEMO_T across every menu, or 0 when the table is empty
			// because the loop never runs.
			sql.append("SELECT idx FROM MEMO_T ORDER BY idx DESC LIMIT 1");

			c = db.rawQuery(sql.toString(), null);		
			cIndex = 0;
			while (c.moveToNext()) 
			{       						
				cIndex = c.getInt(0);				 
			}
			db.close();
			c.close();
			dbHelper.close();
		}
		catch (Exception ex){
			LogUtil.logError(ex, LogUtil.buildMessage("-->"), "myLog");
		}

		return cIndex;
	}


	// 메모 최대값 가져오기
	public int getMemoMaxOrderNum(){
		// Stays 0 when the query fails.
		int cItem = 0;
		try
		{
			SQLiteOpenHelper	dbHelper	= new RemindDbHelper(context);
			SQLiteDatabase	db		= dbHelper.getReadableDatabase();

			Cursor c = null;

			StringBuilder sql = new StringBuilder();
			// MAX(order_num)+1 gives the order_num a new MEMO row should take. For example,
			// existing values 0, 1 and 4 give 5. With no MEMO rows, MAX is NULL, so the sum is
			// NULL too, and the result is whatever getInt reads from a NULL column rather than 1.
			sql.append("SELECT MAX(order_num)+1 FROM MEMO_T WHERE menu = 'MEMO'");

			c = db.rawQuery(sql.toString(), null);		
			cItem = 0;
			while (c.moveToNext()) 
			{   
				cItem = c.getInt(0);				 
			}
			db.close();
			c.close();
			dbHelper.close();
		}
		catch (Exception ex){
			LogUtil.logError(ex, LogUtil.buildMessage("-->"), "myLog");
		}

		return cItem;
	}

	// 서버 IDX로 메모 IDX 출력
	public int getMemoIdx(String pServerIdx){ 
		int cIndex = 0;
		try
		{
			SQLiteOpenHelper	dbHelper	= new RemindDbHelper(context);
			SQLiteDatabase	db		= dbHelper.getReadableDatabase();

			Cursor c = null;

			StringBuilder sqlText = new StringBuilder();
			// The server index is bound as a parameter, so its text goes into the query as a
			// value.
			sqlText.append("SELECT idx FROM MEMO_T WHERE server_idx = ? ");

			// If several memos share this server_idx, the loop keeps the last row read. Without
			// ORDER BY, which row that is depends on SQLite. It returns 0 when nothing matches or
			// the query fails.
			c = db.rawQuery(sqlText.toString(), new String[]{ String.valueOf(pServerIdx) });		
			cIndex = 0;
			while (c.moveToNext()) 
			{                
				cIndex         	= c.getInt(0);			                        
			}
			db.close();
			c.close();
			dbHelper.close();
		}

		catch (Exception ex){
			LogUtil.logError(ex, LogUtil.buildMessage("-->"), "myLog");
		}

		return cIndex;
	}
	
	// 다음 알림 SchIdx 가져오기
	public int getNextAlarmSchIdx(int pGroupIdx, int pSchIdx){
		// Stays 0 when no later alarm exists or the query fails.
		int cIndex = 0;
		try
		{
			SQLiteOpenHelper	dbHelper	= new RemindDbHelper(context);
			SQLiteDatabase	db		= dbHelper.getReadableDatabase();

			StringBuilder sql = new StringBuilder();  

			// This picks the alarm in the group whose sch_idx is above pSchIdx and whose
			// alarm_date comes first. That is not the next larger sch_idx. For example, with
			// pSchIdx 5, a row (7, later date) and a row (9, earlier date) return 9. It returns 0
			// when no alarm qualifies.
			sql.append("SELECT sch_idx FROM ALARM_T WHERE sch_group_idx = "+pGroupIdx+" AND sch_idx > "+pSchIdx+" ORDER BY alarm_date ASC LIMIT 1");

			Cursor c = null;
			c = db.rawQuery(sql.toString(), null);		
			cIndex = 0;
			while (c.moveToNext()) 
			{                
				cIndex         	= c.getInt(0);				 
			}

			db.close();
			c.close();
			dbHelper.close();

		}
		catch (Exception ex){
			LogUtil.logError(ex, LogUtil.buildMessage("-->"), "myLog");
		}

		return cIndex;
	}   
	
	
	// 저장된 THEMA 색상 설정 가져오기
	public ArrayList<PhotoItem> getMyThemaColor(){

		ArrayList<PhotoItem> arrResult = new ArrayList<PhotoItem>();

		try
		{
			SQLiteOpenHelper	dbHelper	= new RemindDbHelper(context);
			SQLiteDatabase	db		= dbHelper.getReadableDatabase();

			Cursor c = null;
			StringBuilder sqlText		= new StringBuilder();

			// Saved theme colour rows come newest first by idx. The 31 selected columns map by
			// position onto idx and data1 to data30.
			sqlText.append("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30 FROM TABLE_1 WHERE data1 = 'THEMA_COLOR_SAVE' AND data2 = 'THEMA_COLOR_SETTING_SAVE' ORDER BY idx DESC ");

			c = db.rawQuery(sqlText.toString(), null);		
			while (c.moveToNext()) 
			{   
				PhotoItem tmpItem = new PhotoItem();

				tmpItem.idx =  c.getInt(0);
				tmpItem.data1 =  c.getString(1);
				tmpItem.data2 =  c.getString(2);
				tmpItem.data3 =  c.getString(3);
				tmpItem.data4 =  c.getString(4);
				tmpItem.data5 =  c.getString(5);
				tmpItem.data6 =  c.getString(6);
				tmpItem.data7 =  c.getString(7);
				tmpItem.data8 =  c.getString(8);
				tmpItem.data9 =  c.getString(9);
				tmpItem.data10 =  c.getString(10);
				tmpItem.data11 =  c.getString(11);
				tmpItem.data12 =  c.getString(12);
				tmpItem.data13 =  c.getString(13);
				tmpItem.data14 =  c.getString(14);
				tmpItem.data15 =  c.getString(15);
				tmpItem.data16 =  c.getString(16);
				tmpItem.data17 =  c.getString(17);
				tmpItem.data18 =  c.getString(18);
				tmpItem.data19 =  c.getString(19);
				tmpItem.data20 =  c.getString(20);
				tmpItem.data21 =  c.getString(21);
				tmpItem.data22 =  c.getString(22);
				tmpItem.data23 =  c.getString(23);
				tmpItem.data24 =  c.getString(24);
				tmpItem.data25 =  c.getString(25);
				tmpItem.data26 =  c.getString(26);
				tmpItem.data27 =  c.getString(27);
				tmpItem.data28 =  c.getString(28);	
				tmpItem.data29 =  c.getString(29);
				tmpItem.data30 =  c.getString(30);

				arrResult.add(tmpItem);
			}

			db.close();
			c.close();
			dbHelper.close();

		}
		catch (Exception ex){
			LogUtil.logError(ex, LogUtil.buildMessage("-->"), "myLog");
		}
		return arrResult;
	}
	

/**
 * Each query method opens its own RemindDbHelper, reads, and closes the database and the helper
 * before returning. Any exception is logged and swallowed, so callers get an empty list, a partial
 * list, null or 0 instead of an error.
 */
    /**
     * Must be assigned before any method is called, because every method passes it to a new
     * RemindDbHelper.
     */

    // 입출금 총합 가져오기
    public ArrayList<ArrayList<PhotoItem>> getPayInoutTotal(ArrayList<PhotoItem> monthStartEndArr, int sub_payIdx, String menu)
    {
        // One inner list is added per entry of monthStartEndArr, in the same order, so
        // dataArr.get(i) holds the totals for range i. A range with no rows still adds an empty
        // inner list. If a query throws partway, the lists gathered so far are returned, so the
        // outer list can be shorter than the input.
        ArrayList<ArrayList<PhotoItem>> dataArr = new ArrayList<>();
        Cursor cursor = null;
        SQLiteOpenHelper helper = null;

        try {
            helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();


            for (int i = 0; i < monthStartEndArr.size(); i++) {
                ArrayList<PhotoItem> list = new ArrayList<>();
                // A sub_payIdx above 0 adds the data3 filter, and 0 or a negative value totals
                // across every data3. Both branches select the same three columns, so the reading
                // loop below serves either one. The data1 and data2 of each range item are the
                // inclusive lower and upper bounds. A null menu is bound as the text "null"
                // through String.valueOf. The inner query cuts data20 to its first 7 characters,
                // and the outer query groups on that prefix together with data23. Each result row
                // is therefore one prefix and data23 pair with its data9 values summed. For
                // example, "1234567-89" and "1234567-01" are summed under "1234567".
                if(sub_payIdx > 0) cursor = db.rawQuery("SELECT data20, SUM(data9), data23 FROM(" +
                        "SELECT substr(data20,1,7) AS data20 , data9, data23 " +
                        "FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' " +
                        "AND data3 = ? AND data7 = ? AND data20 >= ? AND data20 <= ? " +
                        ")AS A " +
                        "GROUP BY data20, data23  ", new String[]{String.valueOf(sub_payIdx), String.valueOf(menu),
                        String.valueOf(monthStartEndArr.get(i).data1), String.valueOf(monthStartEndArr.get(i).data2)});
                else cursor = db.rawQuery("SELECT data20, SUM(data9), data23 FROM(" +
                        "SELECT substr(data20,1,7) AS data20 , data9, data23 " +
                        "FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' " +
                        "AND data7 = ? AND data20 >= ? AND data20 <= ? " +
                        ")AS A " +
                        "GROUP BY data20, data23  ", new String[]{String.valueOf(menu),
                        String.valueOf(monthStartEndArr.get(i).data1), String.valueOf(monthStartEndArr.get(i).data2)});
                while (cursor.moveToNext()) {
                    PhotoItem item = new PhotoItem();
                    // This holds the 7-character prefix, not the full stored data20.
                    item.data1 = cursor.getString(0);

                    double value = cursor.getDouble(1);
                    // The "#.##" pattern keeps at most two decimals, rounds half-even and drops
                    // trailing zeros. For example, 1234.567 becomes "1234.57", 1234.5 becomes
                    // "1234.5" and 1000.0 becomes "1000". The decimal separator is always a
                    // dot.
                    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                    String formattedNumber =  df.format(value);
                    item.data2 = formattedNumber;

                    item.data3 = cursor.getString(2);
                    list.add(item);
                }
                // Closed for each range because the next iteration reassigns cursor.
                cursor.close();
                dataArr.add(list);
            }

            db.close();
            cursor.close();
            helper.close();
        }catch (Exception e) {
            LogUtil.logError(e, LogUtil.builder("-->"), "myLog");
        }

        return dataArr;
    }

    //입출금 -> 미분류 가져오기
    public PhotoItem getPayNoneInfo()
    {
        // Returns null when no PAY_CATEGORY/PAY_INFO row has data6 = 'NONE' or when the query
        // fails. Only idx and data3 are set on the item.
        PhotoItem item = null;
        Cursor cursor = null;
        SQLiteOpenHelper helper = null;

        try {
            helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            cursor = db.rawQuery("SELECT idx, data3 FROM TABLE_4 WHERE data1 = 'PAY_CATEGORY' " +
                    "AND data2 = 'PAY_INFO' AND data6 = 'NONE' ", null);
            // With several matching rows, each iteration replaces item, so the last row read is
            // the one returned.
            while (cursor.moveToNext()) {
                item = new PhotoItem();
                item.idx = cursor.getInt(0);
                item.data3 = cursor.getString(1);
            }

            db.close();
            cursor.close();
            helper.close();
        }catch (Exception e) {
            LogUtil.logError(e, LogUtil.builder("-->"), "myLog");
        }

        return item;
    }

    // 인앱 결제 주문 정보 가져오기
    public ArrayList<PhotoItem> getPaymentOrderInfo()
    {
        // Only data4 and data5 are filled on each item. The list is empty when no ORDER_INFO rows
        // exist or when the query fails.
        ArrayList<PhotoItem> dataArr = new ArrayList<>();
        Cursor cursor = null;
        SQLiteOpenHelper helper = null;

        try {
            helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            cursor = db.rawQuery("SELECT data4, data5 FROM TABLE_1 WHERE data1 = 'PAYMENT_INFO'" +
                    " AND data2 = 'INAPP_INFO' AND data3 = 'ORDER_INFO' ", null);
            while (cursor.moveToNext()) {
                PhotoItem item = new PhotoItem();
                item.data4 = cursor.getString(0);
                item.data5 = cursor.getString(1);
                dataArr.add(item);
            }

            db.close();
            cursor.close();
            helper.close();
        }catch (Exception e) {
            LogUtil.logError(e, LogUtil.builder("-->"), "myLog");
        }

        return dataArr;
    }


    // 일정 이미지 개별 가져오기
    public ArrayList<PhotoItem2> getPhotoArr(int sch_idx, String menu)
    {
        // Rows are filtered by both sch_idx and menu and come back in ascending idx order. An
        // empty list means either no match or a failed query.
        ArrayList<PhotoItem2> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteOpenHelper helper = null;

        try {
            helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            // The int sch_idx is concatenated into the SQL, while menu is bound. A null menu is
            // bound as the text "null" and matches only that value.
            cursor = db.rawQuery("SELECT idx, sch_idx, photo, use_date, menu, uid, server_idx, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10" +
                    " FROM PHOTO_T WHERE sch_idx = "+sch_idx+" AND menu = ? ORDER BY idx ASC", new String[]{String.valueOf(menu)});
            while (cursor.moveToNext()) {
                PhotoItem2 item = new PhotoItem2();
                // These column indices follow the order of the SELECT list. Adding or moving a
                // column means shifting every index after it.
                item.idx = cursor.getInt(0);
                item.schIdx = cursor.getInt(1);
                item.photo = cursor.getString(2);
                item.useDate = cursor.getString(3);
                item.menu = cursor.getString(4);
                item.uid = cursor.getString(5);
                item.serverIdx = cursor.getString(6);
                item.regDate = cursor.getString(7);
                item.data1 = cursor.getString(8);
                item.data2 = cursor.getString(9);
                item.data3 = cursor.getString(10);
                item.data4 = cursor.getString(11);
                item.data5 = cursor.getString(12);
                item.data6 = cursor.getString(13);
                item.data7 = cursor.getString(14);
                item.data8 = cursor.getString(15);
                item.data9 = cursor.getString(16);
                item.data10 = cursor.getString(17);
                list.add(item);
            }

            db.close();
            cursor.close();
            helper.close();
        }catch (Exception e) {
            LogUtil.logError(e, LogUtil.builder("-->"), "myLog");
        }

        return list;
    }

    // 일정 이미지 날짜별 가져오기
    public ArrayList<PhotoItem2> getPhotoArr_Date(int sch_idx, String use_date)
    {
        // Unlike getPhotoArr, menu is fixed to 'REMIND' and use_date must equal the given value
        // exactly. Photos stored with an empty use_date are therefore not returned here.
        ArrayList<PhotoItem2> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteOpenHelper helper = null;

        try {
            helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            cursor = db.rawQuery("SELECT idx, sch_idx, photo, use_date, menu, uid, server_idx, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10" +
                    " FROM PHOTO_T WHERE sch_idx = "+sch_idx+" AND menu = 'REMIND' AND use_date = ? ORDER BY idx ASC", new String[]{String.valueOf(use_date)});
            while (cursor.moveToNext()) {
                PhotoItem2 item = new PhotoItem2();
                item.idx = cursor.getInt(0);
                item.schIdx = cursor.getInt(1);
                item.photo = cursor.getString(2);
                item.useDate = cursor.getString(3);
                item.menu = cursor.getString(4);
                item.uid = cursor.getString(5);
                item.serverIdx = cursor.getString(6);
                item.regDate = cursor.getString(7);
                item.data1 = cursor.getString(8);
                item.data2 = cursor.getString(9);
                item.data3 = cursor.getString(10);
                item.data4 = cursor.getString(11);
                item.data5 = cursor.getString(12);
                item.data6 = cursor.getString(13);
                item.data7 = cursor.getString(14);
                item.data8 = cursor.getString(15);
                item.data9 = cursor.getString(16);
                item.data10 = cursor.getString(17);
                list.add(item);
            }

            db.close();
            cursor.close();
            helper.close();
        }catch (Exception e) {
            LogUtil.logError(e, LogUtil.builder("-->"), "myLog");
        }

        return list;
    }
    // 일정 이미지 개수 가져오기
    public int getPhotoCount(int sch_idx)
    {
        // Counts every PHOTO_T row for sch_idx regardless of menu or use_date. The count can
        // therefore exceed the size of a getPhotoArr or getPhotoArr_Date result for the same
        // sch_idx.
        int cnt = 0;
        Cursor cursor = null;
        SQLiteOpenHelper helper = null;

        try {
            helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            cursor = db.rawQuery("SELECT COUNT(idx) FROM PHOTO_T WHERE sch_idx = "+sch_idx, null);
            // COUNT always returns exactly one row, so cnt is 0 when nothing matches. It is also 0
            // when the query fails.
            while (cursor.moveToNext()) {
                cnt = cursor.getInt(0);
            }

            db.close();
            cursor.close();
            helper.close();
        }catch (Exception e) {
            LogUtil.logError(e, LogUtil.builder("-->"), "myLog");
        }

        return cnt;
    }


    // 고정(flag = 'Y')된 메모 / 디데이 가져오기
    public ArrayList<ScheduleEvent> getPinDataArr(String menu)
    {
        // Only "MEMO" and "DDAY" are queried, each limited to flag = 'Y' and ordered by order_num.
        // For any other value cursor stays null, the loop below throws, and the catch lets the
        // empty list be returned. A null menu ends the same way at the first equals call.
        ArrayList<ScheduleEvent> scheduleEventList = new ArrayList<>();
        Cursor cursor = null;
        SQLiteOpenHelper helper = null;

        try {
            helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            if(menu.equals("MEMO"))
            {
                // The MEMO and DDAY queries select the same 69 columns in the same order, so the
                // single mapping loop below serves both. Any column change has to be made in both
                // strings.
                cursor = db.rawQuery("SELECT a.idx, a.sch_idx, a.server_idx, a.menu, a.group_idx, a.group_name, a.group_color, a.group_text_color," +
                        " a.tag_idx, a.tag, a.tag_color, a.tag_text_color, a.event_s_time, a.event_e_time, a.event_week, a.start_date," +
                        " a.end_date, a.event_flag, a.sction_start_date, a.ori_start_date, a.ori_end_date, a.s_alarm_yn, a.s_alarm_repeat_yn, a.s_alarm_repeat_minute, a.s_alarm_repeat_count, a.s_alarm_before," +
                        " a.content, a.dday, a.check_yn, a.order_num, a.reg_date, a.flag, a.comment, a.check_date, a.open_yn, a.location," +
                        " a.lat, a.lon, a.uid, a.share_name, a.share_photo, a.share_color, a.share_text_color, a.ori_uid, a.share_type, a.sync_update," +
                        " a.new_yn, a.cal_yn, a.share_msg, a.data1, a.data2, a.data3, a.data4, a.data5, a.data6, a.data7, a.data8, a.data9, a.data10," +
                        " a.data11, a.data12, a.data13, a.data14, a.data15, a.data16, a.data17, a.data18, a.data19, a.data20" +
                        " FROM MEMO_T AS a WHERE menu = 'MEMO' AND a.flag = 'Y' ORDER BY order_num ASC", null);
            } else if(menu.equals("DDAY"))
            {
                cursor = db.rawQuery("SELECT a.idx, a.sch_idx, a.server_idx, a.menu, a.group_idx, a.group_name, a.group_color, a.group_text_color," +
                        " a.tag_idx, a.tag, a.tag_color, a.tag_text_color, a.event_s_time, a.event_e_time, a.event_week, a.start_date," +
                        " a.end_date, a.event_flag, a.sction_start_date, a.ori_start_date, a.ori_end_date, a.s_alarm_yn, a.s_alarm_repeat_yn, a.s_alarm_repeat_minute, a.s_alarm_repeat_count, a.s_alarm_before," +
                        " a.content, a.dday, a.check_yn, a.order_num, a.reg_date, a.flag, a.comment, a.check_date, a.open_yn, a.location," +
                        " a.lat, a.lon, a.uid, a.share_name, a.share_photo, a.share_color, a.share_text_color, a.ori_uid, a.share_type, a.sync_update," +
                        " a.new_yn, a.cal_yn, a.share_msg, a.data1, a.data2, a.data3, a.data4, a.data5, a.data6, a.data7, a.data8, a.data9, a.data10," +
                        " a.data11, a.data12, a.data13, a.data14, a.data15, a.data16, a.data17, a.data18, a.data19, a.data20" +
                        " FROM MEMO_T AS a WHERE menu = 'DDAY' AND a.flag = 'Y' ORDER BY order_num ASC", null);
            }

            while (cursor.moveToNext()) {
                ScheduleEvent item = new ScheduleEvent();
                // Indices 0 to 68 follow the SELECT list order. Inserting a column shifts every
                // index after it.
                item.idx = cursor.getInt(0);
                item.schIdx = cursor.getInt(1);
                item.serverIdx = cursor.getString(2);
                item.menu = cursor.getString(3);
                item.groupIdx = cursor.getInt(4);
                item.groupName = cursor.getString(5);
                item.groupColor = cursor.getString(6);
                item.groupTextColor = cursor.getString(7);
                item.tagIdx = cursor.getInt(8);
                item.tag = cursor.getString(9);
                item.tagColor = cursor.getString(10);
                item.tagTextColor = cursor.getString(11);
                item.eventStartTime = cursor.getString(12);
                item.eventEndTime = cursor.getString(13);
                item.eventWeek = cursor.getString(14);
                item.eventStartDate = cursor.getString(15);
                item.eventEndDate = cursor.getString(16);
                item.eventFlag = cursor.getString(17);
                item.sectionStartDate = cursor.getString(18);
                item.oriEventStartDate = cursor.getString(19);
                item.oriEventEndDate = cursor.getString(20);
                item.startAlarmYn = cursor.getInt(21);
                item.startAlarmRepeatYn = cursor.getInt(22);
                item.startAlarmRepeatMinute = cursor.getInt(23);
                item.startAlarmRepeatCount = cursor.getInt(24);
                item.startAlarmBefore = cursor.getInt(25);
                item.content = cursor.getString(26);
                item.dday = cursor.getString(27);
                item.checkYn = cursor.getInt(28);
                item.orderNum = cursor.getInt(29);
                item.regDate = cursor.getString(30);
                item.flag = cursor.getString(31);
                item.comment = cursor.getString(32);
                item.checkDate = cursor.getString(33);
                item.openYn = cursor.getInt(34);
                item.location = cursor.getString(35);
                item.lat = cursor.getString(36);
                item.lon = cursor.getString(37);
                item.uid = cursor.getString(38);
                item.shareName = cursor.getString(39);
                item.sharePhoto = cursor.getString(40);
                item.shareColor = cursor.getString(41);
                item.shareTextColor = cursor.getString(42);
                item.oriUid = cursor.getString(43);
                item.shareType = cursor.getString(44);
                item.syncUpdate = cursor.getString(45);
                item.newYn = cursor.getInt(46);
                item.calYn = cursor.getInt(47);
                item.shareMsg = cursor.getString(48);
                item.data1 = cursor.getString(49);
                item.data2 = cursor.getString(50);
                item.data3 = cursor.getString(51);
                item.data4 = cursor.getString(52);
                item.data5 = cursor.getString(53);
                item.data6 = cursor.getString(54);
                item.data7 = cursor.getString(55);
                item.data8 = cursor.getString(56);
                item.data9 = cursor.getString(57);
                item.data10 = cursor.getString(58);
                item.data11 = cursor.getString(59);
                item.data12 = cursor.getString(60);
                item.data13 = cursor.getString(61);
                item.data14 = cursor.getString(62);
                item.data15 = cursor.getString(63);
                item.data16 = cursor.getString(64);
                item.data17 = cursor.getString(65);
                item.data18 = cursor.getString(66);
                item.data19 = cursor.getString(67);
                item.data20 = cursor.getString(68);
                scheduleEventList.add(item);
            }

            // Only MEMO items get checklists, photos and comments attached. DDAY items keep
            // whatever ScheduleEvent gives those fields by default.
            if(menu.equals("MEMO"))
            {
                for(int i = 0; i < scheduleEventList.size(); i++) {
                    ArrayList<CheckItem> checkItemArr = new ArrayList<>();
                    // CHECK_T rows are matched on sch_idx equal to the memo's own idx, not its
                    // schIdx. Only rows with an empty use_date are taken.
                    Cursor checkCursor = db.rawQuery("SELECT idx, sch_idx, check_yn, text, use_date, menu, uid, server_idx, check_version, check_idx, reg_date, data1, data2, data3," +
                            " data4, data5, data6, data7, data8, data9, data10 FROM CHECK_T WHERE sch_idx = " + scheduleEventList.get(i).idx + " AND use_date = '' ORDER BY idx ASC", null);
                    while (checkCursor.moveToNext()) {
                        CheckItem items = new CheckItem();
                        items.idx = checkCursor.getInt(0);
                        items.schIdx = checkCursor.getInt(1);
                        items.checkYn = checkCursor.getString(2);
                        items.text = checkCursor.getString(3);
                        items.useDate = checkCursor.getString(4);
                        items.menu = checkCursor.getString(5);
                        items.uid = checkCursor.getString(6);
                        items.serverIdx = checkCursor.getString(7);
                        items.checkVersion = checkCursor.getInt(8);
                        items.checkIdx = checkCursor.getInt(9);
                        items.regDate = checkCursor.getString(10);
                        items.data1 = checkCursor.getString(11);
                        items.data2 = checkCursor.getString(12);
                        items.data3 = checkCursor.getString(13);
                        items.data4 = checkCursor.getString(14);
                        items.data5 = checkCursor.getString(15);
                        items.data6 = checkCursor.getString(16);
                        items.data7 = checkCursor.getString(17);
                        items.data8 = checkCursor.getString(18);
                        items.data9 = checkCursor.getString(19);
                        items.data10 = checkCursor.getString(20);
                        checkItemArr.add(items);
                    }

                    scheduleEventList.get(i).checkItemArr = checkItemArr;

                    ArrayList<PhotoItem2> photoItemArr = new ArrayList<>();
                    // Photos use the same key, the memo's idx, and likewise take only rows with an
                    // empty use_date. Unlike getPhotoArr, there is no menu filter here.
                    cursor = db.rawQuery("SELECT idx, sch_idx, photo, use_date, menu, uid, server_idx, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10" +
                            " FROM PHOTO_T WHERE sch_idx = "+ scheduleEventList.get(i).idx +" AND use_date = '' ORDER BY idx ASC", null);
                    while (cursor.moveToNext()) {
                        PhotoItem2 items = new PhotoItem2();
                        items.idx = cursor.getInt(0);
                        items.schIdx = cursor.getInt(1);
                        items.photo = cursor.getString(2);
                        items.useDate = cursor.getString(3);
                        items.menu = cursor.getString(4);
                        items.uid = cursor.getString(5);
                        items.serverIdx = cursor.getString(6);
                        items.regDate = cursor.getString(7);
                        items.data1 = cursor.getString(8);
                        items.data2 = cursor.getString(9);
                        items.data3 = cursor.getString(10);
                        items.data4 = cursor.getString(11);
                        items.data5 = cursor.getString(12);
                        items.data6 = cursor.getString(13);
                        items.data7 = cursor.getString(14);
                        items.data8 = cursor.getString(15);
                        items.data9 = cursor.getString(16);
                        items.data10 = cursor.getString(17);
                        photoItemArr.add(items);
                    }

                    scheduleEventList.get(i).photoItemArr = photoItemArr;

                    // Comments are loaded only when shareType is "sync". For other memos,
                    // commentItemArr is not assigned here.
                    if(ReminderUtils.nvl(scheduleEventList.get(i).shareType).equals("sync")) {
                        // 댓글 가져오기 : 공유
                        ArrayList<CommentItem> commentItemArr = new ArrayList<>();
                        // Comments are matched by serverIdx rather than idx and are returned
                        // highest c_idx first.
                        cursor = db.rawQuery("SELECT idx, sch_idx, c_idx, flag, menu, event_flag, start_date, server_idx, sync_update, text," +
                                " share_uid, share_name, share_photo, share_color, share_text_color, server_date, reg_date," +
                                " data1, data2, data3, data4, data5, data6, data7, data8, data9, data10" +
                                " FROM COMMENT_T WHERE server_idx = ? ORDER BY c_idx DESC", new String[]{String.valueOf(scheduleEventList.get(i).serverIdx)});
                        while (cursor.moveToNext()) {
                            CommentItem items = new CommentItem();
                            items.idx = cursor.getInt(0);
                            items.schIdx = cursor.getInt(1);
                            items.cIdx = cursor.getInt(2);
                            items.flag = cursor.getString(3);
                            items.menu = cursor.getString(4);
                            items.eventFlag = cursor.getString(5);
                            items.startDate = cursor.getString(6);
                            items.serverIdx = cursor.getString(7);
                            items.syncUpdate = cursor.getString(8);
                            items.text = cursor.getString(9);
                            items.shareUid = cursor.getString(10);
                            items.shareName = cursor.getString(11);
                            items.sharePhoto = cursor.getString(12);
                            items.shareColor = cursor.getString(13);
                            items.shareTextColor = cursor.getString(14);
                            items.serverDate = cursor.getString(15);
                            items.regDate = cursor.getString(16);
                            items.data1 = cursor.getString(17);
                            items.data2 = cursor.getString(18);
                            items.data3 = cursor.getString(19);
                            items.data4 = cursor.getString(20);
                            items.data5 = cursor.getString(21);
                            items.data6 = cursor.getString(22);
                            items.data7 = cursor.getString(23);
                            items.data8 = cursor.getString(24);
                            items.data9 = cursor.getString(25);
                            items.data10 = cursor.getString(26);
                            commentItemArr.add(items);
                        }

                        for(int k = 0; k < commentItemArr.size(); k++)
                        {
                            ArrayList<CommentPhotoItem> commentPhotoItemArr = new ArrayList<>();
                            // Comment photos are looked up by c_idx alone, with one query per
                            // comment.
                            cursor = db.rawQuery("SELECT idx, c_idx, sch_idx, photo, order_num, share_uid, server_idx, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10" +
                                    " FROM COMMENT_PHOTO_T WHERE c_idx = "+ commentItemArr.get(k).cIdx +" ORDER BY idx ASC", null);
                            while (cursor.moveToNext()) {
                                CommentPhotoItem items = new CommentPhotoItem();
                                items.idx = cursor.getInt(0);
                                items.cIdx = cursor.getInt(1);
                                items.schidx = cursor.getInt(2);
                                items.photo = cursor.getString(3);
                                items.orderNum = cursor.getInt(4);
                                items.shareUid = cursor.getString(5);
                                items.serverIdx = cursor.getString(6);
                                items.regDate = cursor.getString(7);
                                items.data1 = cursor.getString(8);
                                items.data2 = cursor.getString(9);
                                items.data3 = cursor.getString(10);
                                items.data4 = cursor.getString(11);
                                items.data5 = cursor.getString(12);
                                items.data6 = cursor.getString(13);
                                items.data7 = cursor.getString(14);
                                items.data8 = cursor.getString(15);
                                items.data9 = cursor.getString(16);
                                items.data10 = cursor.getString(17);
                                commentPhotoItemArr.add(items);
                            }

                            commentItemArr.get(k).commentPhotoItemArr = commentPhotoItemArr;
                        }

                        scheduleEventList.get(i).commentItemArr = commentItemArr;
                    }
                }
            }

            db.close();
            cursor.close();
            helper.close();
        }catch (Exception e) {
            LogUtil.logError(e, LogUtil.builder("-->"), "myLog");
        }

        // If a nested query throws, every event already read is still returned. Events after the
        // failing one lack their attached lists.
        return scheduleEventList;
    }

/**
 * Each method opens the database for reading and runs its own queries. Failures are reported only
 * through LogUtil, and the method returns a default value instead of throwing.
 */

    /**
     * Every method builds a new RemindDbHelper from this context on each call, so it has to be set
     * before any method is used.
     */

    // 프로필 정보
    public Profile getProfile(){

        // Each row replaces the previous profile, so with several PROFILE_T rows the last one read
        // is returned. An empty table or any exception returns null.
        Profile profile = null;

        try {

            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT ");
            sql.append("idx, name, photo, email, pwd, color, text_color, uid, reg_date ");
            sql.append("FROM PROFILE_T ");
            Cursor cursor = db.rawQuery(sql.toString(), null);

            while(cursor.moveToNext()){

                profile = new Profile();
                profile.idx = cursor.getInt(0);
                profile.name = cursor.getString(1);
                profile.photo = cursor.getString(2);
                profile.email = cursor.getString(3);
                profile.pwd = cursor.getString(4);
                profile.color = cursor.getString(5);
                profile.textColor = cursor.getString(6);
                profile.uid = cursor.getString(7);
                profile.regDate = cursor.getString(8);

            }

            db.close();
            cursor.close();
            dbHelper.close();

        }catch (Exception e){

            LogUtil.logException(e, LogUtil.builder("-->"), "myLog");
        }

        return profile;

    }

    // Push 이력정보
    public int getPushCheck(int  pushIdx){

        // Counts PUSH_T rows whose push_idx equals pushIdx. COUNT always yields one row, so 0
        // means either no match or a failed query. pushIdx is an int, so it is written into the
        // SQL text rather than bound.
        int count = 0;

        try {

            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT ");
            sql.append("COUNT(IDX) ");
            sql.append("FROM PUSH_T ");
            sql.append("WHERE push_idx = " + pushIdx);
            Cursor cursor = db.rawQuery(sql.toString(), null);

            while(cursor.moveToNext()){

                count = cursor.getInt(0);

            }

            db.close();
            cursor.close();
            dbHelper.close();

        }catch (Exception e){

            LogUtil.logException(e, LogUtil.builder("-->"), "myLog");

        }

        return count;
    }

    /**
     * Returns the push_idx of the PUSH_T row with the highest idx whose server_idx equals uid, or
     * 0 when none matches or the query fails. String.valueOf turns a null uid into the text
     * "null", which is then matched literally.
     */
    public int getPushIdx(String uid){

        int pushIdx = 0;

        try {

            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT ");
            sql.append("push_idx ");
            sql.append("FROM PUSH_T ");
            sql.append("WHERE server_idx = ? ");
            sql.append("ORDER BY idx DESC LIMIT 1 ");
            Cursor cursor = db.rawQuery(sql.toString(), new String[]{ String.valueOf(uid) });

            while(cursor.moveToNext()){

                pushIdx = cursor.getInt(0);

            }

            db.close();
            cursor.close();
            dbHelper.close();

        }catch (Exception e){

            LogUtil.logException(e, LogUtil.builder("-->"), "myLog");

        }

        return pushIdx;
    }

    // 즐겨찾기 카운트
    public int getQuickCount(String calendarType){

        // Counts quick-menu setting rows in TABLE_1 whose data5 equals calendarType and returns 0
        // on any exception. A null calendarType is bound as the text "null".
        int count = 0;

        try {

            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT ");
            sql.append("COUNT(idx) ");
            sql.append("FROM TABLE_1 ");
            sql.append("WHERE data1 = 'QUICK_MENU' ");
            sql.append("AND data2 = 'QUICK_MENU_SETTING' ");
            sql.append("AND data5 = ?");
            Cursor cursor = db.rawQuery(sql.toString(), new String[]{ String.valueOf(calendarType) });

            while(cursor.moveToNext()){

                count = cursor.getInt(0);

            }

            db.close();
            cursor.close();
            dbHelper.close();

        }catch (Exception e){

            LogUtil.logException(e, LogUtil.builder("-->"), "myLog");

        }

        return count;

    }

    // 즐겨찾기 List
    public ArrayList<PhotoItem> getQuickMenuList(){

        // Returns every quick-menu setting row from TABLE_1, whatever its data5. The list is empty
        // when nothing matches and holds only the rows read so far if an exception occurs.
        ArrayList<PhotoItem>  photoArr = new ArrayList<PhotoItem>();

        try {

            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT ");
            sql.append("idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, ");
            sql.append("data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, ");
            sql.append("data21, data22, data23, data24, data25, data26, data27, data28, data29, data30 ");
            sql.append("FROM TABLE_1 ");
            sql.append("WHERE data1 = 'QUICK_MENU' ");
            sql.append("AND data2 = 'QUICK_MENU_SETTING' ");
            Cursor cursor = db.rawQuery(sql.toString(), null);

            // Cursor column i maps to dataI, with idx at index 0, so the SELECT order must stay
            // idx, data1 through data30.
            while(cursor.moveToNext()){

                PhotoItem photoItem = new PhotoItem();
                photoItem.idx = cursor.getInt(0);
                photoItem.data1 = cursor.getString(1);
                photoItem.data2 = cursor.getString(2);
                photoItem.data3 = cursor.getString(3);
                photoItem.data4 = cursor.getString(4);
                photoItem.data5 = cursor.getString(5);
                photoItem.data6 = cursor.getString(6);
                photoItem.data7 = cursor.getString(7);
                photoItem.data8 = cursor.getString(8);
                photoItem.data9 = cursor.getString(9);
                photoItem.data10 = cursor.getString(10);
                photoItem.data11 = cursor.getString(11);
                photoItem.data12 = cursor.getString(12);
                photoItem.data13 = cursor.getString(13);
                photoItem.data14 = cursor.getString(14);
                photoItem.data15 = cursor.getString(15);
                photoItem.data16 = cursor.getString(16);
                photoItem.data17 = cursor.getString(17);
                photoItem.data18 = cursor.getString(18);
                photoItem.data19 = cursor.getString(19);
                photoItem.data20 = cursor.getString(20);
                photoItem.data21 = cursor.getString(21);
                photoItem.data22 = cursor.getString(22);
                photoItem.data23 = cursor.getString(23);
                photoItem.data24 = cursor.getString(24);
                photoItem.data25 = cursor.getString(25);
                photoItem.data26 = cursor.getString(26);
                photoItem.data27 = cursor.getString(27);
                photoItem.data28 = cursor.getString(28);
                photoItem.data29 = cursor.getString(29);
                photoItem.data30 = cursor.getString(30);

                photoArr.add(photoItem);
            }

            db.close();
            cursor.close();
            dbHelper.close();

        }catch (Exception e){

            LogUtil.logException(e, LogUtil.builder("-->"), "myLog");
        }

        return photoArr;

    }

    // Event 정보 가져오기
    public ScheduleEvent getRemind(int idx, int schIdx, String startDate, String uid){

        // Returns null when no REMIND_T row matches or the first query fails. startDate is bound
        // with String.valueOf, so a null startDate becomes the text "null" and is matched
        // literally.
        ScheduleEvent scheduleEvent = null;

        try {

            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT ");
            sql.append("idx, sch_idx, server_idx, menu, group_idx, group_name, group_color, ");
            sql.append("group_text_color, tag_idx, tag, tag_color, tag_text_color, event_s_time, ");
            sql.append("event_e_time, event_week, start_date, end_date, event_flag, ");
            sql.append("sction_start_date, ori_start_date, ori_end_date,  ");
            sql.append("s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute, s_alarm_repeat_count, s_alarm_before, ");
            sql.append("e_alarm_yn, e_alarm_repeat_yn, e_alarm_repeat_minute, e_alarm_repeat_count, e_alarm_before, ");
            sql.append("b_alarm_yn, b_alarm_type, b_alarm_time, ");
            sql.append("content, dday, check_yn, order_num, reg_date, flag, comment, check_date, open_yn, location, lat, lon, uid, ");
            sql.append("share_name, share_photo, share_color, share_text_color, ori_uid, share_type, sync_update, new_yn, cal_yn, share_msg, ");
            sql.append("data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, ");
            sql.append("data11, data12, data13, data14, data15, data16, data17, data18, data19, data20 ");
            sql.append("FROM REMIND_T ");
            // The bare SELECT text is kept before any WHERE is added, so the server_idx lookup
            // below reuses the same column list and the same cursor indexes. It ends in a space,
            // which the appended WHERE relies on.
            String remindSelect = sql.toString();
            String[] args = null;
            // A positive idx selects one row by its own key. Zero or a negative idx falls back to
            // sch_idx plus start_date, with only startDate bound as a parameter.
            if(idx > 0) {
                sql.append("WHERE idx = " + idx);
            }else{
                sql.append("WHERE sch_idx = " + schIdx + " AND start_date = ? ");
                args = new String[]{ String.valueOf(startDate) };
            }
            Cursor cursor = db.rawQuery(sql.toString(), args);
            // 서버 idx 가 있으면 서버 idx 로 다시 조회
            if(!ReminderUtils.nvl(uid).equals("")){
                cursor = db.rawQuery(remindSelect + "WHERE server_idx = ? AND start_date = ? ",
                        new String[]{ uid, String.valueOf(startDate) });
            }

            // If several rows match, each one overwrites scheduleEvent and the last row read wins.
            // With no match the method returns null and none of the child queries run.
            while(cursor.moveToNext()){

                // Column indexes follow the SELECT list above in order, from 0 for idx through 76
                // for data20. Inserting or removing a column there shifts every index after it.
                scheduleEvent = new ScheduleEvent();
                scheduleEvent.idx = cursor.getInt(0);
                scheduleEvent.schIdx = cursor.getInt(1);
                scheduleEvent.serverIdx = cursor.getString(2);
                scheduleEvent.menu = cursor.getString(3);
                scheduleEvent.groupIdx = cursor.getInt(4);
                scheduleEvent.groupName = cursor.getString(5);
                scheduleEvent.groupColor = cursor.getString(6);
                scheduleEvent.groupTextColor = cursor.getString(7);
                scheduleEvent.tagIdx = cursor.getInt(8);
                scheduleEvent.tag = cursor.getString(9);
                scheduleEvent.tagColor = cursor.getString(10);
                scheduleEvent.tagTextColor = cursor.getString(11);
                scheduleEvent.eventStartTime = cursor.getString(12);
                scheduleEvent.eventEndTime = cursor.getString(13);
                scheduleEvent.eventWeek = cursor.getString(14);
                scheduleEvent.eventStartDate = cursor.getString(15);
                scheduleEvent.eventEndDate = cursor.getString(16);
                scheduleEvent.eventFlag = cursor.getString(17);
                scheduleEvent.sectionStartDate = cursor.getString(18);
                scheduleEvent.oriEventStartDate = cursor.getString(19);
                scheduleEvent.oriEventEndDate = cursor.getString(20);
                scheduleEvent.startAlarmYn = cursor.getInt(21);
                scheduleEvent.startAlarmRepeatYn = cursor.getInt(22);
                scheduleEvent.startAlarmRepeatMinute = cursor.getInt(23);
                scheduleEvent.startAlarmRepeatCount = cursor.getInt(24);
                scheduleEvent.startAlarmBefore = cursor.getInt(25);
                scheduleEvent.endAlarmYn = cursor.getInt(26);
                scheduleEvent.endAlarmRepeatYn = cursor.getInt(27);
                scheduleEvent.endAlarmRepeatMinute = cursor.getInt(28);
                scheduleEvent.endAlarmRepeatCount = cursor.getInt(29);
                scheduleEvent.endAlarmBefore = cursor.getInt(30);
                scheduleEvent.beforeAlarmYn = cursor.getInt(31);
                scheduleEvent.beforeAlarmType = cursor.getInt(32);
                scheduleEvent.beforeAlarmTime = cursor.getString(33);
                scheduleEvent.content = cursor.getString(34);
                scheduleEvent.dday = cursor.getString(35);
                scheduleEvent.checkYn = cursor.getInt(36);
                scheduleEvent.orderNum = cursor.getInt(37);
                scheduleEvent.regDate = cursor.getString(38);
                scheduleEvent.flag = cursor.getString(39);
                scheduleEvent.comment = cursor.getString(40);
                scheduleEvent.checkDate = cursor.getString(41);
                scheduleEvent.openYn = cursor.getInt(42);
                scheduleEvent.location = cursor.getString(43);
                scheduleEvent.lat = cursor.getString(44);
                scheduleEvent.lon = cursor.getString(45);
                scheduleEvent.uid = cursor.getString(46);
                scheduleEvent.shareName = cursor.getString(47);
                scheduleEvent.sharePhoto = cursor.getString(48);
                scheduleEvent.shareColor = cursor.getString(49);
                scheduleEvent.shareTextColor = cursor.getString(50);
                scheduleEvent.oriUid = cursor.getString(51);
                scheduleEvent.shareType = cursor.getString(52);
                scheduleEvent.syncUpdate = cursor.getString(53);
                scheduleEvent.newYn = cursor.getInt(54);
                scheduleEvent.calYn = cursor.getInt(55);
                scheduleEvent.shareMsg = cursor.getString(56);
                scheduleEvent.data1 = cursor.getString(57);
                scheduleEvent.data2 = cursor.getString(58);
                scheduleEvent.data3 = cursor.getString(59);
                scheduleEvent.data4 = cursor.getString(60);
                scheduleEvent.data5 = cursor.getString(61);
                scheduleEvent.data6 = cursor.getString(62);
                scheduleEvent.data7 = cursor.getString(63);
                scheduleEvent.data8 = cursor.getString(64);
                scheduleEvent.data9 = cursor.getString(65);
                scheduleEvent.data10 = cursor.getString(66);
                scheduleEvent.data11 = cursor.getString(67);
                scheduleEvent.data12 = cursor.getString(68);
                scheduleEvent.data13 = cursor.getString(69);
                scheduleEvent.data14 = cursor.getString(70);
                scheduleEvent.data15 = cursor.getString(71);
                scheduleEvent.data16 = cursor.getString(72);
                scheduleEvent.data17 = cursor.getString(73);
                scheduleEvent.data18 = cursor.getString(74);
                scheduleEvent.data19 = cursor.getString(75);
                scheduleEvent.data20 = cursor.getString(76);

            }

            // Everything below keys on the row actually found, scheduleEvent.schIdx and
            // eventStartDate, not on the arguments. A row found by idx or server_idx therefore
            // brings the check items, photos and comments of its own sch_idx and start date.
            if(scheduleEvent != null){

                // Check 가져오기
                ArrayList<CheckItem>  checkItemArr = new ArrayList<CheckItem>();
                sql = new StringBuilder();
                sql.append("SELECT ");
                sql.append("idx, sch_idx, check_yn, text, use_date, menu, uid, server_idx, check_version, check_idx, reg_date, ");
                sql.append("data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 ");
                sql.append("FROM CHECK_T ");
                sql.append("WHERE sch_idx = " + scheduleEvent.schIdx + " AND use_date = ? ");
                sql.append("ORDER BY idx ASC");
                // Check items, and the photos below, are limited to the event's start date through
                // use_date and come back in ascending idx.
                Cursor checkCursor = db.rawQuery(sql.toString(), new String[]{ String.valueOf(scheduleEvent.eventStartDate) });

                while(checkCursor.moveToNext()){

                    CheckItem checkItem = new CheckItem();
                    checkItem.idx = checkCursor.getInt(0);
                    checkItem.schIdx = checkCursor.getInt(1);
                    checkItem.checkYn = checkCursor.getString(2);
                    checkItem.text = checkCursor.getString(3);
                    checkItem.useDate = checkCursor.getString(4);
                    checkItem.menu = checkCursor.getString(5);
                    checkItem.uid = checkCursor.getString(6);
                    checkItem.serverIdx = checkCursor.getString(7);
                    checkItem.checkVersion = checkCursor.getInt(8);
                    checkItem.checkIdx = checkCursor.getInt(9);
                    checkItem.regDate = checkCursor.getString(10);
                    checkItem.data1 = checkCursor.getString(11);
                    checkItem.data2 = checkCursor.getString(12);
                    checkItem.data3 = checkCursor.getString(13);
                    checkItem.data4 = checkCursor.getString(14);
                    checkItem.data5 = checkCursor.getString(15);
                    checkItem.data6 = checkCursor.getString(16);
                    checkItem.data7 = checkCursor.getString(17);
                    checkItem.data8 = checkCursor.getString(18);
                    checkItem.data9 = checkCursor.getString(19);
                    checkItem.data10 = checkCursor.getString(20);

                    checkItemArr.add(checkItem);

                }

                scheduleEvent.checkItemArr = checkItemArr;

                // Photo List Add
                ArrayList<PhotoItem2>  photoItemArr = new ArrayList<PhotoItem2>();
                sql = new StringBuilder();
                sql.append("SELECT ");
                sql.append("idx, sch_idx, photo, use_date, menu, uid, server_idx, reg_date, ");
                sql.append("data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 ");
                sql.append("FROM PHOTO_T ");
                sql.append("WHERE sch_idx = " + scheduleEvent.schIdx + " AND use_date = ? ");
                sql.append("ORDER BY idx ASC");
                cursor = db.rawQuery(sql.toString(), new String[]{ String.valueOf(scheduleEvent.eventStartDate) });

                while(cursor.moveToNext()){

                    PhotoItem2 photoItem = new PhotoItem2();
                    photoItem.idx = cursor.getInt(0);
                    photoItem.schIdx = cursor.getInt(1);
                    photoItem.photo = cursor.getString(2);
                    photoItem.useDate = cursor.getString(3);
                    photoItem.menu = cursor.getString(4);
                    photoItem.uid = cursor.getString(5);
                    photoItem.serverIdx = cursor.getString(6);
                    photoItem.regDate = cursor.getString(7);
                    photoItem.data1 = cursor.getString(8);
                    photoItem.data2 = cursor.getString(9);
                    photoItem.data3 = cursor.getString(10);
                    photoItem.data4 = cursor.getString(11);
                    photoItem.data5 = cursor.getString(12);
                    photoItem.data6 = cursor.getString(13);
                    photoItem.data7 = cursor.getString(14);
                    photoItem.data8 = cursor.getString(15);
                    photoItem.data9 = cursor.getString(16);
                    photoItem.data10 = cursor.getString(17);
                    photoItemArr.add(photoItem);

                }

                scheduleEvent.photoItemArr = photoItemArr;

                // Comment List
                if(ReminderUtils.nvl(scheduleEvent.shareType).equals("sync")){

                    ArrayList<CommentItem> commentItemArr = new ArrayList<CommentItem>();
                    // A SECTION event takes every comment with its server_idx across all dates,
                    // while any other event flag also filters on its start_date. Both lists come
                    // back in descending c_idx.
                    if(ReminderUtils.nvl(scheduleEvent.eventFlag).equals("SECTION")){
                        sql = new StringBuilder();
                        sql.append("SELECT ");
                        sql.append("idx, sch_idx, c_idx, flag, menu, event_flag, start_date, server_idx, sync_update, ");
                        sql.append("text, share_uid, share_name, share_photo, share_color, share_text_color, server_date, reg_date, ");
                        sql.append("data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 ");
                        sql.append("FROM COMMENT_T ");
                        sql.append("WHERE server_idx = ? ");
                        sql.append("ORDER BY c_idx DESC");
                        cursor = db.rawQuery(sql.toString(), new String[]{ String.valueOf(scheduleEvent.serverIdx) });
                    }else{
                        sql = new StringBuilder();
                        sql.append("SELECT ");
                        sql.append("idx, sch_idx, c_idx, flag, menu, event_flag, start_date, server_idx, sync_update, ");
                        sql.append("text, share_uid, share_name, share_photo, share_color, share_text_color, server_date, reg_date, ");
                        sql.append("data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 ");
                        sql.append("FROM COMMENT_T ");
                        sql.append("WHERE server_idx = ? AND start_date = ? ");
                        sql.append("ORDER BY c_idx DESC");
                        cursor = db.rawQuery(sql.toString(), new String[]{ String.valueOf(scheduleEvent.serverIdx), String.valueOf(scheduleEvent.eventStartDate) });
                    }

                    while(cursor.moveToNext()){

                        CommentItem commentItem = new CommentItem();
                        commentItem.idx = cursor.getInt(0);
                        commentItem.schIdx = cursor.getInt(1);
                        commentItem.cIdx = cursor.getInt(2);
                        commentItem.flag = cursor.getString(3);
                        commentItem.menu = cursor.getString(4);
                        commentItem.eventFlag = cursor.getString(5);
                        commentItem.startDate = cursor.getString(6);
                        commentItem.serverIdx = cursor.getString(7);
                        commentItem.syncUpdate = cursor.getString(8);
                        commentItem.text = cursor.getString(9);
                        commentItem.shareUid = cursor.getString(10);
                        commentItem.shareName = cursor.getString(11);
                        commentItem.sharePhoto = cursor.getString(12);
                        commentItem.shareColor = cursor.getString(13);
                        commentItem.shareTextColor = cursor.getString(14);
                        commentItem.serverDate = cursor.getString(15);
                        commentItem.regDate = cursor.getString(16);
                        commentItem.data1 = cursor.getString(17);
                        commentItem.data2 = cursor.getString(18);
                        commentItem.data3 = cursor.getString(19);
                        commentItem.data4 = cursor.getString(20);
                        commentItem.data5 = cursor.getString(21);
                        commentItem.data6 = cursor.getString(22);
                        commentItem.data7 = cursor.getString(23);
                        commentItem.data8 = cursor.getString(24);
                        commentItem.data9 = cursor.getString(25);
                        commentItem.data10 = cursor.getString(26);

                        commentItemArr.add(commentItem);

                    }

                    // Photos are fetched with one query per comment, matched on c_idx and ordered
                    // by idx, so the number of queries grows with the number of comments.
                    for(int i = 0; i < commentItemArr.size(); i++){

                        ArrayList<CommentPhotoItem> commentPhotoArr = new ArrayList<CommentPhotoItem>();
                        // Photo List
                        sql = new StringBuilder();
                        sql.append("SELECT ");
                        sql.append("idx, c_idx, sch_idx, photo, order_num ,");
                        sql.append("share_uid, server_idx, reg_date, data1, data2, ");
                        sql.append("data3, data4, data5, data6, data7, ");
                        sql.append("data8, data9, data10 ");
                        sql.append("FROM COMMENT_PHOTO_T ");
                        sql.append("WHERE c_idx = " + commentItemArr.get(i).cIdx + " ");
                        sql.append("ORDER BY idx ASC");
                        cursor = db.rawQuery(sql.toString(), null);

                        while(cursor.moveToNext()){

                            CommentPhotoItem commentPhotoItem = new CommentPhotoItem();
                            commentPhotoItem.idx = cursor.getInt(0);
                            commentPhotoItem.cIdx = cursor.getInt(1);
                            commentPhotoItem.schidx = cursor.getInt(2);
                            commentPhotoItem.photo = cursor.getString(3);
                            commentPhotoItem.orderNum = cursor.getInt(4);
                            commentPhotoItem.shareUid = cursor.getString(5);
                            commentPhotoItem.serverIdx = cursor.getString(6);
                            commentPhotoItem.regDate = cursor.getString(7);
                            commentPhotoItem.data1 = cursor.getString(8);
                            commentPhotoItem.data2 = cursor.getString(9);
                            commentPhotoItem.data3 = cursor.getString(10);
                            commentPhotoItem.data4 = cursor.getString(11);
                            commentPhotoItem.data5 = cursor.getString(12);
                            commentPhotoItem.data6 = cursor.getString(13);
                            commentPhotoItem.data7 = cursor.getString(14);
                            commentPhotoItem.data8 = cursor.getString(15);
                            commentPhotoItem.data9 = cursor.getString(16);
                            commentPhotoItem.data10 = cursor.getString(17);

                            commentPhotoArr.add(commentPhotoItem);

                        }

                        commentItemArr.get(i).commentPhotoItemArr = commentPhotoArr;

                    }

                    scheduleEvent.commentItemArr = commentItemArr;

                }

                // 습관이면 습관 시작 시간 가져오기
                if(ReminderUtils.nvl(scheduleEvent.data4).equals("Y")){
                    sql = new StringBuilder();
                    sql.append("SELECT ");
                    sql.append("start_date ");
                    sql.append("FROM REMIND_T ");
                    sql.append("WHERE data4 = 'Y' AND sch_idx = " + scheduleEvent.schIdx + " ");
                    sql.append("ORDER BY start_date ASC LIMIT 1");
                    cursor = db.rawQuery(sql.toString(), null);
                    String habitStartDate = "";
                    while(cursor.moveToNext()){
                        habitStartDate = cursor.getString(0);
                    }
                    scheduleEvent.habitStartDate = habitStartDate;
                }

            }

            db.close();
            cursor.close();
            dbHelper.close();

        }catch (Exception e){

            LogUtil.logException(e, LogUtil.builder("-->"), "myLog");

        }

        return scheduleEvent;
    }



/**
 * Reads reminders, with their check items, photos and comments, from the database opened through
 * RemindDbHelper. context must be set before any call, because each call builds a new helper from
 * it and closes it again before returning.
 */


    /**
     * 알림 리스트 (날짜)
     */
    public ArrayList<ScheduleEvent> getRemindArr(String eventDate) {
        // Any exception is logged and swallowed, so the caller always gets a list. After a failure
        // the list holds only the events read up to that point, and the last of them may lack some
        // child lists.
        ArrayList<ScheduleEvent> scheduleEventArr = new ArrayList<>();

        try {

            SQLiteOpenHelper sh = new RemindDbHelper(context);
            SQLiteDatabase db = sh.getReadableDatabase();

            // 1. SELECT 처리
            String querySQL = "";
            String sqlClause = "";
            String sqlClause10 = "";
            String sqlClauseOrder = "";

            // SELECT 절
            sqlClause = "SELECT * FROM";

            // SELECT * over this subquery returns the columns in exactly this order, and the reads
            // below use fixed positions 0 to 76. Adding, removing or moving a column here shifts
            // every later index. event_s_time_order comes last, at 77, and is only a sort key. It
            // maps '' and the text 'null' to '00:00' so untimed rows sort as midnight; a real SQL
            // NULL matches neither WHEN and stays NULL.
            sqlClause += "(SELECT idx, sch_idx, server_idx, menu," +
                    " group_idx, group_name, group_color, group_text_color," +
                    " tag_idx, tag, tag_color, tag_text_color," +
                    " event_s_time, event_e_time, event_week, start_date," +
                    " end_date, event_flag, sction_start_date,  ori_start_date," +
                    " ori_end_date, s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute," +
                    " s_alarm_repeat_count, s_alarm_before, e_alarm_yn, e_alarm_repeat_yn," +
                    " e_alarm_repeat_minute, e_alarm_repeat_count, e_alarm_before, b_alarm_yn," +
                    " b_alarm_type, b_alarm_time, content,  dday," +
                    " check_yn, order_num, reg_date, flag," +
                    " comment, check_date, open_yn, location," +
                    " lat, lon, uid, share_name," +
                    " share_photo, share_color, share_text_color, ori_uid," +
                    " share_type, sync_update,  new_yn, cal_yn," +
                    " share_msg, data1, data2, data3," +
                    " data4, data5, data6, data7," +
                    " data8, data9, data10, data11," +
                    " data12, data13, data14, data15," +
                    " data16, data17, data18, data19," +
                    " data20" +
                    ", case event_s_time when '' then '00:00' when 'null' then '00:00' else event_s_time end 'event_s_time_order' " +
                    " FROM REMIND_T ORDER BY ";


            AppSettings.getInstance();
            // "N" orders rows that share an order_num by oldest reg_date first. "Y" orders them by
            // newest reg_date first. Any other value sorts them by start time (event_s_time_order)
            // before reg_date.
            if (ReminderUtils.nvl(AppSettings.remindAddSort).equals("N")) {
                sqlClauseOrder = "order_num, reg_date asc) AS a";
            } else {
                AppSettings.getInstance();
                if (ReminderUtils.nvl(AppSettings.remindAddSort).equals("Y")) {
                    sqlClauseOrder = "order_num asc, reg_date desc) AS a";
                } else {
                    sqlClauseOrder = "order_num, event_s_time_order, reg_date asc) AS a";
                }
            }

            // Rows whose data10 is '1' are dropped. A NULL data10 also fails <> '1' in SQL, so
            // those rows are dropped too.
            sqlClause10 = "  WHERE start_date = ?" + " AND data10 <> '1'";

            // SQL does not promise that a subquery's ORDER BY survives the outer query, so only
            // the outer ORDER BY order_num is binding. Ties on order_num come back in whatever
            // order SQLite yields. A null eventDate is bound by String.valueOf as the text "null",
            // which only matches a start_date holding that same text.
            querySQL = sqlClause + sqlClauseOrder + sqlClause10;

            // Order
            querySQL += " ORDER BY order_num ASC";

            // 모든 SELECT 절을 합침
            Cursor cursor = db.rawQuery(querySQL, new String[]{String.valueOf(eventDate)});

            // Each row becomes one ScheduleEvent. An empty result leaves the list empty, but the
            // per-event loop below still runs zero times and the method returns normally.
            while (cursor.moveToNext()) {
                ScheduleEvent scheduleEvent = new ScheduleEvent();
                scheduleEvent.idx = cursor.getInt(0);
                scheduleEvent.schIdx = cursor.getInt(1);
                scheduleEvent.serverIdx = cursor.getString(2);
                scheduleEvent.menu = cursor.getString(3);
                scheduleEvent.groupIdx = cursor.getInt(4);
                scheduleEvent.groupName = cursor.getString(5);
                scheduleEvent.groupColor = cursor.getString(6);
                scheduleEvent.groupTextColor = cursor.getString(7);
                scheduleEvent.tagIdx = cursor.getInt(8);
                scheduleEvent.tag = cursor.getString(9);
                scheduleEvent.tagColor = cursor.getString(10);
                scheduleEvent.tagTextColor = cursor.getString(11);
                scheduleEvent.eventStartTime = cursor.getString(12);
                scheduleEvent.eventEndTime = cursor.getString(13);
                scheduleEvent.eventWeek = cursor.getString(14);
                scheduleEvent.eventStartDate = cursor.getString(15);
                scheduleEvent.eventEndDate = cursor.getString(16);
                scheduleEvent.eventFlag = cursor.getString(17);
                scheduleEvent.sectionStartDate = cursor.getString(18);
                scheduleEvent.oriEventStartDate = cursor.getString(19);
                scheduleEvent.oriEventEndDate = cursor.getString(20);
                scheduleEvent.startAlarmYn = cursor.getInt(21);
                scheduleEvent.startAlarmRepeatYn = cursor.getInt(22);
                scheduleEvent.startAlarmRepeatMinute = cursor.getInt(23);
                scheduleEvent.startAlarmRepeatCount = cursor.getInt(24);
                scheduleEvent.startAlarmBefore = cursor.getInt(25);
                scheduleEvent.endAlarmYn = cursor.getInt(26);
                scheduleEvent.endAlarmRepeatYn = cursor.getInt(27);
                scheduleEvent.endAlarmRepeatMinute = cursor.getInt(28);
                scheduleEvent.endAlarmRepeatCount = cursor.getInt(29);
                scheduleEvent.endAlarmBefore = cursor.getInt(30);
                scheduleEvent.beforeAlarmYn = cursor.getInt(31);
                scheduleEvent.beforeAlarmType = cursor.getInt(32);
                scheduleEvent.beforeAlarmTime = cursor.getString(33);
                scheduleEvent.content = cursor.getString(34);
                scheduleEvent.dday = cursor.getString(35);
                scheduleEvent.checkYn = cursor.getInt(36);
                scheduleEvent.orderNum = cursor.getInt(37);
                scheduleEvent.regDate = cursor.getString(38);
                scheduleEvent.flag = cursor.getString(39);
                scheduleEvent.comment = cursor.getString(40);
                scheduleEvent.checkDate = cursor.getString(41);
                scheduleEvent.openYn = cursor.getInt(42);
                scheduleEvent.location = cursor.getString(43);
                scheduleEvent.lat = cursor.getString(44);
                scheduleEvent.lon = cursor.getString(45);
                scheduleEvent.uid = cursor.getString(46);
                scheduleEvent.shareName = cursor.getString(47);
                scheduleEvent.sharePhoto = cursor.getString(48);
                scheduleEvent.shareColor = cursor.getString(49);
                scheduleEvent.shareTextColor = cursor.getString(50);
                scheduleEvent.oriUid = cursor.getString(51);
                scheduleEvent.shareType = cursor.getString(52);
                scheduleEvent.syncUpdate = cursor.getString(53);
                scheduleEvent.newYn = cursor.getInt(54);
                scheduleEvent.calYn = cursor.getInt(55);
                scheduleEvent.shareMsg = cursor.getString(56);
                scheduleEvent.data1 = cursor.getString(57);
                scheduleEvent.data2 = cursor.getString(58);
                scheduleEvent.data3 = cursor.getString(59);
                scheduleEvent.data4 = cursor.getString(60);
                scheduleEvent.data5 = cursor.getString(61);
                scheduleEvent.data6 = cursor.getString(62);
                scheduleEvent.data7 = cursor.getString(63);
                scheduleEvent.data8 = cursor.getString(64);
                scheduleEvent.data9 = cursor.getString(65);
                scheduleEvent.data10 = cursor.getString(66);
                scheduleEvent.data11 = cursor.getString(67);
                scheduleEvent.data12 = cursor.getString(68);
                scheduleEvent.data13 = cursor.getString(69);
                scheduleEvent.data14 = cursor.getString(70);
                scheduleEvent.data15 = cursor.getString(71);
                scheduleEvent.data16 = cursor.getString(72);
                scheduleEvent.data17 = cursor.getString(73);
                scheduleEvent.data18 = cursor.getString(74);
                scheduleEvent.data19 = cursor.getString(75);
                scheduleEvent.data20 = cursor.getString(76);
                scheduleEventArr.add(scheduleEvent);
            } // .while


            // 체크 리스트
            for (int i = 0; i < scheduleEventArr.size(); i++) {
                // schIdx is an int, so the text concatenated into the child queries below is
                // always a plain number. Check items and photos must match both sch_idx and a
                // use_date equal to this event's start_date. Items stored under other dates for
                // the same sch_idx are not included.
                String tempSchIdx = String.valueOf(scheduleEventArr.get(i).schIdx);
                String tempUseDate = scheduleEventArr.get(i).eventStartDate;

                // 체크 리스트
                ArrayList<CheckItem> checkItemArr = new ArrayList<>();

                cursor = db.rawQuery("SELECT idx, sch_idx, check_yn, text," +
                        " use_date, menu, uid, server_idx," +
                        " check_version, check_idx, reg_date, data1," +
                        " data2, data3, data4, data5," +
                        " data6, data7, data8, data9," +
                        " data10" +
                        " FROM CHECK_T WHERE sch_idx = " + tempSchIdx +
                        " AND use_date = ?" + " ORDER BY idx ASC", new String[]{String.valueOf(tempUseDate)});

                while (cursor.moveToNext()) {
                    CheckItem checkItem = new CheckItem();
                    checkItem.idx = cursor.getInt(0);
                    checkItem.schIdx = cursor.getInt(1);
                    checkItem.checkYn = cursor.getString(2);
                    checkItem.text = cursor.getString(3);
                    checkItem.useDate = cursor.getString(4);
                    checkItem.menu = cursor.getString(5);
                    checkItem.uid = cursor.getString(6);
                    checkItem.serverIdx = cursor.getString(7);
                    checkItem.checkVersion = cursor.getInt(8);
                    checkItem.checkIdx = cursor.getInt(9);
                    checkItem.regDate = cursor.getString(10);
                    checkItem.data1 = cursor.getString(11);
                    checkItem.data2 = cursor.getString(12);
                    checkItem.data3 = cursor.getString(13);
                    checkItem.data4 = cursor.getString(14);
                    checkItem.data5 = cursor.getString(15);
                    checkItem.data6 = cursor.getString(16);
                    checkItem.data7 = cursor.getString(17);
                    checkItem.data8 = cursor.getString(18);
                    checkItem.data9 = cursor.getString(19);
                    checkItem.data10 = cursor.getString(20);
                    checkItemArr.add(checkItem);
                }
                scheduleEventArr.get(i).checkItemArr = checkItemArr;


                // 사진 리스트
                ArrayList<PhotoItem2> photoItemArr = new ArrayList<>();
                cursor = db.rawQuery("SELECT idx, sch_idx, photo, use_date," +
                        " menu, uid, server_idx, reg_date," +
                        " data1, data2, data3, data4," +
                        " data5, data6, data7, data8," +
                        " data9, data10" +
                        " FROM PHOTO_T" +
                        " WHERE sch_idx = " + tempSchIdx +
                        " AND use_date = ?" + " ORDER BY idx ASC", new String[]{String.valueOf(tempUseDate)});
                while (cursor.moveToNext()) {
                    PhotoItem2 photoItem = new PhotoItem2();
                    photoItem.idx = cursor.getInt(0);
                    photoItem.schIdx = cursor.getInt(1);
                    photoItem.photo = cursor.getString(2);
                    photoItem.useDate = cursor.getString(3);
                    photoItem.menu = cursor.getString(4);
                    photoItem.uid = cursor.getString(5);
                    photoItem.serverIdx = cursor.getString(6);
                    photoItem.regDate = cursor.getString(7);
                    photoItem.data1 = cursor.getString(8);
                    photoItem.data2 = cursor.getString(9);
                    photoItem.data3 = cursor.getString(10);
                    photoItem.data4 = cursor.getString(11);
                    photoItem.data5 = cursor.getString(12);
                    photoItem.data6 = cursor.getString(13);
                    photoItem.data7 = cursor.getString(14);
                    photoItem.data8 = cursor.getString(15);
                    photoItem.data9 = cursor.getString(16);
                    photoItem.data10 = cursor.getString(17);
                    photoItemArr.add(photoItem);
                }
                scheduleEventArr.get(i).photoItemArr = photoItemArr;

                // 일정 공유 유형이 "싱크" 일 때, 댓글 리스트 생성
                if (ReminderUtils.nvl(scheduleEventArr.get(i).shareType).equals("sync")) {
                    // 댓글 정보
                    ArrayList<CommentItem> commentItemArr = new ArrayList<>();

                    // 섹션 일 경우 전체의 댓글을 가져옴
                    if (ReminderUtils.nvl(scheduleEventArr.get(i).eventFlag).equals("SECTION")) {
                        // Comment lists are built only when shareType is exactly "sync". A SECTION
                        // event gets every comment with its server_idx, whatever the date. Other
                        // events only get comments whose start_date equals their own. Both lists
                        // put the highest c_idx first. A null serverIdx is bound as the text
                        // "null".
                        cursor = db.rawQuery("SELECT idx, sch_idx, c_idx, flag," +
                                " menu, event_flag, start_date, server_idx," +
                                " sync_update, text, share_uid, share_name," +
                                " share_photo, share_color, share_text_color, server_date," +
                                " reg_date, data1, data2, data3," +
                                " data4, data5, data6, data7," +
                                " data8, data9, data10" +
                                " FROM COMMENT_T WHERE server_idx = ?" +
                                " ORDER BY c_idx DESC", new String[]{String.valueOf(scheduleEventArr.get(i).serverIdx)});
                    } else { // 그 외에는 해당 날짜의 댓글을 가져옴
                        cursor = db.rawQuery("SELECT idx, sch_idx, c_idx, flag," +
                                " menu, event_flag, start_date, server_idx," +
                                " sync_update, text, share_uid, share_name," +
                                " share_photo, share_color, share_text_color, server_date," +
                                " reg_date, data1, data2, data3," +
                                " data4, data5, data6, data7," +
                                " data8, data9, data10" +
                                " FROM COMMENT_T WHERE server_idx = ?" +
                                " AND start_date = ?" +
                                " ORDER BY c_idx DESC", new String[]{String.valueOf(scheduleEventArr.get(i).serverIdx),
                                String.valueOf(scheduleEventArr.get(i).eventStartDate)});
                    }

                    while (cursor.moveToNext()) {
                        CommentItem commentItem = new CommentItem();
                        commentItem.idx = cursor.getInt(0);
                        commentItem.schIdx = cursor.getInt(1);
                        commentItem.cIdx = cursor.getInt(2);
                        commentItem.flag = cursor.getString(3);
                        commentItem.menu = cursor.getString(4);
                        commentItem.eventFlag = cursor.getString(5);
                        commentItem.startDate = cursor.getString(6);
                        commentItem.serverIdx = cursor.getString(7);
                        commentItem.syncUpdate = cursor.getString(8);
                        commentItem.text = cursor.getString(9);
                        commentItem.shareUid = cursor.getString(10);
                        commentItem.shareName = cursor.getString(11);
                        commentItem.sharePhoto = cursor.getString(12);
                        commentItem.shareColor = cursor.getString(13);
                        commentItem.shareTextColor = cursor.getString(14);
                        commentItem.serverDate = cursor.getString(15);
                        commentItem.regDate = cursor.getString(16);
                        commentItem.data1 = cursor.getString(17);
                        commentItem.data2 = cursor.getString(18);
                        commentItem.data3 = cursor.getString(19);
                        commentItem.data4 = cursor.getString(20);
                        commentItem.data5 = cursor.getString(21);
                        commentItem.data6 = cursor.getString(22);
                        commentItem.data7 = cursor.getString(23);
                        commentItem.data8 = cursor.getString(24);
                        commentItem.data9 = cursor.getString(25);
                        commentItem.data10 = cursor.getString(26);
                        commentItemArr.add(commentItem);
                    }

                    // 댓글 사진 리스트 생성
                    for (int cnt = 0; cnt < commentItemArr.size(); cnt++) {
                        ArrayList<CommentPhotoItem> commentPhotoItemArr = new ArrayList<>();

                        // There is one query per comment, matched by c_idx alone. cIdx is an int,
                        // so the concatenated text is a plain number. The query count grows with
                        // events times comments: 5 synced events with 4 comments each issue 20
                        // photo queries here.
                        cursor = db.rawQuery("SELECT idx, c_idx, sch_idx, photo," +
                                " order_num, share_uid, server_idx, reg_date," +
                                " data1, data2, data3, data4," +
                                " data5, data6, data7, data8," +
                                " data9, data10" +
                                " FROM COMMENT_PHOTO_T WHERE c_idx = " + commentItemArr.get(cnt).cIdx +
                                " ORDER BY idx ASC", null);

                        while (cursor.moveToNext()) {
                            CommentPhotoItem commentPhotoItem = new CommentPhotoItem();
                            commentPhotoItem.idx = cursor.getInt(0);
                            commentPhotoItem.cIdx = cursor.getInt(1);
                            commentPhotoItem.schidx = cursor.getInt(2);
                            commentPhotoItem.photo = cursor.getString(3);
                            commentPhotoItem.orderNum = cursor.getInt(4);
                            commentPhotoItem.shareUid = cursor.getString(5);
                            commentPhotoItem.serverIdx = cursor.getString(6);
                            commentPhotoItem.regDate = cursor.getString(7);
                            commentPhotoItem.data1 = cursor.getString(8);
                            commentPhotoItem.data2 = cursor.getString(9);
                            commentPhotoItem.data3 = cursor.getString(10);
                            commentPhotoItem.data4 = cursor.getString(11);
                            commentPhotoItem.data5 = cursor.getString(12);
                            commentPhotoItem.data6 = cursor.getString(13);
                            commentPhotoItem.data7 = cursor.getString(14);
                            commentPhotoItem.data8 = cursor.getString(15);
                            commentPhotoItem.data9 = cursor.getString(16);
                            commentPhotoItem.data10 = cursor.getString(17);
                            commentPhotoItemArr.add(commentPhotoItem);
                        }
                        commentItemArr.get(cnt).commentPhotoItemArr = commentPhotoItemArr;
                    }

                    scheduleEventArr.get(i).commentItemArr = commentItemArr;
                } // .if

                // 습관일 경우 가장 이른 시작 날짜를 가져옴
                if (ReminderUtils.nvl(scheduleEventArr.get(i).data4).equals("Y")) {
                    // The event being built has data4 'Y' and this sch_idx itself, so this query
                    // always finds at least one row. The result is therefore never later than this
                    // event's own start_date as text. The query does not look at data10, so the
                    // earliest date may come from a row the main query excluded.
                    cursor = db.rawQuery("SELECT start_date FROM REMIND_T WHERE data4 = 'Y' AND sch_idx = " + scheduleEventArr.get(i).schIdx + " ORDER BY start_date ASC LIMIT 1", null);
                    String startDate = "";
                    // LIMIT 1 makes this loop run at most once. startDate keeps "" only if nothing
                    // matched.
                    while (cursor.moveToNext()) {
                        startDate = cursor.getString(0);
                    }

                    scheduleEventArr.get(i).habitStartDate = startDate;
                }
            } // .for

            db.close();
            cursor.close();
            sh.close();


        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.newBuilder("-->"), "myLog");
        }
        return scheduleEventArr;
    } // .getRemindArr


    /**
     * 알림 리스트 (달력)
     */
    public ArrayList<ScheduleEvent> getRemindCalArr(String date, int groupIdx) {
        // Failures follow the same rule as getRemindArr: the exception is logged and the events
        // read so far are returned. No check items, photos or comments are loaded here; only the
        // columns selected below are filled.
        ArrayList<ScheduleEvent> scheduleEventArr = new ArrayList<>();

        try {
            SQLiteOpenHelper sh = new RemindDbHelper(context);
            SQLiteDatabase db = sh.getReadableDatabase();

            String durationSDate = "";
            String durationEDate = "";
            durationSDate = date + "-" + StringUtil.dateNotiFormat(1);
            durationSDate = ReminderUtils.getNextDate_More(durationSDate, -7); // 해당 월 1일의 7일 전부터
            durationEDate = date + "-" + StringUtil.dateNotiFormat(ReminderUtils.getMonthLastDay(date));
            durationEDate = ReminderUtils.getNextDate_More(durationEDate, 7); // 해당 월 말일의 7일 후까지

            // 1. SELECT 처리
            String querySQL = "";
            String sqlClause = "";
            String sqlClauseFirst = "";
            String sqlClauseSection = "";
            String sqlClauseNew = "";
            String sqlClauseOrder = "";
            String sqlClause10;


            // SELECT 절 (그룹 전체일 때만 data8 포함)
            sqlClause = "SELECT * FROM";

            // Several columns are computed rather than copied. SECTION rows get order_num 0.
            // check_date comes back only when check_yn is '1', and is '' otherwise. check_order is
            // 1 for unchecked rows and 2 for checked ones. sction_order is ori_start_date with its
            // dashes removed followed by sch_idx for SECTION rows, and the fixed text '9' for all
            // others.
            sqlClause += "(SELECT idx, sch_idx, group_idx, group_name," +
                    " group_color, group_text_color, event_s_time, event_e_time," +
                    " event_week, start_date, end_date, event_flag," +
                    " case sction_start_date when 'null' then '' else ori_start_date end 'sction_start_date', " +
                    " ori_start_date, ori_end_date, content," +
                    " dday, check_yn, case event_flag when 'SECTION' then 0 else order_num end 'order_num' ," +
                    " reg_date, case check_yn when '1' then check_date else '' end as 'check_date', open_yn, " +
                    " case event_flag when 'SECTION' then REPLACE(ori_start_date, '-', '') || sch_idx else '9' end 'sction_order', " +
                    " new_yn, cal_yn, " + (groupIdx == 0 ? "data8, " : "") + "data9, data10," +
                    " case check_yn when '1' then 2 else 1 end as 'check_order', " +
                    " case event_s_time when '' then '00:00' when 'null' then '00:00' else event_s_time end 'event_s_time_order' " +
                    " FROM REMIND_T ORDER BY ";


            AppSettings.getInstance();
            // The same three sort options as in getRemindArr apply, with start_date inserted after
            // order_num.
            if (ReminderUtils.nvl(AppSettings.remindAddSort).equals("N")) {
                sqlClauseOrder = "order_num, start_date, reg_date asc) AS a";
            } else {
                AppSettings.getInstance();
                if (ReminderUtils.nvl(AppSettings.remindAddSort).equals("Y")) {
                    sqlClauseOrder = "order_num, start_date asc, reg_date desc) AS a";
                } else {
                    sqlClauseOrder = "order_num, start_date, event_s_time_order, reg_date asc) AS a";
                }
            }

            // Rows with data10 '1' are dropped, and so are rows where data10 is NULL.
            sqlClause10 = "  WHERE data10 <> '1'";

            // 모두 선택
            if (groupIdx == 0) {
                // start_date >= and end_date <= keep only events lying wholly inside the window.
                // An event that starts before the window or ends after it is left out. These are
                // text comparisons, so they order correctly only while every date uses one
                // zero-padded format.
                sqlClauseFirst = " AND cal_yn = 1 AND start_date >= ? AND end_date <= ?";
                // This outer order decides the result. sction_order comes first, so the rows of
                // one SECTION key stay together and all other rows share the key '9'. Then rows
                // sort by start_date, then unchecked before checked, then check_date.
                sqlClauseSection = " ORDER BY sction_order, start_date asc, check_order, check_date ASC";
                querySQL = sqlClause + sqlClauseOrder + sqlClause10 + sqlClauseFirst + sqlClauseSection;
            } else {
                sqlClauseFirst = " AND cal_yn = 1 AND start_date >= ? AND end_date <= ?";
                // groupIdx 0 means every group; any other value adds this filter. groupIdx is an
                // int, so the concatenated text is a plain number.
                sqlClauseNew = " AND group_idx = " + groupIdx;
                sqlClauseSection = " ORDER BY sction_order, start_date asc, check_order, check_date ASC";
                querySQL = sqlClause + sqlClauseOrder + sqlClause10 + sqlClauseFirst + sqlClauseNew + sqlClauseSection;
            }

            // 모든 SELECT 절을 합침
            Cursor cursor = db.rawQuery(querySQL, new String[]{String.valueOf(durationSDate), String.valueOf(durationEDate)});

            while (cursor.moveToNext()) {
                ScheduleEvent scheduleEvent = new ScheduleEvent();
                scheduleEvent.idx = cursor.getInt(0);
                scheduleEvent.schIdx = cursor.getInt(1);
                scheduleEvent.groupIdx = cursor.getInt(2);
                scheduleEvent.groupName = cursor.getString(3);
                scheduleEvent.groupColor = cursor.getString(4);
                scheduleEvent.groupTextColor = cursor.getString(5);
                scheduleEvent.eventStartTime = cursor.getString(6);
                scheduleEvent.eventEndTime = cursor.getString(7);
                scheduleEvent.eventWeek = cursor.getString(8);
                scheduleEvent.eventStartDate = cursor.getString(9);
                scheduleEvent.eventEndDate = cursor.getString(10);
                scheduleEvent.eventFlag = cursor.getString(11);
                scheduleEvent.sectionStartDate = cursor.getString(12);
                scheduleEvent.oriEventStartDate = cursor.getString(13);
                scheduleEvent.oriEventEndDate = cursor.getString(14);
                scheduleEvent.content = cursor.getString(15);
                scheduleEvent.dday = cursor.getString(16);
                scheduleEvent.checkYn = cursor.getInt(17);
                scheduleEvent.orderNum = cursor.getInt(18);
                scheduleEvent.regDate = cursor.getString(19);
                scheduleEvent.checkDate = cursor.getString(20);
                scheduleEvent.openYn = cursor.getInt(21);
                // Index 22 is sction_order, which is only a sort key, so it is not read.
                scheduleEvent.newYn = cursor.getInt(23);
                scheduleEvent.calYn = cursor.getInt(24);
                // With every group (groupIdx 0) data8 sits at 25 and moves data9 and data10 one on.
                if (groupIdx == 0) scheduleEvent.data8 = cursor.getString(25);
                scheduleEvent.data9 = cursor.getString(groupIdx == 0 ? 26 : 25);
                scheduleEvent.data10 = cursor.getString(groupIdx == 0 ? 27 : 26);
                scheduleEventArr.add(scheduleEvent);
            } // .while


            db.close();
            cursor.close();
            sh.close();


        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.newBuilder("-->"), "myLog");
        }
        return scheduleEventArr;
    } // .getRemindCalArr



/**
 * Read-only lookups over REMIND_T and its child tables. Each method opens and closes its own
 * helper and database, so no connection is held between calls.
 */

    /**
     * Must be assigned before any query method is called, because each call builds a
     * RemindDbHelper from it.
     */

    /** 추가모드 :: 전부/그룹 ***/
    public ArrayList<ScheduleEvent> getRemindCalWeekArr (String startDate, String endDate, int groupIdx) {

        // Returns calendar rows whose start_date lies between startDate and endDate, both ends
        // included. The comparison is on text, so the bounds must use the same format as the
        // stored start_date. A groupIdx of 0 means all groups. On any exception the list is
        // returned as it stood, which may be empty or only partly filled.
        ArrayList<ScheduleEvent> returnArr = new ArrayList<ScheduleEvent>();

        try {
            SQLiteOpenHelper helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            // 추가 모드 설정
            String sortStr = "order_num, start_date, event_s_time_order, reg_date asc";
            // An unset or other remindAddSort value keeps the default, which orders by start time.
            // "N" drops the time key. "Y" puts the newest reg_date first among rows on the same
            // start date.
            if(ReminderUtils.nvl(AppSettings.getInstance().remindAddSort).equals("N")) sortStr = "order_num, start_date, reg_date asc";
            else if(ReminderUtils.nvl(AppSettings.getInstance().remindAddSort).equals("Y")) sortStr = "order_num, start_date asc, reg_date desc";

            Cursor c = null;

            // 날짜 범위는 바인딩 인자로 전달
            String[] dateArgs = new String[]{String.valueOf(startDate), String.valueOf(endDate)};

            if(groupIdx == 0) {
                // sction_order is ori_start_date without dashes followed by sch_idx for SECTION
                // rows, and '9' for all others. Because it is compared as text, SECTION rows sort
                // ahead of '9' only while their key starts with a lower digit. order_num is forced
                // to 0 for SECTION rows. check_order puts checked rows (check_yn '1') after
                // unchecked ones. check_date is blanked for unchecked rows, so they tie on it.
                // Rows with data10 NULL are dropped as well, because NULL <> '1' is not true.
                c = db.rawQuery("SELECT * FROM(SELECT idx, sch_idx, server_idx, menu, group_idx, group_name, group_color, group_text_color, tag_idx, tag, tag_color, tag_text_color, event_s_time, event_e_time, event_week, start_date, end_date, event_flag, case sction_start_date when 'null' then '' else ori_start_date end 'sction_start_date', " +
                        " ori_start_date, ori_end_date, s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute, s_alarm_repeat_count, s_alarm_before, e_alarm_yn, e_alarm_repeat_yn, e_alarm_repeat_minute, e_alarm_repeat_count, e_alarm_before, b_alarm_yn, b_alarm_type, b_alarm_time, content, " +
                        " dday, check_yn, case event_flag when 'SECTION' then 0 else order_num end 'order_num' , reg_date, flag, comment, case check_yn when '1' then check_date else '' end as 'check_date', open_yn, location, lat, lon, uid, share_name, share_photo, share_color, share_text_color, ori_uid, share_type, sync_update, " +
                        " case event_flag when 'SECTION' then REPLACE(ori_start_date, '-', '') || sch_idx else '9' end 'sction_order', " +
                        " new_yn, cal_yn, share_msg, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, " +
                        " case check_yn when '1' then 2 else 1 end as 'check_order', " +
                        " case event_s_time when '' then '00:00' when 'null' then '00:00' else event_s_time end 'event_s_time_order' " +
                        " FROM REMIND_T ORDER BY " + sortStr + ") AS a " +
                        " WHERE data10 <> '1' AND cal_yn = 1 AND start_date >= ? AND start_date <= ? ORDER BY sction_order, start_date asc, check_order, check_date ASC", dateArgs);
            } else {
                // Same column list as the groupIdx 0 branch, plus a group_idx filter. The two
                // lists must stay identical, or the index reads below map to the wrong columns.
                c = db.rawQuery("SELECT * FROM(SELECT idx, sch_idx, server_idx, menu, group_idx, group_name, group_color, group_text_color, tag_idx, tag, tag_color, tag_text_color, event_s_time, event_e_time, event_week, start_date, end_date, event_flag, case sction_start_date when 'null' then '' else ori_start_date end 'sction_start_date', "+
                        " ori_start_date, ori_end_date, s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute, s_alarm_repeat_count, s_alarm_before, e_alarm_yn, e_alarm_repeat_yn, e_alarm_repeat_minute, e_alarm_repeat_count, e_alarm_before, b_alarm_yn, b_alarm_type, b_alarm_time, content, "+
                        " dday, check_yn, case event_flag when 'SECTION' then 0 else order_num end 'order_num' , reg_date, flag, comment, case check_yn when '1' then check_date else '' end as 'check_date', open_yn, location, lat, lon, uid, share_name, share_photo, share_color, share_text_color, ori_uid, share_type, sync_update, "+
                        " case event_flag when 'SECTION' then REPLACE(ori_start_date, '-', '') || sch_idx else '9' end 'sction_order', "+
                        " new_yn, cal_yn, share_msg, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, "+
                        " case check_yn when '1' then 2 else 1 end as 'check_order', "+
                        " case event_s_time when '' then '00:00' when 'null' then '00:00' else event_s_time end 'event_s_time_order' "+
                        " FROM REMIND_T ORDER BY " + sortStr + ") AS a "+
                        " WHERE data10 <> '1' AND cal_yn = 1 AND start_date >= ? AND start_date <= ? AND group_idx = "+groupIdx+" ORDER BY sction_order, start_date asc, check_order, check_date ASC", dateArgs);
            }

            // SELECT * 결과의 54번 컬럼은 sction_order 이므로 건너뜀
            while(c.moveToNext()){
                // These indices follow the inner SELECT order. check_order (78) and
                // event_s_time_order (79) are sort keys only and are never read.
                ScheduleEvent row = new ScheduleEvent();
                row.idx							    = c.getInt(0);
                row.schIdx						    = c.getInt(1);
                row.serverIdx					    = c.getString(2);
                row.menu							= c.getString(3);
                row.groupIdx						= c.getInt(4);
                row.groupName						= c.getString(5);
                row.groupColor						= c.getString(6);
                row.groupTextColor					= c.getString(7);
                row.tagIdx							= c.getInt(8);
                row.tag								= c.getString(9);
                row.tagColor						= c.getString(10);
                row.tagTextColor					= c.getString(11);
                row.eventStartTime                  = c.getString(12);
                row.eventEndTime					= c.getString(13);
                row.eventWeek						= c.getString(14);
                row.eventStartDate					= c.getString(15);
                row.eventEndDate					= c.getString(16);
                row.eventFlag						= c.getString(17);
                // Column 18 holds ori_start_date, or '' when the stored sction_start_date is the
                // literal text 'null'.
                row.sectionStartDate				= c.getString(18);
                row.oriEventStartDate				= c.getString(19);
                row.oriEventEndDate				    = c.getString(20);

                row.startAlarmYn					= c.getInt(21);
                row.startAlarmRepeatYn				= c.getInt(22);
                row.startAlarmRepeatMinute			= c.getInt(23);
                row.startAlarmRepeatCount			= c.getInt(24);
                row.startAlarmBefore				= c.getInt(25);

                row.endAlarmYn						= c.getInt(26);
                row.endAlarmRepeatYn				= c.getInt(27);
                row.endAlarmRepeatMinute			= c.getInt(28);
                row.endAlarmRepeatCount				= c.getInt(29);
                row.endAlarmBefore					= c.getInt(30);

                row.beforeAlarmYn					= c.getInt(31);
                row.beforeAlarmType					= c.getInt(32);
                row.beforeAlarmTime					= c.getString(33);
                row.content							= c.getString(34);

                row.dday							= c.getString(35);
                row.checkYn							= c.getInt(36);
                // This is 0 for every SECTION row, whatever is stored.
                row.orderNum						= c.getInt(37);

                row.regDate							= c.getString(38);
                row.flag						    = c.getString(39);
                row.comment							= c.getString(40);
                // This is empty unless check_yn is '1'.
                row.checkDate						= c.getString(41);
                row.openYn							= c.getInt(42);

                row.location						= c.getString(43);
                row.lat								= c.getString(44);
                row.lon								= c.getString(45);

                row.uid								= c.getString(46);
                row.shareName						= c.getString(47);
                row.sharePhoto						= c.getString(48);
                row.shareColor						= c.getString(49);
                row.shareTextColor					= c.getString(50);

                row.oriUid							= c.getString(51);
                row.shareType                       = c.getString(52);
                row.syncUpdate						= c.getString(53);

                // From here on every index is one higher than the column's position in the table
                // list, because sction_order sits at 54. Adding a column before it shifts all of
                // these reads.
                row.newYn							= c.getInt(55);
                row.calYn							= c.getInt(56);
                row.shareMsg						= c.getString(57);

                row.data1							= c.getString(58);
                row.data2							= c.getString(59);
                row.data3							= c.getString(60);
                row.data4							= c.getString(61);
                row.data5							= c.getString(62);
                row.data6							= c.getString(63);
                row.data7							= c.getString(64);
                row.data8							= c.getString(65);
                row.data9							= c.getString(66);
                row.data10							= c.getString(67);

                row.data11							= c.getString(68);
                row.data12							= c.getString(69);
                row.data13							= c.getString(70);
                row.data14							= c.getString(71);
                row.data15							= c.getString(72);
                row.data16							= c.getString(73);
                row.data17							= c.getString(74);
                row.data18							= c.getString(75);
                row.data19							= c.getString(76);
                row.data20							= c.getString(77);

                returnArr.add(row);
            }
            // The cursor and helper are closed only on the success path.
            db.close();
            c.close();
            helper.close();
        } catch (Exception e) {
            // Errors are logged and swallowed, so callers cannot tell a failure from an empty
            // range.
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }

        return returnArr;
    }


    /** 리마인드 전체 **/
    public ArrayList<ScheduleEvent> getRemindCalendarArr(String startDate) {

        // Returns every REMIND_T row whose start_date equals startDate, ordered by order_num. Each
        // row also gets its check items and photos for that same date, and its comments when
        // shareType is "sync". On exception the list is returned as it stood, which may be partly
        // filled.
        ArrayList<ScheduleEvent> returnArr = new ArrayList<ScheduleEvent>();

        try {
            SQLiteOpenHelper helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            Cursor c = null;
            // This is a plain select with no computed columns. order_num, check_date and
            // sction_start_date come back as stored, and new_yn sits at 54 instead of 55 as in
            // getRemindCalWeekArr.
            c = db.rawQuery("SELECT idx, sch_idx, server_idx, menu, group_idx, group_name, group_color, group_text_color, tag_idx, tag, tag_color, tag_text_color, event_s_time, event_e_time, event_week, start_date, end_date, " +
                    "event_flag, sction_start_date, ori_start_date, ori_end_date, s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute, s_alarm_repeat_count, s_alarm_before, e_alarm_yn, e_alarm_repeat_yn, e_alarm_repeat_minute, e_alarm_repeat_count, e_alarm_before, b_alarm_yn, b_alarm_type, b_alarm_time, content, " +
                    "dday, check_yn, order_num, reg_date, flag, comment, check_date, open_yn, location, lat, lon, uid, share_name, share_photo, share_color, share_text_color, ori_uid, share_type, sync_update, " +
                    "new_yn, cal_yn, share_msg, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20 FROM REMIND_T WHERE start_date = ? ORDER BY order_num ASC",
                    new String[]{String.valueOf(startDate)});

            while(c.moveToNext()){
                ScheduleEvent row = new ScheduleEvent();
                row.idx								= c.getInt(0);
                row.schIdx							= c.getInt(1);
                row.serverIdx						= c.getString(2);
                row.menu							= c.getString(3);
                row.groupIdx						= c.getInt(4);
                row.groupName						= c.getString(5);
                row.groupColor						= c.getString(6);
                row.groupTextColor					= c.getString(7);
                row.tagIdx							= c.getInt(8);
                row.tag								= c.getString(9);
                row.tagColor						= c.getString(10);
                row.tagTextColor					= c.getString(11);
                row.eventStartTime					= c.getString(12);
                row.eventEndTime					= c.getString(13);
                row.eventWeek						= c.getString(14);
                row.eventStartDate					= c.getString(15);
                row.eventEndDate					= c.getString(16);

                row.eventFlag						= c.getString(17);
                row.sectionStartDate				= c.getString(18);
                row.oriEventStartDate				= c.getString(19);
                row.oriEventEndDate					= c.getString(20);
                row.startAlarmYn					= c.getInt(21);


                row.startAlarmRepeatYn				= c.getInt(22);
                row.startAlarmRepeatMinute			= c.getInt(23);
                row.startAlarmRepeatCount			= c.getInt(24);
                row.startAlarmBefore				= c.getInt(25);
                row.endAlarmYn						= c.getInt(26);

                row.endAlarmRepeatYn				= c.getInt(27);
                row.endAlarmRepeatMinute			= c.getInt(28);
                row.endAlarmRepeatCount				= c.getInt(29);
                row.endAlarmBefore					= c.getInt(30);
                row.beforeAlarmYn					= c.getInt(31);

                row.beforeAlarmType					= c.getInt(32);
                row.beforeAlarmTime					= c.getString(33);
                row.content							= c.getString(34);
                row.dday							= c.getString(35);
                row.checkYn							= c.getInt(36);

                row.orderNum						= c.getInt(37);
                row.regDate							= c.getString(38);
                row.flag						    = c.getString(39);
                row.comment							= c.getString(40);
                row.checkDate						= c.getString(41);

                row.openYn							= c.getInt(42);
                row.location						= c.getString(43);
                row.lat								= c.getString(44);
                row.lon								= c.getString(45);
                row.uid								= c.getString(46);

                row.shareName						= c.getString(47);
                row.sharePhoto						= c.getString(48);
                row.shareColor						= c.getString(49);
                row.shareTextColor					= c.getString(50);
                row.oriUid							= c.getString(51);

                row.shareType                       = c.getString(52);
                row.syncUpdate						= c.getString(53);
                // Indices from here differ by one from the week query. Do not copy the mapping
                // between the two methods.
                row.newYn							= c.getInt(54);
                row.calYn							= c.getInt(55);
                row.shareMsg						= c.getString(56);

                row.data1							= c.getString(57);
                row.data2							= c.getString(58);
                row.data3							= c.getString(59);
                row.data4							= c.getString(60);
                row.data5							= c.getString(61);

                row.data6							= c.getString(62);
                row.data7							= c.getString(63);
                row.data8							= c.getString(64);
                row.data9							= c.getString(65);
                row.data10							= c.getString(66);

                row.data11							= c.getString(67);
                row.data12							= c.getString(68);
                row.data13							= c.getString(69);
                row.data14							= c.getString(70);
                row.data15							= c.getString(71);

                row.data16							= c.getString(72);
                row.data17							= c.getString(73);
                row.data18							= c.getString(74);
                row.data19							= c.getString(75);
                row.data20							= c.getString(76);

                returnArr.add(row);
            }
            // This runs one check query and one photo query per event, plus a comment query per
            // "sync" event and a photo query per comment, so the query count grows with the number
            // of rows.
            for(int i=0;i<returnArr.size();i++) {
                // 체크
                ArrayList<CheckItem> checkItemArr = new ArrayList<CheckItem>();
                String checkSQL = "SELECT idx, sch_idx, check_yn, text, use_date, menu, uid, server_idx, check_version, check_idx, reg_date, "
                        + "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 "
                        + "FROM CHECK_T WHERE sch_idx = " + returnArr.get(i).schIdx + " AND use_date = ? "
                        + "ORDER BY idx ASC";
                Cursor checkC = null;
                // Check items are matched on the event's start date, so one schedule can carry
                // different check lists on different days.
                checkC = db.rawQuery(checkSQL, new String[]{String.valueOf(returnArr.get(i).eventStartDate)});

                while(checkC.moveToNext()){
                    CheckItem ci = new CheckItem();
                    ci.idx = checkC.getInt(0);
                    ci.schIdx = checkC.getInt(1);
                    ci.checkYn = checkC.getString(2);
                    ci.text = checkC.getString(3);
                    ci.useDate = checkC.getString(4);
                    ci.menu = checkC.getString(5);
                    ci.uid = checkC.getString(6);
                    ci.serverIdx = checkC.getString(7);
                    ci.checkVersion = checkC.getInt(8);
                    ci.checkIdx = checkC.getInt(9);
                    ci.regDate = checkC.getString(10);

                    ci.data1 = checkC.getString(11);
                    ci.data2 = checkC.getString(12);
                    ci.data3 = checkC.getString(13);
                    ci.data4 = checkC.getString(14);
                    ci.data5 = checkC.getString(15);
                    ci.data6 = checkC.getString(16);
                    ci.data7 = checkC.getString(17);
                    ci.data8 = checkC.getString(18);
                    ci.data9 = checkC.getString(19);
                    ci.data10 = checkC.getString(20);

                    checkItemArr.add(ci);
                }
                returnArr.get(i).checkItemArr = checkItemArr;

                // 사진
                ArrayList<PhotoItem2> photoItemArr = new ArrayList<PhotoItem2>();
                String photoSQL = "SELECT idx, sch_idx, photo, use_date, menu, uid, server_idx, reg_date, "
                        + "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 "
                        + "FROM PHOTO_T WHERE sch_idx = " + returnArr.get(i).schIdx + " AND use_date = ? "
                        + "ORDER BY idx ASC";
                // Photos are matched the same way as check items: by sch_idx and this event's
                // start date.
                c = db.rawQuery(photoSQL, new String[]{String.valueOf(returnArr.get(i).eventStartDate)});

                while(c.moveToNext()){
                    PhotoItem2 pi = new PhotoItem2();
                    pi.idx = c.getInt(0);
                    pi.schIdx = c.getInt(1);
                    pi.photo = c.getString(2);
                    pi.useDate = c.getString(3);
                    pi.menu = c.getString(4);
                    pi.uid = c.getString(5);
                    pi.serverIdx = c.getString(6);
                    pi.regDate = c.getString(7);

                    pi.data1 = c.getString(8);
                    pi.data2 = c.getString(9);
                    pi.data3 = c.getString(10);
                    pi.data4 = c.getString(11);
                    pi.data5 = c.getString(12);
                    pi.data6 = c.getString(13);
                    pi.data7 = c.getString(14);
                    pi.data8 = c.getString(15);
                    pi.data9 = c.getString(16);
                    pi.data10 = c.getString(17);

                    photoItemArr.add(pi);
                }
                returnArr.get(i).photoItemArr = photoItemArr;

                // 댓글
                if(ReminderUtils.nvl(returnArr.get(i).shareType).equals("sync")) {
                    ArrayList<CommentItem> commentItemArr = new ArrayList<CommentItem>();
                    String commentSQL = "";
                    String[] commentArgs;
                    // SECTION events take every comment under their server_idx regardless of date.
                    // Other events only get comments whose start_date equals the event's start
                    // date.
                    if (ReminderUtils.nvl(returnArr.get(i).eventFlag).equals("SECTION")) {
                        commentSQL = "SELECT idx, sch_idx, c_idx, flag, menu, event_flag, start_date, server_idx, sync_update, text, " +
                                "share_uid, share_name, share_photo, share_color, share_text_color, server_date, reg_date, " +
                                "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 "+
                                "FROM COMMENT_T WHERE server_idx = ? ORDER BY c_idx DESC";
                        // A null serverIdx is bound as the text "null", not as SQL NULL.
                        commentArgs = new String[]{String.valueOf(returnArr.get(i).serverIdx)};
                    } else {
                        commentSQL = "SELECT idx, sch_idx, c_idx, flag, menu, event_flag, start_date, server_idx, sync_update, text, " +
                                "share_uid, share_name, share_photo, share_color, share_text_color, server_date, reg_date, " +
                                "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 "+
                                "FROM COMMENT_T WHERE server_idx = ? AND start_date = ? ORDER BY c_idx DESC";
                        commentArgs = new String[]{String.valueOf(returnArr.get(i).serverIdx), String.valueOf(returnArr.get(i).eventStartDate)};
                    }
                    // c_idx DESC lists the highest comment index first.
                    c = db.rawQuery(commentSQL, commentArgs);

                    while(c.moveToNext()){
                        CommentItem ci = new CommentItem();
                        ci.idx = c.getInt(0);
                        ci.schIdx = c.getInt(1);
                        ci.cIdx = c.getInt(2);

                        ci.flag = c.getString(3);
                        ci.menu = c.getString(4);
                        ci.eventFlag = c.getString(5);
                        ci.startDate = c.getString(6);

                        ci.serverIdx = c.getString(7);
                        ci.syncUpdate = c.getString(8);
                        ci.text = c.getString(9);

                        ci.shareUid = c.getString(10);
                        ci.shareName = c.getString(11);
                        ci.sharePhoto = c.getString(12);
                        ci.shareColor = c.getString(13);
                        ci.shareTextColor = c.getString(14);

                        ci.serverDate = c.getString(15);
                        ci.regDate = c.getString(16);

                        ci.data1 = c.getString(17);
                        ci.data2 = c.getString(18);
                        ci.data3 = c.getString(19);
                        ci.data4 = c.getString(20);
                        ci.data5 = c.getString(21);

                        ci.data6 = c.getString(22);
                        ci.data7 = c.getString(23);
                        ci.data8 = c.getString(24);
                        ci.data9 = c.getString(25);
                        ci.data10 = c.getString(26);

                        commentItemArr.add(ci);
                    }
                    // 댓글 사진
                    for(int j=0;j<commentItemArr.size();j++){
                        // Comment photos are looked up by c_idx alone, so they are attached to
                        // every loaded comment carrying that c_idx, whatever its server_idx.
                        ArrayList<CommentPhotoItem> commentPhotoItemArr = new ArrayList<CommentPhotoItem>();
                        String commentPhotoSQL = "SELECT idx, c_idx, sch_idx, photo, order_num, share_uid, server_idx, reg_date, " +
                                "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM COMMENT_PHOTO_T " +
                                "WHERE c_idx = " + commentItemArr.get(j).cIdx + " ORDER BY idx ASC";

                        // No bind arguments are needed because c_idx is an int concatenated into
                        // the SQL.
                        c = db.rawQuery(commentPhotoSQL,null);

                        while(c.moveToNext()){
                            CommentPhotoItem cpi = new CommentPhotoItem();
                            cpi.idx = c.getInt(0);
                            cpi.cIdx = c.getInt(1);
                            cpi.schidx = c.getInt(2);

                            cpi.photo = c.getString(3);
                            cpi.orderNum = c.getInt(4);
                            cpi.shareUid = c.getString(5);
                            cpi.serverIdx = c.getString(6);
                            cpi.regDate = c.getString(7);

                            cpi.data1 = c.getString(8);
                            cpi.data2 = c.getString(9);
                            cpi.data3 = c.getString(10);
                            cpi.data4 = c.getString(11);
                            cpi.data5 = c.getString(12);

                            cpi.data6 = c.getString(13);
                            cpi.data7 = c.getString(14);
                            cpi.data8 = c.getString(15);
                            cpi.data9 = c.getString(16);
                            cpi.data10 = c.getString(17);

                            commentPhotoItemArr.add(cpi);
                        }
                        commentItemArr.get(j).commentPhotoItemArr = commentPhotoItemArr;
                    }
                    returnArr.get(i).commentItemArr = commentItemArr;
                }
            }
            db.close();
            c.close();
            helper.close();
        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }

        // Rows loaded before an exception keep whatever child lists were already attached to them.
        return returnArr;
    }

/**
 * Read-only access to the reminder database. Every method opens its own RemindDbHelper, runs one
 * query (two in getRemindEvent) and closes it again. On any exception it logs and returns its
 * starting value: 0, an empty list or null.
 */

    /**
     * Must be set before any method is called; every helper is built from it.
     */

    /**
     * Counts CHECK_T rows belonging to one schedule index. Returns 0 if the read fails.
     */
    public int getRemindCheckCount(int schIdx){
        int resultCount = 0;
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            String sql = "SELECT COUNT(idx) " +
                    "FROM CHECK_T " +
                    "WHERE sch_idx = " + schIdx;
            Cursor cursor = database.rawQuery(sql, null);
            // COUNT without GROUP BY yields exactly one row, so this loop reads a single value.
            while ( cursor.moveToNext() ){
                resultCount = cursor.getInt(0);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ){
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return resultCount;
    }

    /**
     * idx is a comma-separated id list placed inside IN (...). For example, "3,7,9" returns up to
     * three items, one per id that exists.
     */
    public ArrayList<PhotoItem> getRemindContent(String idx){
        ArrayList<PhotoItem> list = new ArrayList<PhotoItem>();
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            String sql = "SELECT idx, content " +
                    "FROM REMIND_T " +
                    "WHERE idx IN (" + idx + ")";
            Cursor cursor = database.rawQuery(sql, null);
            while ( cursor.moveToNext() ){
                PhotoItem item = new PhotoItem();
                item.idx = cursor.getInt(0);
                // The reminder content is carried in the PhotoItem's data1 field.
                item.data1 = cursor.getString(1);
                list.add(item);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ){
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return list;
    }

    /**
     * Number of REMIND_T rows whose sch_idx equals sectionIdx.
     */
    public int getRemindCount(int sectionIdx){
        int result = 0;
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            String sql = "SELECT COUNT(idx) " +
                    "FROM REMIND_T " +
                    "WHERE sch_idx = " + sectionIdx;
            Cursor cursor = database.rawQuery(sql, null);
            while ( cursor.moveToNext() ){
                result = cursor.getInt(0);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ) {
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return result;
    }

    /**
     * idx is a comma-separated id list as in getRemindContent. The result is how many of those ids
     * exist in REMIND_T; for "3,7,9" with only 3 and 9 stored it is 2.
     */
    public int getRemindCount_IDX(String idx){
        int count = 0;

        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            String sql = "SELECT COUNT(idx) " +
                    "FROM REMIND_T " +
                    "WHERE idx IN (" + idx + ")";
            Cursor cursor = database.rawQuery(sql, null);
            // The single COUNT row is added to a starting value of 0, so the sum equals that
            // count.
            while ( cursor.moveToNext() ){
                count = count + cursor.getInt(0);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ) {
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return count;
    }


    /**
     * Counts REMIND_T rows by sch_idx, matching on the schedule index passed as idx.
     */
    public int getRemindCount_SCH(int idx){
        int result = 0;
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            String sql = "SELECT COUNT(idx) " +
                    "FROM REMIND_T " +
                    "WHERE sch_idx = " + idx;
            Cursor cursor = database.rawQuery(sql, null);
            while ( cursor.moveToNext() ){
                result = cursor.getInt(0);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ) {
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return result;
    }

    /**
     * Returns id and start date of every reminder in a section, ordered by idx.
     */
    public ArrayList<ScheduleEvent> getRemindDate(int sectionIdx){
        ArrayList<ScheduleEvent> list = new ArrayList<ScheduleEvent>();

        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            String sql = "SELECT idx, start_date " +
                    "FROM REMIND_T AS a " +
                    "WHERE sch_idx = " + sectionIdx +
                    " ORDER BY idx ASC";
            Cursor cursor = database.rawQuery(sql, null);
            ScheduleEvent item;
            while ( cursor.moveToNext() ){
                item = new ScheduleEvent();
                item.idx = cursor.getInt(0);
                item.eventStartDate =  cursor.getString(1);
                list.add(item);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ) {
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return list;
    }

    /**
     * Reminders sharing one server_idx, ordered by start_date. The value is bound as a parameter,
     * not spliced into the SQL.
     */
    public ArrayList<ScheduleEvent> getRemindDateArr(String sectionServerIdx){
        ArrayList<ScheduleEvent> list = new ArrayList<ScheduleEvent>();

        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            String sql = "SELECT idx, sch_idx, server_idx, start_date, end_date " +
                "FROM REMIND_T " +
                "WHERE server_idx = ? " +
                "ORDER BY start_date ASC";
            Cursor cursor = database.rawQuery(sql, new String[]{ sectionServerIdx });
            ScheduleEvent item;
            while ( cursor.moveToNext() ){
                item = new ScheduleEvent();
                item.idx = cursor.getInt(0);
                item.schIdx = cursor.getInt(1);
                item.serverIdx = cursor.getString(2);
                item.eventStartDate =  cursor.getString(3);
                item.eventEndDate =  cursor.getString(4);
                list.add(item);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ) {
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return list;
    }

    /**
     * Returns the values of SETTING_T. With no ORDER BY, the item kept is the last row the cursor
     * returns. Returns null when the table is empty or the read fails.
     */
    public SettingItem getRemindDefaultSort(){
        SettingItem item = null;
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            String sql = "SELECT idx, data12 FROM SETTING_T ";
            Cursor cursor = database.rawQuery(sql, null);
            // Each row replaces item, so only the final row survives.
            while ( cursor.moveToNext() ){
                item = new SettingItem();
                item.idx = cursor.getInt(0);
                item.data12 =  cursor.getString(1);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ) {
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }

        return item;
    }

    /**
     * Per start_date, the number of reminders in the range and how many of them have check_yn = 1.
     * Dates with no matching rows do not appear in the result.
     */
    public ArrayList<CountRecord> getRemindEvent(String startDate, String endDate){
        ArrayList<CountRecord> list = new ArrayList<CountRecord>();
        ArrayList<CountRecord> listCheck = new ArrayList<CountRecord>();
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            // A row is counted only if the whole event lies inside the range: it starts on or
            // after startDate and ends on or before endDate. Both bounds are bound as strings.
            // Rows whose data10 is NULL are also dropped, because NULL <> '1' is not true in SQL.
            String sql = "SELECT start_date, COUNT(idx) " +
                    "FROM REMIND_T " +
                    "WHERE data10 <> '1' AND " +
                    "start_date >= ? AND " +
                    "end_date <= ? " +
                    "group by start_date";
            Cursor cursor = database.rawQuery(sql, new String[]{ startDate, endDate });
            CountRecord item;
            while ( cursor.moveToNext() ){
                item = new CountRecord();
                item.date = cursor.getString(0);
                item.count =  cursor.getInt(1);
                list.add(item);
            }
            // Same filter and grouping as the first query with check_yn = 1 added, so for any date
            // this count never exceeds the total from the first query.
            String sqlCheck = "SELECT start_date, COUNT(idx) " +
                    "FROM REMIND_T " +
                    "WHERE data10 <> '1' AND " +
                    "check_yn = 1 AND " +
                    "start_date >= ? AND " +
                    "end_date <= ? " +
                    "group by start_date";
            Cursor cursorCheck = database.rawQuery(sqlCheck, new String[]{ startDate, endDate });
            while ( cursorCheck.moveToNext() ){
                item = new CountRecord();
                item.date = cursorCheck.getString(0);
                item.checkCount =  cursorCheck.getInt(1);
                listCheck.add(item);
            }
            // Fills checkCount on each date in list from the row in listCheck with the same date.
            // The check query uses the same filter plus check_yn = 1, so every date in listCheck
            // also appears in list. For example, list holding 05 with count 3 and 06 with count 2,
            // and listCheck holding 05 with checkCount 1, gives 05 a checkCount of 1 and leaves 06
            // untouched.
            for(int ix=0; ix<list.size(); ix++){
                for(int iy=0; iy<listCheck.size(); iy++){
                    if( ReminderUtils.nvl(list.get(ix).date).equals(ReminderUtils.nvl(listCheck.get(iy).date)) ){
                        list.get(ix).checkCount = listCheck.get(iy).checkCount;
                    }
                }
            }
            database.close();
            cursorCheck.close();
            dbHelper.close();
        }catch ( Exception e ) {
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return list;
    }

    //습관 타입
    public PhotoItem getRemindHabitType(int sectionIdx){
        PhotoItem item = null;
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            // ORDER BY idx with LIMIT 1 yields data11 of the lowest idx row in the section.
            // Returns null when the section has no rows.
            String sql = "SELECT data11" +
                    " FROM REMIND_T " +
                    "WHERE sch_idx = " + sectionIdx +
                    " ORDER BY idx ASC LIMIT 1";
            Cursor cursor = database.rawQuery(sql, null);
            while ( cursor.moveToNext() ){
                // data11 is carried in the PhotoItem's data1 field.
                item = new PhotoItem();
                item.data1 =  cursor.getString(0);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ) {
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }

        return item;
    }

    /**
     * Reminders either for one section or for an explicit comma-separated id list, with idx,
     * sch_idx, start date, data3 and data6.
     */
    public ArrayList<ScheduleEvent> getRemindIdx(int sectionIdx, String idxArr){
        ArrayList<ScheduleEvent> list = new ArrayList<ScheduleEvent>();

        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            String sql;
            // A positive sectionIdx wins and idxArr is ignored. Only zero or a negative sectionIdx
            // falls back to the idxArr list.
            if(sectionIdx > 0) {
                sql = "SELECT idx, sch_idx, start_date, data3, data6 " +
                        "FROM REMIND_T " +
                        "WHERE sch_idx = " + sectionIdx;
            }else{
                sql = "SELECT idx, sch_idx, start_date, data3, data6 " +
                        "FROM REMIND_T " +
                        "WHERE idx IN (" + idxArr + ") ";
            }
            Cursor cursor = database.rawQuery(sql, null);
            ScheduleEvent item;
            while ( cursor.moveToNext() ){
                item = new ScheduleEvent();
                item.idx = cursor.getInt(0);
                item.schIdx = cursor.getInt(1);
                item.eventStartDate =  cursor.getString(2);
                item.data3 =  cursor.getString(3);
                item.data6 =  cursor.getString(4);
                list.add(item);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ) {
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return list;
    }

    public int getRemindOrderCount(String date){
        int result = 0;
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            // Adds up order_num over the rows of that date rather than counting the rows.
            String sql = "SELECT SUM(order_num) " +
                    "FROM REMIND_T " +
                    "WHERE start_date = ? ";
            Cursor cursor = database.rawQuery(sql, new String[]{ date });
            while ( cursor.moveToNext() ){
                result = cursor.getInt(0);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ){
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return result;
    }

    /**
     * Full reminder rows of one section, ordered by order_num ascending.
     */
    public ArrayList<ScheduleEvent> getRemindSchArr(int sectionIdx){
        ArrayList<ScheduleEvent> list = new ArrayList<ScheduleEvent>();

        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            // The column order here fixes the cursor index of every read below (0 = idx through 76
            // = data20). Inserting or removing a column shifts every later getInt/getString index.
            String sql = "SELECT "+
                "idx, sch_idx, server_idx, menu, group_idx, group_name, group_color, group_text_color, " +
                "tag_idx, tag, tag_color, tag_text_color, event_s_time, event_e_time, event_week, " +
                "start_date, end_date, event_flag, sction_start_date, ori_start_date, ori_end_date, " +
                "s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute, s_alarm_repeat_count, s_alarm_before, " +
                "e_alarm_yn, e_alarm_repeat_yn, e_alarm_repeat_minute, e_alarm_repeat_count, e_alarm_before, " +
                "b_alarm_yn, b_alarm_type, b_alarm_time, content, dday, check_yn, order_num, reg_date, flag, " +
                "comment, check_date, open_yn, location, lat, lon, uid, share_name, share_photo, share_color, " +
                "share_text_color, ori_uid, share_type, sync_update, new_yn, cal_yn, share_msg, " +
                "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, " +
                "data11, data12, data13, data14, data15, data16, data17, data18, data19, data20" +
                    " FROM REMIND_T" +
                    " WHERE sch_idx = " + sectionIdx +
                    " ORDER BY order_num ASC";

            Cursor cursor = database.rawQuery(sql, null);
            ScheduleEvent item;
            while ( cursor.moveToNext() ){
                item = new ScheduleEvent();
                item.idx = cursor.getInt(0);
                item.schIdx = cursor.getInt(1);
                item.serverIdx = cursor.getString(2);
                item.menu =  cursor.getString(3);
                item.groupIdx =  cursor.getInt(4);
                item.groupName =  cursor.getString(5);
                item.groupColor =  cursor.getString(6);
                item.groupTextColor =  cursor.getString(7);
                item.tagIdx =  cursor.getInt(8);
                item.tag =  cursor.getString(9);
                item.tagColor =  cursor.getString(10);
                item.tagTextColor =  cursor.getString(11);
                item.eventStartTime =  cursor.getString(12);
                item.eventEndTime =  cursor.getString(13);
                item.eventWeek =  cursor.getString(14);
                item.eventStartDate =  cursor.getString(15);
                item.eventEndDate =  cursor.getString(16);
                item.eventFlag =  cursor.getString(17);
                item.sectionStartDate =  cursor.getString(18);
                item.oriEventStartDate =  cursor.getString(19);
                item.oriEventEndDate =  cursor.getString(20);
                item.startAlarmYn =  cursor.getInt(21);
                item.startAlarmRepeatYn =  cursor.getInt(22);
                item.startAlarmRepeatMinute =  cursor.getInt(23);
                item.startAlarmRepeatCount =  cursor.getInt(24);
                item.startAlarmBefore =  cursor.getInt(25);
                item.endAlarmYn =  cursor.getInt(26);
                item.endAlarmRepeatYn =  cursor.getInt(27);
                item.endAlarmRepeatMinute =  cursor.getInt(28);
                item.endAlarmRepeatCount =  cursor.getInt(29);
                item.endAlarmBefore =  cursor.getInt(30);
                item.beforeAlarmYn =  cursor.getInt(31);
                item.beforeAlarmType =  cursor.getInt(32);
                item.beforeAlarmTime =  cursor.getString(33);
                item.content =  cursor.getString(34);
                item.dday =  cursor.getString(35);
                item.checkYn =  cursor.getInt(36);
                item.orderNum =  cursor.getInt(37);
                item.regDate =  cursor.getString(38);
                item.flag =  cursor.getString(39);
                item.comment =  cursor.getString(40);
                item.checkDate =  cursor.getString(41);
                item.openYn =  cursor.getInt(42);
                item.location =  cursor.getString(43);
                item.lat =  cursor.getString(44);
                item.lon =  cursor.getString(45);
                item.uid =  cursor.getString(46);
                item.shareName =  cursor.getString(47);
                item.sharePhoto =  cursor.getString(48);
                item.shareColor =  cursor.getString(49);
                item.shareTextColor =  cursor.getString(50);
                item.oriUid =  cursor.getString(51);
                item.shareType =  cursor.getString(52);
                item.syncUpdate =  cursor.getString(53);
                item.newYn =  cursor.getInt(54);
                item.calYn =  cursor.getInt(55);
                item.shareMsg =  cursor.getString(56);
                item.data1 =  cursor.getString(57);
                item.data2 =  cursor.getString(58);
                item.data3 =  cursor.getString(59);
                item.data4 =  cursor.getString(60);
                item.data5 =  cursor.getString(61);
                item.data6 =  cursor.getString(62);
                item.data7 =  cursor.getString(63);
                item.data8 =  cursor.getString(64);
                item.data9 =  cursor.getString(65);
                item.data10 =  cursor.getString(66);
                item.data11 =  cursor.getString(67);
                item.data12 =  cursor.getString(68);
                item.data13 =  cursor.getString(69);
                item.data14 =  cursor.getString(70);
                item.data15 =  cursor.getString(71);
                item.data16 =  cursor.getString(72);
                item.data17 =  cursor.getString(73);
                item.data18 =  cursor.getString(74);
                item.data19 =  cursor.getString(75);
                item.data20 =  cursor.getString(76);
                list.add(item);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ) {
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return list;
    }

/**
 * Read queries against the reminder database. context must be set before any method is called.
 * Each method opens its own helper, reads, and closes it. On any exception it logs and returns
 * what was built so far, so a list may be partial or empty.
 */

    /**
     * Returns every row with this sch_idx, earliest start_date first. Each row comes with its
     * check items and photos. Synced shares also get comments with their photos, and habits get
     * habitStartDate. Several queries run per row, so cost grows with the number of occurrences.
     */
    public ArrayList<ScheduleEvent> getRemindSchArr_dateASC(int sch_idx) {
        ArrayList<ScheduleEvent> scheduleList = new ArrayList<>();
        try {
            RemindDbHelper backupSQLiteOpenHelperSchedule = new RemindDbHelper(context);

            SQLiteDatabase w_db = backupSQLiteOpenHelperSchedule.getReadableDatabase();
            // The getX indexes below follow this SELECT list position by position. Inserting or
            // moving a column shifts every later index. start_date is compared as text, so
            // ascending order is chronological only while every date uses one zero-padded format.
            Cursor cursor = w_db.rawQuery("SELECT idx, sch_idx, server_idx, menu, group_idx, group_name, group_color, group_text_color, tag_idx, tag, tag_color, tag_text_color, event_s_time, event_e_time, event_week, start_date, end_date, event_flag, sction_start_date, ori_start_date, ori_end_date, s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute, s_alarm_repeat_count, s_alarm_before, e_alarm_yn, e_alarm_repeat_yn, e_alarm_repeat_minute, e_alarm_repeat_count, e_alarm_before, b_alarm_yn, b_alarm_type, b_alarm_time, content, dday, check_yn, order_num, reg_date, flag, comment, check_date, open_yn, location, lat, lon, uid, share_name, share_photo, share_color, share_text_color, ori_uid, share_type, sync_update, new_yn, cal_yn, share_msg, data1, data2, data3 ,data4 ,data5 ,data6 ,data7 ,data8 ,data9 ,data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20 FROM REMIND_T WHERE sch_idx = "+sch_idx+" ORDER BY start_date ASC", null);

            while (cursor.moveToNext()) {
                ScheduleEvent scheduleEvent = new ScheduleEvent();
                scheduleEvent.idx = cursor.getInt(0);
                scheduleEvent.schIdx = cursor.getInt(1);
                scheduleEvent.serverIdx = cursor.getString(2);
                scheduleEvent.menu = cursor.getString(3);
                scheduleEvent.groupIdx = cursor.getInt(4);
                scheduleEvent.groupName = cursor.getString(5);
                scheduleEvent.groupColor = cursor.getString(6);
                scheduleEvent.groupTextColor = cursor.getString(7);
                scheduleEvent.tagIdx = cursor.getInt(8);
                scheduleEvent.tag = cursor.getString(9);
                scheduleEvent.tagColor = cursor.getString(10);
                scheduleEvent.tagTextColor = cursor.getString(11);
                scheduleEvent.eventStartTime = cursor.getString(12);
                scheduleEvent.eventEndTime = cursor.getString(13);
                scheduleEvent.eventWeek = cursor.getString(14);
                scheduleEvent.eventStartDate = cursor.getString(15);
                scheduleEvent.eventEndDate = cursor.getString(16);
                scheduleEvent.eventFlag = cursor.getString(17);
                scheduleEvent.sectionStartDate = cursor.getString(18);
                scheduleEvent.oriEventStartDate = cursor.getString(19);
                scheduleEvent.oriEventEndDate = cursor.getString(20);
                scheduleEvent.startAlarmYn = cursor.getInt(21);
                scheduleEvent.startAlarmRepeatYn = cursor.getInt(22);
                scheduleEvent.startAlarmRepeatMinute = cursor.getInt(23);
                scheduleEvent.startAlarmRepeatCount = cursor.getInt(24);
                scheduleEvent.startAlarmBefore = cursor.getInt(25);
                scheduleEvent.endAlarmYn = cursor.getInt(26);
                scheduleEvent.endAlarmRepeatYn = cursor.getInt(27);
                scheduleEvent.endAlarmRepeatMinute = cursor.getInt(28);
                scheduleEvent.endAlarmRepeatCount = cursor.getInt(29);
                scheduleEvent.endAlarmBefore = cursor.getInt(30);
                scheduleEvent.beforeAlarmYn = cursor.getInt(31);
                scheduleEvent.beforeAlarmType = cursor.getInt(32);
                scheduleEvent.beforeAlarmTime = cursor.getString(33);
                scheduleEvent.content = cursor.getString(34);
                scheduleEvent.dday = cursor.getString(35);
                scheduleEvent.checkYn = cursor.getInt(36);
                scheduleEvent.orderNum = cursor.getInt(37);
                scheduleEvent.regDate = cursor.getString(38);
                scheduleEvent.flag = cursor.getString(39);
                scheduleEvent.comment = cursor.getString(40);
                scheduleEvent.checkDate = cursor.getString(41);
                scheduleEvent.openYn = cursor.getInt(42);
                scheduleEvent.location = cursor.getString(43);
                scheduleEvent.lat = cursor.getString(44);
                scheduleEvent.lon = cursor.getString(45);
                scheduleEvent.uid = cursor.getString(46);
                scheduleEvent.shareName = cursor.getString(47);
                scheduleEvent.sharePhoto = cursor.getString(48);
                scheduleEvent.shareColor = cursor.getString(49);
                scheduleEvent.shareTextColor = cursor.getString(50);
                scheduleEvent.oriUid = cursor.getString(51);
                scheduleEvent.shareType = cursor.getString(52);
                scheduleEvent.syncUpdate = cursor.getString(53);
                scheduleEvent.newYn = cursor.getInt(54);
                scheduleEvent.calYn = cursor.getInt(55);
                scheduleEvent.shareMsg = cursor.getString(56);
                scheduleEvent.data1 = cursor.getString(57);
                scheduleEvent.data2 = cursor.getString(58);
                scheduleEvent.data3 = cursor.getString(59);
                scheduleEvent.data4 = cursor.getString(60);
                scheduleEvent.data5 = cursor.getString(61);
                scheduleEvent.data6 = cursor.getString(62);
                scheduleEvent.data7 = cursor.getString(63);
                scheduleEvent.data8 = cursor.getString(64);
                scheduleEvent.data9 = cursor.getString(65);
                scheduleEvent.data10 = cursor.getString(66);
                scheduleEvent.data11 = cursor.getString(67);
                scheduleEvent.data12 = cursor.getString(68);
                scheduleEvent.data13 = cursor.getString(69);
                scheduleEvent.data14 = cursor.getString(70);
                scheduleEvent.data15 = cursor.getString(71);
                scheduleEvent.data16 = cursor.getString(72);
                scheduleEvent.data17 = cursor.getString(73);
                scheduleEvent.data18 = cursor.getString(74);
                scheduleEvent.data19 = cursor.getString(75);
                scheduleEvent.data20 = cursor.getString(76);

                scheduleList.add(scheduleEvent);
            }

            // 체크박스
            for(int i=0; i<scheduleList.size(); i++) {
                ArrayList<CheckItem> checkItemArr = new ArrayList<>();

                // Check items belong to a single occurrence, matched by both sch_idx and use_date
                // equal to the event's start date. String.valueOf turns a null start date into the
                // text "null", so the bind argument itself is never null.
                Cursor checkItemCursor = w_db.rawQuery("SELECT idx, sch_idx, check_yn, text, use_date, menu, uid, server_idx, check_version, check_idx, reg_date, " +
                        "data1 ,data2 ,data3 ,data4 ,data5 ,data6 ,data7 ,data8 ,data9 ," +
                        "data10 FROM CHECK_T WHERE sch_idx = "+ scheduleList.get(i).schIdx +" AND use_date = ? ORDER BY idx ASC",
                        new String[]{String.valueOf(scheduleList.get(i).eventStartDate)});

                while (checkItemCursor.moveToNext()) {
                    CheckItem checkItem = new CheckItem();
                    checkItem.idx = checkItemCursor.getInt(0);
                    checkItem.schIdx = checkItemCursor.getInt(1);
                    checkItem.checkYn = checkItemCursor.getString(2);
                    checkItem.text = checkItemCursor.getString(3);
                    checkItem.useDate = checkItemCursor.getString(4);
                    checkItem.menu = checkItemCursor.getString(5);
                    checkItem.uid = checkItemCursor.getString(6);
                    checkItem.serverIdx = checkItemCursor.getString(7);
                    checkItem.checkVersion = checkItemCursor.getInt(8);
                    checkItem.checkIdx = checkItemCursor.getInt(9);
                    checkItem.regDate = checkItemCursor.getString(10);
                    checkItem.data1 = checkItemCursor.getString(11);
                    checkItem.data2 = checkItemCursor.getString(12);
                    checkItem.data3 = checkItemCursor.getString(13);
                    checkItem.data4 = checkItemCursor.getString(14);
                    checkItem.data5 = checkItemCursor.getString(15);
                    checkItem.data6 = checkItemCursor.getString(16);
                    checkItem.data7 = checkItemCursor.getString(17);
                    checkItem.data8 = checkItemCursor.getString(18);
                    checkItem.data9 = checkItemCursor.getString(19);
                    checkItem.data10 = checkItemCursor.getString(20);

                    checkItemArr.add(checkItem);
                }
                // An occurrence with no matching check items gets an empty list, not null.
                scheduleList.get(i).checkItemArr = checkItemArr;

                // 사진
                ArrayList<PhotoItem2> photoItemArr = new ArrayList<>();

                // Photos use the same sch_idx plus use_date key as check items, so each occurrence
                // only sees its own date's photos.
                cursor = w_db.rawQuery("SELECT idx, sch_idx, photo, use_date, menu, uid, server_idx, reg_date, " +
                        "data1 ,data2 ,data3 ,data4 ,data5 ,data6 ,data7 ,data8 ,data9 ," +
                        "data10 FROM PHOTO_T WHERE sch_idx = "+ scheduleList.get(i).schIdx +" AND use_date = ? ORDER BY idx ASC",
                        new String[]{String.valueOf(scheduleList.get(i).eventStartDate)});

                while (cursor.moveToNext()) {
                    PhotoItem2 photoItem = new PhotoItem2();
                    photoItem.idx = cursor.getInt(0);
                    photoItem.schIdx = cursor.getInt(1);
                    photoItem.photo = cursor.getString(2);
                    photoItem.useDate = cursor.getString(3);
                    photoItem.menu = cursor.getString(4);
                    photoItem.uid = cursor.getString(5);
                    photoItem.serverIdx = cursor.getString(6);
                    photoItem.regDate = cursor.getString(7);
                    photoItem.data1 = cursor.getString(8);
                    photoItem.data2 = cursor.getString(9);
                    photoItem.data3 = cursor.getString(10);
                    photoItem.data4 = cursor.getString(11);
                    photoItem.data5 = cursor.getString(12);
                    photoItem.data6 = cursor.getString(13);
                    photoItem.data7 = cursor.getString(14);
                    photoItem.data8 = cursor.getString(15);
                    photoItem.data9 = cursor.getString(16);
                    photoItem.data10 = cursor.getString(17);

                    photoItemArr.add(photoItem);
                }
                // An occurrence without photos likewise gets an empty list.
                scheduleList.get(i).photoItemArr = photoItemArr;

                // 댓글
                if(ReminderUtils.nvl(scheduleList.get(i).shareType).equals("sync")) {
                    ArrayList<CommentItem> commentItemArr = new ArrayList<>();

                    // SECTION events collect every comment for their server_idx across all dates.
                    // Other events only get comments whose start_date equals this occurrence's
                    // date. Both queries put the highest c_idx first.
                    if(ReminderUtils.nvl(scheduleList.get(i).eventFlag).equals("SECTION")) {
                        cursor = w_db.rawQuery("SELECT idx, sch_idx, c_idx, flag, menu, event_flag, start_date, server_idx, sync_update, text, share_uid, share_name, share_photo, share_color, share_text_color, server_date, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM COMMENT_T WHERE server_idx = ? ORDER BY c_idx DESC",
                                new String[]{String.valueOf(scheduleList.get(i).serverIdx)});
                    }else {
                        cursor = w_db.rawQuery("SELECT idx, sch_idx, c_idx, flag, menu, event_flag, start_date, server_idx, sync_update, text, share_uid, share_name, share_photo, share_color, share_text_color, server_date, reg_date, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM COMMENT_T WHERE server_idx = ? AND start_date = ? ORDER BY c_idx DESC",
                                new String[]{String.valueOf(scheduleList.get(i).serverIdx), String.valueOf(scheduleList.get(i).eventStartDate)});
                    }

                    while (cursor.moveToNext()) {
                        CommentItem commentItem = new CommentItem();
                        commentItem.idx = cursor.getInt(0);
                        commentItem.schIdx = cursor.getInt(1);
                        commentItem.cIdx = cursor.getInt(2);
                        commentItem.flag = cursor.getString(3);
                        commentItem.menu = cursor.getString(4);
                        commentItem.eventFlag = cursor.getString(5);
                        commentItem.startDate = cursor.getString(6);
                        commentItem.serverIdx = cursor.getString(7);
                        commentItem.syncUpdate = cursor.getString(8);
                        commentItem.text = cursor.getString(9);
                        commentItem.shareUid = cursor.getString(10);
                        commentItem.shareName = cursor.getString(11);
                        commentItem.sharePhoto = cursor.getString(12);
                        commentItem.shareColor = cursor.getString(13);
                        commentItem.shareTextColor = cursor.getString(14);
                        commentItem.serverDate = cursor.getString(15);
                        commentItem.regDate = cursor.getString(16);
                        commentItem.data1 = cursor.getString(17);
                        commentItem.data2 = cursor.getString(18);
                        commentItem.data3 = cursor.getString(19);
                        commentItem.data4 = cursor.getString(20);
                        commentItem.data5 = cursor.getString(21);
                        commentItem.data6 = cursor.getString(22);
                        commentItem.data7 = cursor.getString(23);
                        commentItem.data8 = cursor.getString(24);
                        commentItem.data9 = cursor.getString(25);
                        commentItem.data10 = cursor.getString(26);

                        commentItemArr.add(commentItem);
                    }

                    for (int j=0; j<commentItemArr.size(); j++) {
                        ArrayList<CommentPhotoItem> commentPhotoItemArr = new ArrayList<>();

                        // Each comment's photos are fetched by its c_idx, in ascending idx order.
                        cursor = w_db.rawQuery("SELECT idx, c_idx, sch_idx, photo, order_num, share_uid, server_idx, reg_date, data1 ,data2 ,data3 ,data4 ,data5 ,data6 ,data7 ,data8 ,data9 ," +
                                "data10 FROM COMMENT_PHOTO_T WHERE c_idx = "+ commentItemArr.get(j).cIdx +" ORDER BY idx ASC", null);

                        while (cursor.moveToNext()) {
                            CommentPhotoItem commentPhotoItem = new CommentPhotoItem();
                            commentPhotoItem.idx = cursor.getInt(0);
                            commentPhotoItem.cIdx = cursor.getInt(1);
                            commentPhotoItem.schidx = cursor.getInt(2);
                            commentPhotoItem.photo = cursor.getString(3);
                            commentPhotoItem.orderNum = cursor.getInt(4);
                            commentPhotoItem.shareUid = cursor.getString(5);
                            commentPhotoItem.serverIdx = cursor.getString(6);
                            commentPhotoItem.regDate = cursor.getString(7);
                            commentPhotoItem.data1 = cursor.getString(8);
                            commentPhotoItem.data2 = cursor.getString(9);
                            commentPhotoItem.data3 = cursor.getString(10);
                            commentPhotoItem.data4 = cursor.getString(11);
                            commentPhotoItem.data5 = cursor.getString(12);
                            commentPhotoItem.data6 = cursor.getString(13);
                            commentPhotoItem.data7 = cursor.getString(14);
                            commentPhotoItem.data8 = cursor.getString(15);
                            commentPhotoItem.data9 = cursor.getString(16);
                            commentPhotoItem.data10 = cursor.getString(17);

                            commentPhotoItemArr.add(commentPhotoItem);
                        }
                        // A comment without photos gets an empty list.
                        commentItemArr.get(j).commentPhotoItemArr = commentPhotoItemArr;
                    }
                    // Assigned even when no comments match, so synced events always carry a list.
                    scheduleList.get(i).commentItemArr = commentItemArr;
                }

                // 습관 시작 날짜 구하기
                if(ReminderUtils.nvl(scheduleList.get(i).data4).equals("Y")) {
                    String habitStartDate = "";

                    cursor = w_db.rawQuery("SELECT start_date FROM REMIND_T WHERE data4 = 'Y' AND sch_idx = "+ scheduleList.get(i).schIdx +" ORDER BY start_date ASC LIMIT 1", null);

                    while (cursor.moveToNext()) {
                       habitStartDate = cursor.getString(0);
                    }

                    scheduleList.get(i).habitStartDate = habitStartDate;
                }
            }

            // Close DB Connection
            w_db.close();
            cursor.close();
            backupSQLiteOpenHelperSchedule.close();
        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }
        return scheduleList;
    }

    /**
     * Counts the reminders on dateStr by check_yn. If a later query fails, statistics keeps only
     * the counts read before the failure, and normalCount is not computed.
     */
    public TaskStatistics getRemindStatusCount(String dateStr) {
        TaskStatistics statistics = new TaskStatistics();
        try {
            RemindDbHelper backupSQLiteOpenHelperSchedule = new RemindDbHelper(context);

            SQLiteDatabase w_db = backupSQLiteOpenHelperSchedule.getReadableDatabase();
            String[] dateArgs = new String[]{String.valueOf(dateStr)};
            // The data10 <> '1' filter also drops rows whose data10 is NULL, because a comparison
            // with NULL is never true in SQL. COUNT always returns exactly one row, so each loop
            // body runs once.
            Cursor cursor = w_db.rawQuery("SELECT COUNT(idx) FROM REMIND_T WHERE data10 <> '1' AND start_date = ?", dateArgs);

            while (cursor.moveToNext()) {
                statistics.totalCount = cursor.getInt(0);
            }

            cursor = w_db.rawQuery("SELECT COUNT(idx) FROM REMIND_T WHERE data10 <> '1' AND start_date = ? AND check_yn = 1 ", dateArgs);

            while (cursor.moveToNext()) {
                statistics.finishCount = cursor.getInt(0);
            }

            cursor = w_db.rawQuery("SELECT COUNT(idx) FROM REMIND_T WHERE data10 <> '1' AND start_date = ? AND check_yn = 2 ", dateArgs);

            while (cursor.moveToNext()) {
                statistics.deferCount = cursor.getInt(0);
            }

            cursor = w_db.rawQuery("SELECT COUNT(idx) FROM REMIND_T WHERE data10 <> '1' AND start_date = ? AND check_yn = 3 ", dateArgs);

            while (cursor.moveToNext()) {
                statistics.nextDeferCount = cursor.getInt(0);
            }

            // Every row whose check_yn is not 1, 2 or 3 counts as normal, including 0 and NULL.
            // Example: total 10, finished 4, deferred 2, next-deferred 1 gives normal 10 - (4 + 2
            // + 1) = 3. All four counts must use the same data10 and date filter, or this
            // difference no longer adds up.
            statistics.normalCount = statistics.totalCount - (statistics.finishCount + statistics.deferCount + statistics.nextDeferCount);

            // Close DB Connection
            w_db.close();
            cursor.close();
            backupSQLiteOpenHelperSchedule.close();
        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }
        return statistics;
    }

    public ArrayList<ScheduleEvent> getRemind_NextDate(int schIdx, String nowDate){
        ArrayList<ScheduleEvent> scheduleList = new ArrayList<>();
        try{
            RemindDbHelper backupSQLiteOpenHelperSchedule = new RemindDbHelper(context);

            SQLiteDatabase w_db = backupSQLiteOpenHelperSchedule.getReadableDatabase();
            // The >= comparison keeps an occurrence that falls on nowDate itself. It is textual,
            // so both sides need the same date format. Only idx and eventStartDate are filled in
            // the returned events.
            Cursor cursor = w_db.rawQuery("SELECT idx, start_date FROM REMIND_T WHERE sch_idx = "+ schIdx +" AND start_date >= ? ORDER BY start_date ASC",
                    new String[]{String.valueOf(nowDate)});

            while (cursor.moveToNext()) {
                ScheduleEvent scheduleEvent = new ScheduleEvent();
                scheduleEvent.idx = cursor.getInt(0);
                scheduleEvent.eventStartDate = cursor.getString(1);
                scheduleList.add(scheduleEvent);
            }

            // Close DB Connection
            w_db.close();
            cursor.close();
            backupSQLiteOpenHelperSchedule.close();
        }catch (Exception e) {
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }
        return scheduleList;
    }

    /**
     * Reads the alarm rows for one sch_idx whose alarm_flag equals the mapped repeat flag. Returns
     * an empty list when none match.
     */
    public ArrayList<AlarmItem> getRepeatAlarm(int schidx, String alarm_flag) {
        ArrayList<AlarmItem> action1Array = new ArrayList<>();

        try {
            RemindDbHelper backupSQLiteOpenHelper = new RemindDbHelper(context);

            SQLiteDatabase w_db = backupSQLiteOpenHelper.getReadableDatabase();

            String repeatFlag = "";
            // "S" and "SR" both read the rows stored under "SR". Any other flag, including null,
            // leaves repeatFlag empty.
            if (ReminderUtils.nvl(alarm_flag).equals("S") || ReminderUtils.nvl(alarm_flag).equals("SR")) {
                repeatFlag = "SR";
            }

            Cursor cursor = w_db.rawQuery("SELECT idx, sch_idx, sch_group_idx, alarm_flag, alarm_date, alarm_time, reg_date FROM ALARM_T WHERE alarm_flag = '"+ repeatFlag +"' AND sch_idx = "+schidx, null);

            while (cursor.moveToNext()) {
                AlarmItem alarmItem = new AlarmItem();
                alarmItem.idx = cursor.getInt(0);
                alarmItem.schIdx = cursor.getInt(1);
                alarmItem.schGroupIdx = cursor.getInt(2);
                alarmItem.alarmFlag = cursor.getString(3);
                alarmItem.alarmDate = cursor.getString(4);
                alarmItem.alarmTime = cursor.getString(5);
                alarmItem.regDate = cursor.getString(6);

                action1Array.add(alarmItem);
            }

            // Close DB Connection
            w_db.close();
            cursor.close();
            backupSQLiteOpenHelper.close();
        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }
        return action1Array;
    }


    public PhotoItem getSaveThemaItem(int idx) {
        PhotoItem photoItem = null;

        try {
            RemindDbHelper backupSQLiteOpenHelper = new RemindDbHelper(context);

            SQLiteDatabase w_db = backupSQLiteOpenHelper.getReadableDatabase();
            // Only rows tagged with both marker values in data1 and data2 are read. The method
            // returns null when no row matches, and if several rows match, the last one read wins.
            Cursor cursor = w_db.rawQuery("SELECT idx, data1, data2, data3 ,data4 ,data5 ,data6 ,data7 ,data8 ,data9 ,data10 ,data11 ,data12 ,data13 ,data14 ,data15 ," +
                    "data16 ,data17 ,data18 ,data19 ,data20," +
                    "data21 ,data22 ,data23 ,data24 ,data25 ,data26 ," +
                    "data27, data28, data29, data30 FROM TABLE_1 WHERE data1= 'THEMA_COLOR_SAVE' AND data2 = 'THEMA_COLOR_SETTING_SAVE'"+" AND idx = "+ idx +" ", null);

            while (cursor.moveToNext()) {
                photoItem = new PhotoItem();

                photoItem.idx = cursor.getInt(0);
                photoItem.data1 = cursor.getString(1);
                photoItem.data2 = cursor.getString(2);
                photoItem.data3 = cursor.getString(3);
                photoItem.data4 = cursor.getString(4);
                photoItem.data5 = cursor.getString(5);
                photoItem.data6 = cursor.getString(6);
                photoItem.data7 = cursor.getString(7);
                photoItem.data8 = cursor.getString(8);
                photoItem.data9 = cursor.getString(9);
                photoItem.data10 = cursor.getString(10);
                photoItem.data11 = cursor.getString(11);
                photoItem.data12 = cursor.getString(12);
                photoItem.data13 = cursor.getString(13);
                photoItem.data14 = cursor.getString(14);
                photoItem.data15 = cursor.getString(15);
                photoItem.data16 = cursor.getString(16);
                photoItem.data17 = cursor.getString(17);
                photoItem.data18 = cursor.getString(18);
                photoItem.data19 = cursor.getString(19);
                photoItem.data20 = cursor.getString(20);
                photoItem.data21 = cursor.getString(21);
                photoItem.data22 = cursor.getString(22);
                photoItem.data23 = cursor.getString(23);
                photoItem.data24 = cursor.getString(24);
                photoItem.data25 = cursor.getString(25);
                photoItem.data26 = cursor.getString(26);
                photoItem.data27 = cursor.getString(27);
                photoItem.data28 = cursor.getString(28);
                photoItem.data29 = cursor.getString(29);
                photoItem.data30 = cursor.getString(30);
            }

            // Close DB Connection
            w_db.close();
            cursor.close();
            backupSQLiteOpenHelper.close();
        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }

        return photoItem;
    }

    public int getSchGroupLastIdx() {
        int idx = 0;
        try {
            RemindDbHelper backupSQLiteOpenHelperSchedule = new RemindDbHelper(context);

            SQLiteDatabase w_db = backupSQLiteOpenHelperSchedule.getReadableDatabase();
            // MAX runs over every row, regardless of server_idx. An aggregate returns one row even
            // on an empty table, with a NULL value in it. The method returns 0 if the query fails.
            Cursor cursor = w_db.rawQuery("SELECT MAX(sch_idx) FROM REMIND_T ", null);

            while (cursor.moveToNext()) {
                idx = cursor.getInt(0);
            }

            // Close DB Connection
            w_db.close();
            cursor.close();
            backupSQLiteOpenHelperSchedule.close();
        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }
        return idx;
    }

    public int getSchGroupLastIdx_Push(String server_idx) {
        int idx = 0;
        try {
            RemindDbHelper backupSQLiteOpenHelperSchedule = new RemindDbHelper(context);

            SQLiteDatabase w_db = backupSQLiteOpenHelperSchedule.getReadableDatabase();
            // Same as getSchGroupLastIdx, but limited to rows with this server_idx. A null
            // server_idx is bound as the text "null" by String.valueOf.
            Cursor cursor = w_db.rawQuery("SELECT MAX(sch_idx) FROM REMIND_T WHERE server_idx = ? ",
                    new String[]{String.valueOf(server_idx)});

            while (cursor.moveToNext()) {
                idx = cursor.getInt(0);
            }

            // Close DB Connection
            w_db.close();
            cursor.close();
            backupSQLiteOpenHelperSchedule.close();
        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }
        return idx;
    }

// Reads schedule and memo data from the reminder database.

	public int getSchLastIdx() {
		int count = 0;

		try {
			RemindDbHelper dbHelper = new RemindDbHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			
			Cursor cursor = db.rawQuery("SELECT MAX(idx) FROM REMIND_T ", null);
			
			while(cursor.moveToNext()) {
				count = cursor.getInt(0);
			}

			db.close();
			cursor.close();
			dbHelper.close();
		} 
		catch(Exception e) {
			LogUtil.log(e, LogUtil.builder("-->"), "myLog");
		}

		return count;
	}

	public ArrayList<ScheduleEvent> getSearch(String keyword, String order) {
		ArrayList<ScheduleEvent> scheduleArr = new ArrayList<ScheduleEvent>();

		try {
			RemindDbHelper dbHelper = new RemindDbHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			
			String idxs = "";
			
			Cursor cursor = db.rawQuery("SELECT sch_idx FROM REMIND_T WHERE data10 <> '1'" +
					" AND content LIKE ? GROUP BY sch_idx", new String[] { "%" + keyword + "%" });
			
			while(cursor.moveToNext()) {
				if(!idxs.equals("")) idxs += ",";
				idxs += cursor.getInt(0);
			}
			
			cursor = db.rawQuery("SELECT sch_idx FROM REMIND_T WHERE data10 <> '1'" +
					" AND comment LIKE ? GROUP BY sch_idx", new String[] { "%" + keyword + "%" });
			
			while(cursor.moveToNext()) {
				if(!idxs.equals("")) idxs += ",";
				idxs += cursor.getInt(0);
			}

			// first row of each matching schedule
			String idxs_remind = "";

			cursor = db.rawQuery("SELECT MIN(idx) FROM REMIND_T WHERE sch_idx IN (" + idxs + ") GROUP BY sch_idx", null);

			while(cursor.moveToNext()) {
				if(!idxs_remind.equals("")) idxs_remind += ",";
				idxs_remind += cursor.getInt(0);
			}

			String idxs_memo = "";
			
			cursor = db.rawQuery("SELECT idx FROM MEMO_T WHERE content LIKE ?", new String[] { "%" + keyword + "%" });
			
			while(cursor.moveToNext()) {
				if(!idxs_memo.equals("")) idxs_memo += ",";
				idxs_memo += cursor.getInt(0);
			}
			
			cursor = db.rawQuery("SELECT idx FROM MEMO_T WHERE comment LIKE ?", new String[] { "%" + keyword + "%" });
			
			while(cursor.moveToNext()) {
				if(!idxs_memo.equals("")) idxs_memo += ",";
				idxs_memo += cursor.getInt(0);
			}
			
			String shareWhere = "idx in (";
			shareWhere += idxs_memo + ") ";
			
			cursor = db.rawQuery("SELECT * FROM( SELECT idx, sch_idx, server_idx, menu, group_idx, group_name, group_color, group_text_color, tag_idx, " +
					"tag, tag_color, tag_text_color, event_s_time, event_e_time, event_week, start_date, end_date, event_flag, sction_start_date, " +
					"ori_start_date, ori_end_date, s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute, s_alarm_repeat_count, s_alarm_before, " +
					"e_alarm_yn, e_alarm_repeat_yn, e_alarm_repeat_minute, e_alarm_repeat_count, e_alarm_before, b_alarm_yn, b_alarm_type, " +
					"b_alarm_time, content, dday, check_yn, order_num, reg_date, flag, comment, check_date, open_yn, location, lat, lon, " +
					"uid, share_name, share_photo, share_color, share_text_color, ori_uid, share_type, sync_update, new_yn, cal_yn, " +
					"share_msg, data1, data2, data3, data4, data5, data6, data7, data8, " +
					"data9, data10, data11, data12, data13, data14, data15, data16, data17, " +
					"data18, data19, data20 FROM REMIND_T WHERE idx in (" + idxs_remind + ") " +
					" UNION ALL " +
					"SELECT idx, sch_idx, server_idx, menu, group_idx, group_name, group_color, group_text_color, tag_idx, " +
					"tag, tag_color, tag_text_color, event_s_time, event_e_time, event_week, start_date, end_date, event_flag, sction_start_date, " +
					"ori_start_date, ori_end_date, s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute, s_alarm_repeat_count, s_alarm_before, " +
					"e_alarm_yn, e_alarm_repeat_yn, e_alarm_repeat_minute, e_alarm_repeat_count, e_alarm_before, b_alarm_yn, b_alarm_type, " +
					"b_alarm_time, content, dday, check_yn, order_num, reg_date, flag, comment, check_date, open_yn, location, lat, lon, " +
					"uid, share_name, share_photo, share_color, share_text_color, ori_uid, share_type, sync_update, new_yn, cal_yn, " +
					"share_msg, data1, data2, data3, data4, data5, data6, data7, data8, " +
					"data9, data10, data11, data12, data13, data14, data15, data16, data17, " +
					"data18, data19, data20 FROM MEMO_T WHERE " + shareWhere +
					" )AS A " + order, null);
			
			while(cursor.moveToNext()) {
				ScheduleEvent schInfo = new ScheduleEvent();
				
				schInfo.idx = cursor.getInt(0);
				schInfo.schIdx = cursor.getInt(1);
				schInfo.serverIdx = cursor.getString(2);
				schInfo.menu = cursor.getString(3);
				schInfo.groupIdx = cursor.getInt(4);
				schInfo.groupName = cursor.getString(5);
				schInfo.groupColor = cursor.getString(6);
				schInfo.groupTextColor = cursor.getString(7);
				schInfo.tagIdx = cursor.getInt(8);
				schInfo.tag = cursor.getString(9);
				schInfo.tagColor = cursor.getString(10);
				schInfo.tagTextColor = cursor.getString(11);
				schInfo.eventStartTime = cursor.getString(12);
				schInfo.eventEndTime = cursor.getString(13);
				schInfo.eventWeek = cursor.getString(14);
				schInfo.eventStartDate = cursor.getString(15);
				schInfo.eventEndDate = cursor.getString(16);
				schInfo.eventFlag = cursor.getString(17);
				schInfo.sectionStartDate = cursor.getString(18);
				schInfo.oriEventStartDate = cursor.getString(19);
				schInfo.oriEventEndDate = cursor.getString(20);
				schInfo.startAlarmYn = cursor.getInt(21);
				schInfo.startAlarmRepeatYn = cursor.getInt(22);
				schInfo.startAlarmRepeatMinute = cursor.getInt(23);
				schInfo.startAlarmRepeatCount = cursor.getInt(24);
				schInfo.startAlarmBefore = cursor.getInt(25);
				schInfo.endAlarmYn = cursor.getInt(26);
				schInfo.endAlarmRepeatYn = cursor.getInt(27);
				schInfo.endAlarmRepeatMinute = cursor.getInt(28);
				schInfo.endAlarmRepeatCount = cursor.getInt(29);
				schInfo.endAlarmBefore = cursor.getInt(30);
				schInfo.beforeAlarmYn = cursor.getInt(31);
				schInfo.beforeAlarmType = cursor.getInt(32);
				schInfo.beforeAlarmTime = cursor.getString(33);
				schInfo.content = cursor.getString(34);
				schInfo.dday = cursor.getString(35);
				schInfo.checkYn = cursor.getInt(36);
				schInfo.orderNum = cursor.getInt(37);
				schInfo.regDate = cursor.getString(38);
				schInfo.flag = cursor.getString(39);
				schInfo.comment = cursor.getString(40);
				schInfo.checkDate = cursor.getString(41);
				schInfo.openYn = cursor.getInt(42);
				schInfo.location = cursor.getString(43);
				schInfo.lat = cursor.getString(44);
				schInfo.lon = cursor.getString(45);
				schInfo.uid = cursor.getString(46);
				schInfo.shareName = cursor.getString(47);
				schInfo.sharePhoto = cursor.getString(48);
				schInfo.shareColor = cursor.getString(49);
				schInfo.shareTextColor = cursor.getString(50);
				schInfo.oriUid = cursor.getString(51);
				schInfo.shareType = cursor.getString(52);
				schInfo.syncUpdate = cursor.getString(53);
				schInfo.newYn = cursor.getInt(54);
				schInfo.calYn = cursor.getInt(55);
				schInfo.shareMsg = cursor.getString(56);
				schInfo.data1 = cursor.getString(57);
				schInfo.data2 = cursor.getString(58);
				schInfo.data3 = cursor.getString(59);
				schInfo.data4 = cursor.getString(60);
				schInfo.data5 = cursor.getString(61);
				schInfo.data6 = cursor.getString(62);
				schInfo.data7 = cursor.getString(63);
				schInfo.data8 = cursor.getString(64);
				schInfo.data9 = cursor.getString(65);
				schInfo.data10 = cursor.getString(66);
				schInfo.data11 = cursor.getString(67);
				schInfo.data12 = cursor.getString(68);
				schInfo.data13 = cursor.getString(69);
				schInfo.data14 = cursor.getString(70);
				schInfo.data15 = cursor.getString(71);
				schInfo.data16 = cursor.getString(72);
				schInfo.data17 = cursor.getString(73);
				schInfo.data18 = cursor.getString(74);
				schInfo.data19 = cursor.getString(75);
				schInfo.data20 = cursor.getString(76);
				
				scheduleArr.add(schInfo);
			}

			for(int i=0; i < scheduleArr.size(); i++) {
				ArrayList<CheckItem> checkItemArr = new ArrayList<CheckItem>();

				if(scheduleArr.get(i).menu.equals("REMIND")) {
					cursor = db.rawQuery("SELECT idx, sch_idx, check_yn, text, use_date, menu, uid, server_idx, " +
							"check_version, check_idx, reg_date, data1, data2, data3, " +
							"data4, data5, data6, data7, data8, " +
							"data9, data10 FROM CHECK_T WHERE sch_idx = " + scheduleArr.get(i).schIdx +
							" AND use_date = ? ORDER BY idx ASC", new String[] { String.valueOf(scheduleArr.get(i).eventStartDate) });
				}
				else {
					cursor = db.rawQuery("SELECT idx, sch_idx, check_yn, text, use_date, menu, uid, server_idx, " +
							"check_version, check_idx, reg_date, data1, data2, data3, " +
							"data4, data5, data6, data7, data8, " +
							"data9, data10 FROM CHECK_T WHERE sch_idx = " + scheduleArr.get(i).schIdx + " ORDER BY idx ASC", null);
				}

				while(cursor.moveToNext()) {
					CheckItem item = new CheckItem();
					item.idx = cursor.getInt(0);
					item.schIdx = cursor.getInt(1);
					item.checkYn = cursor.getString(2);
					item.text = cursor.getString(3);
					item.useDate = cursor.getString(4);
					item.menu = cursor.getString(5);
					item.uid = cursor.getString(6);
					item.serverIdx = cursor.getString(7);
					item.checkVersion = cursor.getInt(8);
					item.checkIdx = cursor.getInt(9);
					item.regDate = cursor.getString(10);
					item.data1 = cursor.getString(11);
					item.data2 = cursor.getString(12);
					item.data3 = cursor.getString(13);
					item.data4 = cursor.getString(14);
					item.data5 = cursor.getString(15);
					item.data6 = cursor.getString(16);
					item.data7 = cursor.getString(17);
					item.data8 = cursor.getString(18);
					item.data9 = cursor.getString(19);
					item.data10 = cursor.getString(20);

					checkItemArr.add(item);
				}

				scheduleArr.get(i).checkItemArr = checkItemArr;

				ArrayList<PhotoItem2> photoItemArr = new ArrayList<PhotoItem2>();

				if(scheduleArr.get(i).menu.equals("REMIND")) {
					cursor = db.rawQuery("SELECT idx, sch_idx, photo, use_date, menu, uid, server_idx, " +
							"reg_date, data1, data2, data3, " +
							"data4, data5, data6, data7, data8, " +
							"data9, data10 FROM PHOTO_T WHERE sch_idx = " + scheduleArr.get(i).schIdx +
							" AND use_date = ? ORDER BY idx ASC", new String[] { String.valueOf(scheduleArr.get(i).eventStartDate) });
				}
				else {
					cursor = db.rawQuery("SELECT idx, sch_idx, photo, use_date, menu, uid, server_idx, " +
							"reg_date, data1, data2, data3, " +
							"data4, data5, data6, data7, data8, " +
							"data9, data10 FROM PHOTO_T WHERE sch_idx = " + scheduleArr.get(i).schIdx + " ORDER BY idx ASC", null);
				}

				while(cursor.moveToNext()) {
					PhotoItem2 item = new PhotoItem2();
					item.idx = cursor.getInt(0);
					item.schIdx = cursor.getInt(1);
					item.photo = cursor.getString(2);
					item.useDate = cursor.getString(3);
					item.menu = cursor.getString(4);
					item.uid = cursor.getString(5);
					item.serverIdx = cursor.getString(6);
					item.regDate = cursor.getString(7);
					item.data1 = cursor.getString(8);
					item.data2 = cursor.getString(9);
					item.data3 = cursor.getString(10);
					item.data4 = cursor.getString(11);
					item.data5 = cursor.getString(12);
					item.data6 = cursor.getString(13);
					item.data7 = cursor.getString(14);
					item.data8 = cursor.getString(15);
					item.data9 = cursor.getString(16);
					item.data10 = cursor.getString(17);

					photoItemArr.add(item);
				}

				scheduleArr.get(i).photoItemArr = photoItemArr;

				// 커멘트 리스트 삽입
				if(ReminderUtils.nvl(scheduleArr.get(i).shareType).equals("sync")) {
					ArrayList<CommentItem> commentItemArr = new ArrayList<CommentItem>();

					if(ReminderUtils.nvl(scheduleArr.get(i).eventFlag).equals("SECTION")) {
						cursor = db.rawQuery("SELECT idx, sch_idx, c_idx, flag, menu, " +
								"event_flag, start_date, server_idx, sync_update, text, " +
								"share_uid, share_name, share_photo, share_color, share_text_color, " +
								"server_date, reg_date, data1, data2, data3, " +
								"data4, data5, data6, data7, data8, " +
								"data9, data10 FROM COMMENT_T WHERE " +
								"server_idx = ? ORDER BY c_idx DESC", new String[] { String.valueOf(scheduleArr.get(i).serverIdx) });
					}
					else {
						cursor = db.rawQuery("SELECT idx, sch_idx, c_idx, flag, menu, " +
								"event_flag, start_date, server_idx, sync_update, text, " +
								"share_uid, share_name, share_photo, share_color, share_text_color, " +
								"server_date, reg_date, data1, data2, data3, " +
								"data4, data5, data6, data7, data8, " +
								"data9, data10 FROM COMMENT_T WHERE " +
								"server_idx = ? AND start_date = ? ORDER BY c_idx DESC",
								new String[] { String.valueOf(scheduleArr.get(i).serverIdx), String.valueOf(scheduleArr.get(i).eventStartDate) });
					}

					while(cursor.moveToNext()) {
						CommentItem item = new CommentItem();
						item.idx = cursor.getInt(0);
						item.schIdx = cursor.getInt(1);
						item.cIdx = cursor.getInt(2);
						item.flag = cursor.getString(3);
						item.menu = cursor.getString(4);
						item.eventFlag = cursor.getString(5);
						item.startDate = cursor.getString(6);
						item.serverIdx = cursor.getString(7);
						item.syncUpdate = cursor.getString(8);
						item.text = cursor.getString(9);
						item.shareUid = cursor.getString(10);
						item.shareName = cursor.getString(11);
						item.sharePhoto = cursor.getString(12);
						item.shareColor = cursor.getString(13);
						item.shareTextColor = cursor.getString(14);
						item.serverDate = cursor.getString(15);
						item.regDate = cursor.getString(16);
						item.data1 = cursor.getString(17);
						item.data2 = cursor.getString(18);
						item.data3 = cursor.getString(19);
						item.data4 = cursor.getString(20);
						item.data5 = cursor.getString(21);
						item.data6 = cursor.getString(22);
						item.data7 = cursor.getString(23);
						item.data8 = cursor.getString(24);
						item.data9 = cursor.getString(25);
						item.data10 = cursor.getString(26);

						commentItemArr.add(item);
					}

					for(int i2=0; i2 < commentItemArr.size(); i2++) {
						// 커멘트의 사진 리스트 삽입
						ArrayList<CommentPhotoItem> commentPhotoItemArr = new ArrayList<CommentPhotoItem>();

						cursor = db.rawQuery("SELECT idx, c_idx, sch_idx, photo, order_num, " +
								"share_uid, server_idx, reg_date, data1, data2, " +
								"data3, data4, data5, data6, data7, " +
								"data8, data9, data10 FROM COMMENT_PHOTO_T WHERE " +
								"c_idx = " + commentItemArr.get(i2).cIdx + " ORDER BY idx ASC", null);

						while(cursor.moveToNext()) {
							CommentPhotoItem item = new CommentPhotoItem();
							item.idx = cursor.getInt(0);
							item.cIdx = cursor.getInt(1);
							item.schidx = cursor.getInt(2);
							item.photo = cursor.getString(3);
							item.orderNum = cursor.getInt(4);
							item.shareUid = cursor.getString(5);
							item.serverIdx = cursor.getString(6);
							item.regDate = cursor.getString(7);
							item.data1 = cursor.getString(8);
							item.data2 = cursor.getString(9);
							item.data3 = cursor.getString(10);
							item.data4 = cursor.getString(11);
							item.data5 = cursor.getString(12);
							item.data6 = cursor.getString(13);
							item.data7 = cursor.getString(14);
							item.data8 = cursor.getString(15);
							item.data9 = cursor.getString(16);
							item.data10 = cursor.getString(17);

							commentPhotoItemArr.add(item);
						}

						commentItemArr.get(i2).commentPhotoItemArr = commentPhotoItemArr;
					}

					scheduleArr.get(i).commentItemArr = commentItemArr;
				}

				if(ReminderUtils.nvl(scheduleArr.get(i).data4).equals("Y")) {
					cursor = db.rawQuery("SELECT start_date FROM REMIND_T WHERE data4 = 'Y' AND sch_idx = " + scheduleArr.get(i).schIdx + " " +
							"ORDER BY start_date ASC LIMIT 1", null);

					String habitStartDate = "";

					while(cursor.moveToNext()) {
						habitStartDate = cursor.getString(0);
					}

					scheduleArr.get(i).habitStartDate = habitStartDate;
				}
			}
			
			db.close();
			cursor.close();
			dbHelper.close();
		} 
		catch(Exception e) {
			LogUtil.log(e, LogUtil.builder("-->"), "myLog");
		}
		
		return scheduleArr;
	}

	public int getSettingCount() {
		int count = 0;

		try {
			RemindDbHelper dbHelper = new RemindDbHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			
			Cursor cursor = db.rawQuery("SELECT COUNT(idx) FROM SETTING_T ", null);
			
			while(cursor.moveToNext()) {
				count = cursor.getInt(0);
			}

			db.close();
			cursor.close();
			dbHelper.close();
		} 
		catch(Exception e) {
			LogUtil.log(e, LogUtil.builder("-->"), "myLog");
		}

		return count;
	}

	public int getShareGroupIdx() {
		int count = 0;

		try {
			RemindDbHelper dbHelper = new RemindDbHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			
			Cursor cursor = db.rawQuery("SELECT idx FROM GROUP_T WHERE flag = 2 ", null);
			
			while(cursor.moveToNext()) {
				count = cursor.getInt(0);
			}

			db.close();
			cursor.close();
			dbHelper.close();
		} 
		catch(Exception e) {
			LogUtil.log(e, LogUtil.builder("-->"), "myLog");
		}

		return count;
	}

	public ScheduleEvent getShareGroupInfo(String menu, String serverIdx) {
		ScheduleEvent scheduleInfo = null;

		try {
			RemindDbHelper dbHelper = new RemindDbHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();

			Cursor cursor;

			if(ReminderUtils.nvl(menu).equals("REMIND")) {
				cursor = db.rawQuery("SELECT group_idx, group_name, group_color, group_text_color FROM REMIND_T " +
						"WHERE server_idx = ? ", new String[] { String.valueOf(serverIdx) });
			}
			else {
				cursor = db.rawQuery("SELECT group_idx, group_name, group_color, group_text_color FROM MEMO_T " +
						"WHERE server_idx = ? ", new String[] { String.valueOf(serverIdx) });
			}
			
			while(cursor.moveToNext()) {
				scheduleInfo = new ScheduleEvent();
				
				scheduleInfo.groupIdx = cursor.getInt(0);
				scheduleInfo.groupName = cursor.getString(1);
				scheduleInfo.groupColor = cursor.getString(2);
				scheduleInfo.groupTextColor = cursor.getString(3);
			}

			db.close();
			cursor.close();
			dbHelper.close();
		} 
		catch(Exception e) {
			LogUtil.log(e, LogUtil.builder("-->"), "myLog");
		}

		return scheduleInfo;
	}


/**
 * Data access for the reminder database. Each method opens its own helper and database and closes
 * them before returning. Any exception is logged and the method returns its starting value: an
 * empty list, 0, null, or "1" for the ledger day. The helper is built from context, so context
 * must be set before any call.
 */
    private static final String LOG_TAG = "myLog";

    // 나누어쓰기 리스트 가져오기
    public ArrayList<ScheduleEvent> getShareInfoArr(String kind, String uid){
        // Lists share rows for one kind. Only "REMIND" reads REMIND_T and only "MEMO" reads
        // MEMO_T. uid is matched as a substring, so "ab" also matches a stored uid of "xab,cd". A
        // % or _ inside uid acts as a wildcard.
        ArrayList<ScheduleEvent> scheduleArr = new ArrayList<ScheduleEvent>();
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();
            Cursor cursor = null;


            if(ReminderUtils.nvl(kind).equals("REMIND")){
                String schSql = "SELECT idx, uid, share_name, share_photo, share_color, share_text_color FROM REMIND_T WHERE uid LIKE ? ";
                // Both branches map the same six columns in the same order. A column added to one
                // query must be added to the other and to the getXxx indexes below.
                cursor = db.rawQuery(schSql , new String[]{"%"+uid+"%"});
                while (cursor.moveToNext()){
                    ScheduleEvent schInfo = new ScheduleEvent();
                    schInfo.idx = cursor.getInt(0);
                    schInfo.uid = cursor.getString(1);
                    schInfo.shareName = cursor.getString(2);
                    schInfo.sharePhoto = cursor.getString(3);
                    schInfo.shareColor = cursor.getString(4);
                    schInfo.shareTextColor = cursor.getString(5);

                    scheduleArr.add(schInfo);
                }
            }else if(ReminderUtils.nvl(kind).equals("MEMO")){
                String schSql = "SELECT idx, uid, share_name, share_photo, share_color, share_text_color FROM MEMO_T WHERE uid LIKE ? ";
                cursor = db.rawQuery(schSql , new String[]{"%"+uid+"%"});
                while (cursor.moveToNext()){
                    ScheduleEvent schInfo = new ScheduleEvent();
                    schInfo.idx = cursor.getInt(0);
                    schInfo.uid = cursor.getString(1);
                    schInfo.shareName = cursor.getString(2);
                    schInfo.sharePhoto = cursor.getString(3);
                    schInfo.shareColor = cursor.getString(4);
                    schInfo.shareTextColor = cursor.getString(5);

                    scheduleArr.add(schInfo);
                }
            }

            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }

        return scheduleArr;
    }

    // 나누어쓰기 중복 체크
    public int getShareInsertCheck(String serverIdx, String kind) {
        // Counts rows with this server_idx. Any kind other than "REMIND", including null, counts
        // in MEMO_T. COUNT always yields exactly one row, so the loop runs once.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();
            Cursor cursor = null;

            if(ReminderUtils.nvl(kind).equals("REMIND")){
                String sql = "SELECT COUNT(IDX) FROM REMIND_T WHERE server_idx = ? ";
                // String.valueOf on a null String gives the text "null". A null serverIdx
                // therefore matches only rows whose server_idx holds that text.
                cursor = db.rawQuery(sql, new String[]{String.valueOf(serverIdx)});
                while (cursor.moveToNext()){
                    count = cursor.getInt(0);
                }
            }else{
                String sql = "SELECT COUNT(IDX) FROM MEMO_T WHERE server_idx = ? ";
                cursor = db.rawQuery(sql, new String[]{String.valueOf(serverIdx)});
                while (cursor.moveToNext()){
                    count = cursor.getInt(0);
                }
            }

            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }

        return count;
    }

    // 나누어쓰기 공유된 아이템 수
    public int getShareItemCount() {
        // Counts REMIND_T rows only. MEMO_T rows are not counted.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();
            // The <> '' test excludes both empty strings and NULL server_idx values, because a
            // comparison with NULL is never true.
            String sql = "SELECT COUNT(idx) FROM REMIND_T WHERE server_idx <> '' ";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()){
                count = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return count;
    }

    // 나누어쓰기 공유된 시퀀스 가져오기
    public int getShareSchIdx(String serverIdx) {
        // Returns the sch_idx of the row with this server_idx, or 0 when none matches. If several
        // rows match, the last one read wins.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();
            String sql = "SELECT sch_idx FROM REMIND_T WHERE server_idx = ? ";
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(serverIdx)});
            while (cursor.moveToNext()){
                count = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return count;
    }

    // 나누어쓰기 공유된 server idx 중복 체크
    public int getShareServerIdxCheck(String kind, String serverIdx) {
        // This runs the same counts as getShareInsertCheck, but the argument order is reversed
        // (kind first). Any kind other than "REMIND" counts in MEMO_T.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            Cursor cursor = null;
            if(ReminderUtils.nvl(kind).equals("REMIND")){
                String schSql = "SELECT COUNT(idx) FROM REMIND_T WHERE server_idx = ? ";
                cursor = db.rawQuery(schSql, new String[]{String.valueOf(serverIdx)});
                while (cursor.moveToNext()){
                    count = cursor.getInt(0);
                }
            }else{
                String schSql = "SELECT COUNT(idx) FROM MEMO_T WHERE server_idx = ? ";
                cursor = db.rawQuery(schSql, new String[]{String.valueOf(serverIdx)});
                while (cursor.moveToNext()){
                    count = cursor.getInt(0);
                }
            }

            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return count;
    }

    // 나누어쓰기 등록된 사용자 수
    public int getShareUserCheck(String shareUid) {
        // Counts entries in SHARE_USET_T for one share_uid. COUNT yields one row even when nothing
        // matches, so the result is 0.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String sql = "SELECT COUNT(idx) FROM SHARE_USET_T WHERE share_uid = ? ";
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(shareUid)});
            while (cursor.moveToNext()){
                count = cursor.getInt(0);
            }

            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return count;
    }

    // 나누어쓰기 유저 정보 리스트 가져오기
    public ArrayList<ShareInfo> getShareUserInfo(){
        // Reads every share user without a WHERE or ORDER BY. The list order is whatever SQLite
        // returns.
        ArrayList<ShareInfo> shareInfoArr = new ArrayList<ShareInfo>();
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String schSql = "SELECT idx, share_name, share_photo, share_uid, share_color, share_text_color, reg_date, update_date FROM SHARE_USET_T ";
            Cursor cursor = db.rawQuery(schSql , null);
            while (cursor.moveToNext()){
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.idx = cursor.getInt(0);
                shareInfo.shareName = cursor.getString(1);
                shareInfo.sharePhoto = cursor.getString(2);
                shareInfo.shareUid = cursor.getString(3);
                shareInfo.shareColor = cursor.getString(4);
                shareInfo.shareTextColor = cursor.getString(5);
                shareInfo.regDate = cursor.getString(6);
                shareInfo.updateDate = cursor.getString(7);

                shareInfoArr.add(shareInfo);
            }

            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }

        return shareInfoArr;
    }


    // 나누어쓰기 유저 정보 단일 가져오기
    public ShareInfo getShareUserInfoItem(String shareInfoUid){
        // Returns null when no row has this share_uid. If several rows share it, the last row read
        // overwrites the earlier ones.
        ShareInfo shareInfo = null;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String schSql = "SELECT idx, share_name, share_photo, share_uid, share_color, share_text_color, reg_date, update_date FROM SHARE_USET_T WHERE share_uid = ? ";
            Cursor cursor = db.rawQuery(schSql, new String[]{String.valueOf(shareInfoUid)});
            while (cursor.moveToNext()){
                shareInfo = new ShareInfo();
                shareInfo.idx = cursor.getInt(0);
                shareInfo.shareName = cursor.getString(1);
                shareInfo.sharePhoto = cursor.getString(2);
                shareInfo.shareUid = cursor.getString(3);
                shareInfo.shareColor = cursor.getString(4);
                shareInfo.shareTextColor = cursor.getString(5);
                shareInfo.regDate = cursor.getString(6);
                shareInfo.updateDate = cursor.getString(7);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return shareInfo;
    }

    // 사이드메뉴 리스트 가져오기
    public ArrayList<PhotoItem> getSlidingMenuList(){
        // Reads the side menu rows in their display order. Columns 0 to 30 map to idx and data1 to
        // data30. The extra order_num column at index 31 is used only for sorting and is never
        // read.
        ArrayList<PhotoItem> resArr = new ArrayList<PhotoItem>();
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String query = "";
            query += "SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9";
            query += ", data10, data11, data12, data13, data14, data15, data16, data17, data18, data19";
            query += ", data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30";
            // data5 is cast to INTEGER so the sort is numeric. Stored values "2", "9", "10" sort
            // as 2, 9, 10. As text they would sort "10", "2", "9".
            query += ", CAST(data5 as INTEGER) AS 'order_num'";
            query += " FROM TABLE_1 WHERE data1 = 'SLIDING_MENU' AND data2 = 'SLIDING_MENU_SETTING' ";
            query += " ORDER BY order_num ASC";

            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()){
                PhotoItem photoItemInfo = new PhotoItem();
                photoItemInfo.idx = cursor.getInt(0);
                photoItemInfo.data1 = cursor.getString(1);
                photoItemInfo.data2 = cursor.getString(2);
                photoItemInfo.data3 = cursor.getString(3);
                photoItemInfo.data4 = cursor.getString(4);
                photoItemInfo.data5 = cursor.getString(5);
                photoItemInfo.data6 = cursor.getString(6);
                photoItemInfo.data7 = cursor.getString(7);
                photoItemInfo.data8 = cursor.getString(8);
                photoItemInfo.data9 = cursor.getString(9);
                photoItemInfo.data10 = cursor.getString(10);
                photoItemInfo.data11 = cursor.getString(11);
                photoItemInfo.data12 = cursor.getString(12);
                photoItemInfo.data13 = cursor.getString(13);
                photoItemInfo.data14 = cursor.getString(14);
                photoItemInfo.data15 = cursor.getString(15);
                photoItemInfo.data16 = cursor.getString(16);
                photoItemInfo.data17 = cursor.getString(17);
                photoItemInfo.data18 = cursor.getString(18);
                photoItemInfo.data19 = cursor.getString(19);
                photoItemInfo.data20 = cursor.getString(20);
                photoItemInfo.data21 = cursor.getString(21);
                photoItemInfo.data22 = cursor.getString(22);
                photoItemInfo.data23 = cursor.getString(23);
                photoItemInfo.data24 = cursor.getString(24);
                photoItemInfo.data25 = cursor.getString(25);
                photoItemInfo.data26= cursor.getString(26);
                photoItemInfo.data27 = cursor.getString(27);
                photoItemInfo.data28 = cursor.getString(28);
                photoItemInfo.data29 = cursor.getString(29);
                photoItemInfo.data30 = cursor.getString(30);

                resArr.add(photoItemInfo);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return resArr;
    }

    // 사이드메뉴 제일 큰 수 가져오기
    public int getSlidingMenuMaxOrder(){
        // Returns the largest side menu order, or 0 when there are no side menu rows. A caller
        // adding an item can use this value plus one.
        int resInt = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String query = "";
            // The alias reuses the name data5, and SQLite resolves ORDER BY against result aliases
            // first. The sort below is therefore on the cast integer: "12" ranks above "3".
            query += "SELECT CAST(data5 as INTEGER) AS 'data5' FROM TABLE_1 WHERE data1 = 'SLIDING_MENU' AND data2 = 'SLIDING_MENU_SETTING'";
            query += " ORDER BY data5 DESC LIMIT 1";

            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()){
                resInt = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return resInt;
    }

    // 가계부 기준일 가져오기 (값이 없으면 "1")
    public String getStandardDay(){
        // Reads the ledger start day from TABLE_4. If several rows match, the last one read wins.
        String day = "";
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String query = "";
            query += "SELECT data5 FROM TABLE_4 WHERE data1 = 'LEDGER_SETTING' AND data2 = 'LEDGER_SETTING_INFO' ";
            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()){
                day = cursor.getString(0);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }

        // A missing row, an empty or null value, or a failed query all fall back to "1". The
        // result is never empty.
        if(ReminderUtils.nvl(day).equals("")) day = "1";

        return day;
    }

    // 상태바 추가될 일정 아이템 가져오기
    public ArrayList<ScheduleEvent> getStatusBarAddItem(String kind){
        // Collects items for the status bar, newest idx first. "MEMO" and "DDAY" both read MEMO_T
        // and are told apart only by the menu column.
        ArrayList<ScheduleEvent> getArr = new ArrayList<ScheduleEvent>();
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();
            Cursor cursor = null;
            if(ReminderUtils.nvl(kind).equals("REMIND")){
                // Only REMIND_T rows whose own idx equals their sch_idx are returned.
                String sql = "SELECT idx, menu, group_idx, group_name, group_color, group_text_color, content, ori_start_date, ori_end_date, event_flag, dday, event_week FROM REMIND_T AS a WHERE idx = sch_idx ORDER BY idx DESC";
                cursor = db.rawQuery(sql
                        , null);
            }else if(ReminderUtils.nvl(kind).equals("MEMO")){
                String sql = "SELECT idx, menu, group_idx, group_name, group_color, group_text_color, content, ori_start_date, ori_end_date, event_flag, dday, event_week FROM MEMO_T AS a WHERE menu = 'MEMO' ORDER BY idx DESC";
                cursor = db.rawQuery(sql
                        , null);
            }else if(ReminderUtils.nvl(kind).equals("DDAY")){
                String sql = "SELECT idx, menu, group_idx, group_name, group_color, group_text_color, content, ori_start_date, ori_end_date, event_flag, dday, event_week FROM MEMO_T AS a WHERE menu = 'DDAY' ORDER BY idx DESC";
                cursor = db.rawQuery(sql
                        , null);
            }

            // All three queries select the same twelve columns in the same order, so one mapping
            // serves every kind.
            while (cursor.moveToNext()){
                ScheduleEvent schCalInfo = new ScheduleEvent();
                schCalInfo.idx = cursor.getInt(0);
                schCalInfo.menu = cursor.getString(1);
                schCalInfo.groupIdx = cursor.getInt(2);
                schCalInfo.groupName = cursor.getString(3);
                schCalInfo.groupColor = cursor.getString(4);
                schCalInfo.groupTextColor = cursor.getString(5);
                schCalInfo.content = cursor.getString(6);
                schCalInfo.oriEventStartDate = cursor.getString(7);
                schCalInfo.oriEventEndDate = cursor.getString(8);
                schCalInfo.eventFlag = cursor.getString(9);
                schCalInfo.dday = cursor.getString(10);
                schCalInfo.eventWeek = cursor.getString(11);

                getArr.add(schCalInfo);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return getArr;
    }

    // 상태바 설정 가져오기
    public SettingItem getStatusNoti(){
        // Returns null when SETTING_T is empty. With more than one row, the last row read is
        // returned.
        SettingItem statusNotiSetting = null;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();
            String sql = "SELECT idx, data13 FROM SETTING_T ";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()){
                statusNotiSetting = new SettingItem();
                statusNotiSetting.idx = cursor.getInt(0);
                statusNotiSetting.data13 = cursor.getString(1);

            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return statusNotiSetting;
    }

    // 상태바 설정 전체 아이템 수
    public int getStatusNotiCount(){
        // Counts every custom notification item, whatever its data4, data10 or data12 value.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String query = "";
            query += "SELECT COUNT(idx) FROM TABLE_1 WHERE data1 = 'NOTI_CUSTOM' AND data2 = 'NOTI_CUSTOM_ITEM'  ";
            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()){
                count = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return count;
    }

    // 상태바 설정 아이템 중 data10 값이 일치하는 수
    public int getStatusNotiGroupCount(int idx){
        // idx is inserted as quoted text, so data10 is compared with a string like '5'.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String query = "";
            query += "SELECT COUNT(idx) FROM TABLE_1 WHERE data1 = 'NOTI_CUSTOM' AND data2 = 'NOTI_CUSTOM_ITEM' AND data10 = '"+idx+"' ";
            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()){
                count = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return count;
    }

    // 상태바 설정 아이템 중 data12 = '50' 인 수
    public int getStatusNotiSchCount(){
        // Counts custom notification items whose data12 is the text '50'.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String query = "";
            query += "SELECT COUNT(idx) FROM TABLE_1 WHERE data1 = 'NOTI_CUSTOM' AND data2 = 'NOTI_CUSTOM_ITEM' AND data12 = '50' ";
            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()){
                count = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return count;
    }

    // 상태바 설정 아이템 중 data4 값이 일치하는 수
    public int getStatusNotiUseCount(int val){
        // val is inserted as quoted text, so data4 is compared with a string like '1'.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String query = "";
            query += "SELECT COUNT(idx) FROM TABLE_1 WHERE data1 = 'NOTI_CUSTOM' AND data2 = 'NOTI_CUSTOM_ITEM' AND data4 = '"+val+"' ";
            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()){
                count = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return count;
    }

    // 스와이프 설정값 가져오기
    public PhotoItem getSwipeSetting(){
        // Returns null when no swipe option row exists. With several rows, the last one read wins.
        // Columns 0 to 30 map to idx and data1 to data30, so a column added to the SELECT shifts
        // every index after it.
        PhotoItem photoItem = null;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String query = "";
            query += "SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9";
            query += ", data10, data11, data12, data13, data14, data15, data16, data17, data18, data19";
            query += ", data20, data21, data22, data23, data24, data25, data26, data27, data28, data29";
            query += ", data30 FROM TABLE_1 WHERE data1 = 'SWIPE_SETTING' AND data2 = 'SWIPE_OPTION' ";

            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()){
                photoItem = new PhotoItem();
                photoItem.idx = cursor.getInt(0);
                photoItem.data1 = cursor.getString(1);
                photoItem.data2 = cursor.getString(2);
                photoItem.data3 = cursor.getString(3);
                photoItem.data4 = cursor.getString(4);
                photoItem.data5 = cursor.getString(5);
                photoItem.data6 = cursor.getString(6);
                photoItem.data7 = cursor.getString(7);
                photoItem.data8 = cursor.getString(8);
                photoItem.data9 = cursor.getString(9);
                photoItem.data10 = cursor.getString(10);
                photoItem.data11 = cursor.getString(11);
                photoItem.data12 = cursor.getString(12);
                photoItem.data13 = cursor.getString(13);
                photoItem.data14 = cursor.getString(14);
                photoItem.data15 = cursor.getString(15);
                photoItem.data16 = cursor.getString(16);
                photoItem.data17 = cursor.getString(17);
                photoItem.data18 = cursor.getString(18);
                photoItem.data19 = cursor.getString(19);
                photoItem.data20 = cursor.getString(20);
                photoItem.data21 = cursor.getString(21);
                photoItem.data22 = cursor.getString(22);
                photoItem.data23 = cursor.getString(23);
                photoItem.data24 = cursor.getString(24);
                photoItem.data25 = cursor.getString(25);
                photoItem.data26= cursor.getString(26);
                photoItem.data27 = cursor.getString(27);
                photoItem.data28 = cursor.getString(28);
                photoItem.data29 = cursor.getString(29);
                photoItem.data30 = cursor.getString(30);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }
        return photoItem;
    }

    // TABLE_4 개수 가져오기
    public int getTable4Count(){
        // Counts all TABLE_4 rows, not only the ledger setting row.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String query = "";
            query += "SELECT COUNT(idx) FROM TABLE_4 ";

            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()){
                count = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }

        return count;
    }

    // TABLE_5 제일 큰 수 가져오기
    public int getTable5LastIdx(){
        // MAX on an empty table still returns one row holding NULL. getInt reads that as 0, so an
        // empty TABLE_5 gives 0.
        int count = 0;
        try {
            SQLiteOpenHelper mHelper = new RemindDbHelper(context);
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String query = "";
            query += "SELECT MAX(idx) FROM TABLE_5 ";

            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()){
                count = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            mHelper.close();
        }catch (Exception e){
            LogUtil.logError(e, LogUtil.startMessage("-->"),LOG_TAG);
        }

        return count;
    }


/**
 * Class : RemindDao
 * Class 의 Job & Function :
 * 1. DB Access를 위한 기능 처리 및 Return
 */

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
			mCursor = mSQLiteDatabase.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30" +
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
				ArrayList<PhotoItem> item = TargetTimeCalculator.getTargetDateTimeInfo(mRemind_TList.get(i).data5, mRemind_TList.get(i).data6, mIdxStr);
				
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
	

/**
 * Each method opens its own RemindDbHelper, runs its statements, then closes both the database and
 * the helper, so no connection is held between calls. The context field must be set before any
 * call. Read methods log exceptions and return their starting value (empty string, empty list, 0
 * or null).
 */

	
	public String getTitleAutoSetting() {
		
		String txt_title = "";
		
		try {
		
			SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor cursor = null;
	        
			cursor = db.rawQuery("SELECT data3 FROM TABLE_4 WHERE data1 = 'INPUT_AUTO_SETTING' AND data2 = 'INPUT_AUTO_SETTING_TITLE' ", null);
	        // If several rows match, the value from the last row read is kept; with no match the
	        // result stays "".
	        while(cursor.moveToNext()) {
	        	txt_title = cursor.getString(0);
	        }
	         
	        db.close();
	        cursor.close();
			dbHelper.close();
	         
		}
		catch(Exception e) {
			LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
		}  
		
		return txt_title;
	}
	
	/**
	 * Returns the distinct data4 values under txt_title that start with txt_filter. For example,
	 * "Co" matches "Coffee" and "Cola". GROUP BY collapses duplicate entries into one. A null
	 * txt_filter throws at length() inside the try, so the result is an empty list.
	 */
	public ArrayList<String> getTitleNameFilter(String txt_filter, String txt_title) {
		ArrayList<String> listItem = new ArrayList<String>();
		
		try {
		
			SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor cursor = null;
	        
			cursor = db.rawQuery("SELECT data4 FROM TABLE_4 WHERE data1 = 'INPUT_AUTO' AND data2 = 'INPUT_AUTO_TITLE' AND data3 = ? AND Length(data4) >= "+txt_filter.length()+" AND data4 LIKE ? GROUP BY data4",
					new String[] { String.valueOf(txt_title), txt_filter + "%" });
	        while(cursor.moveToNext()) {
	        	listItem.add(cursor.getString(0));
	        }
	         
	        db.close();
	        cursor.close();
			dbHelper.close();
	         
		}
		catch(Exception e) {
			LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
		}  
		
		return listItem;
	}
	
	/**
	 * start_date is compared for exact equality, so cur_date must use the same format as the
	 * stored value. The count covers all reminders on that date, finished or not.
	 */
	public int getTodayRemindCount(String cur_date) {
		
		int count = 0;
		
		try {
		
			SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor cursor = null;
	        
			cursor = db.rawQuery("SELECT COUNT(idx) FROM REMIND_T WHERE start_date = ?  ", new String[] { String.valueOf(cur_date) });
	        while(cursor.moveToNext()) {
	        	count = cursor.getInt(0);
	        }
	         
	        db.close();
	        cursor.close();
			dbHelper.close();
	         
		}
		catch(Exception e) {
			LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
		}  
		
		return count;
	}
	
	public int getTodayRemindFinishCount(String cur_date) {
		
		int count = 0;
		
		try {
		
			SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor cursor = null;
	        
			// Counts only reminders marked finished (check_yn = 1) on cur_date.
			cursor = db.rawQuery("SELECT COUNT(idx) FROM REMIND_T WHERE start_date = ? AND check_yn = 1 ", new String[] { String.valueOf(cur_date) });
	        while(cursor.moveToNext()) {
	        	count = cursor.getInt(0);
	        }
	         
	        db.close();
	        cursor.close();
			dbHelper.close();
	         
		}
		catch(Exception e) {
			LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
		}  
		
		return count;
	}
	
	public int getUseLedgerPhotoCount(String photo) {
		int count = 0;
		
		try {
		
			SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor cursor = null;
	        
			// The pattern is wrapped in % on both sides, so this is a substring match. "a.jpg"
			// also counts rows that store "ba.jpg".
			cursor = db.rawQuery("SELECT COUNT(idx) FROM TABLE_4 WHERE data1 = 'LEDGER_PHOTO' AND data2 = 'LEDGER_PHOTO_INFO' AND data4 LIKE ? ", new String[] { "%" + photo + "%" });
	        while(cursor.moveToNext()) {
	        	count = cursor.getInt(0);
	        }
	         
	        db.close();
	        cursor.close();
			dbHelper.close();
	         
		}
		catch(Exception e) {
			LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
		}  
		
		return count;
	}
	
	/**
	 * Adds up the usages found in PHOTO_T and in COMMENT_PHOTO_T, both by substring match on
	 * photo.
	 */
	public int getUsePhotoCount(String photo) {
        
        int count = 0;
    	
    	try {
          
    		SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = null;

            cursor = db.rawQuery("SELECT COUNT(idx) FROM PHOTO_T WHERE photo LIKE ? ", new String[] { "%" + photo + "%" });
            while(cursor.moveToNext()) {
          	  count = cursor.getInt(0);
            }
            // Closes the first cursor before the variable is reused for the second query.
            // Otherwise that cursor would never be closed.
            cursor.close();
            
            cursor = db.rawQuery("SELECT COUNT(idx) FROM COMMENT_PHOTO_T WHERE photo LIKE ? ", new String[] { "%" + photo + "%" });
            while(cursor.moveToNext()) {
          	  count += cursor.getInt(0);
            }
            
            db.close();
            cursor.close();
    	    dbHelper.close();
    	      
    	}
    	catch(Exception e) {
    		LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
    	}  
    	  
        return count;
	}
	
	/* 가계부 */
	public PhotoItem getWidgetLedgerTotal(String set_date, String set_start_date, String set_end_date, String set_month_flag) {
        
		// With set_month_flag "MONTH" the totals cover data20 from set_start_date to set_end_date,
		// both ends included; otherwise only rows whose data20 equals set_date. data1 receives the
		// IN total and data2 the OUT total. If data20 holds text, the range test compares strings,
		// so dates only order correctly when written year first and zero padded.
		PhotoItem item = new PhotoItem();
      	  
		try {
            
            SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = null;
    	    
            if(ReminderUtils.nvl(set_month_flag).equals("MONTH")) {
            	
            	cursor = db.rawQuery("SELECT SUM(data9) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data23 = 'IN' AND data20 >= ? AND data20 <= ? ",
            			new String[] { String.valueOf(set_start_date), String.valueOf(set_end_date) });
                while(cursor.moveToNext()) {
              	  // SUM over no rows yields NULL and getDouble reads that as 0, so an empty period
              	  // shows "0". "#.##" keeps at most two decimals and drops trailing zeros: 1234.5
              	  // gives "1234.5", 10.0 gives "10", 3.456 gives "3.46". It adds no grouping
              	  // separators, and the decimal mark is always a dot.
              	  item.data1 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(cursor.getDouble(0));
                }
                cursor.close();
                
                cursor = db.rawQuery("SELECT SUM(data9) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data23 = 'OUT' AND data20 >= ? AND data20 <= ? ",
                		new String[] { String.valueOf(set_start_date), String.valueOf(set_end_date) });
                while(cursor.moveToNext()) {
              	  item.data2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(cursor.getDouble(0));
                }
            	
            }
            else {
            	
            	cursor = db.rawQuery("SELECT SUM(data9) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data23 = 'IN' AND data20 = ? ",
            			new String[] { String.valueOf(set_date) });
                while(cursor.moveToNext()) {
              	  item.data1 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(cursor.getDouble(0));
                }
                cursor.close();
                
                cursor = db.rawQuery("SELECT SUM(data9) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data23 = 'OUT' AND data20 = ? ",
                		new String[] { String.valueOf(set_date) });
                while(cursor.moveToNext()) {
              	  item.data2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(cursor.getDouble(0));
                }
            	
            }
              
            db.close();
            cursor.close();
    	    dbHelper.close();
    	      
    	}
    	catch(Exception e) {
    		LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
    	}  
    	  
        return item;
	}
	
	/**
	 * Reads the LINE widget settings row. Field dataN comes from column index N of the select
	 * list, so the list and the getString indices must stay aligned. With several matching rows
	 * the last one wins; with none the result is null.
	 */
	public PhotoItem getWidgetSetting(String data2) {
        
		PhotoItem item = null;
        
    	try {
          
    		SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = null;

            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, "
            		+ "data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, "
            		+ "data20, data21, data22, data23, data24, data25, data26, data27, data28, data28, "
            		+ "data30 "
            		+ "FROM TABLE_1 WHERE data1 = 'WIDGET_SETTING' AND data2 = 'LINE' ", null);
            while(cursor.moveToNext()) {
            	  
            	item = new PhotoItem();
            	  
            	item.idx = cursor.getInt(0);
                item.data1 = cursor.getString(1);
                item.data2 = cursor.getString(2);
                item.data3 = cursor.getString(3);
                item.data4 = cursor.getString(4);
                item.data5 = cursor.getString(5);
                item.data6 = cursor.getString(6);
                item.data7 = cursor.getString(7);
                item.data8 = cursor.getString(8);
                item.data9 = cursor.getString(9);
                item.data10 = cursor.getString(10);
                item.data11 = cursor.getString(11);
                item.data12 = cursor.getString(12);
                item.data13 = cursor.getString(13);
                item.data14 = cursor.getString(14);
                item.data15 = cursor.getString(15);
                item.data16 = cursor.getString(16);
                item.data17 = cursor.getString(17);
                item.data18 = cursor.getString(18);
                item.data19 = cursor.getString(19);
                item.data20 = cursor.getString(20);
                item.data21 = cursor.getString(21);
                item.data22 = cursor.getString(22);
                item.data23 = cursor.getString(23);
                item.data24 = cursor.getString(24);
                item.data25 = cursor.getString(25);
                item.data26 = cursor.getString(26);
                item.data27 = cursor.getString(27);
                item.data28 = cursor.getString(28);
                item.data29 = cursor.getString(29);
                item.data30 = cursor.getString(30);
                 
            }
              
            db.close();
            cursor.close();
    	    dbHelper.close();
    	      
    	}
    	catch(Exception e) {
    		LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
    	}  
    	  
        return item;
	}
	
	/**
	 * Returns the last row of SETTING_T, or null when the table is empty or the read fails.
	 */
	public SettingItem getWidgetTrans() {
		SettingItem item = null;
		
		try {
		
			SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor cursor = null;
	           
			cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7 FROM SETTING_T ", null);   
			
	        while(cursor.moveToNext()) {
	        	  
	        	item = new SettingItem();
	        	  
	        	item.idx = cursor.getInt(0);
	            item.data1 = cursor.getString(1);
	            item.data2 = cursor.getString(2);
	            item.data3 = cursor.getString(3);
	            item.data4 = cursor.getString(4);
	            item.data5 = cursor.getString(5);
	            item.data6 = cursor.getString(6);
	            item.data7 = cursor.getString(7);
	        }
	         
	        db.close();
	        cursor.close();
			dbHelper.close();
	         
		}
		catch(Exception e) {
			LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
		}  
	        
		return item;
	}
	
	public int ledgerBudgetLastIdx(int cur_co_id) {
	
		int result = 0;
		
    	try {
          
    		SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            
           	// data3 is compared with the id as quoted text. The result is the newest budget idx
           	// for that id, or 0 when it has none.
           	cursor = db.rawQuery("SELECT idx FROM TABLE_4 WHERE data1 = 'BUDGET' AND data2 = 'BUDGET_INFO' AND data3 = '"+cur_co_id+"' ORDER BY idx DESC LIMIT 1", null);
            while(cursor.moveToNext()) {
          	  result = cursor.getInt(0);
            }
		    
            db.close();
            cursor.close();
    	    dbHelper.close();
    	      
    	}
    	catch(Exception e) {
    		LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
    	}  
    	  
        return result;
	}	
	
	public String ledgerBudgetStartDate(int cur_co_id) {
	
		String result = "";
		
    	try {
          
    		SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            
           	// Returns the smallest data6 for the id under text ordering, or "" when there is no
           	// budget row.
           	cursor = db.rawQuery("SELECT data6 FROM TABLE_4 WHERE data1 = 'BUDGET' AND data2 = 'BUDGET_INFO' AND data3 = '"+cur_co_id+"' ORDER BY data6 ASC LIMIT 1", null);
            while(cursor.moveToNext()) {
          	  result = cursor.getString(0);
            }
            
            db.close();
            cursor.close();
    	    dbHelper.close();
    	      
    	}
    	catch(Exception e) {
    		LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
    	}  
    	  
        return result;
	}	
	
	/**
	 * Returns 1 once the statement has run, even when no row matched idx, and -1 only when an
	 * exception was caught. Only LEDGER_CATEGORY rows are affected, so an idx of another row kind
	 * deletes nothing.
	 */
	public int ledgerDelete(int idx) {
	        
        int ret = -1;
        
        SQLiteOpenHelper dbHelper = null;
    	SQLiteDatabase db = null;
    
        try {
            
            dbHelper = new RemindDbHelper(context);
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            
            db.execSQL("DELETE FROM TABLE_4 WHERE data1 = 'LEDGER_CATEGORY' AND data2 = 'LEDGER_INFO' AND idx = "+idx);
              
            // setTransactionSuccessful must come before endTransaction, or the delete is rolled
            // back.
            db.setTransactionSuccessful();
            db.endTransaction();
            
            db.close();
    	    dbHelper.close();
            
            ret = 1;
              
        } 
        catch (Exception e) {
        	LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }
        
        return ret;
	}
	
	public int ledgerDetailAllDelete(String group_code) {
	        
        int ret = -1;
        
        SQLiteOpenHelper dbHelper = null;
    	SQLiteDatabase db = null;
        
        try {
            
            dbHelper = new RemindDbHelper(context);
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            
            // Only group rows whose data15, data17 and data18 are all non-empty are deleted.
            // IFNULL treats NULL as empty, so rows with a NULL in any of these three columns stay.
            db.execSQL("DELETE FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND IFNULL(data15,'') <> '' AND IFNULL(data17,'') <> '' AND IFNULL(data18,'') <> '' AND data19 = ?",
            		new Object[] { String.valueOf(group_code) });
              
            db.setTransactionSuccessful();
            db.endTransaction();
            
            db.close();
    	    dbHelper.close();
            
            ret = 1;
              
        } 
        catch (Exception e) {
        	LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }
        
        return ret;
	}
	
	public int ledgerDetailDelete(int idx) {
	        
        int ret = -1;
        
        SQLiteOpenHelper dbHelper = null;
    	SQLiteDatabase db = null;	
        
        try {
            
            dbHelper = new RemindDbHelper(context);
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            
            // Only LEDGER_DETAIL rows are removed. An idx that belongs to another row kind leaves
            // the table unchanged.
            db.execSQL("DELETE FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND idx = "+idx);
              
            db.setTransactionSuccessful();
            db.endTransaction();
            
            db.close();			
    	    dbHelper.close();
            
            ret = 1;
              
        } 
        catch (Exception e) {
        	LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }
        
        return ret;
	}
	
	public int ledgerDetailGroupInfoUpdate(int idx, String parent_idx, String auto_set_repeat_count, String auto_set) {
	        
        int ret = -1;
        
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
    	SQLiteDatabase db = dbHelper.getWritableDatabase();
    	 
        try {
            
            db.beginTransaction();
            
       	 // data19 is set to the row's own idx. After this call,
       	 // ledgerDetailAllDelete(String.valueOf(idx)) matches the row once data15, data17 and
       	 // data18 are non-empty. String.valueOf turns a null argument into the text "null", so
       	 // null parameters are stored as that word.
       	 db.execSQL("UPDATE TABLE_4 SET data19 = '"+idx+"', data15 = ?, data17 = ?, data18 = ? WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND idx = "+idx,
       			 new Object[] { String.valueOf(parent_idx), String.valueOf(auto_set_repeat_count), String.valueOf(auto_set) }); 
             
            db.setTransactionSuccessful();
            
            ret = 1;
              
        } catch (SQLException e) {
        	Log.d("myLog", "-->"+e.getMessage());
        	ret = -1;
        } 
        finally {
        	
        	// endTransaction runs only while this thread holds the transaction. It commits when
        	// setTransactionSuccessful was reached and rolls back otherwise. That covers an
        	// SQLException thrown by execSQL.
        	if(db != null && db.isOpen()) {
	            if(db.isDbLockedByCurrentThread()) {
	            	db.endTransaction();
	            }
	        }
            
        }

        if(db != null) {
        	db.close();
        }
        dbHelper.close();
	
	    return ret;
	}
	
	public int ledgerDetailNameFilterExcept(String item_name) {
	
		// item_name goes through escapeQuotes because it is placed between single quotes in the
		// statement.
		String param_item_name = escapeQuotes(item_name);
			
		int ret = -1;
		
  		SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
    	SQLiteDatabase db = dbHelper.getWritableDatabase();
    	 
      try {
          
          db.beginTransaction();
            
        // Every detail row whose data10 equals the name gets data24 = 'N', not just one row.
        db.execSQL("UPDATE TABLE_4 SET data24 = 'N' WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data10 = '"+param_item_name+"' "); 
             
        db.setTransactionSuccessful();
        
        ret = 1;

      } 
      catch (SQLException e) {
      	Log.d("myLog", "-->"+e.getMessage());
      	ret = -1;
      } 
      finally {
      	
      	if(db != null && db.isOpen()) {
	            if(db.isDbLockedByCurrentThread()) {
	            	db.endTransaction();
	            }
	            
	        }
      	
      }
	 
      if(db != null) {
      	db.close();
      }
      dbHelper.close();

      return ret;
	}
	
	public int ledgerDetailUpdate(PhotoItem photoItem) {
	        
		int ret = -1;
		
  		SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
    	SQLiteDatabase db = dbHelper.getWritableDatabase();
    	 
      try {
          
          db.beginTransaction();
            
        // Placeholders fill data3 to data30 in the same order as the argument array, so adding or
        // removing a column means editing both lists together. data1 and data2 are never changed,
        // so the row stays a LEDGER_DETAIL row. Null fields are stored as the text "null".
        db.execSQL("UPDATE TABLE_4 SET data3 = ?, data4 = ?, data5 = ?, data6 = ?, data7 = ?, "
        		+ "data8 = ?, data9 = ?, data10 = ?, data11 = ?, data12 = ?, "
        		+ "data13 = ?, data14 = ?, data15 = ?, data16 = ?, data17 = ?, "
        		+ "data18 = ?, data19 = ?, data20 = ?, data21 = ?, "
        		+ "data22 = ?, data23 = ?, data24 = ?, data25 = ?, "
        		+ "data26 = ?, data27 = ?, data28 = ?, data29 = ?, data30 = ? WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND idx = "+photoItem.idx,
        		new Object[] { String.valueOf(photoItem.data3), String.valueOf(photoItem.data4), String.valueOf(photoItem.data5), String.valueOf(photoItem.data6), String.valueOf(photoItem.data7),
        				String.valueOf(photoItem.data8), String.valueOf(photoItem.data9), String.valueOf(photoItem.data10), String.valueOf(photoItem.data11), String.valueOf(photoItem.data12),
        				String.valueOf(photoItem.data13), String.valueOf(photoItem.data14), String.valueOf(photoItem.data15), String.valueOf(photoItem.data16), String.valueOf(photoItem.data17),
        				String.valueOf(photoItem.data18), String.valueOf(photoItem.data19), String.valueOf(photoItem.data20), String.valueOf(photoItem.data21),
        				String.valueOf(photoItem.data22), String.valueOf(photoItem.data23), String.valueOf(photoItem.data24), String.valueOf(photoItem.data25),
        				String.valueOf(photoItem.data26), String.valueOf(photoItem.data27), String.valueOf(photoItem.data28), String.valueOf(photoItem.data29), String.valueOf(photoItem.data30) }); 
      	
      	db.setTransactionSuccessful();
      	
      	ret = 1;
      	
      } 
      catch (SQLException e) {
      	Log.d("myLog", "-->"+e.getMessage());
      	ret = -1;
      } 
      finally {
      	
      	if(db != null && db.isOpen()) {
	            if(db.isDbLockedByCurrentThread()) {
	            	db.endTransaction();
	            }
	            
	        }
      	
      }
	 
      if(db != null) {
      	db.close();
      }
      dbHelper.close();

      return ret;
	}
	
	public int ledgerInoutDelete(int idx) {
	        
        int ret = -1;
        
        SQLiteOpenHelper dbHelper = null;
    	SQLiteDatabase db = null;
    
        try {
            
            dbHelper = new RemindDbHelper(context);
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            
            // Only INOUT_CATEGORY rows are removed. The return value follows the same 1 / -1 rule
            // as ledgerDelete.
            db.execSQL("DELETE FROM TABLE_4 WHERE data1 = 'INOUT_CATEGORY' AND data2 = 'INOUT_INFO' AND idx = "+idx);
              
            db.setTransactionSuccessful();
            db.endTransaction();
            
            db.close();
    	    dbHelper.close();
            
            ret = 1;
              
        } 
        catch (Exception e) {
        	LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }
        
        return ret;
	}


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


/**
 * Every method builds its own RemindDbHelper from context and closes the database and the helper
 * before returning. context must be assigned before any call, and no handle is shared between
 * calls.
 */

    // 알람 데이터 초기화 - 설정해둔 알람 시간 날림
    public int remindTimeTrackerClear(String idx) {
        // Blanks data3 of the REMIND_T rows with this idx. An unknown idx changes nothing and the
        // method still returns 1.
        RemindDbHelper remindDbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqliteDatabase = remindDbHelper.getWritableDatabase();
        int result = 1;

        try {
            // 예외 처리 시작
            sqliteDatabase.beginTransaction();

            // 쿼리 실행
            sqliteDatabase.execSQL("UPDATE REMIND_T SET data3 = '' WHERE idx = ?", new Object[] { idx });
            // 성공하면 Commit
            sqliteDatabase.setTransactionSuccessful();

        } catch (SQLException se) {
            // Only SQLException is caught; the caller sees -1 instead of the exception.
            Log.d("myLog", "-->" + se.getMessage());
            result = -1;
        } finally {
            if (sqliteDatabase != null) {
                // endTransaction is called only while the connection is open and held by this
                // thread. It commits when setTransactionSuccessful ran and rolls back otherwise,
                // so a failed statement leaves the table unchanged.
                if (sqliteDatabase.isOpen() && sqliteDatabase.isDbLockedByCurrentThread()) {
                    sqliteDatabase.endTransaction();
                }
            }
        }

        // Closing here means no handle outlives the call; the next call reopens through a new
        // helper.
        if (sqliteDatabase != null) sqliteDatabase.close();
        remindDbHelper.close();

        return result;
    }

    // 일정 알람 시작
    public int setAlarm(ArrayList<AlarmItem> myList) {
        RemindDbHelper remindDbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqliteDatabase = remindDbHelper.getWritableDatabase();
        int result = 1;

        // The whole list goes in one transaction, so one failing insert rolls back every row. An
        // empty list commits nothing and still returns 1.
        try {
            // 예외 처리 시작
            sqliteDatabase.beginTransaction();

            // 쿼리 실행
            for (int i = 0 ; i < myList.size() ; i++) {
                // After the leading null, the 16 placeholders take schIdx, schGroupIdx, then
                // alarmFlag through data10. The bound list must stay in ALARM_T's column order.
                sqliteDatabase.execSQL("INSERT INTO ALARM_T VALUES (" +
                        "null," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?" +
                        ");", new Object[] {
                        myList.get(i).schIdx,
                        myList.get(i).schGroupIdx,
                        String.valueOf(myList.get(i).alarmFlag),
                        String.valueOf(myList.get(i).alarmDate),
                        String.valueOf(myList.get(i).alarmTime),
                        String.valueOf(myList.get(i).regDate),
                        String.valueOf(myList.get(i).data1),
                        String.valueOf(myList.get(i).data2),
                        String.valueOf(myList.get(i).data3),
                        String.valueOf(myList.get(i).data4),
                        String.valueOf(myList.get(i).data5),
                        String.valueOf(myList.get(i).data6),
                        String.valueOf(myList.get(i).data7),
                        String.valueOf(myList.get(i).data8),
                        String.valueOf(myList.get(i).data9),
                        String.valueOf(myList.get(i).data10)
                });
            }

            // 성공하면 Commit
            sqliteDatabase.setTransactionSuccessful();

        } catch (SQLException se) {
            Log.d("myLog", "-->" + se.getMessage());
            result = -1;
        } finally {
            if (sqliteDatabase != null) {
                if (sqliteDatabase.isOpen() && sqliteDatabase.isDbLockedByCurrentThread()) {
                    sqliteDatabase.endTransaction();
                }
            }
        }

        if (sqliteDatabase != null) sqliteDatabase.close();
        remindDbHelper.close();

        return result;
    }
    // 일정 알람 끝

    // 일정 환경설정 등록/수정 시작
    public int setAutoBackupUpdate(int idx, String autoBackup, String autoBackupTime) {
        // Overwrites auto_backup and auto_backup_time of the SETTING_T row with this idx. A null
        // argument is stored as the text "null" because of String.valueOf.
        RemindDbHelper remindDbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqliteDatabase = remindDbHelper.getWritableDatabase();
        int result = 1;

        try {
            // 예외 처리 시작
            sqliteDatabase.beginTransaction();

            // 쿼리 실행
            sqliteDatabase.execSQL("UPDATE SETTING_T SET auto_backup = ?, auto_backup_time = ? WHERE idx = ?", new Object[] { String.valueOf(autoBackup), String.valueOf(autoBackupTime), idx });
            // 성공하면 Commit
            sqliteDatabase.setTransactionSuccessful();

        } catch (SQLException se) {
            Log.d("myLog", "-->" + se.getMessage());
            result = -1;
        } finally {
            if (sqliteDatabase != null) {
                if (sqliteDatabase.isOpen() && sqliteDatabase.isDbLockedByCurrentThread()) {
                    sqliteDatabase.endTransaction();
                }
            }
        }

        if (sqliteDatabase != null) sqliteDatabase.close();
        remindDbHelper.close();

        return result;
    }
    // 일정 환경설정 등록/수정 끝

    // 일정 자동처리 스케줄 설정 시작
    public int setAutoSetting(String autoSetting) {
        // Updates data3 of every TABLE_4 row keyed by INPUT_AUTO_SETTING /
        // INPUT_AUTO_SETTING_TITLE. If no such row exists, nothing is written and 1 is still
        // returned.
        RemindDbHelper remindDbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqliteDatabase = remindDbHelper.getWritableDatabase();
        int result = 1;

        try {
            // 예외 처리 시작
            sqliteDatabase.beginTransaction();

            // 쿼리 실행
            sqliteDatabase.execSQL("UPDATE TABLE_4 SET data3 = ? WHERE data1 = 'INPUT_AUTO_SETTING' AND data2 = 'INPUT_AUTO_SETTING_TITLE' ", new Object[] { String.valueOf(autoSetting) });
            // 성공하면 Commit
            sqliteDatabase.setTransactionSuccessful();

        } catch (SQLException se) {
            Log.d("myLog", "-->" + se.getMessage());
            result = -1;
        } finally {
            if (sqliteDatabase != null) {
                if (sqliteDatabase.isOpen() && sqliteDatabase.isDbLockedByCurrentThread()) {
                    sqliteDatabase.endTransaction();
                }
            }
        }

        if (sqliteDatabase != null) sqliteDatabase.close();
        remindDbHelper.close();

        return result;
    }
    // 일정 자동처리 스케줄 설정 끝

    // 가계부 지출 반복 설정 시작
    public int setBudgerRepeatUpdate() {
        // Fills in monthly repeat rows for expenses. For each ledger category it takes the newest
        // BUDGET_INFO row with data10 = 'Y' and inserts one copy per month, from the month after
        // that row's start month up to the current month. It returns 0 on success, unlike the 1
        // the other methods return, and -1 when reading or closing throws. The inserts are not in
        // a transaction, so rows written before an error stay.
        Calendar dateCal = ReminderUtils.getDateCal(StringUtil.currentDate());
        // The month key is "yyyy-MM". It is compared as text with substring(0, 7) of a stored
        // date, so dateNotiFormat must give two-digit months or the keys never match.
        String currentMonth = dateCal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat((dateCal.get(Calendar.MONTH) + 1));
        String currentDate = StringUtil.currentDate();

        String chkMonth = "";
        int chkTerm = 0;
        int dataCnt = 0;

        Cursor cursor = null;
        SQLiteOpenHelper remind_dbHelper = null;
        SQLiteDatabase remindDB = null;

        ArrayList<PhotoItem> ledgerMyList = new ArrayList<PhotoItem>();
        ArrayList<PhotoItem> budgetMyList = new ArrayList<PhotoItem>();

        try {
            remind_dbHelper = new RemindDbHelper(context);
            remindDB = remind_dbHelper.getReadableDatabase();

            // 가계부 원본항목 구분 조회 (분류명)
            cursor = remindDB.rawQuery("SELECT idx FROM TABLE_4 WHERE data1 = 'LEDGER_CATEGORY' AND data2 = 'LEDGER_INFO' ", null);
            while (cursor.moveToNext()) {
                PhotoItem photoItem = new PhotoItem();
                photoItem.idx = cursor.getInt(0);
                ledgerMyList.add(photoItem);
            }
            cursor.close();

            // 구분별 지출 반복 정보 조회
            for (int i = 0 ; i < ledgerMyList.size() ; i++) {
                // ORDER BY idx DESC LIMIT 1 picks the newest repeating row of each category. Rows
                // inserted by an earlier run therefore become the source for the next run. A
                // category with no row where data10 = 'Y' adds nothing to budgetMyList.
                cursor = remindDB.rawQuery("SELECT " +
                                "data3, " +
                                "data4, " +
                                "data5, " +
                                "data6, " +
                                "data7, " +
                                "data8, " +
                                "data9, " +
                                "data10, " +
                                "data11, " +
                                "data12 FROM TABLE_4 WHERE data1 = 'BUDGET' AND data2 = 'BUDGET_INFO' AND data3 = ? AND data10 = 'Y' ORDER BY idx DESC LIMIT 1 ", new String[] { String.valueOf(ledgerMyList.get(i).idx) });
                while (cursor.moveToNext()) {
                    PhotoItem photoItem = new PhotoItem();
                    photoItem.data3 = cursor.getString(0);
                    photoItem.data4 = cursor.getString(1);
                    photoItem.data5 = cursor.getString(2);
                    photoItem.data6 = cursor.getString(3);
                    photoItem.data7 = cursor.getString(4);
                    photoItem.data8 = cursor.getString(5);
                    photoItem.data9 = cursor.getString(6);
                    photoItem.data10 = cursor.getString(7);
                    photoItem.data11 = cursor.getString(8);
                    photoItem.data12 = cursor.getString(9);
                    budgetMyList.add(photoItem);
                }
            }
            cursor.close();

        } catch (Exception e) {
            Log.d("myLog", "-->" + e.getMessage());
            return -1;
        }

        // 처리 시작
        try {
            for (int i = 0 ; i < budgetMyList.size() ; i++) {
                // 기초설정 등록 날짜/시작일
                String startYmd = ReminderUtils.nvl(budgetMyList.get(i).data6);

                // Only a full "yyyy-MM-dd" value in data6 is handled; rows whose start date is any
                // other length are skipped.
                if (startYmd.length() == 10) {
                    // 기준 월 처리
                    chkMonth = startYmd.substring(0, 7);

                    // This try covers the whole month loop of one item. A parse failure or a
                    // non-numeric data12 stops the remaining months of that item, while rows
                    // already inserted for it stay and the next item still runs.
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date startDate = sdf.parse(chkMonth + "-01");
                        Date endDate = sdf.parse(currentMonth + "-01");

                        Calendar cal1 = Calendar.getInstance();
                        Calendar cal2 = Calendar.getInstance();
                        cal1.setTime(startDate);//원하는 날짜로 셋
                        cal2.setTime(endDate);//원하는 날짜로 셋

                        // The loop runs while cal1 is not after cal2, and chkMonth2 is read before
                        // the increment, so both the start month and the current month are
                        // visited. With start month M and current month M+3 it visits M, M+1, M+2
                        // and M+3. A start month later than the current month visits nothing.
                        int cnt = cal1.compareTo(cal2);                 //시작일>종료일     =>1
                        while(cnt != 1){                                //시작일<종료일, 시작일=종료일  =>0,-1
                            String chkMonth2 = cal1.get(Calendar.YEAR)+"-"+ StringUtil.dateNotiFormat((cal1.get(Calendar.MONTH)+1));
                            cal1.add(Calendar.MONTH, 1);     //add 함수를 이용한 월 증가
                            cnt = cal1.compareTo(cal2);

                            // The start month is skipped because the source row itself already
                            // covers it.
                            if (!chkMonth2.equals(chkMonth)) {
                                chkTerm = 0;
                                if (!ReminderUtils.nvl(budgetMyList.get(i).data12).equals("")) {
                                    // data12 holds the repeat day of the month. An empty value
                                    // leaves chkTerm at 0 and nothing is generated for the item.
                                    chkTerm = Integer.parseInt(budgetMyList.get(i).data12);
                                }

                                if (chkTerm != 0) {
                                    // 반복항목 현재월에서 키운인 안되게 처리
                                    String repeatDate = "";
                                    if (chkMonth2.equals(currentMonth)) {
                                        repeatDate = chkMonth2 + "-" + StringUtil.dateNotiFormat(budgetMyList.get(i).data12);
                                        // 반복일이 이미 왔을때만 처리
                                        if (StringUtil.dateCompare(repeatDate, currentDate) == 0) {
                                            // continue goes back to the while test. cnt was
                                            // already recomputed past the current month, so this
                                            // also ends the loop for this item.
                                            continue;
                                        }
                                    }

                                    // Reset for every month so a count from the previous month
                                    // cannot carry over.
                                    dataCnt = 0;

                                    // 해당 월에 대한 데이터 존재 확인
                                    cursor = remindDB.rawQuery("SELECT COUNT(idx) FROM TABLE_4 WHERE data1 = 'BUDGET' AND data2 = 'BUDGET_INFO' AND data3 = ? AND data6 = ? ", new String[] { String.valueOf(budgetMyList.get(i).data3), chkMonth2 + "-" + StringUtil.dateNotiFormat(budgetMyList.get(i).data12) });
                                    // The count must match data6 exactly as the insert below
                                    // writes it, month key plus dateNotiFormat(data12). That match
                                    // is what keeps repeated runs from inserting the same month
                                    // twice.
                                    while (cursor.moveToNext()) {
                                        dataCnt = cursor.getInt(0);
                                    }
                                    cursor.close();

                                    // 해당 월에 대한 데이터 미존재시 처리
                                    if (dataCnt <= 0) {
                                        String repeatEndDate = "";
                                        // 해당 반복설정 월의 말일을 처리
                                        if (chkTerm == 1) {
                                            // A repeat day of 1 covers the whole month, ending on
                                            // its last day.
                                            repeatEndDate = chkMonth2 + "-" + ReminderUtils.getMonthLastDay(chkMonth2);
                                        } else {
                                            // 해당 반복설정 월의 종료일 처리
                                            repeatDate = chkMonth2 + "-" + StringUtil.dateNotiFormat(chkTerm - 1);
                                            // For other days the period is worked out from the day
                                            // before the repeat day. A repeat day of 25 passes the
                                            // 24th of this month to getNextMonthDate.
                                            repeatEndDate = StringUtil.getNextMonthDate(repeatDate);
                                        }
                                        // 데이터 삽입
                                        PhotoItem photoItem = new PhotoItem();
                                        // The new row copies data3 (the category idx), data4 and
                                        // data5 from the source and is dated on this month's
                                        // repeat day. It keeps data10 = 'Y' and data12, so it
                                        // serves as a source row itself on later runs.
                                        photoItem.data1 = "BUDGET";
                                        photoItem.data2 = "BUDGET_INFO";
                                        photoItem.data3 = budgetMyList.get(i).data3;
                                        photoItem.data4 = budgetMyList.get(i).data4;
                                        photoItem.data5 = budgetMyList.get(i).data5;
                                        photoItem.data6 = chkMonth2 + "-" + StringUtil.dateNotiFormat(budgetMyList.get(i).data12);
                                        photoItem.data7 = repeatEndDate;
                                        photoItem.data8 = StringUtil.dtCurrent();
                                        photoItem.data9 = StringUtil.dtCurrent();
                                        photoItem.data10 = "Y";
                                        photoItem.data11 = "MONTH";
                                        photoItem.data12 = budgetMyList.get(i).data12;
                                        // The 30 placeholders after the leading null take data1 to
                                        // data30 in order. data13 to data30 are never set here, so
                                        // they are written as PhotoItem holds them, and a null
                                        // field becomes the text "null" through String.valueOf.
                                        // The insert reuses the handle from getReadableDatabase
                                        // and relies on it having been opened writable.
                                        Log.d("myLog", "-repeat->" + photoItem.data6 + "," + photoItem.data7);

                                        // 쿼리 실행
                                        remindDB.execSQL("INSERT INTO TABLE_4 VALUES (" +
                                                "null," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?" +
                                                ");", new Object[] {
                                                String.valueOf(photoItem.data1),
                                                String.valueOf(photoItem.data2),
                                                String.valueOf(photoItem.data3),
                                                String.valueOf(photoItem.data4),
                                                String.valueOf(photoItem.data5),
                                                String.valueOf(photoItem.data6),
                                                String.valueOf(photoItem.data7),
                                                String.valueOf(photoItem.data8),
                                                String.valueOf(photoItem.data9),
                                                String.valueOf(photoItem.data10),
                                                String.valueOf(photoItem.data11),
                                                String.valueOf(photoItem.data12),
                                                String.valueOf(photoItem.data13),
                                                String.valueOf(photoItem.data14),
                                                String.valueOf(photoItem.data15),
                                                String.valueOf(photoItem.data16),
                                                String.valueOf(photoItem.data17),
                                                String.valueOf(photoItem.data18),
                                                String.valueOf(photoItem.data19),
                                                String.valueOf(photoItem.data20),
                                                String.valueOf(photoItem.data21),
                                                String.valueOf(photoItem.data22),
                                                String.valueOf(photoItem.data23),
                                                String.valueOf(photoItem.data24),
                                                String.valueOf(photoItem.data25),
                                                String.valueOf(photoItem.data26),
                                                String.valueOf(photoItem.data27),
                                                String.valueOf(photoItem.data28),
                                                String.valueOf(photoItem.data29),
                                                String.valueOf(photoItem.data30)
                                        });
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // 처리 중 오류가 나면 해당 항목은 건너뜀
                    }
                }
            }

            // Reached only when the loops finish; the success result here is 0.
            remindDB.close();
            cursor.close();

            remind_dbHelper.close();
        } catch (Exception e) {
            Log.d("myLog", "-->" + e.getMessage());
            return -1;
        }

        return 0;
    }
    // 가계부 지출 반복 설정 끝

    // 가계부 지출 반복 해제 시작
    public int setBudgetRepeatClear(String sData3) {
        // Clears data10, data11 and data12 on every BUDGET_INFO row of category sData3. With
        // data10 no longer 'Y', setBudgerRepeatUpdate finds no source row for the category and
        // stops adding months; rows already generated stay.
        RemindDbHelper remindDbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqliteDatabase = remindDbHelper.getWritableDatabase();
        int result = 1;

        try {
            // 예외 처리 시작
            sqliteDatabase.beginTransaction();

            // 쿼리 실행
            sqliteDatabase.execSQL("UPDATE TABLE_4 SET data10 = '', data11 = '', data12 = '' WHERE data1 = 'BUDGET' AND data2 = 'BUDGET_INFO' AND data3 = ?", new Object[] { String.valueOf(sData3) });
            // 성공하면 Commit
            sqliteDatabase.setTransactionSuccessful();

        } catch (SQLException se) {
            Log.d("myLog", "-->" + se.getMessage());
            result = -1;
        } finally {
            if (sqliteDatabase != null) {
                if (sqliteDatabase.isOpen() && sqliteDatabase.isDbLockedByCurrentThread()) {
                    sqliteDatabase.endTransaction();
                }
            }
        }

        if (sqliteDatabase != null) sqliteDatabase.close();
        remindDbHelper.close();

        return result;
    }
    // 가계부 지출 반복 해제 끝

    // 달력 환경설정 등록/수정 시작
    public int setCalendarSetting(PhotoItem photoItem) {
        // Rewrites all 28 columns data3 to data30 of the CALENDAR_SETTING row at once. photoItem
        // must therefore carry every value, unchanged ones included, and a null field becomes the
        // text "null".
        RemindDbHelper remindDbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqliteDatabase = remindDbHelper.getWritableDatabase();
        int result = 1;

        try {
            // 예외 처리 시작
            sqliteDatabase.beginTransaction();

            // 쿼리 실행
            sqliteDatabase.execSQL("UPDATE TABLE_1 SET " +
                                    "data3 = ?, " +
                                    "data4 = ?, " +
                                    "data5 = ?, " +
                                    "data6 = ?, " +
                                    "data7 = ?, " +
                                    "data8 = ?, " +
                                    "data9 = ?, " +
                                    "data10 = ?, " +
                                    "data11 = ?, " +
                                    "data12 = ?, " +
                                    "data13 = ?, " +
                                    "data14 = ?, " +
                                    "data15 = ?, " +
                                    "data16 = ?, " +
                                    "data17 = ?, " +
                                    "data18 = ?, " +
                                    "data19 = ?, " +
                                    "data20 = ?, " +
                                    "data21 = ?, " +
                                    "data22 = ?, " +
                                    "data23 = ?, " +
                                    "data24 = ?, " +
                                    "data25 = ?, " +
                                    "data26 = ?, " +
                                    "data27 = ?, " +
                                    "data28 = ?, " +
                                    "data29 = ?, " +
                                    "data30 = ? " +
                                    "WHERE data1 = 'CALENDAR' AND data2 = 'CALENDAR_SETTING' ",
                                    new Object[] {
                                            String.valueOf(photoItem.data3),
                                            String.valueOf(photoItem.data4),
                                            String.valueOf(photoItem.data5),
                                            String.valueOf(photoItem.data6),
                                            String.valueOf(photoItem.data7),
                                            String.valueOf(photoItem.data8),
                                            String.valueOf(photoItem.data9),
                                            String.valueOf(photoItem.data10),
                                            String.valueOf(photoItem.data11),
                                            String.valueOf(photoItem.data12),
                                            String.valueOf(photoItem.data13),
                                            String.valueOf(photoItem.data14),
                                            String.valueOf(photoItem.data15),
                                            String.valueOf(photoItem.data16),
                                            String.valueOf(photoItem.data17),
                                            String.valueOf(photoItem.data18),
                                            String.valueOf(photoItem.data19),
                                            String.valueOf(photoItem.data20),
                                            String.valueOf(photoItem.data21),
                                            String.valueOf(photoItem.data22),
                                            String.valueOf(photoItem.data23),
                                            String.valueOf(photoItem.data24),
                                            String.valueOf(photoItem.data25),
                                            String.valueOf(photoItem.data26),
                                            String.valueOf(photoItem.data27),
                                            String.valueOf(photoItem.data28),
                                            String.valueOf(photoItem.data29),
                                            String.valueOf(photoItem.data30)
                                    });
            // 성공하면 Commit
            sqliteDatabase.setTransactionSuccessful();

        } catch (SQLException se) {
            Log.d("myLog", "-->" + se.getMessage());
            result = -1;
        } finally {
            if (sqliteDatabase != null) {
                if (sqliteDatabase.isOpen() && sqliteDatabase.isDbLockedByCurrentThread()) {
                    sqliteDatabase.endTransaction();
                }
            }
        }

        if (sqliteDatabase != null) sqliteDatabase.close();
        remindDbHelper.close();

        return result;
    }
    // 달력 환경설정 등록/수정 끝

    // 일정 태그 관련 유형 변경 시작
    public int setCalendarTagTypeUpdate(String value1, String value2) {
        // Writes only data8 and data9 of the row that setCalendarSetting rewrites in full, so
        // whichever call runs last decides those two columns.
        RemindDbHelper remindDbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqliteDatabase = remindDbHelper.getWritableDatabase();
        int result = 1;

        try {
            // 예외 처리 시작
            sqliteDatabase.beginTransaction();

            // 쿼리 실행
            sqliteDatabase.execSQL("UPDATE TABLE_1 SET data8 = ?, data9 = ? WHERE data1 = 'CALENDAR' AND data2 = 'CALENDAR_SETTING' ", new Object[] { String.valueOf(value1), String.valueOf(value2) });
            // 성공하면 Commit
            sqliteDatabase.setTransactionSuccessful();

        } catch (SQLException se) {
            Log.d("myLog", "-->" + se.getMessage());
            result = -1;
        } finally {
            if (sqliteDatabase != null) {
                if (sqliteDatabase.isOpen() && sqliteDatabase.isDbLockedByCurrentThread()) {
                    sqliteDatabase.endTransaction();
                }
            }
        }

        if (sqliteDatabase != null) sqliteDatabase.close();
        remindDbHelper.close();

        return result;
    }
    // 일정 태그 관련 유형 변경 끝

    // 캐릭터 추가/수정 시작
    public int setCharacter(int idx, String data8, String data9) {
        // Sets data8 and data9 of the SETTING_T row with this idx. An unknown idx changes nothing
        // and still returns 1.
        RemindDbHelper remindDbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqliteDatabase = remindDbHelper.getWritableDatabase();
        int result = 1;

        try {
            // 예외 처리 시작
            sqliteDatabase.beginTransaction();

            // 쿼리 실행
            sqliteDatabase.execSQL("UPDATE SETTING_T SET data8 = ?, data9 = ?  WHERE idx = ?", new Object[] { String.valueOf(data8), String.valueOf(data9), idx });
            // 성공하면 Commit
            sqliteDatabase.setTransactionSuccessful();

        } catch (SQLException se) {
            Log.d("myLog", "-->" + se.getMessage());
            result = -1;
        } finally {
            if (sqliteDatabase != null) {
                if (sqliteDatabase.isOpen() && sqliteDatabase.isDbLockedByCurrentThread()) {
                    sqliteDatabase.endTransaction();
                }
            }
        }

        if (sqliteDatabase != null) sqliteDatabase.close();
        remindDbHelper.close();

        return result;
    }
    // 캐릭터 추가/수정 끝

// Writes chart setting, check, comment, group, sort and profile rows to the local database.


    /////////////////////
    // SET
    /////////////////////

    public int setChartSetting(PhotoItem item) {
        int idx = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            String query = "UPDATE TABLE_1 SET data3 = '" + item.data3 + "', data4 = '" + item.data4
                    + "', data5 = '" + item.data5 + "', data6 = '" + item.data6 + "', data7 = '" + item.data7
                    + "', data8 = '" + item.data8 + "', data9 = '" + item.data9 + "', data10 = '" + item.data10
                    + "', data11 = '" + item.data11 + "', data12 = '" + item.data12 + "', data13 = '" + item.data13
                    + "', data14 = '" + item.data14 + "', data15 = '" + item.data15 + "', data16 = '" + item.data16
                    + "', data17 = '" + item.data17 + "', data18 = '" + item.data18 + "', data19 = '" + item.data19
                    + "', data20 = '" + item.data20 + "' WHERE data1 = 'CHART_SETTING' AND data2 = 'CHART_OPTION' ";

            db.execSQL(query);

            db.setTransactionSuccessful();
            idx = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            idx = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return idx;
    }

    ///////////////////////
    // 체크리스트
    ///////////////////////

    public int setCheckBox(CheckItem item) {
        escapeTextEntry(item);

        int idx = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            String query = "INSERT INTO CHECK_T VALUES (null," + item.schIdx + ",'" + item.checkYn + "','" + item.text + "','" + item.useDate + "','" + item.menu + "','" + item.uid + "','" + item.serverIdx + "'," + item.checkVersion + "," + item.checkIdx + ",'" + item.regDate + "','" + item.data1 + "','" + item.data2 + "','" + item.data3 + "','" + item.data4 + "','" + item.data5 + "','" + item.data6 + "','" + item.data7 + "','" + item.data8 + "','" + item.data9 + "','" + item.data10 + "');";

            db.execSQL(query);

            db.setTransactionSuccessful();
            idx = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            idx = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return idx;
    }

    public int setCheckBoxYn(int idx, String checkYn) {
        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            String query = "UPDATE CHECK_T SET check_yn = ? WHERE idx = " + idx;

            db.execSQL(query, new Object[]{checkYn});

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

    public int setCheckBox_Direct(ArrayList<CheckItem> list, int idx, String useDate, boolean isCheck, String menu, String serverIdx) {
        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            for (int i=0; i<list.size(); i++) {
                CheckItem item = new CheckItem();
                item.schIdx = idx;
                if (isCheck == false) {
                    item.checkYn = "0";
                } else {
                    item.checkYn = list.get(i).checkYn;
                }
                item.text = list.get(i).text;
                item.useDate = useDate;
                item.menu = "REMIND";
                item.serverIdx = serverIdx;
                item.regDate = StringUtil.dtCurrent();

                escapeTextEntry(item);

                String query = "INSERT INTO CHECK_T VALUES (null," + item.schIdx + ",'" + item.checkYn + "','" + item.text + "','" + item.useDate + "','" + item.menu + "','" + item.uid + "','" + item.serverIdx + "'," + item.checkVersion + "," + item.checkIdx + ",'" + item.regDate + "','" + item.data1 + "','" + item.data2 + "','" + item.data3 + "','" + item.data4 + "','" + item.data5 + "','" + item.data6 + "','" + item.data7 + "','" + item.data8 + "','" + item.data9 + "','" + item.data10 + "');";

                db.execSQL(query);
            }

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

    ///////////////////////////
    // Comment
    ///////////////////////////

    public int setComment(ArrayList<CommentItem> list) {
        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            for (int i=0; i<list.size(); i++) {
                CommentItem c = list.get(i);
                String query = "INSERT INTO COMMENT_T VALUES (null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

                db.execSQL(query, new Object[]{
                        c.schIdx, c.cIdx, String.valueOf(c.flag), String.valueOf(c.menu),
                        String.valueOf(c.eventFlag), String.valueOf(c.startDate),
                        String.valueOf(c.serverIdx), String.valueOf(c.syncUpdate),
                        String.valueOf(c.text), String.valueOf(c.shareUid),
                        String.valueOf(c.shareName), String.valueOf(c.sharePhoto),
                        String.valueOf(c.shareColor), String.valueOf(c.shareTextColor),
                        String.valueOf(c.serverDate), String.valueOf(c.regDate), String.valueOf(c.data1),
                        String.valueOf(c.data2), String.valueOf(c.data3), String.valueOf(c.data4),
                        String.valueOf(c.data5), String.valueOf(c.data6), String.valueOf(c.data7),
                        String.valueOf(c.data8), String.valueOf(c.data9), String.valueOf(c.data10)});
            }

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

    public int setCommentOpen(int idx, int open) {
        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            String query = "UPDATE REMIND_T SET open_yn = " + open + " WHERE idx = " + idx;

            db.execSQL(query);

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

    public int setCommentOpenMemo(int idx, int open) {
        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            String query = "UPDATE MEMO_T SET open_yn = " + open + " WHERE idx = " + idx;

            db.execSQL(query);

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

    public int setCommentPhoto(CommentPhotoItem ii) {
        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            String query = "INSERT INTO COMMENT_PHOTO_T VALUES (null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

            db.execSQL(query, new Object[]{
                    ii.cIdx, ii.schidx, String.valueOf(ii.photo), ii.orderNum,
                    String.valueOf(ii.shareUid), String.valueOf(ii.serverIdx),
                    String.valueOf(ii.startDate), String.valueOf(ii.regDate),
                    String.valueOf(ii.data1), String.valueOf(ii.data2),
                    String.valueOf(ii.data3), String.valueOf(ii.data4),
                    String.valueOf(ii.data5), String.valueOf(ii.data6),
                    String.valueOf(ii.data7), String.valueOf(ii.data8),
                    String.valueOf(ii.data9), String.valueOf(ii.data10)});

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

    ///////////////////////////
    // 디데이
    ///////////////////////////

    public int setDdaySort(ArrayList<ScheduleEvent> list) {
        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            for (int i=0; i<list.size(); i++) {
                String query = "UPDATE MEMO_T SET order_num = " + list.get(i).orderNum + " WHERE menu = 'DDAY' AND idx = " + list.get(i).idx;

                db.execSQL(query);
            }

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

    ///////////////////////
    // SHARE
    ///////////////////////

    public int setDeleteProfile(ShareInfo si) {
        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            String query = "INSERT INTO SHARE_DELETE_USET_T VALUES (null,'" + si.shareUid + "','" + si.regDate + "');";

            db.execSQL(query);

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

    ///////////////////////
    // 그룹
    ///////////////////////

    public int setGroup(GroupItem g) {
        escapeGroupEntry(g);

        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            String query = "INSERT INTO GROUP_T VALUES (null,'" + g.groupName + "','" + g.groupColor + "','" + g.groupTextColor + "'," + g.orderNum + ",'" + g.regDate + "'," + g.flag + ",'" + g.data1 + "','" + g.data2 + "','" + g.data3 + "','" + g.data4 + "','" + g.data5 + "','" + g.data6 + "','" + g.data7 + "','" + g.data8 + "','" + g.data9 + "','" + g.data10 + "');";

            db.execSQL(query);

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

    public int setGroupSort(ArrayList<GroupItem> list) {
        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            for (int i=0; i<list.size(); i++) {
                String query = "UPDATE GROUP_T SET order_num = " + list.get(i).orderNum + " WHERE idx = " + list.get(i).idx;

                db.execSQL(query);
            }

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

    ///////////////////////
    // 접혀있기
    ///////////////////////

    public int setItemAllClose(String reminIdx, String memoIdx) {
        int r = -1;
        RemindDbHelper myHelper = new RemindDbHelper(context);
        SQLiteDatabase db = myHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            String query = "UPDATE REMIND_T SET open_yn = 0 WHERE idx IN (" + reminIdx + ") ";

            db.execSQL(query);

            query = "UPDATE MEMO_T SET open_yn = 0 WHERE idx IN (" + memoIdx + ") ";

            db.execSQL(query);

            db.setTransactionSuccessful();
            r = 1;
        } catch (SQLException err) {
            Log.d("myLog", "-->" + err.getMessage());
            r = -1;
        } finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) db.endTransaction();
        }

        if (db != null) db.close();
        myHelper.close();

        return r;
    }

/**
 * Each method opens its own helper and database, wraps its writes in one transaction, and returns
 * 1 on commit or -1 when an SQLException is caught.
 */

    /**
     * Must be assigned before any method is called, because every method builds its RemindDbHelper
     * from it.
     */

    //월결산 details정렬처리
    public int setLedgerDetailSort(ArrayList<PhotoGroup> array){

        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {
            // All row updates share this one transaction, so a failure part way leaves none of the
            // new sort values saved.
            db.beginTransaction();

            // An empty list runs no update and still commits, returning 1. A list entry whose idx
            // matches no LEDGER_DETAIL row changes nothing and is not reported.
            for (int i = 0; i < array.size(); i++) {  //순서
                db.execSQL("UPDATE TABLE_4 SET data22 = ?" +
                        " WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND idx = ?",
                        new Object[]{array.get(i).data22, array.get(i).idx});
            }

            // Reached only when every update ran without throwing; endTransaction in the finally
            // block commits only when this flag is set.
            db.setTransactionSuccessful();  //커밋
            result = 1;
        }
        catch (SQLException e) {
            // Only SQLException is caught here; other exceptions leave the method without
            // returning a result code.
            Log.d("myLog","-->"+e.getMessage());
            result = -1;
        }
        finally {
            // endTransaction is called only while this thread still holds the open database, so
            // the commit or rollback happens exactly once per beginTransaction.
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        // The database and helper are closed after the transaction ends, whether it committed or
        // rolled back.
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }

    //월결산 수입카테고리 정렬처리
    public int setLedgerInoutSort(ArrayList<PhotoItem> array){

        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {
            db.beginTransaction();

            for (int i = 0; i < array.size(); i++) {  //순서
                // The data4 column holds the sort order for income categories, matched by idx
                // within the INOUT_CATEGORY and INOUT_INFO rows.
                db.execSQL("UPDATE TABLE_4 SET data4 = ?" +
                        " WHERE data1 = 'INOUT_CATEGORY' AND data2 = 'INOUT_INFO' AND idx = ?",
                        new Object[]{array.get(i).data4, array.get(i).idx});
            }

            db.setTransactionSuccessful();  //커밋
            result = 1;
        }
        catch (SQLException e) {
            Log.d("myLog","-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }

    //월결산 분류카테고리 정렬처리
    public int setLedgerSort(ArrayList<PhotoItem> array){

        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {
            db.beginTransaction();

            for (int i = 0; i < array.size(); i++) {  //순서
                // Unlike the income and pay categories, ledger categories keep their sort order in
                // data5.
                db.execSQL("UPDATE TABLE_4 SET data5 = ?" +
                        " WHERE data1 = 'LEDGER_CATEGORY' AND data2 = 'LEDGER_INFO' AND idx = ?",
                        new Object[]{array.get(i).data5, array.get(i).idx});
            }

            db.setTransactionSuccessful();  //커밋
            result = 1;
        }
        catch (SQLException e) {
            Log.d("myLog","-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }

    //지출카테고리 정렬처리
    public int setLedgerPaySort(ArrayList<PhotoItem> array){

        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {
            db.beginTransaction();

            for (int i = 0; i < array.size(); i++) {  //순서
                // Pay categories share the data4 sort column with income categories but are
                // separated by the PAY_CATEGORY and PAY_INFO tags.
                db.execSQL("UPDATE TABLE_4 SET data4 = ?" +
                        " WHERE data1 = 'PAY_CATEGORY' AND data2 = 'PAY_INFO' AND idx = ?",
                        new Object[]{array.get(i).data4, array.get(i).idx});
            }

            db.setTransactionSuccessful();  //커밋
            result = 1;
        }
        catch (SQLException e) {
            Log.d("myLog","-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }

    //달력설정 업데이트
    public int setLedgerCalendarSetting(PhotoItem photoItem){

        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {
            db.beginTransaction();

            // Columns data3 through data30 are rewritten as a whole, so a null field in photoItem
            // stores null rather than keeping the old value.
            String query = "UPDATE TABLE_4 SET data3 = ?, data4 = ?"
                    +", data5 = ?, data6 = ?"
                    +", data7 = ?, data8 = ?"
                    +", data9 = ?, data10 = ?"
                    +", data11 = ?, data12 = ?"
                    +", data13 = ?, data14 = ?"
                    +", data15 = ?, data16 = ?"
                    +", data17 = ?, data18 = ?"
                    +", data19 = ?, data20 = ?"
                    +", data21 = ?, data22 = ?"
                    +", data23 = ?, data24 = ?"
                    +", data25 = ?, data26 = ?"
                    +", data27 = ?, data28 = ?"
                    +", data29 = ?, data30 = ? " +
                    " WHERE data1 = 'LEDGER_CALENDAR' AND data2 = 'LEDGER_CALENDAR_SETTING' AND idx = ?";
            // The bind array holds 29 values, 28 for data3 through data30 and then idx for the
            // WHERE clause. Their order must follow the placeholders exactly.
            db.execSQL(query, new Object[]{
                    photoItem.data3, photoItem.data4, photoItem.data5, photoItem.data6,
                    photoItem.data7, photoItem.data8, photoItem.data9, photoItem.data10,
                    photoItem.data11, photoItem.data12, photoItem.data13, photoItem.data14,
                    photoItem.data15, photoItem.data16, photoItem.data17, photoItem.data18,
                    photoItem.data19, photoItem.data20, photoItem.data21, photoItem.data22,
                    photoItem.data23, photoItem.data24, photoItem.data25, photoItem.data26,
                    photoItem.data27, photoItem.data28, photoItem.data29, photoItem.data30,
                    photoItem.idx});

            db.setTransactionSuccessful(); //커밋
            result = 1;
        }
        catch (SQLException e) {
            Log.d("myLog","-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }

    //--- LOCK -----
    //LOCK 저장
    public int setLockUpdate(String lockYn, String password) {

        // Both values are placed inside quoted literals in the SQL text rather than bound, so they
        // pass through escapeQuotes first.
        lockYn = escapeQuotes(lockYn);
        password = escapeQuotes(password);

        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {
            db.beginTransaction();

            // There is no idx condition, so every row tagged MYREMIND_LOCK and LOCK_INFO receives
            // the same flag and password.
            String query = "UPDATE TABLE_1 SET data3 = '"+lockYn +"', data4 = '"+password +"' " +
                    "WHERE data1 = 'MYREMIND_LOCK' AND data2 = 'LOCK_INFO' ";

            db.execSQL(query);
            db.setTransactionSuccessful(); //커밋

            result = 1;
        }
        catch (SQLException e) {
            Log.d("myLog","-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }

    //--- MEMO ----
    //메모작성
    public int setMemo(ScheduleEvent scheduleEvent){

        // String fields are spliced between quotes in the INSERT text, so the event is run through
        // escapeScheduleEntry before the query is built.
        this.escapeScheduleEntry(scheduleEvent);

        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        // There is no column list, so the value order must match the column order of MEMO_T one
        // for one. The leading null fills the first column. Numeric fields are written without
        // quotes, and text fields are quoted.
        String query = "INSERT INTO MEMO_T VALUES (null,"+scheduleEvent.schIdx+",'"+scheduleEvent.serverIdx+"','"+scheduleEvent.menu+"'" +
                ","+scheduleEvent.groupIdx+",'"+scheduleEvent.groupName+"','"+scheduleEvent.groupColor+"','"+scheduleEvent.groupTextColor+"'" +
                ","+scheduleEvent.tagIdx+",'"+scheduleEvent.tag+"','"+scheduleEvent.tagColor+"','"+scheduleEvent.tagTextColor+"'" +
                ",'"+scheduleEvent.eventStartTime+"','"+scheduleEvent.eventEndTime+"','"+scheduleEvent.eventWeek+"','"+scheduleEvent.eventStartDate+"','"+scheduleEvent.eventEndDate+"','"+scheduleEvent.eventFlag+"','"+scheduleEvent.sectionStartDate+"'" +
                ",'"+scheduleEvent.oriEventStartDate+"','"+scheduleEvent.oriEventEndDate+"'" +
                ","+scheduleEvent.startAlarmYn+","+scheduleEvent.startAlarmRepeatYn+","+scheduleEvent.startAlarmRepeatMinute+","+scheduleEvent.startAlarmRepeatCount+","+scheduleEvent.startAlarmBefore+"" +
                ","+scheduleEvent.endAlarmYn+","+scheduleEvent.endAlarmRepeatYn+","+scheduleEvent.endAlarmRepeatMinute+","+scheduleEvent.endAlarmRepeatCount+","+scheduleEvent.endAlarmBefore+"" +
                ","+scheduleEvent.beforeAlarmYn+","+scheduleEvent.beforeAlarmType+",'"+scheduleEvent.beforeAlarmTime+"','"+scheduleEvent.content+"','"+scheduleEvent.dday+"'" +
                ","+scheduleEvent.checkYn+","+scheduleEvent.orderNum+",'"+scheduleEvent.regDate+"','"+scheduleEvent.flag+"','"+scheduleEvent.comment+"','"+scheduleEvent.checkDate+"',"+scheduleEvent.openYn+","+
                "'"+scheduleEvent.location+"','"+scheduleEvent.lat+"','"+scheduleEvent.lon+"','"+scheduleEvent.uid+"'" +
                ",'"+scheduleEvent.shareName+"','"+scheduleEvent.sharePhoto+"','"+scheduleEvent.shareColor+"','"+scheduleEvent.shareTextColor+"'," +
                "'"+scheduleEvent.oriUid+"','"+scheduleEvent.shareType+"','"+scheduleEvent.syncUpdate+"',"+scheduleEvent.newYn+"" +
                ","+scheduleEvent.calYn+",'"+scheduleEvent.shareMsg+"','"+scheduleEvent.data1+"','"+scheduleEvent.data2+"','"+scheduleEvent.data3+"','"+scheduleEvent.data4+"','"+scheduleEvent.data5+"'" +
                ",'"+scheduleEvent.data6+"','"+scheduleEvent.data7+"','"+scheduleEvent.data8+"'" +
                ",'"+scheduleEvent.data9+"','"+scheduleEvent.data10+"','"+scheduleEvent.data11+"','"+scheduleEvent.data12+"','"+scheduleEvent.data13+"'" +
                ",'"+scheduleEvent.data14+"','"+scheduleEvent.data15+"','"+scheduleEvent.data16+"','"+scheduleEvent.data17+"','"+scheduleEvent.data18+"'" +
                ",'"+scheduleEvent.data19+"','"+scheduleEvent.data20+"');";

        try {
            db.beginTransaction();

            db.execSQL(query);
            db.setTransactionSuccessful(); //커밋

            result = 1;
        }
        catch (SQLException e) {
            Log.d("myLog","-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }//setMemo End

    //메모 sch_idx 를 자신의 idx 로 설정
    public int setMemoSchIdx(int idx){

        // Intended to run after setMemo, so that the new row's sch_idx points at its own idx.
        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();


        try {
            db.beginTransaction();

            // Only the row whose idx equals the argument is changed; for example, idx 42 sets that
            // row's sch_idx to 42.
            db.execSQL("UPDATE MEMO_T SET sch_idx = "+idx+" WHERE idx = "+idx);
            db.setTransactionSuccessful(); //커밋

            result = 1;
        }
        catch (SQLException e) {
            Log.d("myLog","-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }

    //메모 순서정렬처리
    public int setMemoSort(ArrayList<ScheduleEvent> array){

        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {
            db.beginTransaction();

            for (int i = 0; i < array.size(); i++) {  //메모 순서
                // Rows are matched by idx and limited to menu MEMO, so other menu entries in
                // MEMO_T keep their order_num.
                db.execSQL("UPDATE MEMO_T SET order_num = "+array.get(i).orderNum +" " +
                        "WHERE menu = 'MEMO' AND idx = "+array.get(i).idx);
            }

            db.setTransactionSuccessful();  //커밋
            result = 1;
        }
        catch (SQLException e) {
            Log.d("myLog","-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }

    //멀티 저장 (TABLE_1)
    public int setMultiInfo(PhotoItem photoItem){

        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {
            db.beginTransaction();

            // One leading null plus 30 placeholders means TABLE_1 must have exactly 31 columns,
            // since an INSERT without a column list requires a value for every column.
            String query = "INSERT INTO TABLE_1 VALUES (null,?,?,?" +
                    ",?,?,?,?,?" +
                    ",?,?,?,?,?" +
                    ",?,?,?,?,?" +
                    ",?,?,?,?,?" +
                    ",?,?,?,?,?" +
                    ",?,?);";

            // The 30 values are bound in field order, data1 through data30, to match the
            // placeholders.
            db.execSQL(query, new Object[]{
                    photoItem.data1, photoItem.data2, photoItem.data3,
                    photoItem.data4, photoItem.data5, photoItem.data6, photoItem.data7, photoItem.data8,
                    photoItem.data9, photoItem.data10, photoItem.data11, photoItem.data12, photoItem.data13,
                    photoItem.data14, photoItem.data15, photoItem.data16, photoItem.data17, photoItem.data18,
                    photoItem.data19, photoItem.data20, photoItem.data21, photoItem.data22, photoItem.data23,
                    photoItem.data24, photoItem.data25, photoItem.data26, photoItem.data27, photoItem.data28,
                    photoItem.data29, photoItem.data30});
            db.setTransactionSuccessful(); //커밋

            result = 1;
        }
        catch (SQLException e) {
            Log.d("myLog","-setMultiInfo->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }

    //멀티 저장 (TABLE_3)
    public int setMultiInfo3(PhotoItem photoItem){

        int result;
        RemindDbHelper helper = new RemindDbHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {
            db.beginTransaction();

            // Same layout as setMultiInfo, so TABLE_3 also needs 31 columns, with data1 through
            // data30 following the first column.
            String query = "INSERT INTO TABLE_3 VALUES (null,?,?,?" +
                    ",?,?,?,?,?" +
                    ",?,?,?,?,?" +
                    ",?,?,?,?,?" +
                    ",?,?,?,?,?" +
                    ",?,?,?,?,?" +
                    ",?,?);";

            db.execSQL(query, new Object[]{
                    photoItem.data1, photoItem.data2, photoItem.data3,
                    photoItem.data4, photoItem.data5, photoItem.data6, photoItem.data7, photoItem.data8,
                    photoItem.data9, photoItem.data10, photoItem.data11, photoItem.data12, photoItem.data13,
                    photoItem.data14, photoItem.data15, photoItem.data16, photoItem.data17, photoItem.data18,
                    photoItem.data19, photoItem.data20, photoItem.data21, photoItem.data22, photoItem.data23,
                    photoItem.data24, photoItem.data25, photoItem.data26, photoItem.data27, photoItem.data28,
                    photoItem.data29, photoItem.data30});
            db.setTransactionSuccessful(); //커밋

            result = 1;
        }
        catch (SQLException e) {
            Log.d("myLog","-setMultiInfo->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction(); //커밋되지 않을시 롤백처리
            }
        }
        if (db != null) {
            db.close();
        }
        helper.close();

        return result;
    }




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

    public int setNotiItemUpdate_DEL(PhotoItem item, int schIdx) {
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
                    + " AND data4 = '" + schIdx + "' ");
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



    public int setRemind(ScheduleEvent object){
        ScheduleEvent remind = new ScheduleEvent();
        remind.schIdx =  object.schIdx;
        remind.serverIdx =  object.serverIdx;
        remind.menu =  object.menu;
        remind.groupIdx =  object.groupIdx;
        remind.groupName = object.groupName;
        remind.groupColor =  object.groupColor;
        remind.groupTextColor =  object.groupTextColor;
        remind.tagIdx =  object.tagIdx;
        remind.tag =  object.tag;
        remind.tagColor =  object.tagColor;
        remind.tagTextColor =  object.tagTextColor;
        remind.eventStartTime =  object.eventStartTime;
        remind.eventEndTime =  object.eventEndTime;
        remind.eventWeek =  object.eventWeek;
        remind.eventStartDate =  object.eventStartDate;
        remind.eventEndDate =  object.eventEndDate;
        remind.eventFlag =  object.eventFlag;
        remind.sectionStartDate =  object.sectionStartDate;
        remind.oriEventStartDate =  object.oriEventStartDate;
        remind.oriEventEndDate =  object.oriEventEndDate;
        remind.startAlarmYn =  object.startAlarmYn;
        remind.startAlarmRepeatYn =  object.startAlarmRepeatYn;
        remind.startAlarmRepeatMinute =  object.startAlarmRepeatMinute;
        remind.startAlarmRepeatCount =  object.startAlarmRepeatCount;
        remind.startAlarmBefore =  object.startAlarmBefore;
        remind.endAlarmYn =  object.endAlarmYn;
        remind.endAlarmRepeatYn =  object.endAlarmRepeatYn;
        remind.endAlarmRepeatMinute =  object.endAlarmRepeatMinute;
        remind.endAlarmRepeatCount =  object.endAlarmRepeatCount;
        remind.endAlarmBefore =  object.endAlarmBefore;
        remind.beforeAlarmYn =  object.beforeAlarmYn;
        remind.beforeAlarmType =  object.beforeAlarmType;
        remind.beforeAlarmTime =  object.beforeAlarmTime;
        remind.content =  object.content;
        remind.dday =  object.dday;
        remind.checkYn =  object.checkYn;
        remind.orderNum =  object.orderNum;
        remind.regDate =  object.regDate;
        remind.flag =  object.flag;
        remind.comment =  object.comment;
        remind.checkDate =  object.checkDate;
        remind.openYn =  object.openYn;
        remind.location = object.location;
        remind.lat =  object.lat;
        remind.lon =  object.lon;
        remind.uid =  object.uid;
        remind.shareName =  object.shareName;
        remind.sharePhoto =  object.sharePhoto;
        remind.shareColor =  object.shareColor;
        remind.shareTextColor =  object.shareTextColor;
        remind.oriUid =  object.oriUid;
        remind.shareType =  object.shareType;
        remind.syncUpdate =  object.syncUpdate;
        remind.newYn =  object.newYn;
        remind.calYn =  object.calYn;
        remind.shareMsg =  object.shareMsg;
        remind.data1 =  object.data1;
        remind.data2 =  object.data2;
        remind.data3 =  object.data3;
        remind.data4 =  object.data4;
        remind.data5 =  object.data5;
        remind.data6 =  object.data6;
        remind.data7 =  object.data7;
        remind.data8 =  object.data8;
        remind.data9 =  object.data9;
        remind.data10 =  object.data10;
        remind.data11 =  object.data11;
        remind.data12 =  object.data12;
        remind.data13 =  object.data13;
        remind.data14 =  object.data14;
        remind.data15 =  object.data15;
        remind.data16 =  object.data16;
        remind.data17 =  object.data17;
        remind.data18 =  object.data18;
        remind.data19 =  object.data19;
        remind.data20 =  object.data20;

        escapeScheduleEntry(remind);

        SQLiteOpenHelper mDbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 1;

        try {
            db.beginTransaction();

            String sql =
                    "INSERT INTO REMIND_T VALUES ("
                            + "null," // idx
                            + remind.schIdx + ","
                            + "'" + remind.serverIdx + "',"
                            + "'" + remind.menu + "',"
                            + remind.groupIdx + ","
                            + "'" + remind.groupName + "',"
                            + "'" + remind.groupColor + "',"
                            + "'" + remind.groupTextColor + "',"
                            + remind.tagIdx + ","
                            + "'" + remind.tag + "',"
                            + "'" + remind.tagColor + "',"
                            + "'" + remind.tagTextColor + "',"
                            + "'" + remind.eventStartTime + "',"
                            + "'" + remind.eventEndTime + "',"
                            + "'" + remind.eventWeek + "',"
                            + "'" + remind.eventStartDate + "',"
                            + "'" + remind.eventEndDate + "',"
                            + "'" + remind.eventFlag + "',"
                            + "'" + remind.sectionStartDate + "',"
                            + "'" + remind.oriEventStartDate + "',"
                            + "'" + remind.oriEventEndDate + "',"
                            + remind.startAlarmYn + ","
                            + remind.startAlarmRepeatYn + ","
                            + remind.startAlarmRepeatMinute + ","
                            + remind.startAlarmRepeatCount + ","
                            + remind.startAlarmBefore + ","
                            + remind.endAlarmYn + ","
                            + remind.endAlarmRepeatYn + ","
                            + remind.endAlarmRepeatMinute + ","
                            + remind.endAlarmRepeatCount + ","
                            + remind.endAlarmBefore + ","
                            + remind.beforeAlarmYn + ","
                            + remind.beforeAlarmType + ","
                            + "'" + remind.beforeAlarmTime + "',"
                            + "'" + remind.content + "',"
                            + "'" + remind.dday + "',"
                            + remind.checkYn + ","
                            + remind.orderNum + ","
                            + "'" + remind.regDate + "',"
                            + "'" + remind.flag + "',"
                            + "'" + remind.comment + "',"
                            + "'" + remind.checkDate + "',"
                            + remind.openYn + ","
                            + "'" + remind.location + "',"
                            + "'" + remind.lat + "',"
                            + "'" + remind.lon + "',"
                            + "'" + remind.uid + "',"
                            + "'" + remind.shareName + "',"
                            + "'" + remind.sharePhoto + "',"
                            + "'" + remind.shareColor + "',"
                            + "'" + remind.shareTextColor + "',"
                            + "'" + remind.oriUid + "',"
                            + "'" + remind.shareType + "',"
                            + "'" + remind.syncUpdate + "',"
                            + remind.newYn + ","
                            + remind.calYn + ","
                            + "'" + remind.shareMsg + "',"
                            + "'" + remind.data1 + "',"
                            + "'" + remind.data2 + "',"
                            + "'" + remind.data3 + "',"
                            + "'" + remind.data4 + "',"
                            + "'" + remind.data5 + "',"
                            + "'" + remind.data6 + "',"
                            + "'" + remind.data7 + "',"
                            + "'" + remind.data8 + "',"
                            + "'" + remind.data9 + "',"
                            + "'" + remind.data10 + "',"
                            + "'" + remind.data11 + "',"
                            + "'" + remind.data12 + "',"
                            + "'" + remind.data13 + "',"
                            + "'" + remind.data14 + "',"
                            + "'" + remind.data15 + "',"
                            + "'" + remind.data16 + "',"
                            + "'" + remind.data17 + "',"
                            + "'" + remind.data18 + "',"
                            + "'" + remind.data19 + "',"
                            + "'" + remind.data20 + "');";

            db.execSQL(sql);
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.d("myLog", "-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if(db != null)
            db.close();

        mDbHelper.close();

        return result;
    }

    public int setRemindCheck(int idx, int checkYn, String checkDate){

        SQLiteOpenHelper mDbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 1;

        try {
            db.beginTransaction();

            String sql = "UPDATE REMIND_T SET "
                    + "check_yn = " + checkYn + ", "
                    + "check_date = ?"
                    + " WHERE idx = " + idx;

            db.execSQL(sql, new Object[]{checkDate});
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.d("myLog", "-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if(db != null)
            db.close();

        mDbHelper.close();

        return result;
    }

    public int setRemindDefaultSort(int data2, String data16){

        SQLiteOpenHelper mDbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 1;

        try {
            db.beginTransaction();

            String sql = "UPDATE SETTING_T SET "
                    + "data12 = ?"
                    + " WHERE idx = " + data2;

            db.execSQL(sql, new Object[]{data16});
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.d("myLog", "-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if(db != null)
            db.close();

        mDbHelper.close();

        return result;
    }

    public int setRemindGroupSort(ArrayList<ScheduleEvent> eventList){

        SQLiteOpenHelper mDbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 1;

        try {
            db.beginTransaction();

            String sql;

            for(int i = 0; i < eventList.size(); i++) {

                sql = "UPDATE REMIND_T SET " +
                        "order_num = " + eventList.get(i).orderNum +
                        " WHERE sch_idx = " + eventList.get(i).schIdx;

                db.execSQL(sql);
            }
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.d("myLog", "-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if(db != null)
            db.close();

        mDbHelper.close();

        return result;
    }

    public int setRemindOrderNum(String data12, int orderNum, int checkYn, int openYn, String flag, String data3, String regDate, int idx, String orderDate){

        SQLiteOpenHelper mDbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 1;

        try {
            db.beginTransaction();

            String sql;
            Object[] bindArgs;

            if(data12.equals("REMIND")){
                sql = "UPDATE REMIND_T SET " +
                        "order_num = " + orderNum + ", "
                        + "check_yn = " + checkYn + ", "
                        + "open_yn = " + openYn + ", "
                        + "flag = ?, "
                        + "data3 = ?, "
                        + "data6 = ?, "
                        + "reg_date = ?"
                        + " WHERE idx = " + idx;
                bindArgs = new Object[]{flag, data3, regDate, orderDate};
            }else{
                sql = "UPDATE MEMO_T SET " +
                        "order_num = " + orderNum + ", "
                        + "check_yn = " + checkYn + ", "
                        + "open_yn = " + openYn + ", "
                        + "flag = ?, "
                        + "reg_date = ?"
                        + " WHERE idx = " + idx;
                bindArgs = new Object[]{flag, orderDate};
            }

            db.execSQL(sql, bindArgs);
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.d("myLog", "-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if(db != null)
            db.close();

        mDbHelper.close();

        return result;
    }

    public int setRemindSectionCheck(int schIdx, int checkYn, String checkDate){

        SQLiteOpenHelper mDbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 1;

        try {
            db.beginTransaction();

            String sql1 = "UPDATE REMIND_T SET "
                    + "check_yn = " + checkYn + ", "
                    + "check_date = ?"
                    + " WHERE sch_idx = " + schIdx;

            db.execSQL(sql1, new Object[]{checkDate});

            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.d("myLog", "-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if(db != null)
            db.close();

        mDbHelper.close();

        return result;
    }

    public int setRemindSort(ArrayList<ScheduleEvent> eventList){

        SQLiteOpenHelper mDbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 1;

        try {
            db.beginTransaction();

            String sql;

            for(int i = 0; i < eventList.size(); i++) {

                sql = "UPDATE REMIND_T SET " +
                        "order_num = " + eventList.get(i).orderNum +
                        " WHERE idx = " + eventList.get(i).idx;

                db.execSQL(sql);
            }

            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.d("myLog", "-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if(db != null)
            db.close();

        mDbHelper.close();

        return result;
    }

    public int setSchIdx(int idx, int schIdx){

        SQLiteOpenHelper mDbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 1;

        try {
            db.beginTransaction();

            String sql1 = "UPDATE REMIND_T SET "
                    + "sch_idx = " + schIdx
                    + " WHERE idx = " + idx;

            db.execSQL(sql1);
            
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.d("myLog", "-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if(db != null)
            db.close();

        mDbHelper.close();

        return result;
    }

    public int setSectionAllCheckBoxYn(int schIdx, String text, String checkYn){

        SQLiteOpenHelper mDbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 1;

        try {
            db.beginTransaction();

            String sql1 = "UPDATE CHECK_T SET check_yn = ? " +
                    "WHERE sch_idx = " + schIdx + " " +
                    "AND text = ? ";

            db.execSQL(sql1, new Object[]{checkYn, text});
            
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.d("myLog", "-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if(db != null)
            db.close();

        mDbHelper.close();

        return result;
    }

    public int setSectionCheckBoxYn(int schIdx, String text, String checkYn, String startDateStr, String endDateStr){

        ArrayList<String> showDateArray = new ArrayList<>();
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date startDate = sdf.parse(startDateStr);
            Date endDate = sdf.parse(endDateStr);

            Calendar cal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();

            cal.setTime(startDate);
            endCal.setTime(endDate);

            while(cal.compareTo(endCal) != 1){  //시작날짜와 끝날짜가 같거나 끝날짜가 더 느려야 함
                showDateArray.add(cal.get(Calendar.YEAR) + "-"+ StringUtil.dateNotiFormat(cal.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(cal.get(Calendar.DATE)));
                cal.add(Calendar.DATE, 1);
            }

        }catch (Exception ignore){}

        SQLiteOpenHelper mDbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 1;

        try {
            db.beginTransaction();

            String sql1;

            for(int i = 0; i < showDateArray.size(); i++) {
                sql1 = "UPDATE CHECK_T SET check_yn = ? " +
                        "WHERE sch_idx = " + schIdx + " " +
                        "AND text = ? "+
                        "AND use_date = ? ";

                db.execSQL(sql1, new Object[]{checkYn, text, showDateArray.get(i)});
            }
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.d("myLog", "-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if(db != null)
            db.close();

        mDbHelper.close();

        return result;
    }

	

	/*********************************************************************************/
	/********************************* 환경설정 *************************************/
	/*********************************************************************************/
	public int setSetting(final SettingItem data) {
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
			if(!ReminderUtils.nvl(str).equals("")){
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

// Writes settings rows through a transaction on the writable database.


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

/**
 * Reads and writes schedule rows in REMIND_T and their time-plan rows in TABLE_3. The context
 * field must be set before any call, because each call builds its helper from it.
 */
    /** 최근 저장된 스케줄에 속하는 일자별 시간 계획 정보 등록 및 요약 값 저장 메소드 */
    public int setTimePlanInsert(PhotoItem item, String summaryDataIdx) {
        int result = -1;
        // A new helper is opened per call and closed before returning.
        SQLiteOpenHelper dbHelper = new RemindDbHelper(context);

        ArrayList<ScheduleEvent> eventList = new ArrayList<ScheduleEvent>();
        ArrayList<PhotoItem> timePlanList = new ArrayList<PhotoItem>();

        /** 최근 입력된 스케줄 인덱스 조회 */
        int maxIdx = 0;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor myResult = db.rawQuery("SELECT MAX(sch_idx) FROM REMIND_T ", null);
            while (myResult.moveToNext()) {
                maxIdx = myResult.getInt(0);
            }
            myResult.close();

            // MAX over an empty table gives SQL NULL, which getInt reads as 0. So an empty
            // REMIND_T returns -1 before anything is written.
            if (maxIdx == 0) {
                db.close();
                myResult.close();
                dbHelper.close();
                return -1;
            }

            /** 최차근 입력된 스케줄 정보 목록 획득 */
            String sqlSchList = "SELECT "
                    + "idx, sch_idx, server_idx, menu, group_idx, group_name, group_color, group_text_color, tag_idx, tag, tag_color, tag_text_color, event_s_time, event_e_time, "
                    + "event_week, start_date, end_date, event_flag, sction_start_date, ori_start_date, ori_end_date, "
                    + "s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute, s_alarm_repeat_count, s_alarm_before, "
                    + "e_alarm_yn, e_alarm_repeat_yn, e_alarm_repeat_minute, e_alarm_repeat_count, e_alarm_before, "
                    + "b_alarm_yn, b_alarm_type, b_alarm_time, "
                    + "content, dday, check_yn, order_num, reg_date, flag, comment, check_date, open_yn, location, lat, lon, uid, share_name, share_photo, share_color, share_text_color, ori_uid, share_type, sync_update, new_yn, cal_yn, share_msg, "
                    + "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20 FROM REMIND_T "
                    + "WHERE sch_idx = " + maxIdx + " ORDER BY order_num ASC";
            // The getter indexes below follow the SELECT column order (0 to 76). Adding or moving
            // a column shifts every later index.
            myResult = db.rawQuery(sqlSchList, null);
            while (myResult.moveToNext()) {
                ScheduleEvent se = new ScheduleEvent();
                se.idx = myResult.getInt(0);
                se.schIdx = myResult.getInt(1);
                se.serverIdx = myResult.getString(2);
                se.menu = myResult.getString(3);
                se.groupIdx = myResult.getInt(4);
                se.groupName = myResult.getString(5);
                se.groupColor = myResult.getString(6);
                se.groupTextColor = myResult.getString(7);
                se.tagIdx = myResult.getInt(8);
                se.tag = myResult.getString(9);
                se.tagColor = myResult.getString(10);
                se.tagTextColor = myResult.getString(11);
                se.eventStartTime = myResult.getString(12);
                se.eventEndTime = myResult.getString(13);
                se.eventWeek = myResult.getString(14);
                se.eventStartDate = myResult.getString(15);
                se.eventEndDate = myResult.getString(16);
                se.eventFlag = myResult.getString(17);
                se.sectionStartDate = myResult.getString(18);
                se.oriEventStartDate = myResult.getString(19);
                se.oriEventEndDate = myResult.getString(20);
                se.startAlarmYn = myResult.getInt(21);
                se.startAlarmRepeatYn = myResult.getInt(22);
                se.startAlarmRepeatMinute = myResult.getInt(23);
                se.startAlarmRepeatCount = myResult.getInt(24);
                se.startAlarmBefore = myResult.getInt(25);
                se.endAlarmYn = myResult.getInt(26);
                se.endAlarmRepeatYn = myResult.getInt(27);
                se.endAlarmRepeatMinute = myResult.getInt(28);
                se.endAlarmRepeatCount = myResult.getInt(29);
                se.endAlarmBefore = myResult.getInt(30);
                se.beforeAlarmYn = myResult.getInt(31);
                se.beforeAlarmType = myResult.getInt(32);
                se.beforeAlarmTime = myResult.getString(33);
                se.content = myResult.getString(34);
                se.dday = myResult.getString(35);
                se.checkYn = myResult.getInt(36);
                se.orderNum = myResult.getInt(37);
                se.regDate = myResult.getString(38);
                se.flag = myResult.getString(39);
                se.comment = myResult.getString(40);
                se.checkDate = myResult.getString(41);
                se.openYn = myResult.getInt(42);
                se.location = myResult.getString(43);
                se.lat = myResult.getString(44);
                se.lon = myResult.getString(45);
                se.uid = myResult.getString(46);
                se.shareName = myResult.getString(47);
                se.sharePhoto = myResult.getString(48);
                se.shareColor = myResult.getString(49);
                se.shareTextColor = myResult.getString(50);
                se.oriUid = myResult.getString(51);
                se.shareType = myResult.getString(52);
                se.syncUpdate = myResult.getString(53);
                se.newYn = myResult.getInt(54);
                se.calYn = myResult.getInt(55);
                se.shareMsg = myResult.getString(56);
                se.data1 = myResult.getString(57);
                se.data2 = myResult.getString(58);
                se.data3 = myResult.getString(59);
                se.data4 = myResult.getString(60);
                se.data5 = myResult.getString(61);
                se.data6 = myResult.getString(62);
                se.data7 = myResult.getString(63);
                se.data8 = myResult.getString(64);
                se.data9 = myResult.getString(65);
                se.data10 = myResult.getString(66);
                se.data11 = myResult.getString(67);
                se.data12 = myResult.getString(68);
                se.data13 = myResult.getString(69);
                se.data14 = myResult.getString(70);
                se.data15 = myResult.getString(71);
                se.data16 = myResult.getString(72);
                se.data17 = myResult.getString(73);
                se.data18 = myResult.getString(74);
                se.data19 = myResult.getString(75);
                se.data20 = myResult.getString(76);

                eventList.add(se);
            }
            myResult.close();

            /** 최차근 입력된 스케줄 정보 목록의 시간 계획 정보 테이블 데이터 조회 */
            String sql = "";
            for (int i = 0; i < eventList.size(); i++) {
                // One query per event, keyed on its start date, so events sharing a start date add
                // the same TABLE_3 rows to timePlanList more than once.
                sql = "SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data28, data30 FROM TABLE_3 WHERE data1 = 'TIME_PLAN' AND data2 = 'TIME_PLAN_INFO' AND data4 = ?";
                myResult = db.rawQuery(sql, new String[]{ReminderUtils.nvl(eventList.get(i).eventStartDate)});
                while (myResult.moveToNext()) {
                    PhotoItem tmp = new PhotoItem();
                    tmp.idx = myResult.getInt(0);
                    tmp.data1 = myResult.getString(1);
                    tmp.data2 = myResult.getString(2);
                    tmp.data3 = myResult.getString(3);
                    tmp.data4 = myResult.getString(4);
                    tmp.data5 = myResult.getString(5);
                    tmp.data6 = myResult.getString(6);
                    tmp.data7 = myResult.getString(7);
                    tmp.data8 = myResult.getString(8);
                    tmp.data9 = myResult.getString(9);
                    tmp.data10 = myResult.getString(10);
                    tmp.data11 = myResult.getString(11);
                    tmp.data12 = myResult.getString(12);
                    tmp.data13 = myResult.getString(13);
                    tmp.data14 = myResult.getString(14);
                    tmp.data15 = myResult.getString(15);
                    tmp.data16 = myResult.getString(16);
                    tmp.data17 = myResult.getString(17);
                    tmp.data18 = myResult.getString(18);
                    tmp.data19 = myResult.getString(19);
                    tmp.data20 = myResult.getString(20);
                    tmp.data21 = myResult.getString(21);
                    tmp.data22 = myResult.getString(22);
                    tmp.data23 = myResult.getString(23);
                    tmp.data24 = myResult.getString(24);
                    tmp.data25 = myResult.getString(25);
                    tmp.data26 = myResult.getString(26);
                    tmp.data27 = myResult.getString(27);
                    tmp.data28 = myResult.getString(28);
                    tmp.data29 = myResult.getString(29);
                    tmp.data30 = myResult.getString(30);

                    String schIdxs = "";
                    String theSql = "SELECT idx FROM REMIND_T WHERE start_date = ?";
                    // The same cursor variable is reused, so the outer loop continues on this result
                    myResult = db.rawQuery(theSql, new String[]{ReminderUtils.nvl(eventList.get(i).eventStartDate)});
                    while (myResult.moveToNext()) {
                        if (!ReminderUtils.nvl(schIdxs).equals("")) {
                            schIdxs += ",";
                        }
                        schIdxs += myResult.getInt(0);
                    }
                    tmp.data30 = schIdxs;

                    timePlanList.add(tmp);
                }
            }
            myResult.close();

            // When the latest sch_idx has no rows, nothing is written, including the summary
            // value.
            if (eventList.size() == 0) {
                db.close();
                myResult.close();
                dbHelper.close();
                return -1;
            }

            db.close();
            myResult.close();
        } catch (Exception e) {
            Log.d("myLog", "-->" + e.getMessage());
        }
        /** 최차근 입력된 스케줄 정보 목록의 시간 계획 정보 테이블 데이터 조회 끝! */

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String allSchIdxs = "";
        try {
            db.beginTransaction();
            for (int i = 0; i < eventList.size(); i++) {

                // With a null item no time-plan rows are touched, but the summary update still
                // runs and the result is 1.
                if (item != null) {
                    boolean findFlag = false;
                    int eventIdx = eventList.get(i).idx;
                    String startDate = ReminderUtils.nvl(eventList.get(i).eventStartDate);

                    for (int j = 0; j < timePlanList.size(); j++) {
                        if (ReminderUtils.nvl(timePlanList.get(j).data4).equals(startDate)) {
                            /** 시간 계획 정보 테이블 데이터가 있는 경우 */
                            PhotoItem updateData = TargetTimeCalculator.getTimePlanDateInfo_ADD(timePlanList.get(j), item, eventIdx);
                            if (updateData != null) {
                                if (!ReminderUtils.nvl(allSchIdxs).equals("")) {
                                    allSchIdxs += ",";
                                }
                                allSchIdxs += ReminderUtils.nvl(updateData.data29);

                                // The in-memory row gets the new data5 to data7 too, so a later
                                // event with the same start date is passed this updated row rather
                                // than the stored one.
                                timePlanList.get(j).data5 = ReminderUtils.nvl(updateData.data5);
                                timePlanList.get(j).data6 = ReminderUtils.nvl(updateData.data6);
                                timePlanList.get(j).data7 = ReminderUtils.nvl(updateData.data7);
                                PhotoItem tp = timePlanList.get(j);
                                String updateTimePlan = "UPDATE TABLE_3 SET data3 = ?, data4 = ?, data5 = ?, data6 = ?, data7 = ?, data8 = ?, data9 = ?, data10 = ?, data11 = ?, data12 = ?, data13 = ?, data14 = ?, data15 = ?, data16 = ?, data17 = ?, data18 = ?, data19 = ?, data20 = ? WHERE data1 = 'TIME_PLAN' AND data2 = 'TIME_PLAN_INFO' AND idx = " + tp.idx;
                                // String.valueOf turns a null field into the text "null", so null
                                // fields are stored as that string rather than SQL NULL. Only
                                // data3 to data20 are written; data21 to data30 keep their stored
                                // values.
                                db.execSQL(updateTimePlan, new Object[]{
                                        String.valueOf(tp.data3), String.valueOf(tp.data4), String.valueOf(tp.data5), String.valueOf(tp.data6),
                                        String.valueOf(tp.data7), String.valueOf(tp.data8), String.valueOf(tp.data9), String.valueOf(tp.data10),
                                        String.valueOf(tp.data11), String.valueOf(tp.data12), String.valueOf(tp.data13), String.valueOf(tp.data14),
                                        String.valueOf(tp.data15), String.valueOf(tp.data16), String.valueOf(tp.data17), String.valueOf(tp.data18),
                                        String.valueOf(tp.data19), String.valueOf(tp.data20)});
                            }
                            findFlag = true;
                            // Only the first TABLE_3 row whose data4 equals the start date is
                            // used. Rows added twice by events sharing a start date are never
                            // reached.
                            break;
                        }
                    }
                    if (findFlag == false) {
                        /** 시간 계획 정보 테이블 데이터가 없는 경우 */
                        PhotoItem newData = TargetTimeCalculator.getTimePlanDateInfo_NEW(item, eventIdx);
                        if (newData != null) {
                            PhotoItem insertData = new PhotoItem();
                            insertData.data1 = "TIME_PLAN";
                            insertData.data2 = "TIME_PLAN_INFO";
                            insertData.data3 = "" + eventIdx;
                            insertData.data4 = startDate;
                            insertData.data5 = ReminderUtils.nvl(newData.data5);
                            insertData.data6 = ReminderUtils.nvl(newData.data6);
                            insertData.data7 = ReminderUtils.nvl(newData.data7);
                            // The leading null fills idx; the 30 placeholders bind data1 to data30
                            // in table column order, so the array must keep that order and length.
                            String insertTimePlan = "INSERT INTO TABLE_3 VALUES (null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
                            db.execSQL(insertTimePlan, new Object[]{
                                    String.valueOf(insertData.data1), String.valueOf(insertData.data2), String.valueOf(insertData.data3), String.valueOf(insertData.data4),
                                    String.valueOf(insertData.data5), String.valueOf(insertData.data6), String.valueOf(insertData.data7), String.valueOf(insertData.data8),
                                    String.valueOf(insertData.data9), String.valueOf(insertData.data10), String.valueOf(insertData.data11), String.valueOf(insertData.data12),
                                    String.valueOf(insertData.data13), String.valueOf(insertData.data14), String.valueOf(insertData.data15), String.valueOf(insertData.data16),
                                    String.valueOf(insertData.data17), String.valueOf(insertData.data18), String.valueOf(insertData.data19), String.valueOf(insertData.data20),
                                    String.valueOf(insertData.data21), String.valueOf(insertData.data22), String.valueOf(insertData.data23), String.valueOf(insertData.data24),
                                    String.valueOf(insertData.data25), String.valueOf(insertData.data26), String.valueOf(insertData.data27), String.valueOf(insertData.data28),
                                    String.valueOf(insertData.data29), String.valueOf(insertData.data30)});
                        }
                    }
                }
            }

            // The summary value goes into data6 of every row of the latest schedule, not of one
            // event.
            String sqlSummary = "UPDATE REMIND_T SET data6 = ? WHERE sch_idx = " + maxIdx;
            db.execSQL(sqlSummary, new Object[]{ReminderUtils.nvl(summaryDataIdx)});

            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        } finally {
            // Ending without setTransactionSuccessful rolls back every update, insert and the
            // summary. Only SQLException is caught; other exceptions propagate after this block.
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if (db != null) {
            db.close();
        }
        dbHelper.close();

        // The reset runs only when at least one existing time-plan row produced update data. It
        // receives the comma-joined data29 values of those results.
        if (!ReminderUtils.nvl(allSchIdxs).equals("")) {
            getTimePlanUpdateTragetReset(allSchIdxs);
        }

        return result;
    }


// Widget, sharing, sliding menu and count queries against the local database.
// Each update opens a helper, runs its statements in a transaction and reports 1 on success, -1 on an SQL error.

	/**
	 * Must be assigned before any method runs, since every call builds its RemindDbHelper from it.
	 */
	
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
				if(ReminderUtils.nvl(type).equals("REMIND")){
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
				if(ReminderUtils.nvl(type).equals("REMIND")){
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
				if(ReminderUtils.nvl(imgType).equals("BG"))
					mDatabase.execSQL("UPDATE SETTING_T SET data2 = ? WHERE idx = " + idx, args);
				else if(ReminderUtils.nvl(imgType).equals("BF")){
					mDatabase.execSQL("UPDATE SETTING_T SET data3 = ? WHERE idx = " + idx, args);
				}else if(ReminderUtils.nvl(imgType).equals("WF")){
					mDatabase.execSQL("UPDATE SETTING_T SET data4 = ? WHERE idx = " + idx, args);
				}else if(ReminderUtils.nvl(imgType).equals("BF2")){
					mDatabase.execSQL("UPDATE SETTING_T SET data5 = ? WHERE idx = " + idx, args);
				}else if(ReminderUtils.nvl(imgType).equals("WF2")){
					mDatabase.execSQL("UPDATE SETTING_T SET data6 = ? WHERE idx = " + idx, args);
				}else if(ReminderUtils.nvl(imgType).equals("TYPE")){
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
    


    public int timePlanNextDateUpdate(ArrayList<ScheduleEvent> timePlanList, PhotoItem myTimePlanSetting, String regDate)
    {
        Cursor cursor;
        int nResult;

        ArrayList <PhotoItem> arrUpdate = new ArrayList<PhotoItem>();
        ArrayList <PhotoItem> arrInsert = new ArrayList<PhotoItem>();

        //리마인더를 위한 데이터 수집
        RemindDbHelper dbAdapter = new RemindDbHelper(context);

        //DB관련 작업
        try
        {
            SQLiteDatabase db = dbAdapter.getReadableDatabase();

            for (int i =0; i < (timePlanList.size()); i++)
            {
                cursor = db.rawQuery("SELECT " +
                        "idx, " +                    //  0
                        "data1, " +                  //	1 main구분코드
                        "data2, " +                  //	2 sub구분코드
                        "data3, " +                  //	3
                        "data4, " +                  //	4 날짜
                        "data5, " +                  //	5
                        "data6, " +                  //	6
                        "data7, " +                  //	7
                        "data8, " +                  //	8
                        "data9, " +                  //	9
                        "data10, " +                 //	10
                        "data11, " +                 //	11
                        "data12, " +                 //	12
                        "data13, " +                 //	13
                        "data14, " +                 //	14
                        "data15, " +                 //	15
                        "data16, " +                 //	16
                        "data17, " +                 //	17
                        "data18, " +                 //	18
                        "data19, " +                 //	19
                        "data20, " +                 //	20
                        "data21, " +                 //	21
                        "data22, " +                 //	22
                        "data23, " +                 //	23
                        "data24, " +                 //	24
                        "data25, " +                 //	25
                        "data26, " +                 //	26
                        "data27, " +                 //	27
                        "data28, " +                 //	28
                        "data28, " +                 //	29
                        "data30 " +                  //	30
                        "FROM TABLE_3 WHERE data1 = 'TIME_PLAN'" +
                        " AND data2 = 'TIME_PLAN_INFO'" +
                        " AND data4 = ?", new String[] { String.valueOf(timePlanList.get(i).eventStartDate) });

                while (cursor.moveToNext())
                {
                    PhotoItem myTimePlan = new PhotoItem();

                    myTimePlan.idx = cursor.getInt(0);
                    myTimePlan.data1 = cursor.getString(1);
                    myTimePlan.data2 = cursor.getString(2);
                    myTimePlan.data3 = cursor.getString(3);
                    myTimePlan.data4 = cursor.getString(4);
                    myTimePlan.data5 = cursor.getString(5);
                    myTimePlan.data6 = cursor.getString(6);
                    myTimePlan.data7 = cursor.getString(7);
                    myTimePlan.data8 = cursor.getString(8);
                    myTimePlan.data9 = cursor.getString(9);
                    myTimePlan.data10 = cursor.getString(10);
                    myTimePlan.data11 = cursor.getString(11);
                    myTimePlan.data12 = cursor.getString(12);
                    myTimePlan.data13 = cursor.getString(13);
                    myTimePlan.data14 = cursor.getString(14);
                    myTimePlan.data15 = cursor.getString(15);
                    myTimePlan.data16 = cursor.getString(16);
                    myTimePlan.data17 = cursor.getString(17);
                    myTimePlan.data18 = cursor.getString(18);
                    myTimePlan.data19 = cursor.getString(19);
                    myTimePlan.data20 = cursor.getString(20);
                    myTimePlan.data21 = cursor.getString(21);
                    myTimePlan.data22 = cursor.getString(22);
                    myTimePlan.data23 = cursor.getString(23);
                    myTimePlan.data24 = cursor.getString(24);
                    myTimePlan.data25 = cursor.getString(25);
                    myTimePlan.data26 = cursor.getString(26);
                    myTimePlan.data27 = cursor.getString(27);
                    myTimePlan.data28 = cursor.getString(28);
                    myTimePlan.data29 = cursor.getString(29);
                    myTimePlan.data30 = timePlanList.get(i).idx + "";

                    arrUpdate.add(myTimePlan);
                }

                // 기존 계획이 없으면 새로 추가할 목록에 넣는다
                if (cursor.getCount() == 0)
                {
                    PhotoItem myTimePlan = new PhotoItem();

                    myTimePlan.data4 = timePlanList.get(i).eventStartDate;
                    myTimePlan.data30 = timePlanList.get(i).idx + "";

                    arrInsert.add(myTimePlan);
                }

                cursor.close();
            }

            if (timePlanList.size() == 0)
            {
                if (db != null){db.close();}
                dbAdapter.close();

                return -1;
            }
            else
            {
                if (db != null){db.close();}
            }

            nResult = 0;
        }
        catch(Exception ex)
        {
            Log.d("myLog", ("-->" + ex.getMessage()));

            nResult = -1;
        }

        //DB관련 작업
        SQLiteDatabase db = null;

        db = dbAdapter.getWritableDatabase();

        String updatePost_IDX = "";

        try
        {
            db.beginTransaction();
            String strSql = "";

            for (int i =0; i < (arrUpdate.size()); i++)
            {
                PhotoItem myUpdatePlan = TargetTimeCalculator.getTimePlanUpdate(arrUpdate.get(i), myTimePlanSetting, ReminderUtils.nvl(arrUpdate.get(i).data4), ReminderUtils.nvl(arrUpdate.get(i).data30));
                if (myUpdatePlan != null)
                {
                    if (ReminderUtils.nvl(updatePost_IDX) .equals("")){updatePost_IDX += "";}
                    else{updatePost_IDX += ",";}

                    updatePost_IDX += ReminderUtils.nvl(myUpdatePlan.data29);

                    strSql = "UPDATE TABLE_3 SET" +
                            " data5 = ?" +                                                      //  5
                            ", data6 = ?" +                                                     //  6
                            ", data7 = ?" +                                                     //  7
                            " WHERE data1 = 'TIME_PLAN'" +                                     //  main구분코드
                            " AND data2 = 'TIME_PLAN_INFO'" +                                  //  sub구분코드
                            " AND idx = " + arrUpdate.get(i).idx;

                    db.execSQL(strSql, new Object[] {
                            String.valueOf(myUpdatePlan.data5),
                            String.valueOf(myUpdatePlan.data6),
                            String.valueOf(myUpdatePlan.data7) });

                    strSql = "UPDATE REMIND_T SET" +
                            " data6 = ?" +                                                          //  6
                            " WHERE idx = ?";

                    db.execSQL(strSql, new Object[] { String.valueOf(regDate), ReminderUtils.nvl(arrUpdate.get(i).data30) });
                }
            }

            for (int i =0; i < (arrInsert.size()); i++)
            {
                PhotoItem myInsertTimePlan = TargetTimeCalculator.getTimePlanInsert(myTimePlanSetting, arrInsert.get(i).data30);
                if (myInsertTimePlan != null)
                {
                    String strData5 = myInsertTimePlan.data5;       //  5
                    String strData6 = myInsertTimePlan.data6;       //  6
                    String strData7 = myInsertTimePlan.data7;       //  7

                    if (ReminderUtils.nvl(strData6) .equals("") || ReminderUtils.nvl(strData5) .equals("") || ReminderUtils.nvl(strData7) .equals("") || ReminderUtils.nvl(regDate) .equals(""))
                    {
                        continue;
                    }

                    PhotoItem newPhoto = new PhotoItem();

                    newPhoto.data1 = "TIME_PLAN";                                   //  1 main구분코드
                    newPhoto.data2 = "TIME_PLAN_INFO";                              //  2 sub구분코드
                    newPhoto.data3 = arrInsert.get(i).data30;                       //  3
                    newPhoto.data4 = arrInsert.get(i).data4;                        //  4 날짜
                    newPhoto.data5 = strData5;                                      //  5
                    newPhoto.data6 = strData6;                                      //  6
                    newPhoto.data7 = strData7;                                      //  7

                    strSql = "INSERT INTO TABLE_3 VALUES (null,"    +               //  0
                            "?,"             +                                      //  1
                            "?,"             +                                      //  2
                            "?,"             +                                      //  3
                            "?,"             +                                      //  4
                            "?,"             +                                      //  5
                            "?,"             +                                      //  6
                            "?,"             +                                      //  7
                            "?,"             +                                      //  8
                            "?,"             +                                      //  9
                            "?,"             +                                      //  10
                            "?,"             +                                      //  11
                            "?,"             +                                      //  12
                            "?,"             +                                      //  13
                            "?,"             +                                      //  14
                            "?,"             +                                      //  15
                            "?,"             +                                      //  16
                            "?,"             +                                      //  17
                            "?,"             +                                      //  18
                            "?,"             +                                      //  19
                            "?,"             +                                      //  20
                            "?,"             +                                      //  21
                            "?,"             +                                      //  22
                            "?,"             +                                      //  23
                            "?,"             +                                      //  24
                            "?,"             +                                      //  25
                            "?,"             +                                      //  26
                            "?,"             +                                      //  27
                            "?,"             +                                      //  28
                            "?,"             +                                      //  29
                            "?);";                                                  //  30

                    db.execSQL(strSql, new Object[] {
                            String.valueOf(newPhoto.data1),
                            String.valueOf(newPhoto.data2),
                            String.valueOf(newPhoto.data3),
                            String.valueOf(newPhoto.data4),
                            String.valueOf(newPhoto.data5),
                            String.valueOf(newPhoto.data6),
                            String.valueOf(newPhoto.data7),
                            String.valueOf(newPhoto.data8),
                            String.valueOf(newPhoto.data9),
                            String.valueOf(newPhoto.data10),
                            String.valueOf(newPhoto.data11),
                            String.valueOf(newPhoto.data12),
                            String.valueOf(newPhoto.data13),
                            String.valueOf(newPhoto.data14),
                            String.valueOf(newPhoto.data15),
                            String.valueOf(newPhoto.data16),
                            String.valueOf(newPhoto.data17),
                            String.valueOf(newPhoto.data18),
                            String.valueOf(newPhoto.data19),
                            String.valueOf(newPhoto.data20),
                            String.valueOf(newPhoto.data21),
                            String.valueOf(newPhoto.data22),
                            String.valueOf(newPhoto.data23),
                            String.valueOf(newPhoto.data24),
                            String.valueOf(newPhoto.data25),
                            String.valueOf(newPhoto.data26),
                            String.valueOf(newPhoto.data27),
                            String.valueOf(newPhoto.data28),
                            String.valueOf(newPhoto.data29),
                            String.valueOf(newPhoto.data30) });

                    strSql = "UPDATE REMIND_T SET" +
                            " data6 = ?" +                                           //  6
                            " WHERE idx = ?";

                    db.execSQL(strSql, new Object[] { String.valueOf(regDate), ReminderUtils.nvl(arrInsert.get(i).data30) });
                }
            }

            db.setTransactionSuccessful();
        }
        catch(SQLException ex)
        {
            Log.d("myLog", ("-->" + ex.getMessage()));

            nResult = -1;
        }
        finally
        {
            if ((db.isOpen()) && db.isDbLockedByCurrentThread())
                db.endTransaction();
        }

        if (db != null){db.close();}
        dbAdapter.close();

        if (!ReminderUtils.nvl(updatePost_IDX) .equals(""))
        {
            getTimePlanUpdateTragetReset(updatePost_IDX);
        }

        return nResult;
    }

    public int timeTrackerCount_Test()
    {
        int nCount = 0;

        try
        {
            //DB관련 작업
            RemindDbHelper dbAdapter = new RemindDbHelper(context);
            SQLiteDatabase db = dbAdapter.getReadableDatabase();
            Cursor cursor;

            cursor = db.rawQuery("SELECT COUNT(idx) FROM TABLE_3" +
                            " WHERE data1 = 'TIME_TRACKER'" +
                            " AND data2 = 'TIME_TRACKER' " ,
                    null);

            while (cursor.moveToNext())
            {
                nCount = cursor.getInt(0);
            }

            if (db != null){db.close();}
            if (cursor != null){cursor.close();}
            dbAdapter.close();
        }
        catch (Exception e)
        {
            Log.d("myLog", ("-->" + e.getMessage()));
        }

        return nCount;
    }

    public int updateCommentPhotoName(String photoName, String updateName)
    {
        //DB관련 작업
        SQLiteDatabase db = null;

        RemindDbHelper dbAdapter = new RemindDbHelper(context);
        db = dbAdapter.getWritableDatabase();

        int nUpPosition = -1;

        try
        {
            db.beginTransaction();
            String strSql = "";

            strSql = "UPDATE COMMENT_PHOTO_T SET"     +
                    " PHOTO = ?"  +
                    " WHERE PHOTO = ? ";

            db.execSQL(strSql, new Object[] { String.valueOf(updateName), String.valueOf(photoName) });

            db.setTransactionSuccessful();

            nUpPosition = 1;
        }
        catch(SQLException ex)
        {
            Log.d("myLog", ("-->" + ex.getMessage()));
            nUpPosition = -1;
        }
        finally
        {
            if ((db.isOpen()) && db.isDbLockedByCurrentThread())
                db.endTransaction();
        }

        if (db != null){db.close();}
        dbAdapter.close();

        return nUpPosition;
    }

    public int updateDiaryInfo(PhotoItem requestPost)
    {
        //DB관련 작업
        SQLiteDatabase db = null;

        RemindDbHelper dbAdapter = new RemindDbHelper(context);
        db = dbAdapter.getWritableDatabase();

        int nUpPosition = -1;

        try
        {
            db.beginTransaction();
            String strSql = "";
            strSql = "UPDATE TABLE_1 SET" +
                    " data3 = ?" +
                    ", data4 = ?" +
                    ", data5 = ?" +
                    ", data6 = ?" +
                    ", data7 = ?" +
                    ", data8 = ?" +
                    ", data9 = ?" +
                    ", data10 = ?" +
                    ", data11 = ?" +
                    ", data12 = ?" +
                    ", data13 = ?" +
                    ", data14 = ?" +
                    ", data15 = ?" +
                    ", data16 = ?" +
                    ", data17 = ?" +
                    ", data18 = ?" +
                    ", data19 = ?" +
                    ", data20 = ?" +
                    " WHERE data1 = 'DIARY' AND data2 = 'DAILY_DIARY' AND idx = " + requestPost.idx;

            db.execSQL(strSql, new Object[] {
                    String.valueOf(requestPost.data3),
                    String.valueOf(requestPost.data4),
                    String.valueOf(requestPost.data5),
                    String.valueOf(requestPost.data6),
                    String.valueOf(requestPost.data7),
                    String.valueOf(requestPost.data8),
                    String.valueOf(requestPost.data9),
                    String.valueOf(requestPost.data10),
                    String.valueOf(requestPost.data11),
                    String.valueOf(requestPost.data12),
                    String.valueOf(requestPost.data13),
                    String.valueOf(requestPost.data14),
                    String.valueOf(requestPost.data15),
                    String.valueOf(requestPost.data16),
                    String.valueOf(requestPost.data17),
                    String.valueOf(requestPost.data18),
                    String.valueOf(requestPost.data19),
                    String.valueOf(requestPost.data20) });

            db.setTransactionSuccessful();

            nUpPosition = 1;
        }
        catch(SQLException ex)
        {
            Log.d("myLog", ("-->" + ex.getMessage()));
            nUpPosition = -1;
        }
        finally
        {
            if ((db.isOpen()) && db.isDbLockedByCurrentThread())
                db.endTransaction();
        }

        if (db != null){db.close();}
        dbAdapter.close();

        return nUpPosition;
    }

    public int updateDragGroup(ScheduleEvent requestPost)
    {
        escapeScheduleEntry(requestPost);

        //DB관련 작업
        SQLiteDatabase db = null;

        RemindDbHelper dbAdapter = new RemindDbHelper(context);
        db = dbAdapter.getWritableDatabase();

        int nUpPosition = -1;

        try
        {
            db.beginTransaction();
            String strSql = "";

            strSql = "UPDATE REMIND_T SET" +
                    " group_idx = " + requestPost.groupIdx + "" +                   //  그룹 idx
                    ", group_name = '" + requestPost.groupName + "'" +              //  그룹이름
                    ", group_color = '" + requestPost.groupColor + "'" +            //  그룹색상
                    ", group_text_color = '" + requestPost.groupTextColor + "'" +   //  그룹글자색상
                    " WHERE sch_idx = " + requestPost.schIdx;

            db.execSQL(strSql);

            db.setTransactionSuccessful();

            nUpPosition = 1;
        }
        catch(SQLException ex)
        {
            Log.d("myLog", ("-->" + ex.getMessage()));

            nUpPosition = -1;
        }
        finally
        {
            if ((db.isOpen()) && db.isDbLockedByCurrentThread())
                db.endTransaction();
        }

        if (db != null){db.close();}
        dbAdapter.close();

        return nUpPosition;
    }

    public int updateGroup(GroupItem requestPost)
    {
        escapeGroupEntry(requestPost);

        //DB관련 작업
        SQLiteDatabase db = null;

        RemindDbHelper dbAdapter = new RemindDbHelper(context);
        db = dbAdapter.getWritableDatabase();

        int nUpPosition = -1;

        try
        {
            db.beginTransaction();
            String strSql = "";

            strSql = "UPDATE GROUP_T SET" +
                    " group_name = '" + requestPost.groupName + "'" +                   //  그룹이름
                    ", group_color = '" + requestPost.groupColor + "'" +                //  그룹색상
                    ", group_text_color = '" + requestPost.groupTextColor + "'" +       //  그룹글자색상
                    " WHERE idx = " + requestPost.idx;

            db.execSQL(strSql);

            db.setTransactionSuccessful();

            nUpPosition = 1;
        }
        catch(SQLException ex)
        {
            Log.d("myLog", ("-->" + ex.getMessage()));

            nUpPosition = -1;
        }
        finally
        {
            if ((db.isOpen()) && db.isDbLockedByCurrentThread())
                   db.endTransaction();
        }

        if (db != null){db.close();}
        dbAdapter.close();

        return nUpPosition;
    }

    public int updateGroupOther(GroupItem requestPost)
    {
        escapeGroupEntry(requestPost);

        //DB관련 작업
        SQLiteDatabase db = null;

        RemindDbHelper dbAdapter = new RemindDbHelper(context);
        db = dbAdapter.getWritableDatabase();

        int nUpPosition = -1;

        try
        {
            db.beginTransaction();
            String strSql = "";

            //REMIND_T
            strSql = "UPDATE REMIND_T SET" +
                    " group_name = '" + requestPost.groupName + "'" +                   //  그룹이름
                    ", group_color = '" + requestPost.groupColor + "'" +                //  그룹색상
                    ", group_text_color = '" + requestPost.groupTextColor + "'" +       //  그룹글자색상
                    " WHERE group_idx = " + requestPost.idx;

            db.execSQL(strSql);

            //MEMO_T
            strSql = "UPDATE MEMO_T SET" +
                    " group_name = '" + requestPost.groupName + "'" +                   //  그룹이름
                    ", group_color = '" + requestPost.groupColor + "'" +                //  그룹색상
                    ", group_text_color = '" + requestPost.groupTextColor + "'" +       //  그룹글자색상
                    " WHERE group_idx = " + requestPost.idx;

            db.execSQL(strSql);

            db.setTransactionSuccessful();

            nUpPosition = 1;
        }
        catch(SQLException ex)
        {
            Log.d("myLog", ("-->" + ex.getMessage()));

            nUpPosition = -1;
        }
        finally
        {
            if ((db.isOpen()) && db.isDbLockedByCurrentThread())
                db.endTransaction();
        }

        if (db != null){db.close();}
        dbAdapter.close();

        return nUpPosition;
    }

    public int updateHabitTrackerSetting(PhotoItem requestPost)
    {
        //DB관련 작업
        SQLiteDatabase db = null;

        RemindDbHelper dbAdapter = new RemindDbHelper(context);
        db = dbAdapter.getWritableDatabase();

        int nUpPosition = -1;

        try
        {
            db.beginTransaction();
            String strSql = "UPDATE TABLE_3 SET" +
                    " data3 = ?" +                                                  //  3
                    ", data4 = ?" +                                                 //  4
                    ", data5 = ?" +                                                 //  5
                    " WHERE data1 = 'HABIT_TRACKER' AND data2 = 'HABIT_TRACKER_SETTING' AND idx = " + requestPost.idx;

            db.execSQL(strSql, new Object[] {
                    String.valueOf(requestPost.data3),
                    String.valueOf(requestPost.data4),
                    String.valueOf(requestPost.data5) });

            db.setTransactionSuccessful();

            nUpPosition = 1;
        }
        catch(SQLException ex)
        {
            Log.d("myLog", ("-->" + ex.getMessage()));
            nUpPosition = -1;
        }
        finally
        {
            if ((db.isOpen()) && db.isDbLockedByCurrentThread())
                db.endTransaction();
        }

        if (db != null){db.close();}
        dbAdapter.close();

        return nUpPosition;
    }

    public int updateMemo(ScheduleEvent requestPost)
    {
        escapeScheduleEntry(requestPost);

        //DB관련 작업
        SQLiteDatabase db = null;

        RemindDbHelper dbAdapter = new RemindDbHelper(context);
        db = dbAdapter.getWritableDatabase();

        int nUpPosition = -1;

        try
        {
            db.beginTransaction();
            String strSql = "";

            strSql = "UPDATE MEMO_T SET" +
                    " group_idx = " + requestPost.groupIdx + "" +                           //  그룹 idx
                    ", group_name = '" + requestPost.groupName + "'" +                      //  그룹이름
                    ", group_color = '" + requestPost.groupColor + "'" +                    //  그룹색상
                    ", group_text_color = '" + requestPost.groupTextColor + "'" +           //  그룹글자색상
                    ", tag_idx = " + requestPost.tagIdx + "" +                              //  태그 idx
                    ", tag = '" + requestPost.tag + "'" +                                   //  태그
                    ", tag_color = '" + requestPost.tagColor + "'" +                        //  태그색상
                    ", tag_text_color = '" + requestPost.tagTextColor + "'" +               //  태그글자색상
                    ", event_s_time = '" + requestPost.eventStartTime + "'" +               //  시작시간 eventStartTime
                    ", event_e_time = '" + requestPost.eventEndTime + "'" +                 //  종료시간 eventEndTime
                    ", event_week = '" + requestPost.eventWeek + "'" +                      //  일정의 요일 eventWeek
                    ", start_date = '" + requestPost.eventStartDate + "'" +                 //  시작일자 eventStartDate
                    ", end_date = '" + requestPost.eventEndDate + "'" +                     //  종료일자 eventEndDate
                    ", event_flag = '" + requestPost.eventFlag + "'" +                      //  일정구분
                    ", sction_start_date = '" + requestPost.sectionStartDate + "'" +        //  구간 시작일자
                    ", ori_start_date = '" + requestPost.oriEventStartDate + "'" +          //  일정등록시시작일자
                    ", ori_end_date = '" + requestPost.oriEventEndDate + "'" +              //  일정등록시종료일자
                    ", s_alarm_yn = " + requestPost.startAlarmYn + "" +                     //  시작알람사용여부
                    ", s_alarm_repeat_yn = '" + requestPost.startAlarmRepeatYn + "'" +      //  시작알람반복사용여부
                    ", s_alarm_repeat_minute = " + requestPost.startAlarmRepeatMinute + "" + //  시작알람반복분
                    ", s_alarm_repeat_count = " + requestPost.startAlarmRepeatCount + "" +   //  시작알람반복횟수
                    ", s_alarm_before = " + requestPost.startAlarmBefore + "" +              //  시작알람 몇분전
                    ", content = '" + requestPost.content + "'" +                           //  일정내용
                    ", dday = '" + requestPost.dday + "'" +                                 //  디데이 사용여부
                    ", check_yn = " + requestPost.checkYn + "" +                            //  체크 사용여부
                    ", order_num = " + requestPost.orderNum + "" +                          //  순서 넘버
                    ", reg_date = '" + requestPost.regDate + "'" +                          //  등록일자
                    ", comment = '" + requestPost.comment + "'" +                           //  코멘트
                    ", location = '" + requestPost.location + "'" +                         //  장소
                    ", lat = '" + requestPost.lat + "'" +                                   //  위치 위도
                    ", lon = '" + requestPost.lon + "'" +                                   //  위치 경도
                    ", data2 = '" + requestPost.data2 + "'" +
                    ", data7 = '" + ReminderUtils.nvl(requestPost.data7) + "'" +
                    ", data8 = '" + ReminderUtils.nvl(requestPost.data8) + "'" +
                    " WHERE idx = " + requestPost.idx;

            db.execSQL(strSql);

            db.setTransactionSuccessful();

            nUpPosition = 1;
        }
        catch(SQLException ex)
        {
            Log.d("myLog", ("-->" + ex.getMessage()));

            nUpPosition = -1;
        }
        finally
        {
            if ((db.isOpen()) && db.isDbLockedByCurrentThread())
                db.endTransaction();
        }

        if (db != null){db.close();}
        dbAdapter.close();

        return nUpPosition;
    }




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

/**
 * Writes to TABLE_3 and REMIND_T and deletes from COMMENT_PHOTO_T. Every method builds a new
 * RemindDbHelper from context, so callers assign context before calling. The database is closed
 * before the method returns, so no connection is held between calls.
 */

    public int updateTimePlanItem(int tIdx, String start, String time, String state) {
        SQLiteOpenHelper helper = new RemindDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int result;
        try {
            db.beginTransaction();
            // Rows in TABLE_3 are told apart by the data1/data2 pair. An idx that belongs to
            // another kind of row matches nothing, and the call still returns 1.
            db.execSQL("UPDATE TABLE_3 SET " +
                    "data5 = ?, " +
                    "data6 = ?, " +
                    "data7 = ? " +
                    "WHERE data1 = 'TIME_PLAN' AND " +
                    "data2 = 'TIME_PLAN_INFO' AND " +
                    "idx = " + tIdx,
                    new Object[]{String.valueOf(start), String.valueOf(time), String.valueOf(state)});
            db.setTransactionSuccessful();
            // execSQL reports no row count. A result of 1 means only that no SQLException was
            // thrown, not that any row changed.
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        } finally {
            // endTransaction without a prior setTransactionSuccessful rolls the update back. It is
            // called only while this thread still holds the transaction, so the catch path and the
            // success path share one exit.
            if (db!=null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        // The database is closed after the transaction has ended, never inside the try block.
        // Closing there would leave the finally block with a closed handle.
        if (db!=null) {db.close();}
        helper.close();
        return result;
    }

    public int updateTimePlanTime(int idx, String time) {
        SQLiteOpenHelper helper = new RemindDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int result;
        try {
            db.beginTransaction();
            // Updates a single REMIND_T row by idx. updateTimePlanTimeAll writes the same column
            // for every row of a schedule.
            db.execSQL("UPDATE REMIND_T SET " +
                    "data6 = ? " +
                    "WHERE idx = " + idx,
                    new Object[]{String.valueOf(time)});
            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        } finally {
            if (db!=null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if (db!=null) {db.close();}
        helper.close();
        return result;
    }

    public int updateTimePlanTimeAll(int tIdx, String time) {
        SQLiteOpenHelper helper = new RemindDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int result;
        try {
            db.beginTransaction();
            // Matches on sch_idx, so every REMIND_T row linked to schedule tIdx gets the same
            // data6.
            db.execSQL("UPDATE REMIND_T SET " +
                    "data6 = ? " +
                    "WHERE sch_idx = " + tIdx,
                    new Object[]{String.valueOf(time)});
            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        } finally {
            if (db!=null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if (db!=null) {db.close();}
        helper.close();
        return result;
    }

    public int updateTimeTracker(PhotoItem item) {
        SQLiteOpenHelper helper = new RemindDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int result;
        try {
            db.beginTransaction();
            // Overwrites data3 through data20 in one statement. Each item field is written as its
            // String.valueOf text, so the item must carry every field, not only the changed ones.
            db.execSQL("UPDATE TABLE_3 SET " +
                    "data3 = ?, " +
                    "data4 = ?, " +
                    "data5 = ?, " +
                    "data6 = ?, " +
                    "data7 = ?, " +
                    "data8 = ?, " +
                    "data9 = ?, " +
                    "data10 = ?, " +
                    "data11 = ?, " +
                    "data12 = ?, " +
                    "data13 = ?, " +
                    "data14 = ?, " +
                    "data15 = ?, " +
                    "data16 = ?, " +
                    "data17 = ?, " +
                    "data18 = ?, " +
                    "data19 = ?, " +
                    "data20 = ? " +
                    "WHERE data1 = 'TIME_TRACKER' AND " +
                    "data2 = 'TIME_TRACKER' AND " +
                    "idx = " + item.idx,
                    new Object[]{
                            String.valueOf(item.data3), String.valueOf(item.data4), String.valueOf(item.data5),
                            String.valueOf(item.data6), String.valueOf(item.data7), String.valueOf(item.data8),
                            String.valueOf(item.data9), String.valueOf(item.data10), String.valueOf(item.data11),
                            String.valueOf(item.data12), String.valueOf(item.data13), String.valueOf(item.data14),
                            String.valueOf(item.data15), String.valueOf(item.data16), String.valueOf(item.data17),
                            String.valueOf(item.data18), String.valueOf(item.data19), String.valueOf(item.data20)});
            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        } finally {
            if (db!=null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if (db!=null) {db.close();}
        helper.close();
        return result;
    }

    public int updateTimeTrackerColor(int tIdx, String color, String orgColor, String orgColor2) {
        SQLiteOpenHelper helper = new RemindDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int result;
        try {
            db.beginTransaction();
            // A positive tIdx sets the new color and orgColor on that one row. Otherwise every
            // TIME_TRACKER_COLOR row whose data3 equals color is recolored to orgColor2. The bind
            // order is new value first, match value second.
            if (tIdx > 0) {
                db.execSQL("UPDATE TABLE_3 SET " +
                        "data3 = ?, " +
                        "data4 = ? " +
                        "WHERE data1 = 'TIME_TRACKER' AND " +
                        "data2 = 'TIME_TRACKER_COLOR' AND " +
                        "idx = " + tIdx,
                        new Object[]{String.valueOf(color), String.valueOf(orgColor)});
            } else {
                // This branch can change zero, one or many rows, since it matches on the color
                // text rather than on idx.
                db.execSQL("UPDATE TABLE_3 SET " +
                        "data3 = ? " +
                        "WHERE data1 = 'TIME_TRACKER' AND " +
                        "data2 = 'TIME_TRACKER_COLOR' AND " +
                        "data3 = ? ",
                        new Object[]{String.valueOf(orgColor2), String.valueOf(color)});
            }
            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        } finally {
            if (db!=null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if (db!=null) {db.close();}
        helper.close();
        return result;
    }

    public int updateTimeTrackerColorCheck(int idx, String checkData) {
        SQLiteOpenHelper helper = new RemindDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int result;
        try {
            db.beginTransaction();
            // Touches only data6 of a TIME_TRACKER_SETTING row. updateTimeTrackerSetting writes
            // data3 through data5 of the same kind of row.
            db.execSQL("UPDATE TABLE_3 SET " +
                    "data6 = ? " +
                    "WHERE data1 = 'TIME_TRACKER' AND " +
                    "data2 = 'TIME_TRACKER_SETTING' AND " +
                    "idx = " + idx,
                    new Object[]{String.valueOf(checkData)});
            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        } finally {
            if (db!=null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if (db!=null) {db.close();}
        helper.close();
        return result;
    }

    public int updateTimeTrackerItem(int tIdx, String cal, String plan, String campagin) {
        SQLiteOpenHelper helper = new RemindDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int result;
        try {
            db.beginTransaction();
            db.execSQL("UPDATE TABLE_3 SET " +
                    "data5 = ?, " +
                    "data6 = ?, " +
                    "data7 = ? " +
                    "WHERE data1 = 'TIME_TRACKER' AND " +
                    "data2 = 'TIME_TRACKER' AND " +
                    "idx = " + tIdx,
                    new Object[]{String.valueOf(cal), String.valueOf(plan), String.valueOf(campagin)});
            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        } finally {
            if (db!=null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if (db!=null) {db.close();}
        helper.close();
        return result;
    }

    public int updateTimeTrackerSetting(PhotoItem item) {
        SQLiteOpenHelper helper = new RemindDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int result;
        try {
            db.beginTransaction();
            db.execSQL("UPDATE TABLE_3 SET " +
                    "data3 = ?, " +
                    "data4 = ?, " +
                    "data5 = ? " +
                    "WHERE data1 = 'TIME_TRACKER' AND " +
                    "data2 = 'TIME_TRACKER_SETTING' AND " +
                    "idx = " + item.idx,
                    new Object[]{String.valueOf(item.data3), String.valueOf(item.data4), String.valueOf(item.data5)});
            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        } finally {
            if (db!=null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if (db!=null) {db.close();}
        helper.close();
        return result;
    }

    public int updateTimeTrackerTime(int idx, String time) {
        SQLiteOpenHelper helper = new RemindDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int result;
        try {
            db.beginTransaction();
            // The same REMIND_T rows store the tracker time in data3, while updateTimePlanTime
            // writes data6.
            db.execSQL("UPDATE REMIND_T SET " +
                    "data3 = ? " +
                    "WHERE idx = " + idx,
                    new Object[]{String.valueOf(time)});
            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            Log.d("myLog", "-->" + e.getMessage());
            result = -1;
        } finally {
            if (db!=null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }
        if (db!=null) {db.close();}
        helper.close();
        return result;
    }

    public int deleteCommentLogPhoto(String sIdx) {
        // Catches any Exception, not only SQLException, and returns -1. A result of 1 means the
        // statement ran, even if no row had that server_idx.
        try {
            SQLiteOpenHelper helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();

            // The key is bound as text, so it is compared as the server_idx value the caller
            // passes.
            db.execSQL("DELETE FROM COMMENT_PHOTO_T WHERE server_idx = ? ", new Object[]{String.valueOf(sIdx)});

            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
            helper.close();

            return 1;
        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
            return -1;
        }
    }
}
