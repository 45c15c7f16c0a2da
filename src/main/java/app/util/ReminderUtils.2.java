package app.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.model.AlarmItem;
import app.model.CheckItem;
import app.model.CommentItem;
import app.model.CommentPhotoItem;
import app.model.PhotoItem2;
import app.model.PushInfo;
import app.model.ScheduleEvent;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.receiver.AlarmReceiver;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReminderUtils {

    public static void loadUserData(Context context) {
        // Loads only while ad is 0. Since "ad" defaults to 1 when absent, a first load normally
        // makes later calls skip the reload. If a stored value of 0 is read back, every call
        // reloads.
        if (AppSettings.getInstance().ad == 0) {
            SharedPreferences prefs = context.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
			AppSettings.getInstance().adCount = prefs.getInt("adCount",0);
			AppSettings.getInstance().ad = prefs.getInt("ad",1);
			AppSettings.getInstance().version = prefs.getInt("version",0);
			AppSettings.getInstance().versionName = prefs.getString("versionName","");
			AppSettings.getInstance().fontType = prefs.getInt("fontType",0);
			AppSettings.getInstance().mainType = prefs.getString("mainType","B");
			AppSettings.getInstance().topBgColor = prefs.getString("topBgColor","#104376");
			AppSettings.getInstance().topFontColor = prefs.getString("topFontColor","#ffffff");
			AppSettings.getInstance().bgColor = prefs.getString("bgColor","#ffffff");
			AppSettings.getInstance().fontColor = prefs.getString("fontColor","#242424");
			AppSettings.getInstance().lineColor = prefs.getString("lineColor","#a4a4a4");
			AppSettings.getInstance().pointColor = prefs.getString("pointColor","#eaeaea");
			AppSettings.getInstance().titleLineColor = prefs.getString("titleLineColor","#a4a4a4");
			AppSettings.getInstance().calTodayColor = prefs.getString("calTodayColor","#fff8e7");
			AppSettings.getInstance().calTodayFontColor = prefs.getString("calTodayFontColor","#AE74A6");
			AppSettings.getInstance().statusBarFontColor = prefs.getInt("statusBarFontColor",0);
			AppSettings.getInstance().topBgIcon = prefs.getInt("topBgIcon",0);
			AppSettings.getInstance().bgIcon = prefs.getInt("bgIcon",0);
			AppSettings.getInstance().charType = prefs.getString("charType","");
			AppSettings.getInstance().charName = prefs.getString("charName","");
			AppSettings.getInstance().stickerType = prefs.getString("stickerType","D");
			AppSettings.getInstance().stickerName = prefs.getString("stickerName","3");
			AppSettings.getInstance().btnType = prefs.getString("btnType","B");
            AppSettings.getInstance().btnColor = prefs.getString("btnColor","#ffffff");
			AppSettings.getInstance().remindAddSort = prefs.getString("remindAddSort","T");

			AppSettings.getInstance().isFinishSiwpe = prefs.getBoolean("isFinishSiwpe", true);
			AppSettings.getInstance().finishBgColor = prefs.getString("finishBgColor", "#D2E9E1");
			AppSettings.getInstance().restoreBgColor = prefs.getString("restoreBgColor", "#B6DCB6");
			AppSettings.getInstance().deleteBgColor = prefs.getString("deleteBgColor", "#FFDEE1");
			AppSettings.getInstance().deferBgColor = prefs.getString("deferBgColor", "#F8DDA9");
            AppSettings.getInstance().pinBgColor = prefs.getString("pinBgColor", "#D2E9E1");
			AppSettings.getInstance().finishTextColor = prefs.getString("finishTextColor", "#292939");
			AppSettings.getInstance().restoreTextColor = prefs.getString("restoreTextColor", "#292939");
			AppSettings.getInstance().deleteTextColor = prefs.getString("deleteTextColor", "#292939");
			AppSettings.getInstance().deferTextColor = prefs.getString("deferTextColor", "#292939");
            AppSettings.getInstance().pinTextColor = prefs.getString("pinTextColor", "#292939");
            AppSettings.getInstance().chartTextColor = prefs.getString("chartTextColor", "#292939");
			AppSettings.getInstance().isChartShow = prefs.getBoolean("isChartShow", true);
            AppSettings.getInstance().chartFlag = prefs.getString("chartFlag", "P");

            AppSettings.getInstance().nextDeferBgColor = prefs.getString("nextDeferBgColor", "#E7E7F7");
            AppSettings.getInstance().nextDeferTextColor = prefs.getString("nextDeferTextColor", "#292939");

            AppSettings.getInstance().timeTrackerMainIcon = prefs.getInt("timeTrackerMainIcon", 1);
            AppSettings.getInstance().habitTrackerMainIcon = prefs.getInt("habitTrackerMainIcon", 1);
            AppSettings.getInstance().habitViewItemWidth = prefs.getInt("habitViewItemWidth", 0);
            AppSettings.getInstance().prevNextMainIcon = prefs.getInt("prevNextMainIcon", 0);
            AppSettings.getInstance().contentEnterKeyNextLine = prefs.getInt("contentEnterKeyNextLine", 0);

            AppSettings.getInstance().isRemindChart = prefs.getInt("isRemindChart", 1);
            AppSettings.getInstance().isTimeChart = prefs.getInt("isTimeChart", 1);
            AppSettings.getInstance().remindGroupSort = prefs.getInt("remindGroupSort", 0);
            AppSettings.getInstance().remindInsertSubClose = prefs.getInt("remindInsertSubClose", 0);
            AppSettings.getInstance().remindCheckBoxCancel = prefs.getInt("remindCheckBoxCancel", 0);

            AppSettings.getInstance().weekCalendarStartItem = prefs.getInt("weekCalendarStartItem", 0);
            AppSettings.getInstance().ledgerWeekCalendarStartItem = prefs.getInt("ledgerWeekCalendarStartItem", 0);

            AppSettings.getInstance().dateNotiType = prefs.getInt("dateNotiType", 0);
            AppSettings.getInstance().timeNotiType = prefs.getInt("timeNotiType", 0);
            AppSettings.getInstance().blockTypeSave = prefs.getInt("blockTypeSave", 0);
            AppSettings.getInstance().schNotiType = prefs.getString("schNotiType", "RECT");

			// Same prefs variable, now reading the userInfo file rather than appSetting.
			prefs = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            AppSettings.getInstance().themaType = prefs.getInt("themaType",1);
			AppSettings.getInstance().pushToken = prefs.getString("pushToken","");
			AppSettings.getInstance().uid = prefs.getString("uid","");
			AppSettings.getInstance().name = prefs.getString("name","");
			AppSettings.getInstance().photo = prefs.getString("photo","");
			AppSettings.getInstance().color = prefs.getString("color","");
			AppSettings.getInstance().textColor = prefs.getString("textColor","");
		}
	}

	public static void log(String str) {
        // Splits into 3000-character chunks so each Log.d call stays under the logcat line limit.
        // For example, 7000 characters are logged as 3000, 3000 and 1000. A null argument throws.
        if (str.length() > 3000) {
            Log.d("myLog", str.substring(0, 3000));
            log(str.substring(3000));
        } else {
            Log.d("myLog", str);
        }
    }

    public static String minToTime(int mm) {
        // Minutes are not zero-padded: 65 gives "1:5" and 125 gives "2:5". Negative input gives
        // negative parts, such as -65 giving "-1:-5".
        return mm / 60 + ":" + mm % 60;
    }

    /**
     * Expects "yyyy-MM" and returns that month's last day, such as day 29 for February in a leap
     * year. If parsing fails, the input is returned unchanged.
     */
    public static String monthLastDay(String date) {
        Calendar m_Cal;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        Date temp;
        try {
            temp = sdf.parse(date);
            m_Cal = Calendar.getInstance();
            m_Cal.setTime(temp);
            date = m_Cal.get(Calendar.YEAR) + "-"
                    + dateNotiFormat(m_Cal.get(Calendar.MONTH) + 1) + "-"
                    + dateNotiFormat(m_Cal.getActualMaximum(Calendar.DATE));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    public static String nvl(String str) {
        try {
            // The literal text "null" counts as empty, like null and "".
            if (str == null || str.length() == 0 || str.equals("null")) {
                return "";
            } else {
                return str;
            }
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean paymentCheck(Context con) {

        SharedPreferences prefs = con.getSharedPreferences("orderInfo",
                Context.MODE_PRIVATE);
        String orderId = nvl(prefs.getString("orderId", ""));
        // Only an exact "FREE" order id returns false. A missing or empty order id returns true.
        if (orderId.equals("FREE")) {
            return false;
        } else {
            return true;
        }

    }

	public static void photoDelete(RemindDao remindDao,int schIdx,String menu) {
		ArrayList<PhotoItem2> photoArr = remindDao.getPhotoArr(schIdx,menu);
		for (int photoCnt = 0; photoCnt < photoArr.size(); photoCnt++) {
			remindDao.deletePhoto(photoArr.get(photoCnt).idx);
			// The photo row is deleted before counting, so the count covers only other rows that
			// still use the same file. The file is removed only when nothing else refers to it.
			if (remindDao.getUsePhotoCount(photoArr.get(photoCnt).photo) == 0) {
				fileDelete(photoArr.get(photoCnt).photo);
			}
		}
	}

	public static void photoDeleteRemindItem(RemindDao remindDao,int schIdx,String date) {
		ArrayList<PhotoItem2> photoArr = remindDao.getPhotoArr_Date(schIdx,date);
		for (int photoCnt = 0; photoCnt < photoArr.size(); photoCnt++) {
			remindDao.deletePhoto(photoArr.get(photoCnt).idx);
			if (remindDao.getUsePhotoCount(photoArr.get(photoCnt).photo) == 0) {
				fileDelete(photoArr.get(photoCnt).photo);
			}
		}
	}

	/**
	 * Returns the count from the delete call. Checkbox, photo, comment, alarm, tracker and
	 * notification cleanup runs only when that count is exactly 1. A REMIND push with no matching
	 * event or an unrecognised update flag returns 0 and changes nothing. Any menu other than
	 * REMIND is handled as a memo.
	 */
	public static int remindDelete(Context con,RemindDao remindDao,PushInfo pushInfo) {
		int deleteCnt = 0;
		if(nvl(pushInfo.menu).equals("REMIND")) {
			ScheduleEvent event = remindDao.getRemind(0, 0, pushInfo.pushDate,pushInfo.serverIdx);
			if(event == null) {
				return deleteCnt;
			}
			if(nvl(pushInfo.pushUpdateFlag).equals("ONEDAY")) {
				deleteCnt = remindDao.deleteRemind(event.idx);
				if (deleteCnt == 1) {
					remindDao.deleteCheckBox(event.schIdx, event.eventStartDate);
					photoDeleteRemindItem(remindDao,event.schIdx,event.eventStartDate);
					alarmDelete(con,remindDao,event.idx);
					if(!nvl(event.data6).equals("")){
						ScheduleUtil.timeTrackerDelete(remindDao,event.eventStartDate,event.idx,event.schIdx,1);
					}
					if(!nvl(event.data3).equals("")){
						ScheduleUtil.timeTrackerDelete(remindDao,event.eventStartDate,event.idx,event.schIdx,2);
					}
					setStatusBarNotiDelete(con,event.schIdx,"REMIND");
				}
			}else if(nvl(pushInfo.pushUpdateFlag).equals("ALL")){
				// Dates and indexes are read before deleteNextRemind, because the rows they come
				// from are gone afterwards. The per-date and per-index cleanup below depends on
				// these lists.
				ArrayList<String> dateArr = remindDao.getDeleteNextIdxArr(event.schIdx,event.eventStartDate);
				ArrayList<Integer> idxArr = remindDao.getDeleteNextItemIdxArr(event.schIdx,event.eventStartDate);
				String idxStr = "";
				// Joins the indexes with commas for getRemindIdx; for example, [4, 7, 9] gives
				// "4,7,9". An empty list gives "".
				for(int arrCnt=0;arrCnt<idxArr.size();arrCnt++){
					if(!nvl(idxStr).equals("")){
                        idxStr += ",";
                    }
					idxStr += idxArr.get(arrCnt);
				}
				// Events are fetched before deletion so the time tracker cleanup still has their
				// data.
				ArrayList<ScheduleEvent> deleteEventArr = remindDao.getRemindIdx(0,idxStr);
				deleteCnt = remindDao.deleteNextRemind(event.schIdx,event.eventStartDate);
				if (deleteCnt == 1) {
					remindDao.deleteNextCheckBox(event.schIdx,event.eventStartDate);
					for(int arrCnt=0;arrCnt<dateArr.size();arrCnt++) {
						photoDeleteRemindItem(remindDao, event.schIdx, dateArr.get(arrCnt));
					}
					for(int arrCnt=0;arrCnt<dateArr.size();arrCnt++) {
						remindDao.deleteComment_Date(dateArr.get(arrCnt), nvl(event.serverIdx));
						commentPhotoDelete(remindDao,dateArr.get(arrCnt),nvl(event.serverIdx));
					}
					for(int arrCnt=0;arrCnt<idxArr.size();arrCnt++) {
						alarmDelete(con,remindDao,idxArr.get(arrCnt));
					}
					if(deleteEventArr.size() > 0) {
						ScheduleUtil.timeTrackerGroupDelete(remindDao, deleteEventArr);
					}
					setStatusBarNotiDelete(con,event.schIdx,"REMIND");
				}
			}else if(nvl(pushInfo.pushUpdateFlag).equals("ALL_DELETE")){
				// Collected before deleteAllRemind for the same reason as in the ALL branch.
				ArrayList<ScheduleEvent> deleteEventArr = remindDao.getRemindIdx(event.schIdx,"");
				deleteCnt = remindDao.deleteAllRemind(event.schIdx);
				if (deleteCnt == 1) {
					remindDao.deleteAllCheckBox(event.schIdx, "REMIND");
					photoDelete(remindDao,event.schIdx,"REMIND");
					if(!nvl(event.serverIdx).equals("")) {
						remindDao.deleteComment(event.serverIdx);
						commentPhotoRemindDelete(remindDao,event.serverIdx);
					}
					alarmGroupDelete(con,remindDao,event.schIdx);
					if(deleteEventArr.size() > 0) {
						ScheduleUtil.timeTrackerGroupDelete(remindDao, deleteEventArr);
					}
					setStatusBarNotiDelete(con,event.schIdx,"REMIND");
				}
			}
		}else{
			ScheduleEvent event = remindDao.getMemo(0, pushInfo.serverIdx);
			if(event == null) {
				return deleteCnt;
			}
			deleteCnt = remindDao.deleteMemoItem(event.idx);
			if (deleteCnt == 1) {
				remindDao.deleteAllCheckBox(event.schIdx, "MEMO");
				photoDelete(remindDao,event.schIdx,"MEMO");
				if(!nvl(event.serverIdx).equals("")) {
					remindDao.deleteComment_ServerIdx(event.serverIdx);
					commentPhotoRemindDelete(remindDao,event.serverIdx);
				}
				setStatusBarNotiDelete(con,event.schIdx,"MEMO");
			}
		}
		return deleteCnt;
	}

	public static Bitmap resizeBitmap(Bitmap source, int maxResolution) {
        // scales to the given width, keeping the aspect ratio
        Bitmap resized = Bitmap.createScaledBitmap(source, maxResolution,
                (int) (maxResolution * ((double) source.getHeight() / source.getWidth())), false);
        // Recycles the source whenever a new bitmap comes back, so callers must use only the
        // returned bitmap afterwards. For example, 4000x3000 at 1000 becomes 1000x750.
        if (resized != source) {
            source.recycle();
        }
        return resized;

    }

    public static void setAlarm(Context con, AlarmItem item) {
        // alarmTime must contain exactly one colon. Otherwise no alarm is set and nothing is
        // reported. Non-numeric parts throw NumberFormatException.
        String[] time = item.alarmTime.split("[:]");
        if (time.length != 2) {
            return;
        }
        int hour = Integer.parseInt(time[0]);
        int min = Integer.parseInt(time[1]);
        Log.d("myLog", "-setAlarm->" + item.idx + "," + hour + "," + min + "," + item.schIdx + "," + item.schGroupIdx + "," + item.alarmFlag + "," + item.alarmDate + "," + item.alarmTime);
        Intent alarmIntent = new Intent(con, AlarmReceiver.class);
        alarmIntent.putExtra("idx", item.idx);
        alarmIntent.putExtra("schIdx", item.schIdx);
        alarmIntent.putExtra("schGroupIdx", item.schGroupIdx);
        alarmIntent.putExtra("alarmFlag", item.alarmFlag);
        alarmIntent.putExtra("alarmDate", item.alarmDate);
        alarmIntent.setAction("kr.co.cysaria.myremind.alarm");
        // The request code is item.idx, so scheduling the same idx again replaces the earlier
        // pending alarm and its extras rather than adding a second one.
        PendingIntent pending = PendingIntent.getBroadcast(con, item.idx, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmScheduler.setOnceAlarm(con, hour, min, pending);
    }

    public static String setAppIconName(String str) {
        // The dot is escaped because replaceAll takes a regex; "a.b.c" becomes "a_b_c".
        return str.replaceAll("\\.", "_");
    }

    /**
     * Stores a new row per item rather than the passed objects. When isCheckCheck is false, every
     * copy is stored unchecked. The menu is always REMIND.
     */
    public static void setCheckBox(RemindDao remindDao, ArrayList<CheckItem> itemArr, int schIdx, String date, boolean isCheckCheck,String gubun,String shareIdx) {
        for (int itemCnt = 0; itemCnt < itemArr.size(); itemCnt++) {
            CheckItem item = new CheckItem();
            item.schIdx = schIdx;
            if (!isCheckCheck) {
                item.checkYn = "0";
            } else {
                item.checkYn = itemArr.get(itemCnt).checkYn;
            }
            item.text = itemArr.get(itemCnt).text;
            item.useDate = date;
            item.menu = "REMIND";
            item.serverIdx = shareIdx;
            item.regDate = dtCurrent();
            remindDao.setCheckBox(item);
        }
    }

    public static void setCommentInfo(JSONObject json, String startDate, RemindDao remindDao,int schIdx,String shareUid) {
        JSONArray logListArr;
        ArrayList<CommentItem> commentArr = new ArrayList<>();


        try {
            logListArr = json.getJSONArray("LOG_LIST");
            for (int logListCnt = 0; logListCnt < logListArr.length(); logListCnt++) {
                JSONObject obj = logListArr.getJSONObject(logListCnt);
                // Only SHARE_SYNC entries become comments; other log entries are ignored.
                if (nvl(JsonUtil.getString(obj,"FLAG")).equals("SHARE_SYNC")) {
                    CommentItem commentItem = new CommentItem();
                    commentItem.schIdx = schIdx;
                    commentItem.cIdx = JsonUtil.getInt(obj,"IDX");
                    commentItem.flag = JsonUtil.getString(obj,"FLAG");
                    commentItem.menu = JsonUtil.getString(obj,"MENU");
                    commentItem.eventFlag = JsonUtil.getString(obj,"EVENT_FLAG");
                    commentItem.startDate = startDate;
                    commentItem.serverIdx = JsonUtil.getString(obj,"SHARE_UID");
                    commentItem.syncUpdate = JsonUtil.getString(obj,"SYNC_UPDATE");
                    commentItem.text = JsonUtil.getString(obj,"TEXT");
                    commentItem.shareUid = JsonUtil.getString(obj,"UID");
                    commentItem.shareName = JsonUtil.getString(obj,"NAME");
                    commentItem.sharePhoto = JsonUtil.getString(obj,"PHOTO");
                    commentItem.shareColor = JsonUtil.getString(obj,"COLOR");
                    commentItem.shareTextColor = JsonUtil.getString(obj,"TEXT_COLOR");
                    commentItem.serverDate = JsonUtil.getString(obj,"SERVER_DATE");
                    commentItem.regDate = dtCurrent();
                    commentArr.add(commentItem);

                    // The whole ADD_PHOTO_LIST is scanned for every comment, and only photos whose
                    // COMMENT_IDX matches this comment's IDX are stored.
                    if(json.has("ADD_PHOTO_LIST")) {
                        JSONArray photoArr = json.getJSONArray("ADD_PHOTO_LIST");
                        for (int photoCnt = 0; photoCnt < photoArr.length(); photoCnt++) {
                            JSONObject objPhoto = photoArr.getJSONObject(photoCnt);
                            int cIdx = JsonUtil.getInt(objPhoto,"COMMENT_IDX");
                            if(commentItem.cIdx == cIdx) {
                                CommentPhotoItem cPhotoItem = new CommentPhotoItem();
                                cPhotoItem.cIdx = cIdx;
                                cPhotoItem.schidx = commentItem.schIdx;
                                // The stored photo name is shareUid followed by the file name
                                // taken from the URL.
                                cPhotoItem.photo = shareUid+getFileNameFromURL(JsonUtil.getString(objPhoto,"PHOTO"));
                                cPhotoItem.orderNum = 0;
                                cPhotoItem.serverIdx = commentItem.serverIdx;
                                cPhotoItem.regDate = dtCurrent();
                                cPhotoItem.startDate = startDate;
                                // Photos are written as they are found, while comments are written
                                // together at the end. An exception partway through skips saving
                                // every comment, but photo rows written before it remain.
                                remindDao.setCommentPhoto(cPhotoItem);
                            }
                        }
                    }
                }
            }
            remindDao.setComment(commentArr);
        } catch (Exception e) {
        }
    }

    public static void setFontType(Context con, TextView tv) {
        try {
            // fontType 2 leaves the current typeface as it is. Values 3, 4 and 5 use bundled
            // fonts, and any other value resets to the default typeface.
            if (AppSettings.getInstance().fontType != 2) {
                if (AppSettings.getInstance().fontType == 3) {
                    Typeface myTypeface = ResourcesCompat.getFont(con, R.font.font_medium_ja);
                    // If the font cannot be loaded, the view keeps its existing typeface.
                    if (myTypeface != null) {
                        tv.setTypeface(myTypeface);
                    }
                } else if (AppSettings.getInstance().fontType == 4) {
                    Typeface myTypeface = ResourcesCompat.getFont(con, R.font.font_medium_ko2);
                    if (myTypeface != null) {
                        tv.setTypeface(myTypeface);
                    }
                } else if (AppSettings.getInstance().fontType == 5) {
                    Typeface myTypeface = ResourcesCompat.getFont(con, R.font.font_medium_ja2);
                    if (myTypeface != null) {
                        tv.setTypeface(myTypeface);
                    }
                } else {
                    tv.setTypeface(Typeface.DEFAULT);
                }
            }
        } catch (Exception e) {

        }

    }

}
