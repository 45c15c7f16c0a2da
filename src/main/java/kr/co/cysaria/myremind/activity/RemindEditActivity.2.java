package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.PieChart;

import e.a.a.b.i0;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.listeners.BaseActivity;
import app.listeners.RemindEditErrorHandler3;
import app.listeners.RemindEditResultListener;
import app.listeners.RemindEditSaveCallable;
import app.model.AlarmItem;
import app.model.CheckItem;
import app.model.GroupItem;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import app.util.MessageDialog;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.ScheduleUtil;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.like.LikeButton;
import kr.co.cysaria.myremind.util.BackPressEditText;

public class RemindEditActivity extends BaseActivity {

    public LinearLayout colorHintLayout;
    public RelativeLayout memoTab;
    public TextView dateText;
    public RemindDao dbHelper;
    public LinearLayout dateLayout;
    public TextView dateHintText;
    public LinearLayout categoryLayout;
    public BackPressEditText contentEdit;
    public LinearLayout checkListLayout;
    public Disposable disposable;
    public LinearLayout checkItemContainer;
    public EditText commentEdit;
    public TextView addButton;
    public TextView statusText;
    public TextView ddayTitleText;
    public AlertDialog actionDialog;
    public LinearLayout checkBoxContainer;
    public TextView groupNameText;
    public GroupItem currentGroup;
    public RelativeLayout timeTrackerLayout;
    public ScheduleEvent remindItem;
    public RelativeLayout ddayLayout;
    public LinearLayout attachLayout;
    public TextView checkCountText;
    public MessageDialog confirmDialog;
    public TextView ddayTypeText;
    public PopupWindow popupWindow;
    public RelativeLayout headerLayout;
    public ImageView colorImage;
    public MyRemindApplication app42;
    public TextView titleText;
    public PieChart pieChart;
    public LinearLayout alarmLayout3;
    public TextView colorText;

    //그룹 정보
    public int groupIdx = 0;
    public String groupName = "";
    public String groupColor = "";
    public String groupTextColor = "";

    public String currentDate = "";

    public String location = "";
    public String data2 = "";
    public String lat = "";
    public String lon = "";

    public boolean hasPhotoChange = false;
    public int menuMode = 0;
    public ArrayList<String> copiedPhotoPaths = new ArrayList<>();
    public ArrayList<PhotoItem2> photoItems = new ArrayList<>();
    public boolean groupChanged = false;
    public boolean photoChanged = false;
    public String content = "";
    public String comment = "";
    public int groupIdx3 = 0;
    public int checkBoxCount = 0;
    public String checkItemsText = "";

    public int alarmIdx = 0;

    public String oriEndDate = "";

    public boolean calendarChanged = false;

    public int calYn = 1;
    public String data10 = "";
    public boolean isSaving = false;

    public boolean checkBoxChanged = false;

    public String eventStartDate = "";
    public String eventEndDate = "";
    public String syncFlag;
    public boolean showSaveToast;
    public int hintColor2;
    public int counter;
    public boolean hasTimeStatus;
    public String schNotiType;
    public boolean checkListVisible;

