package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import app.model.AppSettings;
import app.model.PhotoItem;
import common.log.LogUtil;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Each method opens its own RemindDbHelper, runs its statements, then closes both the database and
 * the helper, so no connection is held between calls. The context field must be set before any
 * call. Read methods log exceptions and return their starting value (empty string, empty list, 0
 * or null).
 */
public class RemindDao {  

	public Context context;
	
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
    	    
            if(StringUtil.nvl(set_month_flag).equals("MONTH")) {
            	
            	cursor = db.rawQuery("SELECT SUM(data9) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data23 = 'IN' AND data20 >= ? AND data20 <= ? ",
            			new String[] { String.valueOf(set_start_date), String.valueOf(set_end_date) });
                while(cursor.moveToNext()) {
              	  // SUM over no rows yields NULL and getDouble reads that as 0, so an empty period
              	  // shows "0". "#.##" keeps at most two decimals and drops trailing zeros: 1234.5
              	  // gives "1234.5", 10.0 gives "10", 3.456 gives "3.46". It adds no grouping
              	  // separators, and the decimal mark follows the default locale.
              	  item.data1 = new DecimalFormat("#.##").format(cursor.getDouble(0));
                }
                cursor.close();
                
                cursor = db.rawQuery("SELECT SUM(data9) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data23 = 'OUT' AND data20 >= ? AND data20 <= ? ",
                		new String[] { String.valueOf(set_start_date), String.valueOf(set_end_date) });
                while(cursor.moveToNext()) {
              	  item.data2 = new DecimalFormat("#.##").format(cursor.getDouble(0));
                }
            	
            }
            else {
            	
            	cursor = db.rawQuery("SELECT SUM(data9) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data23 = 'IN' AND data20 = ? ",
            			new String[] { String.valueOf(set_date) });
                while(cursor.moveToNext()) {
              	  item.data1 = new DecimalFormat("#.##").format(cursor.getDouble(0));
                }
                cursor.close();
                
                cursor = db.rawQuery("SELECT SUM(data9) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data23 = 'OUT' AND data20 = ? ",
                		new String[] { String.valueOf(set_date) });
                while(cursor.moveToNext()) {
              	  item.data2 = new DecimalFormat("#.##").format(cursor.getDouble(0));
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
	public AppSettings getWidgetTrans() {
		AppSettings item = null;
		
		try {
		
			SQLiteOpenHelper dbHelper = new RemindDbHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor cursor = null;
	           
			cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7 FROM SETTING_T ", null);   
			
	        while(cursor.moveToNext()) {
	        	  
	        	item = new AppSettings();
	        	  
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
}
