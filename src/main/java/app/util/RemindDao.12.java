package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.model.PhotoItem;
import common.log.LogUtil;
import java.util.ArrayList;

/**
 * Data access for records that all live in TABLE_4, where the data1/data2 pair marks the record
 * kind (for example LEDGER_CATEGORY/LEDGER_INFO or BUDGET/BUDGET_INFO). Each method opens its own
 * helper and database and closes them before returning. Exceptions are logged and swallowed, so
 * callers get 0, null or a partly filled result instead.
 */
public class RemindDao {
	/**
	 * Must be assigned before any method is called, because every call builds a new RemindDbHelper
	 * from it.
	 */
	public Context context;
	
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
	 * Ledger categories ordered numerically by data5. When b is false and target is non-empty,
	 * data30 receives the number of detail rows dated exactly target, as text (for example "3").
	 * When b is true, each category gets the same budget overlay as getLedgerItem, except data25.
	 */
	public ArrayList<PhotoItem> getLedgerList(String target, boolean b) {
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
			if (ReminderUtils.nvl(target).equals("") == false && b == false) {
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
			if (b == true) {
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
	 * Ledger categories keep their order in data6, while in/out categories use data4. The CAST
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
			_cs					= db.rawQuery("SELECT CAST(data6 as INTEGER) AS 'data6' FROM TABLE_4" +
					" WHERE data1 = 'LEDGER_CATEGORY' AND data2 = 'LEDGER_INFO' " +
					" ORDER BY data6 DESC LIMIT 1", null);
			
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
	
}
