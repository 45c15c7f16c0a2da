package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.model.CheckItem;
import app.model.CommentItem;
import app.model.CommentPhotoItem;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import java.util.ArrayList;
import common.helper.log.util.LogUtil;

/**
 * Each method opens its own RemindDbHelper and database and closes them before returning. context
 * must be set before any call. Failures are logged, and the method returns 0 or the list built so
 * far.
 */
public class RemindDao {
	public Context context;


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
				if( StringUtil.nvl(arrResult.get(i).shareType).equals("sync")){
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
			sqlText.append("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data28, data30 FROM TABLE_1 WHERE data1 = 'THEMA_COLOR_SAVE' AND data2 = 'THEMA_COLOR_SETTING_SAVE' ORDER BY idx DESC ");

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
	
}