    /**
     * Runs only on the main thread, because it reads the edit views and can finish the activity.
     * It copies the edited fields into remindItem, writes them, and does the follow-up work only
     * when updateRemind reports exactly one row.
     */
    public static void saveRemind(RemindEditActivity activity, String ignored) {
        activity.remindItem.content = activity.contentEdit.getText().toString();
        activity.remindItem.comment = activity.commentEdit.getText().toString();
        activity.remindItem.groupIdx = activity.groupIdx;
        activity.remindItem.groupName = activity.groupName;
        activity.remindItem.groupColor = activity.groupColor;
        activity.remindItem.groupTextColor = activity.groupTextColor;
        activity.remindItem.location = ReminderUtils.nvl(activity.location);
        activity.remindItem.lat = ReminderUtils.nvl(activity.lat);
        activity.remindItem.lon = ReminderUtils.nvl(activity.lon);
        activity.remindItem.data2 = ReminderUtils.nvl(activity.data2);
        activity.remindItem.calYn = activity.calYn;
        activity.remindItem.data10 = activity.data10;

        // For ONE_DAY items the edited dates are not copied, so remindItem.eventStartDate still
        // holds the stored date. The check below at the ONE_DAY test relies on this to detect a
        // moved day, and check items and photos stay keyed to that stored date.
        if(!ReminderUtils.nvl(activity.remindItem.eventFlag).equals("ONE_DAY")){
            activity.remindItem.eventStartDate = activity.eventStartDate;
            activity.remindItem.eventEndDate = activity.eventEndDate;
        }

        if(activity.dbHelper.updateRemind(activity.remindItem) == 1){

            activity.saveAutoFilterTitle(ReminderUtils.nvl(activity.contentEdit.getText().toString()));

            //기존 체크박스 삭제하고 새로 만들기
            String uDate = activity.remindItem.eventStartDate;
            try{
                // Check items are replaced, not merged: all rows for this reminder and date are
                // deleted, then every non-empty row is inserted again. Any exception ends the loop
                // silently, and rows already inserted remain.
                if(activity.checkBoxContainer.getChildCount() > 0){
                    activity.dbHelper.deleteCheckBox(activity.menuMode, uDate);
                    for(int i=0; i<activity.checkBoxContainer.getChildCount(); i++){
                        View v = activity.checkBoxContainer.getChildAt(i);
                        LikeButton cView = (LikeButton) v.findViewById(R.id.iv_check);
                        EditText text = (EditText) v.findViewById(R.id.et_check);

                        if(!ReminderUtils.nvl(text.getText().toString()).equals("")){
                            CheckItem item = new CheckItem();

                            item.schIdx = activity.menuMode;
                            // The tag holds the checked state as text, and it is stored as checkYn
                            // unchanged.
                            item.checkYn = cView.getTag().toString();
                            item.text = ReminderUtils.nvl(text.getText().toString());
                            item.useDate = uDate;
                            item.menu = "REMIND";
                            item.regDate = ReminderUtils.dtCurrent();

                            activity.dbHelper.setCheckBox(item);
                        }
                    }
                }else{
                    activity.dbHelper.deleteCheckBox(activity.menuMode, uDate);
                }
            }catch (Exception e){}

            //사진 업데이트, 새 사진은 추가.
            String newDate = activity.remindItem.eventStartDate;
            // Existing photos are moved to the date being saved before the new ones are added, so
            // both end up under the same useDate.
            for(int i=0; i<activity.photoItems.size(); i++){
                activity.photoItems.get(i).useDate = newDate;
                activity.dbHelper.updatePhotoDate(activity.photoItems.get(i).idx, activity.photoItems.get(i).useDate);
            }

            // Each entry returned by cleanupPhotos becomes a new photo row for this reminder.
            ArrayList<String> newPhotoInfo = activity.cleanupPhotos();
            for(int i=0; i<newPhotoInfo.size(); i++){
                PhotoItem2 item = new PhotoItem2();
                item.schIdx = activity.menuMode;
                item.photo = newPhotoInfo.get(i);
                item.useDate = newDate;
                item.menu = "REMIND";
                item.regDate = ReminderUtils.dtCurrent();

                activity.dbHelper.setPhoto(item);
            }

            // This compares the stored start date with the edited one. It only works because the
            // ONE_DAY branch above left remindItem's dates untouched.
            if(ReminderUtils.nvl(activity.remindItem.eventFlag).equals("ONE_DAY") &&
                    !ReminderUtils.nvl(activity.remindItem.eventStartDate).equals(ReminderUtils.nvl(activity.eventStartDate))){ //timeTracker && 일자가 바뀌었을때

                if(!ReminderUtils.nvl(activity.remindItem.data3).equals("") || !ReminderUtils.nvl(activity.remindItem.data6).equals("")){
                    ScheduleUtil.timeTrackerIdxUpdate_ONEDAY(activity.dbHelper, activity.remindItem, activity.eventStartDate);
                }
            }

            // Copied paths are cleared only after they are stored, so a failed update keeps them
            // for the next attempt.
            activity.copiedPhotoPaths.clear();

            if(activity.calendarChanged){
                MyRemindApplication app = activity.app42;
                if(app != null){
                    app.isCalendarUpdate = true;
                    app.calUpdateDate = activity.currentDate;
                }
            }

            // The status bar is rebuilt only when this reminder is used by a status notification,
            // so it shows the new content.
            if(activity.dbHelper.getStatusNotiUseCount(activity.menuMode) > 0){
                activity.dbHelper.setNotiItemIdxUpdate(activity.menuMode, activity.menuMode, ReminderUtils.nvl(activity.remindItem.content));
                ReminderUtils.showStatusBar(activity);
            }

            if(activity.showSaveToast){     ReminderUtils.showToast(activity, activity.getResources().getString(R.string.save_success), Toast.LENGTH_SHORT);      }
            // A failure while storing the calendar shape is ignored and does not stop the save.
            try{        activity.saveCalShape(activity.remindItem.schIdx, activity.remindItem.schIdx, activity.schNotiType);       }catch (Exception e){}
            activity.widgetUpdate();

            // This runs after updateRemind, so the alarms are rebuilt from the rows just written.
            activity.scheduleAlarms(activity.menuMode);

            //습관추적일 경우, 컬러 업데이트
            if(ReminderUtils.nvl(activity.remindItem.data4).equals("Y")){      activity.dbHelper.remindHabitColorUpdate(activity.menuMode, activity.remindItem.data5);     }
            if(ReminderUtils.nvl(activity.remindItem.data4).equals("Y")){      activity.dbHelper.remindHabitTypeUpdate(activity.menuMode, ReminderUtils.nvl(activity.remindItem.data11));     }
            // In sync mode the screen stays open and is reset. Otherwise the caller receives
            // RESULT_OK with an empty intent.
            if(ReminderUtils.nvl(activity.syncFlag).equals("sync")){
                activity.reset();
            }else{
                activity.setResult(Activity.RESULT_OK, new Intent());
                activity.finish();
            }

        }else{

            // Clearing the flag lets the user try saving again after a failed update.
            activity.isSaving = false;
            ReminderUtils.showToast(activity, activity.getString(R.string.save_fail), Toast.LENGTH_SHORT);
        }
    }

