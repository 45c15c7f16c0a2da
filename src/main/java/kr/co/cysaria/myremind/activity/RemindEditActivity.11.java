package kr.co.cysaria.myremind.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.listeners.BaseActivity;
import app.model.CheckItem;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;
import common.LogUtil;
import java.util.ArrayList;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.like.LikeButton;
import kr.co.cysaria.myremind.util.BackPressEditText;

/**
 * 리마인드 등록, 수정
 */
public class RemindEditActivity extends BaseActivity {

	public EditText commentEdit;
	public RelativeLayout timeTrackerLayout;
	public BackPressEditText contentEdit;
	public LinearLayout checkBoxContainer, colorHintLayout, statusLayout;
	public TextView dateText2, colorText, locationText, statusText;

	public ScheduleEvent remindItem;
	public RemindDao dbHelper;
	public String currentDate = "";
	public String groupName = "", groupColor = "", groupTextColor = "";
	public String location = "", data2 ="", lat = "", lon = "";
	public String oriEndDate = "";
	public boolean calendarChanged = false;
	public int calYn = 1, groupIdx = 0;
	public String data10 = "";
	/**
	 * Picks which photo list saveRemind stores.
	 */
	public int menuMode = 0;
	public ArrayList<String> photoPaths = new ArrayList<>();

	public PopupWindow popupWindow;
	public int insertSubClose = 0; // 하위 메뉴 모양으로 등록 시, 0: 열기상태 등록, 1: 닫기상태 등록

	public PhotoItem planItem = null;
	public boolean isPlanMode = false;
	public String planTime = "";
	public String bgColorValue = "";
	public boolean flagB;
	public String notiType;


