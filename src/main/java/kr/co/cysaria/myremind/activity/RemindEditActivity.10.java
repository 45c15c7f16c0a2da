package kr.co.cysaria.myremind.activity;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.model.CheckItem;
import app.model.GroupItem;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import app.util.LoadingDialog;
import app.util.RemindDao;
import app.util.ReminderUtils;
import java.util.ArrayList;
import java.util.Calendar;

import kr.co.cysaria.myremind.Gallery.GalleryActivity;
import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;
import kr.co.cysaria.myremind.util.BackPressEditText;

public class RemindEditActivity extends BaseActivity {

	/**
	 * Selects the branch in loadRemind. Only "REMIND", "MEMO" and "DDAY" get type-specific setup;
	 * any other value runs only the shared content, group, location and attachment steps.
	 */
	public String editType = "REMIND";
	public ScheduleEvent remindItem;
	
	public MyRemindApplication app42;
	public RemindDao dbHelper;
	public GroupItem currentGroup;

	public TextView dateHintText;
	public String ddayDate ="";
	public String currentDate="";
	public String location="";
	public String data2="";
	public String lat ="";
	public String lon ="";
	public LinearLayout data2Layout, data2Section, locationButtonRow;
	
	public TextView ddayTypeText, ddayTitleText;
	
	public ImageView arrowIcon, lockIcon, habitNextIcon;

	public LinearLayout dateLayout, locationContainer;
	public RelativeLayout menuLayout, lockLayout;

	public RelativeLayout ddayTab, addCheckButton, dateSelectButton, ddayDateButton, timeTrackerLayout;
	
	public String eventStartDate ="";
	public String eventEndDate ="";
	
	public LinearLayout bottomLayout, ddayDateRow;
	

	public LinearLayout commentLayout, copyModeLayout;
	public LinearLayout statusLayout, habitStartLayout, habitLayout;
	public LinearLayout contentLayout;
	public RelativeLayout contentLayout2;

	public RelativeLayout commentCancelButton, deleteButton, titleBarLayout;

	public LoadingDialog deleteDialog; 
		
	public BackPressEditText contentEdit;
	public EditText commentEdit;
	public TextView dateText, shareMsgText;
	public TextView titleText;
	public TextView statusText, locationText, linkText;
	public LinearLayout colorLayout, commentRow;
	public ScrollView contentScroll;
	public int menuMode = 0;
	public int itemIdx = 0;
	
	//Gallery
	public ArrayList<String> copiedPhotoPaths = new ArrayList<String>();
	public ArrayList<String> photoPaths = new ArrayList<String>();
	public ArrayList<PhotoItem2> photoItems = new ArrayList<PhotoItem2>();
	public boolean photoChanged = false;
	
	
	public String content ="";
	public String comment ="";
	public int groupIdx3 = 0;
	public int checkBoxCount = 0;
	public String eventFlag="";
	public int alarmIdx = 0;
	public String oriStartDate="";
	public String oriEndDate="";
	public boolean calendarChanged = false;
	
	public String dateFormatType="";
	public boolean isCopy=false;



	public int calYn = 1;	
	public String data10="";
	public int textColor = 0;
	public int checkItemCount = 0;
	
	//D-day 반복...
	public String ddayStartFlag="", ddayStartDate="";
	public int ddayYear, ddayMonth, ddayDay;
	public String dayCount = "";
	
	public String syncFlag, lockPwd, hint;
	
	public int repeatCount, oriRepeatCount, dateFormatOption;
	
		
	public String schNotiType;
	public RelativeLayout mainLayout;

	public LinearLayout attachLayout;

	public LinearLayout calendarLayout;

	public PopupWindow popupWindow;

	public PhotoItem pendingRemind;
	public String lastWeekValue;
	public TextView colorText;
	public TextView habitText;
	
