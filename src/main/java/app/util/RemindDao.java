package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import app.log.LogUtil;
import app.model.CheckItem;
import app.model.GroupItem;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import java.util.ArrayList;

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
    		if(StringUtil.nvl(gubn).equals("CALENDAR")){
    			db.execSQL("UPDATE TABLE_1 "+
        			   	   "SET data7 = 'N' "+
        			    	"WHERE data1 = 'CALENDAR' AND data2 = 'CALENDAR_SETTING' ");
    		}else if(StringUtil.nvl(gubn).equals("LEDGER")){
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
	    	if(!StringUtil.nvl(groupItem.groupName).equals("")){
	    		groupItem.groupName = groupItem.groupName.replaceAll("'", "''");
	    	}
    	}catch(Exception e){}

    	return groupItem;
    }
    
    //이벤트 텍스트 특수문자 처리
    public final ScheduleEvent escapeScheduleEntry(ScheduleEvent scheduleEvent){
    	try{
	    	if(!StringUtil.nvl(scheduleEvent.groupName).equals("")){
	    		scheduleEvent.groupName = scheduleEvent.groupName.replaceAll("'", "''");
	    	}
    	}catch(Exception e){}
    	
    	try{
	    	if(!StringUtil.nvl(scheduleEvent.content).equals("")){
	    		scheduleEvent.content = scheduleEvent.content.replaceAll("'", "''");
	    	}
    	}catch(Exception e){}
    	
    	try{
	    	if(!StringUtil.nvl(scheduleEvent.dday).equals("")){
	    		scheduleEvent.dday = scheduleEvent.dday.replaceAll("'", "''");
	    	}
    	}catch(Exception e){}
    	
    	try{
	    	if(!StringUtil.nvl(scheduleEvent.comment).equals("")){
	    		scheduleEvent.comment = scheduleEvent.comment.replaceAll("'", "''");
	    	}
    	}catch(Exception e){}
    	
    	try{
	    	if(!StringUtil.nvl(scheduleEvent.location).equals("")){
	    		scheduleEvent.location = scheduleEvent.location.replaceAll("'", "''");
	    	}
    	}catch(Exception e){}

    	try{
	    	if(!StringUtil.nvl(scheduleEvent.data2).equals("")){
	    		scheduleEvent.data2 = scheduleEvent.data2.replaceAll("'", "''");
	    	}
    	}catch(Exception e){}
    	
    	return scheduleEvent;
    }
    
    //작은따옴표 특수문자처리
    public final String escapeQuotes(String text){
    	try{
	    	if(!StringUtil.nvl(text).equals("")){
	    		text = text.replaceAll("'", "''");
	    	}
    	}catch(Exception e){}

    	return text;
    }

    //체크박스 텍스트 특수문자처리
    public final CheckItem escapeTextEntry(CheckItem item){
        try{
            if(!StringUtil.nvl(item.text).equals("")){
                item.text = item.text.replaceAll("'", "''");
            }
        }catch(Exception e){}

        return item;
    }
}
