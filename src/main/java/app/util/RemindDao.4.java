package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.model.AppSettings;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import common.log.LogUtil;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/** 
 *  퍼블릭 DAO 
 */
public class RemindDao {
	
	/**
	 * Every method builds its own helper from this field, so it must be set before any call. Each
	 * method opens and closes its own database, and any failure is logged and ends in the method's
	 * default return value.
	 */
	public Context context;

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
			sSql += ", data22, data23, data24, data25, data26, data27, data28, data28, data30";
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
	public AppSettings getCharacter() { 
		
		AppSettings appSettings = null;
		
		try{
			SQLiteOpenHelper rHelper = new RemindDbHelper(context);
			SQLiteDatabase rdb = rHelper.getReadableDatabase();
			String sSql = "SELECT idx, data8, data9, data10, data11 FROM SETTING_T ";
	 		Cursor cs = rdb.rawQuery(sSql, null);
	 		while(cs.moveToNext()){
	 			appSettings = new AppSettings();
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
}
