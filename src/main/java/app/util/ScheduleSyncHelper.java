/*
 * Static helpers that turn one server JSON item and a prepared ScheduleEvent into local rows
 * through RemindDao: memos are inserted or updated, reminds are inserted, renewed or updated per
 * day, and alarms are rebuilt. Each path first reads the photo and check arrays from the JSON into
 * item lists, moving every photo path into the app's photo directory by file name. It then saves
 * the event and attaches those items under the local index that the DAO reports. remindInsert and
 * remindNextRenew both finish through remindUpdate and setAlarmInfo. Photo files leave the disk
 * only after their rows are removed and getUsePhotoCount reports no remaining use.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.AlarmItem;
import app.model.CheckItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;

public class ScheduleSyncHelper {

	/**
	 * Parses photos and checks before touching the database, then saves the memo. Only when
	 * setMemo returns 1 does it read back the new local index and attach each parsed photo and
	 * check under menu MEMO. The return value is setMemo's result unchanged, so any other value
	 * means no photos or checks were written.
	 */
	public static int memoInsert(Context context, RemindDao remindDao, ScheduleEvent schEvent, JSONObject itemJson, String serverIdx) {

		/*  PHOTO_LIST 중 신규 등록 스케줄의 PHOTO  */
		String updatefile = "";
		ArrayList<PhotoItem2> photo_arr = new ArrayList<PhotoItem2>();
		// Any exception while reading the list, such as a PHOTO value that is missing, ends the
		// loop silently. Photos parsed before it stay in the list and the memo is still saved.
		try {
			if(itemJson.has("PHOTO_LIST")) {
				JSONArray photo_list_json = itemJson.getJSONArray("PHOTO_LIST");
				for(int j = 0; j< photo_list_json.length(); j++){
					JSONObject json_photo = photo_list_json.getJSONObject(j);
					PhotoItem2 photoItem = new PhotoItem2();
					photoItem.photo = JsonUtil.getString(json_photo, "PHOTO");
					// Keeps only the text after the last slash and puts it under the app's photo
					// directory, e.g. "x/y/a.jpg" becomes "/data/data/<package>/photo/a.jpg". A
					// value with no slash gives lastIndexOf -1, so the substring starts at 0 and
					// the whole value is kept.
					updatefile = "/data/data/"+context.getPackageName()
							+"/photo" + "/"
							+ photoItem.photo.substring(photoItem.photo.lastIndexOf( '/' ) + 1, photoItem.photo.length());
					photoItem.photo = updatefile;
					photoItem.uid = ReminderUtils.nvl(AppSettings.getInstance().uid);
					photoItem.serverIdx = serverIdx;
					photo_arr.add(photoItem);
				}
			}
		} catch (Exception e) {
		}

		/*  CHECK_LIST 중 신규 등록 스케줄의 내용  */
		ArrayList<CheckItem> check_arr = new ArrayList<CheckItem>();
		try {
			if(itemJson.has("CHECK_LIST")) {
				JSONArray check_list_json = itemJson.getJSONArray("CHECK_LIST");
				for(int j = 0; j< check_list_json.length(); j++){
					JSONObject json_check = check_list_json.getJSONObject(j);
					CheckItem checkItem = new CheckItem();
					checkItem.checkYn = ReminderUtils.nvl(JsonUtil.getString(json_check, "CHECK_YN"));
					checkItem.text = JsonUtil.getString(json_check,"TEXT");
					checkItem.uid = ReminderUtils.nvl(AppSettings.getInstance().uid);
					checkItem.serverIdx = serverIdx;
					check_arr.add(checkItem);
				}
			}
		} catch (Exception e) {
		}

		// The order number comes from getMemoMaxOrderNum and is set before setMemo so that the
		// saved row carries it.
		int maxOrderNum = remindDao.getMemoMaxOrderNum();
		schEvent.orderNum = maxOrderNum;

		int result = remindDao.setMemo(schEvent);

		if(result == 1) //메모저장완료
		{
			// The local index is read back here because photo and check rows must point at it. It
			// is read only after a successful save.
			int memoIdx = remindDao.getMemoLastIdx();

			/* 반복 그룹 구분 값 Update */
			remindDao.setMemoSchIdx(memoIdx);

			/*////////  스케줄에 관한 사진이 존재 할 시 사진 정보 테이블에 사진 등록  ////////*/
			for(int j = 0; j<photo_arr.size(); j++){
				// A fresh item is built instead of saving the parsed one, so only the path and
				// serverIdx carry over. The uid set during parsing is not copied; schIdx, empty
				// useDate, menu MEMO and the current regDate are filled here.
				PhotoItem2 photoItem = new PhotoItem2();
				photoItem.schIdx = memoIdx;
				photoItem.photo = photo_arr.get(j).photo;
				photoItem.useDate = "";
				photoItem.menu = "MEMO";
				photoItem.serverIdx = serverIdx;
				photoItem.regDate = StringUtil.dtCurrent();
				remindDao.setPhoto(photoItem);
			}
			/*////////  스케줄에 관한 사진이 존재 할 시 사진 정보 테이블에 사진 등록  ////////*/


			/*////////  스케줄에 관한 체크내용이 존재 할 시 체크내용 테이블에 체크내용 등록  ////////*/
			for(int j = 0; j<check_arr.size(); j++){
				// Same as the photo loop: text and checkYn come from the parsed item, and every
				// other field is set here for the new memo index.
				CheckItem checkItem = new CheckItem();
				checkItem.schIdx = memoIdx;
				checkItem.text = check_arr.get(j).text;
				checkItem.checkYn = check_arr.get(j).checkYn;
				checkItem.useDate = "";
				checkItem.menu = "MEMO";
				checkItem.serverIdx = serverIdx;
				checkItem.regDate = StringUtil.dtCurrent();
				remindDao.setCheckBox(checkItem);
			}
			/*////////  스케줄에 관한 체크내용이 존재 할 시 체크내용 테이블에 체크내용 등록  ////////*/

		}
		return result;
	}

	/**
	 * Parses exactly like memoInsert, then finds the local memo by serverIdx and updates it. On
	 * result 1 it replaces all MEMO photos and checks for that index rather than comparing them
	 * with the old ones, and it returns updateMemo's result.
	 */
	public static int memoUpdate(Context context, RemindDao remindDao, ScheduleEvent schEvent, JSONObject itemJson, String serverIdx) {
		String updatefile = "";
		ArrayList<PhotoItem2> photo_arr = new ArrayList<PhotoItem2>();
		try {
			if(itemJson.has("PHOTO_LIST")) {
				JSONArray photo_list_json = itemJson.getJSONArray("PHOTO_LIST");
				for(int j = 0; j< photo_list_json.length(); j++){
					JSONObject json_photo = photo_list_json.getJSONObject(j);
					PhotoItem2 photoItem = new PhotoItem2();
					photoItem.photo = JsonUtil.getString(json_photo, "PHOTO");
					updatefile = "/data/data/"+context.getPackageName()
							+"/photo" + "/"
							+ photoItem.photo.substring(photoItem.photo.lastIndexOf( '/' ) + 1, photoItem.photo.length());
					photoItem.photo = updatefile;
					photoItem.uid = ReminderUtils.nvl(AppSettings.getInstance().uid);
					photoItem.serverIdx = serverIdx;
					photo_arr.add(photoItem);
				}
			}
		} catch (Exception e) {
		}

		/*  CHECK_LIST 중 신규 등록 스케줄의 내용  */
		ArrayList<CheckItem> check_arr = new ArrayList<CheckItem>();
		try {
			if(itemJson.has("CHECK_LIST")) {
				JSONArray check_list_json = itemJson.getJSONArray("CHECK_LIST");
				for(int j = 0; j< check_list_json.length(); j++){
					JSONObject json_check = check_list_json.getJSONObject(j);
					CheckItem checkItem = new CheckItem();
					checkItem.checkYn = ReminderUtils.nvl(JsonUtil.getString(json_check, "CHECK_YN"));
					checkItem.text = JsonUtil.getString(json_check,"TEXT");
					checkItem.uid = ReminderUtils.nvl(AppSettings.getInstance().uid);
					checkItem.serverIdx = serverIdx;
					check_arr.add(checkItem);
				}
			}
		} catch (Exception e) {
		}

		// The server index is mapped to the local row and written into schEvent.idx, so updateMemo
		// targets that row whatever idx the caller passed.
		int memoIdx = remindDao.getMemoIdx(serverIdx);
		schEvent.idx = memoIdx;

		int result = remindDao.updateMemo(schEvent);

		//등록한 스케줄 이전 사진 정보 삭제
		if(result == 1) //메모 수정완료
		{
			//등록된 photo데이터 사용해제
			ArrayList<PhotoItem2> photo_arrCheck = remindDao.getPhotoArr(memoIdx, "MEMO");
			// The old photo list is read before deleteAllPhoto so its paths are still known for
			// the file cleanup below.
			remindDao.deleteAllPhoto(memoIdx, "MEMO");

			/*////////  스케줄에 관한 사진이 존재 할 시 사진 정보 테이블에 사진 등록  ////////*/
			for(int j = 0; j<photo_arr.size(); j++){
				PhotoItem2 photoItem = new PhotoItem2();
				photoItem.schIdx = memoIdx;
				photoItem.photo = photo_arr.get(j).photo;
				photoItem.useDate = "";
				photoItem.menu = "MEMO";
				photoItem.serverIdx = serverIdx;
				photoItem.regDate = StringUtil.dtCurrent();
				remindDao.setPhoto(photoItem);
			}

			// Runs after the new photos are saved. A path present in both the old and new lists
			// still has a use, so its count is nonzero and the file stays. Only paths with a count
			// of 0 are removed from disk.
			for(int i= 0; i<photo_arrCheck.size(); i++){

			    int cnt = remindDao.getUsePhotoCount(photo_arrCheck.get(i).photo);
			    if(cnt == 0){
					StringUtil.fileDelete(photo_arrCheck.get(i).photo);
				}
			}
			/*////////  스케줄에 관한 사진이 존재 할 시 사진 정보 테이블에 사진 등록  ////////*/


			/*////////  스케줄에 관한 체크내용이 존재 할 시 체크내용 테이블에 체크내용 등록  ////////*/
			remindDao.deleteAllCheckBox(memoIdx, "MEMO");
			// deleteAllCheckBox runs just before this loop, so the memo ends with exactly the
			// parsed checks. An absent or empty CHECK_LIST leaves it with none.
			for(int j = 0; j<check_arr.size(); j++){
				CheckItem checkItem = new CheckItem();
				checkItem.schIdx = memoIdx;
				checkItem.text = check_arr.get(j).text;
				checkItem.checkYn = check_arr.get(j).checkYn;
				checkItem.useDate = "";
				checkItem.menu = "MEMO";
				checkItem.serverIdx = serverIdx;
				checkItem.regDate = StringUtil.dtCurrent();
				remindDao.setCheckBox(checkItem);
			}
			/*////////  스케줄에 관한 체크내용이 존재 할 시 체크내용 테이블에 체크내용 등록  ////////*/

		}
		return result;
	}

	/**
	 * Marks the event as new, parses checks and photos, and passes them to the builder chosen by
	 * eventFlag with true as its last argument; that builder's return value becomes the result.
	 * eventFlag must not be null, because the first equals would throw. A flag outside the six
	 * listed leaves oneday_key at 0, so nothing is built and 0 is returned.
	 */
	public static int remindInsert(Context context, RemindDao remindDao, ScheduleEvent schEvent, JSONObject itemJson, String serverIdx, boolean SHARE_ONEDAY_ALL_JSON_SAME_CHECK) {

		int oneday_key = 0;

		/*////////  스케줄 정보 테이블에 데이터 등록  ////////*/

		schEvent.newYn = 1;

		/*  CHECK_LIST 중 신규 등록 스케줄의 내용  */
		ArrayList<CheckItem> check_arr = new ArrayList<CheckItem>();
		try {
			if(itemJson.has("CHECK_LIST")) {
				JSONArray check_list_json = itemJson.getJSONArray("CHECK_LIST");
				for(int j = 0; j< check_list_json.length(); j++){
					JSONObject json_check = check_list_json.getJSONObject(j);
					CheckItem checkItem = new CheckItem();
					checkItem.checkYn = ReminderUtils.nvl(JsonUtil.getString(json_check, "CHECK_YN"));
					checkItem.text = JsonUtil.getString(json_check,"TEXT");
					checkItem.uid = ReminderUtils.nvl(AppSettings.getInstance().uid);
					checkItem.serverIdx = serverIdx;
					check_arr.add(checkItem);
				}
			}
		} catch (Exception e) {
		}

		/*////////  스케줄에 관한 사진이 존재 할 시 사진 정보 테이블에 사진 등록  ////////*/
		String updatefile = "";
		ArrayList<PhotoItem2> photo_arr = new ArrayList<PhotoItem2>();
		try {
			if(itemJson.has("PHOTO_LIST")) {
				JSONArray photo_list_json = itemJson.getJSONArray("PHOTO_LIST");
				for(int j = 0; j< photo_list_json.length(); j++){
					JSONObject json_photo = photo_list_json.getJSONObject(j);
					PhotoItem2 photoItem = new PhotoItem2();
					photoItem.photo = JsonUtil.getString(json_photo, "PHOTO");
					updatefile = "/data/data/"+context.getPackageName()
							+"/photo" + "/"
							+ photoItem.photo.substring(photoItem.photo.lastIndexOf( '/' ) + 1, photoItem.photo.length());
					photoItem.photo = updatefile;
					photoItem.uid = ReminderUtils.nvl(AppSettings.getInstance().uid);
					photoItem.serverIdx = serverIdx;
					photo_arr.add(photoItem);
				}
			}
		} catch (Exception e) {
		}

		// Photos and checks are handed to the builder rather than saved here, so attaching them to
		// the new rows is up to that builder.
		if(schEvent.eventFlag.equals("ONE_DAY")){
			oneday_key = StringUtil.setSchOneday(schEvent, check_arr, photo_arr, remindDao, true);
		}else if(schEvent.eventFlag.equals("WEEK")){
			oneday_key = StringUtil.setSchWeek(schEvent, check_arr, photo_arr, remindDao, true);
		}else if(schEvent.eventFlag.equals("DAY")){
			oneday_key = ReminderUtils.setSchDay(schEvent, check_arr, photo_arr, remindDao, true);
		}else if(schEvent.eventFlag.equals("DAY_YEAR")){
			oneday_key = ReminderUtils.setSchDayYear(schEvent, check_arr, photo_arr, remindDao, true);
		}else if(schEvent.eventFlag.equals("SECTION")){
			oneday_key = StringUtil.setSchSction(schEvent, check_arr, photo_arr, remindDao, true);
		}else if(schEvent.eventFlag.equals("DATE")){
			oneday_key = ReminderUtils.setSchDate(schEvent, check_arr, photo_arr, remindDao, true);
		}

		/*////////  스케줄 정보 테이블에 데이터 등록  ////////*/

		if(oneday_key == 1 && SHARE_ONEDAY_ALL_JSON_SAME_CHECK == false) //리마인드 저장완료
		{

			/*  SHARED_ONEDAY_ALL 중 신규 등록 스케줄의 내용  */
			if(itemJson.has("SHARE_ONEDAY_ALL")) {

				// remindUpdate runs before setAlarmInfo below, so the alarm pass reads the per-day
				// times it has just written. With the flag true, as remindNextRenew passes it,
				// this whole block is skipped and the caller does it later.
				remindUpdate(context, remindDao, itemJson, serverIdx);

			}

			// The group index is looked up by serverIdx after the save. setAlarmInfo then gets 0
			// as group_idx, so its cancel step works on whatever getAlarmGroup(0) returns, and it
			// builds alarms from this group's events.
			int remindIdx = remindDao.getSchGroupLastIdx_Push(serverIdx); //sch_idx 값
			setAlarmInfo(context, remindDao, remindIdx, 0);
		}
		return oneday_key;
	}






	//---------------리마인드 타입별로 데이터 셋팅하면서 같은 날짜는 업데이트하기---------------

	public static int remindNextRenew(Context context, RemindDao remindDao, ScheduleEvent schEvent, JSONObject itemJson, String serverIdx) {

		// Renews a remind group. The old group's index and rows are read first. A new group is
		// then built through remindInsert, and per-date data is copied from old rows onto new rows
		// with the same eventStartDate. New rows with no old match are passed to
		// newRemindCheckStatusClear, and at the end the old group's rows, checks and photos are
		// deleted. Nothing after the insert runs unless it returned 1.
		ArrayList<String> check_date = new ArrayList<>();

		// Read before remindInsert so the old group's index and rows are captured before the new
		// group exists.
		int remindIdx = remindDao.getShareSchIdx(serverIdx); //sch_idx 값
		ArrayList<ScheduleEvent> arrEvent = remindDao.getRemindSchArr(remindIdx);

		for(int i = 0; i<arrEvent.size(); i++){
			if(arrEvent.get(i).openYn == 1){
				check_date.add(arrEvent.get(i).eventStartDate);
			}
		}

		int result = 0;
		// Passing true stops remindInsert from applying SHARE_ONEDAY_ALL and setting alarms; both
		// happen further down, after the old rows are merged and deleted.
		result = remindInsert(context, remindDao, schEvent, itemJson, serverIdx, true);

		if(result == 1) //리마인드 저장완료
		{

			// The index is fetched again after the insert, so it names the group just built while
			// remindIdx still names the old one.
			int newRemindIdx = remindDao.getSchGroupLastIdx_Push(serverIdx); //sch_idx 값
			ArrayList<ScheduleEvent> arrEvent2 = remindDao.getRemindSchArr(newRemindIdx);

			String del_remind_idx = "";

			// SECTION events skip all per-date matching and the SHARE_ONEDAY_ALL pruning; for them
			// only the old-group deletion below runs.
			if(!ReminderUtils.nvl(schEvent.eventFlag).equals("SECTION"))
			{

				// onedaySame starts at 1 and drops to 0 the first time dateCompare reports
				// schEvent.currentDate as different from a new row's date. Nothing sets it back to
				// 1 in this call, so from then on every match takes the else branch.
				int onedaySame = 1;
				int the_event_is_checked = 0;

				// For each new row the inner loop scans every old row. the_event_is_checked
				// records whether any old row shared its date, and both branches set it on a
				// match.
				for(int dayLoopIndex = 0; dayLoopIndex<arrEvent2.size(); dayLoopIndex++){

					the_event_is_checked = 0;

					for(int re = 0; re<arrEvent.size(); re++) {

						if(StringUtil.dateCompare(ReminderUtils.nvl(schEvent.currentDate), ReminderUtils.nvl(arrEvent2.get(dayLoopIndex).eventStartDate)) != 0){
							onedaySame = 0;
						}

						if(onedaySame == 1)
						{
							// On a date match the new row takes the old row's times, alarm
							// settings, content, order, location and data fields, and the new
							// group's checks and photos for that date are replaced with copies of
							// the old group's.
							if (ReminderUtils.nvl(arrEvent2.get(dayLoopIndex).eventStartDate).equals(ReminderUtils.nvl(arrEvent.get(re).eventStartDate))){

								the_event_is_checked = 1;


								ScheduleEvent renewEvent = new ScheduleEvent();
								renewEvent.eventStartTime = arrEvent.get(re).eventStartTime;
								renewEvent.eventEndTime = arrEvent.get(re).eventEndTime;
								renewEvent.startAlarmYn = arrEvent.get(re).startAlarmYn;
								renewEvent.startAlarmRepeatYn = arrEvent.get(re).startAlarmRepeatYn;
								renewEvent.startAlarmRepeatMinute = arrEvent.get(re).startAlarmRepeatMinute;
								renewEvent.startAlarmRepeatCount = arrEvent.get(re).startAlarmRepeatCount;
								renewEvent.startAlarmBefore = arrEvent.get(re).startAlarmBefore;
								renewEvent.content = arrEvent.get(re).content;
								renewEvent.checkYn = arrEvent.get(re).checkYn;
								renewEvent.orderNum = arrEvent.get(re).orderNum;
								renewEvent.comment = arrEvent.get(re).comment;
								renewEvent.location = arrEvent.get(re).location;
								renewEvent.lat = arrEvent.get(re).lat;
								renewEvent.lon = arrEvent.get(re).lon;
								renewEvent.regDate = arrEvent.get(re).regDate;
								renewEvent.data3 = arrEvent.get(re).data3;
								renewEvent.data4 = arrEvent.get(re).data4;
								renewEvent.data5 = arrEvent.get(re).data5;
								renewEvent.data1 = arrEvent.get(re).data1;
								renewEvent.data6 = arrEvent.get(re).data6;
								renewEvent.calYn = arrEvent.get(re).calYn;

								// idx is set to the new row so the update lands there while
								// carrying the old row's values.
								renewEvent.idx = arrEvent2.get(dayLoopIndex).idx;
								remindDao.updateRemind_NextRenew(renewEvent);

									/* 기존 체크리스트 삭제 */
								remindDao.deleteCheckBox(newRemindIdx, arrEvent2.get(dayLoopIndex).eventStartDate);
								// Checks are read from the old group for the date and written
								// under newRemindIdx. The new group's checks for that date were
								// deleted just before, so an old day with no checks leaves the new
								// day with none.
								ArrayList<CheckItem> arrCheck = remindDao.getCheckBoxArr(remindIdx, arrEvent2.get(dayLoopIndex).eventStartDate);
								if(arrCheck.size()>0){
									ReminderUtils.setCheckBox(remindDao, arrCheck, newRemindIdx, arrEvent2.get(dayLoopIndex).eventStartDate, true, arrEvent2.get(dayLoopIndex).uid, arrEvent.get(re).serverIdx);
								}

									/* 이전 등록된 사진 사용해제 & 등록 된 사진이 있을 시 photo테이블 insert */
								ReminderUtils.photoDeleteRemindItem(remindDao, newRemindIdx, arrEvent2.get(dayLoopIndex).eventStartDate);
								// Photos follow the same pattern: the new day's photos are
								// released first, then the old group's photos for that date are
								// registered under the new group.
								ArrayList<PhotoItem2> arrPhoto = remindDao.getPhotoArr_Date(remindIdx, arrEvent2.get(dayLoopIndex).eventStartDate);
								if(arrPhoto.size()>0){
									ReminderUtils.setPhoto(remindDao, arrPhoto, newRemindIdx, arrEvent2.get(dayLoopIndex).eventStartDate, arrEvent2.get(dayLoopIndex).uid, arrEvent.get(re).serverIdx);
								}
							}

						}else{

							if(ReminderUtils.nvl(arrEvent2.get(dayLoopIndex).eventStartDate).equals(ReminderUtils.nvl(arrEvent.get(re).eventStartDate))){

								// In this branch only order number, check state, open flag, flag,
								// data3, data6 and regDate are copied onto the matching new row.
								remindDao.setRemindOrderNum(arrEvent.get(re).menu, arrEvent.get(re).orderNum, arrEvent.get(re).checkYn, arrEvent.get(re).openYn, arrEvent.get(re).flag,
										arrEvent.get(re).data3,arrEvent.get(re).data6, arrEvent2.get(dayLoopIndex).idx, arrEvent.get(re).regDate);
								the_event_is_checked = 1;
							}

						}

					}

					// Unmatched new row indexes are joined with commas, e.g. rows 7 and 9 give
					// "7,9", for newRemindCheckStatusClear below.
					if(the_event_is_checked == 0){
						if(del_remind_idx.equals("")){
							del_remind_idx = String.valueOf(arrEvent2.get(dayLoopIndex).idx);
						}else{
							del_remind_idx += ","+arrEvent2.get(dayLoopIndex).idx;
						}
					}
				}

				// Called only when at least one new row found no old row with its date.
				if(!ReminderUtils.nvl(del_remind_idx).equals("")) {
					remindDao.newRemindCheckStatusClear(del_remind_idx);
				}

				/*  SHARE_ONEDAY_ALL 중 신규 등록 스케줄의 내용  */
				if(itemJson.has("SHARE_ONEDAY_ALL")) {

					// Becomes true only when SHARE_ONEDAY_ALL is an array with at least one
					// element. A value that is not an array makes getJSONArray throw
					// JSONException, which sets it to false.
					boolean SHARE_ONEDAY_ALL_JSON_EXIST = true;

					try {
						if(itemJson.getJSONArray("SHARE_ONEDAY_ALL").length() > 0){
							SHARE_ONEDAY_ALL_JSON_EXIST = true;
						}else{
							SHARE_ONEDAY_ALL_JSON_EXIST = false;
						}
					}catch (JSONException e){
						SHARE_ONEDAY_ALL_JSON_EXIST = false;
					}

					try {
						if(SHARE_ONEDAY_ALL_JSON_EXIST == true && arrEvent.size() > 0) {

							ArrayList<String> newDateList = new ArrayList<>();
							// Lists the dates that getRemindEventDate yields for the first old
							// event but for which the old group holds no row. New rows on those
							// dates are then deleted with their checks and photos, so days missing
							// from the old group stay missing.
							ArrayList<String> oldOneDayList = StringUtil.getRemindEventDate(arrEvent.get(0));

							for(int i = 0; i<oldOneDayList.size(); i++){
								boolean exist_date = false;
								for(int j = 0; j<arrEvent.size(); j++){
									if(oldOneDayList.get(i).equals(arrEvent.get(j).eventStartDate)){
										exist_date = true;
										break;
									}
								}
								if(exist_date == false){
									newDateList.add(oldOneDayList.get(i));
								}
							}

							if(newDateList.size() > 0){
								for(int i = 0; i<newDateList.size(); i++){
									for(int j = 0; j<arrEvent2.size(); j++){
										if(newDateList.get(i).equals(arrEvent2.get(j).eventStartDate)){
											// Deletion uses each new row's own idx and schIdx, so
											// only rows of the new group are touched.
											remindDao.deleteRemind(arrEvent2.get(j).idx);
											remindDao.deleteCheckBox(arrEvent2.get(j).schIdx, arrEvent2.get(j).eventStartDate);
											ReminderUtils.photoDeleteRemindItem(remindDao, arrEvent2.get(j).schIdx, arrEvent2.get(j).eventStartDate);
										}
									}
								}
							}

						}
					} catch (Exception e) {
						// Any failure in the pruning is logged and skipped, and the old-group
						// cleanup below still runs.
						Log.d("myLog","wdwd11-->"+e);
					}

				}
			}

			// The old group is removed only after its values have been copied. For SECTION this is
			// the only merge step.
			remindDao.deleteAllRemind(remindIdx);
			remindDao.deleteAllCheckBox(remindIdx, "REMIND");

			/*  SHARE_ONEDAY_ALL 중 (복구) 신규 등록 스케줄의 내용  */
			if(itemJson.has("SHARE_ONEDAY_ALL")) {
				// Runs after the old rows are gone, so the lookup by date and serverIdx in
				// remindUpdate lands on the new group's rows.
				remindUpdate(context, remindDao, itemJson, serverIdx);
			}

			// Old photos go last, after the new group has taken copies of the ones it needs.
			ReminderUtils.photoDelete(remindDao, remindIdx, "REMIND");
		}
		return result;
	}


	/**
	 * Applies the server's per-day values. It reads checks (C3 date, C4, C5) and photos (B3 date,
	 * B4 path) for all days, then finds the local row for each SHARE_ONEDAY_ALL entry by its A4
	 * date and serverIdx. When the row exists it overwrites fields from A3 to A25, replaces that
	 * day's checks and photos, and rebuilds alarms. It returns the result of the last
	 * updateRemindSync that ran, or 0 if none ran.
	 */
	public static int remindUpdate(Context context, RemindDao remindDao, JSONObject itemJson, String serverIdx) {
		ArrayList<String> deletePhotoPath = new ArrayList<>();
		int result = 0;
		int remindIdx = 0;
		// An exception while reading days stops the remaining days. Rows already updated stay
		// updated, result keeps its last value, and the collected photo paths are still cleaned up
		// below.
		try {
			/*  CHECK_ONEDAY_ALL 의 내용  */
			ArrayList<CheckItem> check_arr = new ArrayList<CheckItem>();
			try {
				if(itemJson.has("CHECK_ONEDAY_ALL")) {
					JSONArray check_list_json = itemJson.getJSONArray("CHECK_ONEDAY_ALL");
					for(int j = 0; j< check_list_json.length(); j++){
						JSONObject json_check = check_list_json.getJSONObject(j);
						CheckItem checkItem = new CheckItem();
						// useDate holds the day each check belongs to; the day loop below matches
						// it against eventStartDate.
						checkItem.checkYn = ReminderUtils.nvl(JsonUtil.getString(json_check, "C4"));
						checkItem.text = JsonUtil.getString(json_check,"C5");
						checkItem.useDate = JsonUtil.getString(json_check,"C3");
						checkItem.menu = "REMIND";
						checkItem.serverIdx = serverIdx;
						checkItem.regDate = StringUtil.dtCurrent();
						check_arr.add(checkItem);
					}
				}
			} catch (Exception e) {
			}

			/*  PHOTO_ONEDAY_ALL 의 내용  */
			ArrayList<PhotoItem2> photo_arr = new ArrayList<PhotoItem2>();
			try {
				if(itemJson.has("PHOTO_ONEDAY_ALL")) {
					JSONArray check_list_json = itemJson.getJSONArray("PHOTO_ONEDAY_ALL");
					for(int j = 0; j< check_list_json.length(); j++){
						JSONObject json_photo = check_list_json.getJSONObject(j);
						PhotoItem2 photoItem = new PhotoItem2();
						photoItem.photo = JsonUtil.getString(json_photo, "B4");
						// Same path rewrite as in memoInsert. B3 gives the day the photo belongs
						// to.
						String updatefile = "/data/data/"+context.getPackageName()
								+"/photo" + "/"
								+ photoItem.photo.substring(photoItem.photo.lastIndexOf( '/' ) + 1, photoItem.photo.length());
						photoItem.photo = updatefile;
						photoItem.useDate = JsonUtil.getString(json_photo,"B3");
						photoItem.menu = "REMIND";
						photoItem.serverIdx = serverIdx;
						photoItem.regDate = StringUtil.dtCurrent();
						photo_arr.add(photoItem);
					}
				}
			} catch (Exception e) {
			}

			/*  SHARE_ONEDAY_ALL 연간 > 일간 파일 분리 에 따른 신규 스케줄 의 내용  */
			if(itemJson.has("SHARE_ONEDAY_ALL")) {
				JSONArray oneday_public_json = itemJson.getJSONArray("SHARE_ONEDAY_ALL");
				for(int i = 0; i<oneday_public_json.length(); i++)
				{
					JSONObject c_oneday_public = oneday_public_json.getJSONObject(i);

					// Days whose local row is not found are skipped without error and leave result
					// unchanged.
					ScheduleEvent oneday = remindDao.getRemind(0, 0, JsonUtil.getString(c_oneday_public,"A4"), serverIdx);

					if(oneday != null)
					{
						oneday.eventStartTime = JsonUtil.getString(c_oneday_public,"A5");
						oneday.eventEndTime = JsonUtil.getString(c_oneday_public,"A6");
						oneday.eventStartDate = JsonUtil.getString(c_oneday_public,"A4");
						// Start and end dates are both set to A4, so each synced row covers a
						// single day.
						oneday.eventEndDate = JsonUtil.getString(c_oneday_public,"A4");
						oneday.startAlarmYn = JsonUtil.getInt(c_oneday_public, "A7");
						oneday.startAlarmRepeatYn = JsonUtil.getInt(c_oneday_public, "A8");
						oneday.startAlarmRepeatMinute = JsonUtil.getInt(c_oneday_public, "A9");
						oneday.startAlarmRepeatCount = JsonUtil.getInt(c_oneday_public, "A10");
						oneday.startAlarmBefore = JsonUtil.getInt(c_oneday_public, "A11");
						oneday.endAlarmYn = JsonUtil.getInt(c_oneday_public, "A12");
						oneday.endAlarmRepeatYn = JsonUtil.getInt(c_oneday_public, "A13");
						oneday.endAlarmRepeatMinute = JsonUtil.getInt(c_oneday_public, "A14");
						oneday.endAlarmRepeatCount = JsonUtil.getInt(c_oneday_public, "A15");
						oneday.endAlarmBefore = JsonUtil.getInt(c_oneday_public, "A16");
						oneday.beforeAlarmYn = JsonUtil.getInt(c_oneday_public, "A17");
						oneday.beforeAlarmType = JsonUtil.getInt(c_oneday_public, "A18");
						oneday.beforeAlarmTime = JsonUtil.getString(c_oneday_public,"A19");
						oneday.content = JsonUtil.getString(c_oneday_public,"A20");
						oneday.dday = JsonUtil.getString(c_oneday_public,"A21");
						oneday.comment = JsonUtil.getString(c_oneday_public,"A22");
						oneday.location = JsonUtil.getString(c_oneday_public,"A23");
						oneday.lat = JsonUtil.getString(c_oneday_public,"A24");
						oneday.lon = JsonUtil.getString(c_oneday_public,"A25");
						oneday.syncUpdate = JsonUtil.getString(c_oneday_public,"A3");
						// result is overwritten for every day, so it reflects the last day
						// updated.
						result = remindDao.updateRemindSync(oneday);

						// Old checks for the day are deleted once, before the first matching
						// insert, so several matching checks all survive. With no match the day's
						// checks are still cleared, so the day ends with exactly the server's
						// checks.
						boolean match1 = false;
						boolean delete_oeday_check = false;
						for(int j = 0; j<check_arr.size(); j++){

							if(ReminderUtils.nvl(check_arr.get(j).useDate).equals(oneday.eventStartDate)){
								if(delete_oeday_check == false){
									remindDao.deleteCheckBox(oneday.schIdx, oneday.eventStartDate);
									delete_oeday_check = true;
								}
								match1 = true;
								// The parsed item itself gets this day's schIdx before it is
								// saved. Checks whose date matches no found day are never saved.
								check_arr.get(j).schIdx = oneday.schIdx;
								remindDao.setCheckBox(check_arr.get(j));
							}
						}

						if(match1 == false){
							remindDao.deleteCheckBox(oneday.schIdx, oneday.eventStartDate);
						}

						// Photos follow the same once-only delete rule. Old rows are removed by
						// idx, and their paths are kept for the disk check after the loop.
						boolean match2 = false;
						boolean delete_oeday_photo_check = false;
						for(int j = 0; j<photo_arr.size(); j++){

							//해당 스케줄에 photo가 존재 할 경우
							//기존 스케줄 사진 사용해제 photo테이블 insert
							if(ReminderUtils.nvl(photo_arr.get(j).useDate).equals(oneday.eventStartDate)){
								if(delete_oeday_photo_check == false){
									//등록된 photo데이터 사용해제
									ArrayList<PhotoItem2> oldPhotoArr = remindDao.getPhotoArr_Date(oneday.schIdx, oneday.eventStartDate);
									for(int x = 0; x<oldPhotoArr.size(); x++){
										deletePhotoPath.add(oldPhotoArr.get(x).photo);
										remindDao.deletePhoto(oldPhotoArr.get(x).idx);
									}
									delete_oeday_photo_check = true;
								}
								match2 = true;
								photo_arr.get(j).schIdx = oneday.schIdx;
								remindDao.setPhoto(photo_arr.get(j));
							}
						}


						if(match2 == false){
							//등록된 photo데이터 사용해제
							ArrayList<PhotoItem2> oldPhotoArr = remindDao.getPhotoArr_Date(oneday.schIdx, oneday.eventStartDate);
							for(int x = 0; x<oldPhotoArr.size(); x++){
								deletePhotoPath.add(oldPhotoArr.get(x).photo);
								remindDao.deletePhoto(oldPhotoArr.get(x).idx);
							}
						}

						// The day's schIdx is passed as both arguments, so the group's alarms are
						// cancelled and rebuilt from its current rows.
						remindIdx = oneday.schIdx;
						setAlarmInfo(context, remindDao, remindIdx, remindIdx);

					}
				}
			}

		} catch (Exception e) {
			Log.d("myLog", "dw-->"+e);
		}

		// This runs outside the try, so files collected before an exception are still considered.
		// A file is deleted only when the use count is 0; any row still referring to it keeps
		// it.
		for(int i = 0; i<deletePhotoPath.size(); i++){
			int cnt = remindDao.getUsePhotoCount(deletePhotoPath.get(i));
			if(cnt == 0){
				StringUtil.fileDelete(deletePhotoPath.get(i));
			}
		}

		return result;

	}

	/**
	 * Works in three phases. It cancels and deletes the alarms of group_idx. It then builds a
	 * start alarm "S" and any repeat alarms "SR" for each event of sch_idx whose startAlarmYn is
	 * 1, drops those earlier than now and saves the rest with setAlarm. Finally it registers the
	 * alarms that getAlarmSch returns for the index from getDefaultAlarmSchIdx.
	 */
	public static void setAlarmInfo(Context ctx, RemindDao remindDao, int sch_idx, int group_idx){

		/*=============================================================================*/
		// 푸시 알람 해제부분
		/*=============================================================================*/
		ArrayList<AlarmItem> arrAlarm = remindDao.getAlarmGroup(group_idx);
		// Cancelling happens before alarmAllDelete so that each alarm's idx is still available
		// from the rows.
		for(int i =0; i<arrAlarm.size(); i++){
			StringUtil.alarmCancel(ctx, arrAlarm.get(i).idx);
		}
		remindDao.alarmAllDelete(group_idx);
		/*=============================================================================*/
		// 리마인드 설정 알람 Table  SET 부분
		/*=============================================================================*/
		ArrayList<ScheduleEvent> arrEvent = new ArrayList<>();
		arrEvent = remindDao.getRemindSchArr(sch_idx);
		ArrayList<AlarmItem> arrAlarm_REMIND = new ArrayList<>();


		for(int i = 0; i<arrEvent.size(); i++){
			if(arrEvent.get(i).startAlarmYn == 1){
				AlarmItem schAlarm = new AlarmItem();
				schAlarm.schIdx = arrEvent.get(i).idx;
				schAlarm.schGroupIdx = arrEvent.get(i).schIdx;
				schAlarm.alarmFlag = "S";

				//보정값 계산
				int pluseMinute = 0;
				// Maps the before code to a minute shift: 1 gives 0, and 2 to 6 give -5, -10, -15,
				// -30 and -60. For example, code 4 moves a 09:10 start to 08:55. Any other code
				// gives no shift.
				if(arrEvent.get(i).startAlarmBefore == 1){
					pluseMinute = 0;
				}else if(arrEvent.get(i).startAlarmBefore == 2){
					pluseMinute = -5;
				}else if(arrEvent.get(i).startAlarmBefore == 3){
					pluseMinute = -10;
				}else if(arrEvent.get(i).startAlarmBefore == 4){
					pluseMinute = -15;
				}else if(arrEvent.get(i).startAlarmBefore == 5){
					pluseMinute = -30;
				}else if(arrEvent.get(i).startAlarmBefore == 6){
					pluseMinute = -60;
				}


				// The code -100 uses data1 as the alarm time on the event's start date, with no
				// shift.
				if(arrEvent.get(i).startAlarmBefore == -100){

					String alarm_date = arrEvent.get(i).eventStartDate;
					String alarm_time = arrEvent.get(i).data1;

					schAlarm.alarmDate = alarm_date;
					schAlarm.alarmTime = alarm_time;
					schAlarm.regDate = StringUtil.dtCurrent();
					arrAlarm_REMIND.add(schAlarm);

				}else{

					String str_alarm_date = arrEvent.get(i).eventStartDate;
					String str_alarm_time = arrEvent.get(i).eventStartTime;

					//보정된 시간 계산
					String alarm_date = str_alarm_date;
					String alarm_time = str_alarm_time;
					// Parsing happens only when there is a shift. If parsing fails, the unshifted
					// date and time are kept.
					if(pluseMinute != 0) {
						String pl_date = str_alarm_date+" "+str_alarm_time;

						//날짜 포맷
						SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
						Date d;
						try {
							d = df.parse(pl_date);
							Calendar cal = Calendar.getInstance();
							cal.setTime(d);
							cal.add(Calendar.MINUTE, pluseMinute);

							// Calendar.MONTH starts at 0, hence the +1. Adding minutes can cross
							// midnight, e.g. a 00:10 start with code 5 moves to 23:40 on the
							// previous day.
							alarm_date = cal.get(Calendar.YEAR)+"-"+StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1)+"-"+StringUtil.dateNotiFormat(cal.get(Calendar.DAY_OF_MONTH));
							alarm_time = StringUtil.dateNotiFormat(cal.get(Calendar.HOUR_OF_DAY))+":"+StringUtil.dateNotiFormat(cal.get(Calendar.MINUTE));
						} catch (ParseException e) {
							e.printStackTrace();
						}

					}

					schAlarm.alarmDate = alarm_date;
					schAlarm.alarmTime = alarm_time;
					schAlarm.regDate = StringUtil.dtCurrent();
					arrAlarm_REMIND.add(schAlarm);
				}


				//반복 알림이 켜져있으면 반복시간을 지정해준다.
				if(arrEvent.get(i).startAlarmRepeatYn == 1){

					//반복 간격 분 계산
					int repeatMinute = 0;
					// Interval code 1 gives 5 minutes and 2 gives 10. Any other code gives 0, so
					// every repeat falls at the same time as the first alarm.
					if(arrEvent.get(i).startAlarmRepeatMinute == 1){
						repeatMinute = 5;
					}else if(arrEvent.get(i).startAlarmRepeatMinute == 2){
						repeatMinute = 10;
					}

					//반복횟수 계산
					int repeatCount = arrEvent.get(i).startAlarmRepeatCount;

					//타이머 알림시작시간
					String timerAlarmDate = schAlarm.alarmDate;
					String timerAlarmTime = schAlarm.alarmTime;

					String pl_date = timerAlarmDate+" "+timerAlarmTime;

					// Each repeat is counted from the first alarm's time, not from the previous
					// repeat. With 5 minutes and a count of 3 the offsets are +5, +10 and +15. A
					// count of 0 or less adds no repeats.
					for(int r = 0; r<repeatCount; r++){

						int notiMinute = (repeatMinute * (r+1));

						//날짜포맷
						SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
						Date d;

						try {
							// pl_date stays fixed across the loop. If parsing fails, the repeat
							// reuses the previous iteration's date and time.
							d = df.parse(pl_date);
							Calendar cal = Calendar.getInstance();
							cal.setTime(d);
							cal.add(Calendar.MINUTE, notiMinute);

							timerAlarmDate = cal.get(Calendar.YEAR)+"-"+StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1)+"-"+StringUtil.dateNotiFormat(cal.get(Calendar.DAY_OF_MONTH));
							timerAlarmTime = StringUtil.dateNotiFormat(cal.get(Calendar.HOUR_OF_DAY))+":"+StringUtil.dateNotiFormat(cal.get(Calendar.MINUTE));
						} catch (ParseException e) {
							e.printStackTrace();
						}

						AlarmItem repeatAlarm = new AlarmItem();
						repeatAlarm.schIdx = arrEvent.get(i).idx;
						repeatAlarm.schGroupIdx = arrEvent.get(i).schIdx;
						repeatAlarm.alarmFlag = "SR";
						repeatAlarm.alarmDate = timerAlarmDate;
						repeatAlarm.alarmTime = timerAlarmTime;
						repeatAlarm.regDate = StringUtil.dtCurrent();
						arrAlarm_REMIND.add(repeatAlarm);

					}
				}
			}
		}


		//날짜포맷
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		// Alarms strictly earlier than the current time are removed, and one equal to it stays.
		// The pattern has no seconds, so the comparison works to the minute, and an alarm that
		// fails to parse is kept.
		Iterator<AlarmItem> iterator = arrAlarm_REMIND.iterator(); //알람 시간이 현재시간 보다 이전일때는 iterator로 삭제처리한다.
		while(iterator.hasNext()) {
			AlarmItem tmp = iterator.next();

			Date d1;
			try {
				d1 = df.parse(StringUtil.dtCurrent());
				Date d2 = df.parse(tmp.alarmDate+" "+tmp.alarmTime);

				if(d2.getTime() < d1.getTime()) {
					//알람 시간이 현재시간 보다 이전일때
					iterator.remove();
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}


		// The whole filtered list is saved in one call, even when it is empty.
		remindDao.setAlarm(arrAlarm_REMIND);


		/*=============================================================================*/
		// 일반 스케줄 알람 Table  RESET 부분
		/*=============================================================================*/

		int NormalSch_idx = remindDao.getDefaultAlarmSchIdx(sch_idx);
		// Runs after setAlarm, so the rows just saved can be among those this query returns and
		// registers with the system.
		ArrayList<AlarmItem> arrAlarm_NORMAL = remindDao.getAlarmSch(NormalSch_idx);

		for(int i =0; i<arrAlarm_NORMAL.size(); i++){
			ReminderUtils.setAlarm(ctx, arrAlarm_NORMAL.get(i));
		}

	}

}