    public static void hideHintViews(RemindEditActivity activity){
        activity.contentEdit.setHintTextColor(activity.hintColor2);
        activity.colorText.setTextColor(activity.hintColor2);
        activity.dateText.setTextColor(activity.hintColor2);
        activity.dateHintText.setTextColor(activity.hintColor2);
        // INVISIBLE, not GONE, so these layouts keep their space and the screen does not shift.
        activity.colorHintLayout.setVisibility(View.INVISIBLE);
        activity.dateLayout.setVisibility(View.INVISIBLE);
        activity.categoryLayout.setVisibility(View.INVISIBLE);
    }

    public static void dismissProgressDialog(RemindEditActivity activity) {
        Dialog dialog = activity.confirmDialog;
        if (dialog != null && dialog.isShowing()) {   activity.confirmDialog.dismiss();  }
    }

    public static void finishWithUpdate(RemindEditActivity activity){
        try{
            AlertDialog dialog = activity.actionDialog;
            if(dialog != null && dialog.isShowing()){
                activity.actionDialog.dismiss();
            }
        }catch (Exception e){}

        // The application-level flag tells calendar screens to refresh around currentDate.
        if(activity.calendarChanged){
            MyRemindApplication app = activity.app42;
            if(app != null){
                app.isCalendarUpdate = true;
                app.calUpdateDate = activity.currentDate;
            }
        }

        ReminderUtils.showToast(activity, activity.getString(R.string.remind_check_update_msg), Toast.LENGTH_SHORT);
        // Unlike saveRemind, this counts status notifications for all schedules, not just this
        // one.
        if(activity.dbHelper.getStatusNotiSchCount() > 0){       ReminderUtils.showStatusBar(activity); }
        activity.widgetUpdate();
        Intent intent = new Intent();
        // scrollFlag 3 is handed back to the caller in the result intent.
        intent.putExtra("scrollFlag", 3);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static void removeCheckItems(RemindEditActivity activity) {

        try{

            // The list is cleared only when both the flag and the actual visibility agree. The add
            // button and the layout are hidden together.
            if(activity.checkListVisible && activity.checkListLayout.getVisibility() == View.VISIBLE){
                LinearLayout container = activity.checkItemContainer;
                if(container != null && container.getChildCount() > 0){

                    activity.checkItemContainer.removeAllViews();
                    activity.addButton.setVisibility(View.GONE);

                    activity.checkListLayout.setVisibility(View.GONE);
                }
            }

        }catch (Exception e){}
    }

    // Shows the loading dialog for time-tracked or long reminders, then saves in the background.
    public static void saveInBackground(RemindEditActivity activity) {
        // The scan stops at the first row with data3 or data6 set. hasTimeStatus is never reset
        // here, so once true it stays true.
        ArrayList<ScheduleEvent> timeStatus = activity.dbHelper.getTimeStatus(activity.menuMode);
        for(int i=0; i<timeStatus.size(); i++){
            if(!ReminderUtils.nvl(timeStatus.get(i).data3).equals("")){
                activity.hasTimeStatus = true;
                break;
            }
            if(!ReminderUtils.nvl(timeStatus.get(i).data6).equals("")){
                activity.hasTimeStatus = true;
                break;
            }
        }

        if(activity.hasTimeStatus){
            activity.dismissProgress();
            activity.showLoadingDialog();
        }else{
            try{
                // Spans over 100 days between the original start and end also get the loading
                // dialog, except for DAY and DAY_YEAR items. If the span cannot be computed, the
                // save still runs without the dialog.
                if(!ReminderUtils.nvl(activity.remindItem.eventFlag).equals("DAY_YEAR")
                        && !ReminderUtils.nvl(activity.remindItem.eventFlag).equals("DAY")
                        && ReminderUtils.calDateBetweenAandB(ReminderUtils.nvl(activity.remindItem.oriEventStartDate),
                        ReminderUtils.nvl(activity.remindItem.oriEventEndDate)) > 100L){
                    activity.dismissProgress();
                    activity.showLoadingDialog();
                }
            }catch (Exception e){}
        }

        try{
            // The save callable runs on the io scheduler, and results and errors are delivered on
            // the main thread. The disposable is kept on the activity.
            activity.disposable = i0.fromCallable(new RemindEditSaveCallable(activity)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RemindEditResultListener(activity), new RemindEditErrorHandler3(activity));
        }catch (Exception e){}
    }

    // Returns true only when the group is the sole change.
    public static boolean hasChanges(RemindEditActivity activity){
        boolean rValue = false;

        boolean changed_1 = false;
        // groupChanged counts as an "other" change here. It is separate from the groupIdx
        // comparison below.
        if(activity.groupChanged){ changed_1 = true; }
        if(!ReminderUtils.nvl(activity.contentEdit.getText().toString()).equals(ReminderUtils.nvl(activity.content))){ changed_1 = true; }
        if(!activity.commentEdit.getText().toString().equals(ReminderUtils.nvl(activity.comment))){ changed_1 = true; }
        if(activity.hasPhotoChange){changed_1 = true;}
        if(activity.checkBoxCount != activity.checkBoxContainer.getChildCount()){ changed_1 = true; }
        if(activity.photoChanged){ changed_1 = true; }

        // Non-empty item texts are joined without a separator, so "ab"+"c" and "a"+"bc" both give
        // "abc" and count as unchanged.
        String chkTxt="";
        try{
            for(int i=0; i<activity.checkBoxContainer.getChildCount(); i++){
                View v = activity.checkBoxContainer.getChildAt(i);
                EditText text = (EditText) v.findViewById(R.id.et_check);
                if(!ReminderUtils.nvl(text.getText().toString()).equals("")){
                    chkTxt += text.getText().toString();
                }
            }
            if(!ReminderUtils.nvl(activity.checkItemsText).equals(chkTxt)){ changed_1 = true; }
        }catch (Exception e){
        }

        if(activity.checkBoxChanged){ changed_1 = true; }

        boolean typeChanged = false;
        // groupIdx3 is the index the comparison starts from. A difference only matters when
        // nothing else changed.
        if (activity.groupIdx != activity.groupIdx3) {        typeChanged = true;    }

        if(!changed_1 && typeChanged){  rValue = true;  }
        return rValue;
    }

    public final void scheduleAlarms(int sIdx){
        // All system alarms of the old alarm group are cancelled and their rows deleted before
        // rebuilding. Without this, stale alarms would keep firing.
        ArrayList<AlarmItem> oriItems = dbHelper.getAlarmGroup(alarmIdx);
        for(int i=0; i<oriItems.size(); i++){
            ReminderUtils.alarmCancel(this, oriItems.get(i).idx);
        }

        dbHelper.alarmAllDelete(alarmIdx);

        //db 알람 작업
        ArrayList<String> remindIdxArr = new ArrayList<>();
        ArrayList<ScheduleEvent> remindItems = dbHelper.getRemindSchArr(sIdx);
        ArrayList<AlarmItem> aItems = new ArrayList<>();

        for(int i=0; i<remindItems.size(); i++){
            if(remindItems.get(i).startAlarmYn == 1){ //알람 사용함

                AlarmItem item = new AlarmItem();
                item.schIdx = remindItems.get(i).idx;
                item.schGroupIdx = remindItems.get(i).schIdx;
                item.alarmFlag = "S";

                // Minutes before the start: code 1 gives 0, 2 gives 5, 3 gives 10, 4 gives 15, 5
                // gives 30 and 6 gives 60. Any other code means no shift.
                int ddd = 0;
                //알람시간 보정
                if(remindItems.get(i).startAlarmBefore == 1){
                    ddd = 0;
                }else if(remindItems.get(i).startAlarmBefore == 2){
                    ddd = -5;
                }else if(remindItems.get(i).startAlarmBefore == 3){
                    ddd = -10;
                }else if(remindItems.get(i).startAlarmBefore == 4){
                    ddd = -15;
                }else if(remindItems.get(i).startAlarmBefore == 5){
                    ddd = -30;
                }else if(remindItems.get(i).startAlarmBefore == 6){
                    ddd = -60;
                }

                // -100 means a fixed alarm time taken from data1 on the event start date, ignoring
                // the start time.
                if(remindItems.get(i).startAlarmBefore == -100){
                    item.alarmDate = remindItems.get(i).eventStartDate;
                    item.alarmTime = remindItems.get(i).data1;
                    item.regDate = ReminderUtils.dtCurrent();
                    aItems.add(item);
                }else{
                    String dSDate = remindItems.get(i).eventStartDate;
                    String dSTime = remindItems.get(i).eventStartTime;

                    if(ddd != 0){
                        String oriAlarmTime = dSDate + " " + dSTime;

                        SimpleDateFormat formatter;
                        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        try {
                            Date dateee = formatter.parse(oriAlarmTime);
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(dateee);
                            // Shifting through Calendar rolls the date back when needed. For
                            // example, 00:05 with code 3 becomes 23:55 of the previous day. If
                            // parsing fails, the unshifted date and time are kept.
                            cal.add(Calendar.MINUTE, ddd);

                            int year = cal.get(Calendar.YEAR);
                            int month = cal.get(Calendar.MONTH);
                            int day = cal.get(Calendar.DAY_OF_MONTH);
                            int hour = cal.get(Calendar.HOUR_OF_DAY);
                            int minute = cal.get(Calendar.MINUTE);
                            // Calendar.MONTH is zero-based, so one is added before formatting.
                            month = month + 1;

                            dSDate = year + "-" + ReminderUtils.dateNotiFormat(month) + "-" + ReminderUtils.dateNotiFormat(day);
                            dSTime = ReminderUtils.dateNotiFormat(hour) + ":" + ReminderUtils.dateNotiFormat(minute);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    item.alarmDate = dSDate;
                    item.alarmTime = dSTime;
                    item.regDate = ReminderUtils.dtCurrent();
                    aItems.add(item);
                }

                //반복 알람
                if(remindItems.get(i).startAlarmRepeatYn == 1){
                    int dd = 0;

                    // Repeat interval code 1 gives 5 minutes and 2 gives 10. Any other value gives
                    // 0, which puts every repeat at the base time.
                    if(remindItems.get(i).startAlarmRepeatMinute == 1){
                        dd = 5;
                    }else if(remindItems.get(i).startAlarmRepeatMinute == 2){
                        dd = 10;
                    }

                    int repeatCount = remindItems.get(i).startAlarmRepeatCount;

                    String dSDate = item.alarmDate;
                    String dSTime = item.alarmTime;

                    String oriAlarmTime = dSDate + " " + dSTime;

                    for(int k=0; k<repeatCount; k++){

                        // Each repeat is offset from the base alarm, not from the previous repeat.
                        // A base of 08:50 with a 5-minute interval and count 3 gives 08:55, 09:00
                        // and 09:05.
                        int ddRR = dd * (k+1);

                        SimpleDateFormat formatter;
                        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        try {
                            Date dateee = formatter.parse(oriAlarmTime);
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(dateee);
                            cal.add(Calendar.MINUTE, ddRR);

                            int year = cal.get(Calendar.YEAR);
                            int month = cal.get(Calendar.MONTH);
                            int day = cal.get(Calendar.DAY_OF_MONTH);
                            int hour = cal.get(Calendar.HOUR_OF_DAY);
                            int minute = cal.get(Calendar.MINUTE);
                            month = month + 1;

                            dSDate = year + "-" + ReminderUtils.dateNotiFormat(month) + "-" + ReminderUtils.dateNotiFormat(day);
                            dSTime = ReminderUtils.dateNotiFormat(hour) + ":" + ReminderUtils.dateNotiFormat(minute);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        //n분후
                        AlarmItem item2 = new AlarmItem();
                        item2.schIdx = remindItems.get(i).idx;
                        item2.schGroupIdx = remindItems.get(i).schIdx;

                        String alarmFlag2 = "SR"; //시작반복.
                        item2.alarmFlag = alarmFlag2;
                        item2.alarmDate = dSDate;
                        item2.alarmTime = dSTime;
                        item2.regDate = ReminderUtils.dtCurrent();
                        aItems.add(item2);

                    }
                }
            }
        }

        //과거 입력시 알람 제외.
        {
            SimpleDateFormat formatter;
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            Iterator<AlarmItem> iterator = aItems.iterator();
            while (iterator.hasNext()) {
                AlarmItem item = iterator.next();
                try {
                    Date today = formatter.parse(ReminderUtils.dtCurrent());

                    String mark = item.alarmDate + " " + item.alarmTime;
                    Date mark2 = formatter.parse(mark);

                    // Alarms earlier than the current minute are dropped, and one at the current
                    // minute is kept. An item whose date or time fails to parse stays in the list.
                    if(mark2.getTime() < today.getTime()){
                        iterator.remove();
                    }
                } catch (ParseException e) {        e.printStackTrace();      }
            }
        }
        dbHelper.setAlarm(aItems);

        // Only the alarms of the default schedule index are registered with the system. The other
        // rows are stored but not set here.
        int idx = dbHelper.getDefaultAlarmSchIdx(sIdx);
        ArrayList<AlarmItem> defitems = dbHelper.getAlarmSch(idx);
        for(int i=0; i<defitems.size(); i++){
            ReminderUtils.setAlarm(this, defitems.get(i));
        }
    }

    public final void saveCalShape(int calIdx, int schIdx, String type){
        // If a shape row exists for calIdx, it is updated. Otherwise a TYPE_SHAPE row is inserted
        // that stores only schIdx and type, with the unused fields set to empty strings.
        // saveRemind passes the same value for both indexes.
        if(dbHelper.getCalShapeCount("" + calIdx) > 0){
            dbHelper.calShapeUpdate("" + calIdx, "" + schIdx, type);
        }else{
            PhotoItem shape = new PhotoItem();
            shape.data1 = "TYPE";
            shape.data2 = "TYPE_SHAPE";
            shape.data3 = "" + schIdx;
            shape.data4 = type;
            shape.data5 = "";
            shape.data6 = "";
            shape.data7 = "";
            shape.data8 = "";
            shape.data9 = "";
            shape.data10 = "";
            shape.data11 = "";
            shape.data12 = "";
            shape.data13 = "";
            shape.data14 = "";
            shape.data15 = "";
            shape.data16 = "";
            shape.data17 = "";
            shape.data18 = "";
            shape.data19 = "";
            shape.data20 = "";
            dbHelper.setMultiInfo5(shape);
        }
    }

    public final void updateCheckCount(){
        int checkedCount = 0;
        try{
            for(int i=0; i<checkBoxContainer.getChildCount(); i++){
                FrameLayout cView = (LikeButton) checkBoxContainer.getChildAt(i).findViewById(R.id.iv_check);
                // Only a tag of "1" counts as checked, and a missing tag counts as unchecked.
                // Three of five checked shows "(3/5)".
                if(cView.getTag() != null && ReminderUtils.nvl(cView.getTag().toString()).equals("1")){
                    checkedCount++;
                }
            }
            checkCountText.setText("(" + checkedCount + "/" + checkBoxContainer.getChildCount() + ")");
        }catch (Exception e){}
    }

    public final void loadGroup() {
        // With no current group nothing changes, including the stored group fields.
        if(currentGroup != null){
            groupIdx = currentGroup.idx;
            groupName = currentGroup.groupName;
            groupColor = currentGroup.groupColor;
            groupTextColor = currentGroup.groupTextColor;

            groupNameText.setText(groupName);

            try{
                // The group fields are already updated when this runs. A color string that
                // Color.parseColor rejects leaves the old swatch color.
                GradientDrawable drawable = (GradientDrawable) colorImage.getBackground();
                drawable.setColor(Color.parseColor(groupColor));
            }catch (Exception e){}
        }
    }
}