  	/**
  	 * Uses the stored default group. If there is none, it builds a stand-alone "no group" entry
  	 * with idx 0 whose colours come from resources.
  	 */
  	public final void ensureDefaultGroup() {
  	    currentGroup = dbHelper.getDefaultGroup();
  	    if(currentGroup == null) {
  	        currentGroup = new GroupItem();
  	        currentGroup.idx = 0; // 그룹 없음 지정
  	        currentGroup.groupName = getResources().getString(R.string.no_group);
  	        
  	  // Masking to 24 bits drops the alpha byte before formatting, so 0xFF3366CC becomes
  	  // "#3366CC".
  	  String text_color = String.format("#%06X", 0xFFFFFF & ReminderUtils.getColor(RemindEditActivity.this, R.color.no_group_color));
  	  currentGroup.groupColor = text_color;
            text_color = String.format("#%06X", 0xFFFFFF & ReminderUtils.getColor(RemindEditActivity.this, R.color.no_group_text_color));
  	  currentGroup.groupTextColor = text_color;
  	    }
  	}
  	

   	public final void loadRemind() {
   		// Hidden at the start and shown again at the very end only for REMIND, so MEMO and DDAY
   		// screens never show the calendar shape section.
   		calendarLayout.setVisibility(View.GONE);
		if(isCopy) {
			contentLayout.setVisibility(View.VISIBLE);
			mainLayout.setVisibility(View.GONE);
			colorText.setTextColor(textColor);
			deleteButton.setVisibility(View.GONE);
			// In copy mode every photo is duplicated into the app's own photo folder. The new item
			// therefore owns separate files, tracked in copiedPhotoPaths as well as photoPaths.
			if(remindItem.photoItemArr!=null) {
				for(int i=0; i<remindItem.photoItemArr.size(); i++) {
	        		String photoFolder = "/data/data/" + getPackageName() + "/photo";
    	    		// The loop index is added to the seconds so each file in one copy gets its own
    	    		// name. For example, at second 1000 three photos become 1000.jpg, 1001.jpg and
    	    		// 1002.jpg.
    	    		String filename = ((System.currentTimeMillis()/1000)+i)+".jpg";
        			ReminderUtils.fileCopy( remindItem.photoItemArr.get(i).photo, photoFolder + "/" + filename);
        			copiedPhotoPaths.add(photoFolder + "/" + filename);
        			photoPaths.add(photoFolder + "/" + filename);
    			}
		    	refreshPhotos();
    			photoChanged = true;
    			// This clear is required. The photo loop near the end of loadRemind reads this
    			// same list, so without it the copy would also list the source item's original
    			// files next to the duplicates made above.
    			remindItem.photoItemArr.clear();
			}
		} else {
			copyModeLayout.setVisibility(View.GONE);
			
	  	  	syncFlag = ReminderUtils.nvl(remindItem.shareType);
			
			contentLayout.setVisibility(View.GONE);
			contentLayout2.setVisibility(View.VISIBLE);
		}
		if(ReminderUtils.nvl(editType).equals("REMIND")) {
			String week = ReminderUtils.getTitleDateFormat(RemindEditActivity.this, dateFormatType, currentDate, 0, dateFormatOption);
			titleText.setText(week);
			ddayDateButton.setVisibility(View.GONE);
			lockLayout.setVisibility(View.GONE);


			dbHelper.setNewClear("REMIND", remindItem.idx);

			
			calYn = remindItem.calYn;
			String eventFlag0 = ReminderUtils.nvl(remindItem.eventFlag);
			eventFlag = ReminderUtils.nvl(remindItem.eventFlag);

			alarmIdx = remindItem.schIdx;
			oriStartDate = remindItem.oriEventStartDate;
			oriEndDate = remindItem.oriEventEndDate;
			
			eventStartDate = remindItem.eventStartDate;
			eventEndDate = remindItem.eventEndDate;
			data10 = ReminderUtils.nvl(remindItem.data10);
		

			if(ReminderUtils.nvl(remindItem.eventFlag).equals("DATE") || ReminderUtils.nvl(remindItem.eventFlag).equals("WEEK")) {
				repeatCount = 1;
				// Any parse failure or blank data9 leaves repeatCount at 1. oriRepeatCount is only
				// refreshed for DATE and WEEK events and otherwise keeps its previous value.
				try { if(!ReminderUtils.nvl(remindItem.data9).equals("")) { repeatCount = Integer.parseInt(remindItem.data9); } } catch(Exception e) {}
				// keep the loaded value to compare with later edits
				oriRepeatCount = repeatCount;
			}
			
				//수정 MENU 보이게...
			if(!isCopy) {
				// In REMIND mode menuMode holds schIdx, while the MEMO and DDAY branches store the
				// item idx in it instead.
				menuMode = remindItem.schIdx;
				itemIdx = remindItem.idx;
			}
			statusLayout.setVisibility(View.VISIBLE);
			String pinTxt ="";

			// checkYn 0 to 3 map to not finished, finished, deferred and next-deferred. Any other
			// value leaves the status text empty.
			if(remindItem.checkYn == 0) {
				pinTxt = getResources().getString(R.string.remind_no_finish);
			} else if(remindItem.checkYn == 1) {
				pinTxt = getResources().getString(R.string.remind_finish);
			} else if(remindItem.checkYn == 2) {
				pinTxt = getResources().getString(R.string.remind_defer);
			} else if(remindItem.checkYn == 3) {
				pinTxt = getResources().getString(R.string.remind_next_defer2);
			}

			statusText.setText(pinTxt);

			if(isCopy) {
				statusLayout.setVisibility(View.GONE);
			}
			refreshDetailViews();
			
	  		
				//공유 떄문에...
			if(!ReminderUtils.nvl(remindItem.shareMsg).equals("")) {
				attachLayout.setVisibility(View.VISIBLE);
				shareMsgText.setText(remindItem.shareMsg);
			}
			
			//Time Tracking 가져오기...
			PhotoItem pi = dbHelper.getTimeTracker(currentDate);
			PhotoItem pi2 = dbHelper.getTimePlan(currentDate);
			// Time lines are updated even when both records are null. The pie chart is updated
			// only when at least one of them exists.
			updateTimeLines(pi2, pi);
			if(pi!=null || pi2!=null) updatePieChart(pi2, pi);
			
			if(ReminderUtils.nvl(remindItem.eventFlag).equals("WEEK")) {
				// For WEEK events the day's time plan, if there is one, is kept as pendingRemind
				// along with the loaded week value.
				if(pi2!=null) pendingRemind = pi2;
				lastWeekValue = ReminderUtils.nvl(remindItem.eventWeek);
			}

			if(ReminderUtils.nvl(remindItem.data4).equals("Y")) {
				
				// 원래 종료 날짜일 때만 보이게...
				if(ReminderUtils.nvl(currentDate).equals(ReminderUtils.nvl(remindItem.oriEventEndDate))) {
					habitLayout.setVisibility(View.VISIBLE);
				} else {
					habitLayout.setVisibility(View.GONE);
				}
				// Habit Tracker start date가 있을 떄만 표시
				if(!ReminderUtils.nvl(remindItem.habitStartDate).equals("")) {
					habitStartLayout.setVisibility(View.VISIBLE);
					long days =  ReminderUtils.calDateBetweenAandB(remindItem.habitStartDate, currentDate);
					// The +1 makes the start day itself count as day 1. If the helper returns 0
					// for the same date, a habit started on currentDate shows 1.
					days = days + 1;
					if(ReminderUtils.nvl(dateFormatType).equals("")) {
						// When no date format type is set, the first configured locale's language
						// code decides which label layout follows.
						dateFormatType = getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();
					}
					  try {
								String date_kr_start = ReminderUtils.getTitleDateFormat(RemindEditActivity.this, dateFormatType, ReminderUtils.nvl(remindItem.habitStartDate), 0, dateFormatOption);
								if(ReminderUtils.nvl(dateFormatType).equals("ko")) {
										habitText.setText(getResources().getString(R.string.habit_tracker) + " - " + getResources().getString(R.string.habit_tracker_start) + ": " +date_kr_start + " (" + days + getResources().getString(R.string.habit_tracker_current) + ")");
								} else if(ReminderUtils.nvl(dateFormatType).equals("ja")) {
										habitText.setText(getResources().getString(R.string.habit_tracker) + " - " + getResources().getString(R.string.habit_tracker_start) + ": " + date_kr_start + " (" + days + getResources().getString(R.string.habit_tracker_current) + ")");						
								} else {				
									// Only languages other than Korean and Japanese get separate
									// singular and plural day strings.
									if(days == 1) {
										habitText.setText(getResources().getString(R.string.habit_tracker) + " - " + getResources().getString(R.string.habit_tracker_start) + ": " + date_kr_start + " (" + String.format(getResources().getString(R.string.habit_tracker_current2), days+"") + ")");						
									} else {	
										habitText.setText(getResources().getString(R.string.habit_tracker) + " - " + getResources().getString(R.string.habit_tracker_start) + ": " + date_kr_start + " (" + String.format(getResources().getString(R.string.habit_tracker_current3), days+"") + ")");
									}
								}
							}catch(Exception e) {
									habitText.setText(getResources().getString(R.string.habit_tracker) + " - " + getResources().getString(R.string.habit_tracker_start) + ": " + ReminderUtils.getDateFormat_ENG(remindItem.habitStartDate, RemindEditActivity.this) + " (" + days + ")");						
							}
					}
					
				}

		} else if(ReminderUtils.nvl(editType).equals("MEMO")) {
			timeTrackerLayout.setVisibility(View.GONE);

			ddayDateButton.setVisibility(View.GONE);

			lockLayout.setVisibility(View.VISIBLE);
			
			dbHelper.setNewClear("REMIND", remindItem.idx);


			menuMode = remindItem.idx;
			dateSelectButton.setVisibility(View.GONE);
			titleText.setText(getResources().getString(R.string.memo_tab));
			contentLayout2.setVisibility(View.VISIBLE);
			statusLayout.setVisibility(View.VISIBLE);
			String pinTxt = "";
			if(ReminderUtils.nvl(remindItem.flag).equals("Y")) {
				pinTxt = getResources().getString(R.string.pin_on);
			} else {
				pinTxt = getResources().getString(R.string.pin_off);
			} 
			
			statusText.setText(pinTxt);
			

	  		if(!ReminderUtils.nvl(remindItem.shareMsg).equals("")) {
				attachLayout.setVisibility(View.VISIBLE);
				shareMsgText.setText(remindItem.shareMsg);			
			}
	  			
	  			
	  			lockPwd = ReminderUtils.nvl(remindItem.data7);
	  			hint = ReminderUtils.nvl(remindItem.data8);

	  			// A memo with a non-empty lock password keeps its content invisible until
	  			// PwdCheckActivity returns under request code 1400. INVISIBLE keeps the layout
	  			// space.
	  			if(!ReminderUtils.nvl(lockPwd).equals("")) {
		  			lockIcon.setImageResource(R.drawable.lock);
		  			contentScroll.setVisibility(View.INVISIBLE);
		  			Intent intent = new Intent(this, PwdCheckActivity.class);
        			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        			intent.putExtra("pwd", lockPwd);
        			intent.putExtra("hint", hint);
        			intent.putExtra("idx", remindItem.idx);
        			intent.putExtra("schIdx", remindItem.schIdx);
        			startActivityForResult(intent, 1400);
        			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	  			}


		} else if(ReminderUtils.nvl(editType).equals("DDAY")) {	
			menuMode = remindItem.idx;
			timeTrackerLayout.setVisibility(View.GONE);

			addCheckButton.setVisibility(View.GONE);
			menuLayout.setVisibility(View.GONE);

			titleText.setText(getResources().getString(R.string.dday_tab));
			contentLayout2.setVisibility(View.VISIBLE);
			ddayDateButton.setVisibility(View.VISIBLE);

			lockLayout.setVisibility(View.GONE);
			
			// D-day fields are filled only when a D-day date exists. The item's eventFlag,
			// sectionStartDate and eventWeek carry the D-day start flag, day count and start date
			// here.
			if(!ReminderUtils.nvl(remindItem.dday).equals("")) {			
				ddayDate = remindItem.dday;
				ddayStartFlag = remindItem.eventFlag;
				dayCount = remindItem.sectionStartDate;
				ddayStartDate = remindItem.eventWeek;
				bottomLayout.setVisibility(View.VISIBLE);
				ddayDateRow.setVisibility(View.VISIBLE);
				String week = ReminderUtils.getTitleDateFormat(RemindEditActivity.this, dateFormatType, ddayDate, 0, dateFormatOption); 
				ddayTitleText.setText(week);				
				ddayTypeText.setText(ReminderUtils.getddayType(RemindEditActivity.this, ReminderUtils.currentDate(), ddayDate));	
	    		Calendar cal = ReminderUtils.getDateCal(ddayDate);
	    		ddayYear = cal.get(Calendar.YEAR);
			    // This value comes from Calendar and is zero-based, so January is 0.
			    ddayMonth = cal.get(Calendar.MONTH);
			    ddayDay = cal.get(Calendar.DAY_OF_MONTH);
			}

			
			statusLayout.setVisibility(View.VISIBLE);
			String pinTxt = "";
			if(ReminderUtils.nvl(remindItem.flag).equals("Y")) {
				pinTxt = getResources().getString(R.string.pin_on);
			} else {
				pinTxt = getResources().getString(R.string.pin_off);
			} 
			
			statusText.setText(pinTxt);

		}
    	contentEdit.setText(ReminderUtils.nvl(remindItem.content));
    	contentEdit.setSelection(remindItem.content.length());
    	if(!ReminderUtils.nvl(remindItem.comment).equals("")) {
    		commentEdit.setText(remindItem.comment);
    		commentLayout.setVisibility(View.VISIBLE);
    		commentRow.setVisibility(View.VISIBLE);
    	} 
    		
    	// Rebuilt from the item every time, replacing whatever currentGroup held before, including
    	// a default set by ensureDefaultGroup.
    	currentGroup = new GroupItem();
        currentGroup.idx = remindItem.groupIdx;
        currentGroup.groupName = remindItem.groupName;
        currentGroup.groupColor = remindItem.groupColor;
        currentGroup.groupTextColor = remindItem.groupTextColor;
    	loadGroup();

    	
		location = remindItem.location;
		lat = remindItem.lat;
		lon = remindItem.lon;

		if(!ReminderUtils.nvl(location).equals("")) {
			locationContainer.setVisibility(View.VISIBLE);
			locationButtonRow.setVisibility(View.VISIBLE);
 			locationText.setText(location);
 		}

 		data2 = ReminderUtils.nvl(remindItem.data2);

 		if(!ReminderUtils.nvl(data2).equals("")) {
 			data2Section.setVisibility(View.VISIBLE);
 			data2Layout.setVisibility(View.VISIBLE);
 			linkText.setText(data2);
 		}
    	
    	content =  remindItem.content;
    	comment = remindItem.comment;
    	groupIdx3 = remindItem.groupIdx;
    	
    		//Check box..
    	ArrayList<CheckItem> checkItemArr = remindItem.checkItemArr;
		// checkItemCount is only set when the item has check items. With an empty or null list it
		// keeps its previous value.
		if(checkItemArr!=null && checkItemArr.size()>0) {
    		addCheckItems(remindItem.checkItemArr);
    		checkItemCount = remindItem.checkItemArr.size();
    		updateCheckCount();
    	}
    		
 		ArrayList<PhotoItem2> photoItemArr = remindItem.photoItemArr;
 		if(photoItemArr!=null && photoItemArr.size()>0) {
 			for(int i=0; i<remindItem.photoItemArr.size(); i++) {
 				PhotoItem2 photoItem3 = new PhotoItem2();
 				photoItem3.idx = remindItem.photoItemArr.get(i).idx;
 				photoItem3.schIdx = remindItem.photoItemArr.get(i).schIdx;
 				photoItem3.photo = remindItem.photoItemArr.get(i).photo;
 				photoItem3.regDate = remindItem.photoItemArr.get(i).regDate;
 				photoItems.add(photoItem3);
 			}
 			// In copy mode photoItemArr was cleared above, so this loop adds nothing and
 			// photoPaths holds only the copied files.
 			for(int i=0; i<photoItems.size(); i++) {
 				photoPaths.add(photoItems.get(i).photo);
 			}
 			refreshPhotos();
 		}


    		if(ReminderUtils.nvl(editType).equals("REMIND")) {
    			schNotiType = ReminderUtils.nvl(dbHelper.getCalShapeItem(""+remindItem.schIdx));
    			
    			// A schedule with no stored shape is shown as "RECT".
    			if(schNotiType.equals("")) {
    				schNotiType = "RECT";
    			} 
    			setNotiTypeView(schNotiType);

    			calendarLayout.setVisibility(View.VISIBLE);
    		}
	}