	/**
	 * 최종적으로 데이타 베이스에 리마인드 정보들을 저장
	 */
	public final int saveRemind(boolean isCheck, boolean isNoti, boolean isGroupCheck) {
		// Stays 0 when eventFlag matches none of the handled kinds; the follow-up rows below are
		// written only when the save returns 1.
		int isResult = 0;

		// 그룹보기 상태에서는 체크 해제
		if (!isGroupCheck && flagB) isCheck = false;

		// 등록
		if (remindItem == null) {
            // New reminder defaults: a single-day event on currentDate with repeat and every alarm
            // turned off.
            remindItem = new ScheduleEvent();
            remindItem.eventStartTime = "";
            remindItem.eventEndTime = "";
            remindItem.eventWeek = "";
            remindItem.repeatYn = 0;
            remindItem.eventStartDate = currentDate;
            remindItem.eventEndDate = currentDate;
            remindItem.oriEventStartDate = currentDate;
            remindItem.oriEventEndDate = currentDate;
            remindItem.eventFlag = "ONE_DAY";
            remindItem.startAlarmYn = 0;
            remindItem.startAlarmBefore = 0;
            remindItem.startAlarmRepeatYn = 0;
            remindItem.startAlarmRepeatMinute = 0;
            remindItem.startAlarmRepeatCount = 0;
            remindItem.endAlarmYn = 0;
            remindItem.endAlarmBefore = 0;
            remindItem.endAlarmRepeatYn = 0;
            remindItem.endAlarmRepeatMinute = 0;
            remindItem.endAlarmRepeatCount = 0;
            remindItem.beforeAlarmYn = 0;
            remindItem.beforeAlarmType = 0;
            remindItem.beforeAlarmTime = "";
        }

		// 리마인드 정보 담기
		remindItem.content = contentEdit.getText().toString();
		remindItem.comment = LogUtil.getText(commentEdit);
		remindItem.groupIdx = groupIdx;
		remindItem.groupName = groupName;
		remindItem.groupColor = groupColor;
		remindItem.groupTextColor = groupTextColor;
		remindItem.tagIdx = 0;
		remindItem.tag = "";
		remindItem.tagColor = "";
		remindItem.tagTextColor = "";
		remindItem.dday = "";
		remindItem.menu = "REMIND";
		remindItem.openYn = 1;
		remindItem.location = ReminderUtils.nvl(location);
		remindItem.lat = ReminderUtils.nvl(lat);
		remindItem.lon = ReminderUtils.nvl(lon);
		remindItem.data2 = ReminderUtils.nvl(data2);
		remindItem.calYn = calYn;
		remindItem.regDate = ReminderUtils.dtCurrent();
		remindItem.data3 = "";
		remindItem.data6 = "";
		remindItem.data10 = data10;

		// 하위 접기 모양으로 등록
		if (insertSubClose == 1) remindItem.openYn = 0;
		else remindItem.openYn = 1;

		// 정렬값 지정
		if (isCheck) {
			AppSettings.getInstance();
			// With remindAddSort "N" and at least one reminder already on currentDate, the new one
			// sorts last (9999999); otherwise it goes first (0). When isCheck is false, orderNum
			// keeps whatever value the item already had.
			remindItem.orderNum = ReminderUtils.nvl(AppSettings.remindAddSort).equals("N") && dbHelper.getRemindOrderCount(currentDate) > 0 ? 9999999 : 0;
		}

		// 체크리스트 정보 담기
		ArrayList<CheckItem> checkItems = new ArrayList<>();
		if (checkBoxContainer.getChildCount() > 0) {
			for (int i = 0; i < checkBoxContainer.getChildCount(); ++i) {
				View item = checkBoxContainer.getChildAt(i);
				LikeButton checkButton = (LikeButton)item.findViewById(R.id.iv_check);
				EditText editText = (EditText)item.findViewById(R.id.et_check);

				// Rows whose text is empty are dropped, so blank check lines are never saved.
				if (!LogUtil.isEmpty(editText, "")) {
					CheckItem checkItem = new CheckItem();
					// The check state comes from the button's tag, so every row's check button
					// must carry a tag or toString fails here.
					checkItem.checkYn = checkButton.getTag().toString();
					checkItem.text = LogUtil.getText(editText);
					checkItems.add(checkItem);
				}
			}
		}

		// 사진 정보 담기
		ArrayList<PhotoItem2> photoItems = new ArrayList<>();
		ArrayList<String> nowPhotoPath = cleanupPhotos();

		// When menuMode is above 0, the held photoPaths list is saved; otherwise the list returned
		// by cleanupPhotos is saved. List order is kept either way.
		if (menuMode > 0) {
			for (int i = 0; i <photoPaths.size(); ++i) {
				PhotoItem2 photoItem = new PhotoItem2();
				photoItem.photo = photoPaths.get(i);
				photoItems.add(photoItem);
			}
		} else {
			for (int i = 0; i < nowPhotoPath.size(); ++i) {
				PhotoItem2 photoItem = new PhotoItem2();
				photoItem.photo = nowPhotoPath.get(i);
				photoItems.add(photoItem);
			}
		}

		// 리마인드 등록 및 수정
		if (remindItem.eventFlag.equals("ONE_DAY")) isResult = ReminderUtils.setSchOneday(remindItem, checkItems, photoItems, dbHelper, isCheck);
		else if (remindItem.eventFlag.equals("WEEK")) isResult = ReminderUtils.setSchWeek(remindItem, checkItems, photoItems, dbHelper, isCheck);
		else if (remindItem.eventFlag.equals("DAY")) isResult = ReminderUtils.setSchDay(remindItem, checkItems, photoItems, dbHelper, isCheck);
		else if (remindItem.eventFlag.equals("DAY_YEAR")) {
			// A data12 of "1" sends yearly events to the lunar variant; a null data12 counts as
			// not "1" through nvl.
			if (ReminderUtils.nvl(remindItem.data12).equals("1"))
				isResult = ReminderUtils.setSchDayLunarYear(remindItem, checkItems, photoItems, dbHelper, isCheck);
			else
				isResult = ReminderUtils.setSchDayYear(remindItem, checkItems, photoItems, dbHelper, isCheck);
		} else if (remindItem.eventFlag.equals("SECTION")) isResult = ReminderUtils.setSchSction(remindItem, checkItems, photoItems, dbHelper, isCheck);
		else if (remindItem.eventFlag.equals("DATE")) isResult = ReminderUtils.setSchDate(remindItem, checkItems, photoItems, dbHelper, isCheck);

		if (isResult == 1) {
			int idx = 0;

			// 그룹 알람 설정
            if (isNoti) {
                // The new row's index is read right after the save, so this relies on the last
                // group index being the reminder just written; the alarm and shape rows below use
                // it as their key.
                idx = dbHelper.getSchGroupLastIdx();
                scheduleAlarms(idx);

                // 모양 타입 등록
                if (isGroupCheck) {
	                // Shape row keyed by the saved index as text, with notiType as its value; all
	                // other fields are blank.
	                PhotoItem info = new PhotoItem();
	                info.data1 = "TYPE";
	                info.data2 = "TYPE_SHAPE";
	                info.data3 = "" + idx;
	                info.data4 = notiType;
	                info.data5 = "";
	                info.data6 = "";
	                info.data7 = "";
	                info.data8 = "";
	                info.data9 = "";
	                info.data10 = "";
	                info.data11 = "";
	                info.data12 = "";
	                info.data13 = "";
	                info.data14 = "";
	                info.data15 = "";
	                info.data16 = "";
	                info.data17 = "";
	                info.data18 = "";
	                info.data19 = "";
	                info.data20 = "";
	                dbHelper.setMultiInfo5(info);
                }
            }

            // 타임 트래커 등록
            if (isPlanMode && planItem != null) {
                dbHelper.setTimePlanInsert(planItem, ReminderUtils.nvl(planTime));

                // 색상 등록
                try {
                    // A null or empty bgColorValue writes no color row.
                    if (!ReminderUtils.nvl(bgColorValue).equals("")) {
                        // The index is read again after the plan insert, and the color row is
                        // keyed by that value.
                        idx = dbHelper.getSchGroupLastIdx();

                        PhotoItem info = new PhotoItem();
                        info.data1 = "TIME_TRACKER";
                        info.data2 = "TIME_TRACKER_COLOR";
                        info.data3 = "" + idx;
                        info.data4 = bgColorValue;
                        dbHelper.setMultiInfo3(info);// MULTI_INFO 등록
                    }
                } catch (Exception e) {}
            }
		}

		return isResult;
	}

	public final void reset() {

	}

}
