package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.common.LogUtil;
import app.model.CheckItem;
import app.model.CommentItem;
import app.model.CommentPhotoItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import java.util.ArrayList;

// Reads schedule and memo data from the reminder database.
public class RemindDao {
	public Context context;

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

}