	/**
	 * Hides the soft keyboard from both edit fields. Any failure, such as a field not yet
	 * attached, is swallowed.
	 */
	public final void hideKeyboard() {
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
		} catch(Exception e) {}
	}

	/**
	 * Opens the gallery only when checkPermission returns true. The current photo count is sent
	 * along, and the result comes back under request code 300.
	 */
	public final void openGallery() {
		if(checkPermission()) {
			hideKeyboard();
			Intent intent = new Intent(this, GalleryActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("cropType", "diary");
			intent.putExtra("photoCount", photoPaths.size());
			startActivityForResult(intent, 300);
		}
	}
		

	/**
	 * Sends an explicit update broadcast to each widget provider with all of its placed widget
	 * ids. Each provider has its own try block, so one failing does not stop the rest.
	 */
	public final void widgetUpdate() {
         try {

            Intent widgetUpdate = new Intent(this, WidgetProviderLine.class);
            widgetUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderLine.class));
            widgetUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids); 
            sendBroadcast(widgetUpdate);
            
            
          } catch(Exception e) {}

        try {

            Intent widgetUpdate = new Intent(this, WidgetProvider.class);
            widgetUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProvider.class));
            widgetUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids); 
            sendBroadcast(widgetUpdate);
            
            
          } catch(Exception e) {}
          
          try {

            Intent widgetUpdate = new Intent(this, WidgetDdayProvider.class);
            widgetUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetDdayProvider.class));
            widgetUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids); 
            sendBroadcast(widgetUpdate);
            
            
          } catch(Exception e) {}
          
          try {

            Intent widgetUpdate = new Intent(this, WidgetProviderMemoList.class);
            widgetUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderMemoList.class));
            widgetUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids); 
            sendBroadcast(widgetUpdate);
            
            
          } catch(Exception e) {}

          try {

            Intent widgetUpdate = new Intent(this, WidgetMemoProvider.class);
            widgetUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetMemoProvider.class));
            widgetUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids); 
            sendBroadcast(widgetUpdate);
            
            
          } catch(Exception e) {}
          
          try {

	            Intent widgetUpdate = new Intent(this, WidgetProviderWeekLine.class);
	            widgetUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderWeekLine.class));
	            widgetUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids); 
	            sendBroadcast(widgetUpdate);
	            
	          } catch(Exception e) {}

   }
   

	public final void dismissProgress() {
	    try {
	    	if(deleteDialog!=null) deleteDialog.dismiss();
	    } catch(Exception e) {}
	}

	/**
	 * Any earlier dialog is dismissed first so deleteDialog only ever refers to one visible
	 * dialog. Creation errors are swallowed, leaving no dialog shown.
	 */
	public final void showProgress() {
		dismissProgress();
	    try {
	    	deleteDialog = LoadingDialog.show(this, "", "", true, true, null);
	    	
	    } catch(Exception e) {}
	}

	
}
