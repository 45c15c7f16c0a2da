package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.github.mikephil.charting.charts.PieChart;

import e.a.a.b.i0;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.gallery.MediaScanner;
import app.listeners.BaseActivity;
import app.listeners.RemindEditErrorHandler;
import app.listeners.RemindEditSaveCallable;
import app.listeners.RemindEditSendConsumer;
import app.model.GroupItem;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import app.util.RemindDao;
import app.util.ReminderUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.crop.CropperActivitry;
import kr.co.cysaria.myremind.util.BackPressEditText;

// Photo, date, location and plan handling of the remind editor, including the result
// handling of the screens it opens. The members below are declared elsewhere in the class
// and are used here:
// public final void loadGroup()
// public final void setNotiTypeView(String)
// public final void refreshPhotos()
// public final void refreshDetailViews()
// public final void updatePieChart(PhotoItem, PhotoItem)
// public final void updateTimeLines(PhotoItem, PhotoItem)
// public final void addCheckItems(ArrayList)
// public final void hideKeyboard()
// public final void widgetUpdate()
// public final void dismissProgress()
public class RemindEditActivity extends BaseActivity {

    /**
     * Each request code must stay distinct, because onActivityResult picks its branch by this
     * value alone.
     */
    private static final int INTENT_ADD_GROUP = 100;
    private static final int INTENT_EDIT_CHECK_ITEM = 200;
    private static final int INTENT_PHOTO_SELECT = 300;
    private static final int INTENT_PHOTO_FROM_CAMERA = 400;
    private static final int INTENT_TAKE_PHOTO = 500;
    private static final int INTENT_INPUT_LOCATION = 600;
    private static final int INTENT_ADD_WEEK = 700;
    private static final int INTENT_INPUT_DDAY = 900;
    private static final int INTENT_INPUT_LINK = 1000;
    private static final int INTENT_TIME_REFRESH = 1100;
    private static final int INTENT_EDIT_LOCK = 1300;
    private static final int INTENT_REQUEST_LOCK = 1400;

    public ImageView lockIcon;
    public ScrollView contentScroll;
    public RemindDao dbHelper;
    public LinearLayout blankLayout;
    public TextView categoryText;
    public LinearLayout attachLayout;
    public BackPressEditText contentEdit;
    public Disposable disposable;
    public LinearLayout commentLayout;
    public EditText commentEdit;
    public RelativeLayout commentCancelButton;
    public TextView ddayTypeText;
    public TextView locationText;
    public RelativeLayout locationDeleteButton;
    public GroupItem currentGroup;
    public HorizontalScrollView imageScroll;
    public ScheduleEvent remindItem;
    public LinearLayout data2Layout;
    public LinearLayout locationContainer;
    public RelativeLayout dateRangeLayout;
    public LinearLayout bottomLayout;
    public LinearLayout data2Section;
    public TextView linkText;
    public LinearLayout commentRow;
    public LinearLayout itemContainer;
    public LinearLayout itemBarLayout;
    public LinearLayout locationButtonRow;
    public TextView dateText2;
    public LinearLayout habitLayout;
    public LinearLayout ddayDateRow;
    public TextView ddayTitleText;
    public TextView habitText;
    public PopupWindow popupWindow;
    public ImageView colorImage;
    public LinearLayout bottomLayout2;
    public MyRemindApplication app42;
    public TextView alarmText;
    public PieChart pieChart;
    public LinearLayout pieChartLayout;
    public LinearLayout dateLayout;
    public Uri imageUri;
    public String editType = "REMIND";
    public String ddayDate = "";
    public String photoDir = "";
    public String photoName = "";
    public String currentDate = "";
    public String location = "";
    public String data2 = "";
    public String lat = "";
    public String lon = "";
    public boolean infoChanged = false;
    public int itemIdx = 0;
    public ArrayList<String> copiedPhotoPaths = new ArrayList<>();
    public ArrayList<String> checkItemList = new ArrayList<>();
    public ArrayList<String> photoPaths = new ArrayList<>();
    public boolean groupChanged = false;
    public boolean hasPhotoChange = false;
    public int alarmIdx = 0;
    public int listIdx = 0;
    public String extraText = "";
    public int planMinutes = 0;
    public String dateFormatType = "";
    public String ddayStartFlag = "";
    public String ddayStartDate = "";
    public String dayCount = "";
    public PhotoItem planItem = null;
    public PhotoItem planItemInput = null;
    public boolean isPlanMode = false;
    public String planTime = "";
    public String bgColorValue = "";
    public boolean isReady;
    public boolean isHabitExtension;
    public boolean isTimePlanAdd;
    public String lockPwd;
    public String hint;
    public int data9Value;
    public boolean isPlanningMode;
    public int dateFormatOption;
    public String schNotiType;
    public PhotoItem pendingRemind;
    public Handler handler;

    // Stores the title as an auto-complete entry for the current edit type if it is not stored yet
    public final void addAutoTitle(String title) {
        try {
            if (ReminderUtils.nvl(editType).equals("")) {
                return;
            }
            if (dbHelper.getTitleAutoFilterCount(ReminderUtils.nvl(editType), ReminderUtils.nvl(title)) == 0) {
                PhotoItem autoItem = new PhotoItem();
                autoItem.data1 = "INPUT_AUTO";
                autoItem.data2 = "INPUT_AUTO_TITLE";
                autoItem.data3 = ReminderUtils.nvl(editType);
                autoItem.data4 = ReminderUtils.nvl(title);
                autoItem.data5 = "";
                autoItem.data6 = "";
                autoItem.data7 = "";
                autoItem.data8 = "";
                autoItem.data9 = "";
                autoItem.data10 = "";
                dbHelper.setMultiInfo4(autoItem);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled screen leaves every field unchanged.
        // Each branch reads extras from data without a null check, so the opened screens must
        // always return an Intent with OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case INTENT_ADD_GROUP:
                    GroupItem groupItem = (GroupItem) data.getSerializableExtra("item");
                    // The returned group is only taken when a group is already set. With no
                    // current group the result is dropped, and only the keyboard is shown again.
                    if (currentGroup != null) {
                        currentGroup = groupItem;
                        loadGroup();
                        setNotiTypeView(schNotiType);
                    }
                    showKeyboard();
                    break;

                case INTENT_EDIT_CHECK_ITEM: {
                    ScheduleEvent remindItem = (ScheduleEvent) data.getSerializableExtra("item");
                    ArrayList checkItemArr = (ArrayList) data.getSerializableExtra("checkItemArr");
                    ArrayList<PhotoItem2> addPhotoItemArr = (ArrayList<PhotoItem2>) data.getSerializableExtra("addPhotoItemArr");

                    if (remindItem != null) {
                        contentEdit.setText(ReminderUtils.nvl(remindItem.content));
                        contentEdit.setSelection(remindItem.content.length());

                        if (!ReminderUtils.nvl(remindItem.comment).equals("")) {
                            commentEdit.setText(remindItem.comment);
                            commentLayout.setVisibility(View.VISIBLE);
                            commentRow.setVisibility(View.VISIBLE);
                        }

                        // The group is rebuilt from the returned item's group fields instead of
                        // being read from the database, so loadGroup shows exactly what the other
                        // screen returned.
                        currentGroup = new GroupItem();
                        currentGroup.idx = remindItem.groupIdx;
                        currentGroup.groupName = remindItem.groupName;
                        currentGroup.groupColor = remindItem.groupColor;
                        currentGroup.groupTextColor = remindItem.groupTextColor;

                        location = ReminderUtils.nvl(remindItem.location);
                        lat = ReminderUtils.nvl(remindItem.lat);
                        lon = ReminderUtils.nvl(remindItem.lon);

                        if (!ReminderUtils.nvl(location).equals("")) {
                            locationContainer.setVisibility(View.VISIBLE);
                            locationButtonRow.setVisibility(View.VISIBLE);
                            locationText.setText(location);
                        }

                        data2 = ReminderUtils.nvl(remindItem.data2);

                        if (!ReminderUtils.nvl(data2).equals("")) {
                            data2Section.setVisibility(View.VISIBLE);
                            data2Layout.setVisibility(View.VISIBLE);
                            linkText.setText(data2);
                        }

                        if (currentGroup != null) {
                            loadGroup();
                        }

                        // Check items and photos are appended to what is already on screen, not
                        // swapped in. Both lists must be present in the result, since their size
                        // is read without a null check.
                        if (checkItemArr.size() > 0) {
                            addCheckItems(checkItemArr);
                        }

                        if (addPhotoItemArr.size() > 0) {
                            for (int i = 0; i < addPhotoItemArr.size(); i++) {
                                photoPaths.add(addPhotoItemArr.get(i).photo);
                            }
                            refreshPhotos();
                        }

                    }
                    // The photo strip is scrolled back to its start after new photos may have been
                    // appended.
                    imageScroll.scrollTo(0, 0);
                    showKeyboard();
                    break;
                }
                case INTENT_PHOTO_SELECT:
                    ArrayList<String> selectImageArr = (ArrayList<String>) data.getSerializableExtra("selectImageArr");
                    String imagePath = data.getStringExtra("imagePath");
                    boolean isEdit = data.getBooleanExtra("isEdit", false);
                    // A single imagePath means one photo was picked or edited. An empty path means
                    // a multi-select, and then selectImageArr must be present.
                    if(!ReminderUtils.nvl(imagePath).equals("")){
                        if (isEdit) {
                            // planMinutes holds the index of the photo being replaced here and
                            // must be below photoPaths.size(). The old path is kept in
                            // checkItemList. Insert-then-remove swaps in place: [a, b, c] with
                            // index 1 becomes [a, new, b, c], then [a, new, c].
                            checkItemList.add(photoPaths.get(planMinutes));
                            photoPaths.add(planMinutes, imagePath);
                            photoPaths.remove(planMinutes + 1);
                        } else {
                            photoPaths.add(imagePath);
                        }
                        // Every path added from a result is also recorded in copiedPhotoPaths.
                        copiedPhotoPaths.add(imagePath);
                        refreshPhotos();
                        hasPhotoChange = true;
                    }else {
                        for (int i = 0; i < selectImageArr.size(); i++) {
                            photoPaths.add(selectImageArr.get(i));
                            copiedPhotoPaths.add(selectImageArr.get(i));
                        }
                        // refreshPhotos runs once after the loop rather than once per photo.
                        refreshPhotos(); // 다중 삽입 후 호출
                        hasPhotoChange = true;
                    }
                    break;
                case INTENT_PHOTO_FROM_CAMERA:
                    String imagePath2 = data.getStringExtra("imagePath");
                    boolean isEdit2 = data.getBooleanExtra("isEdit", false);
                    // This is the same in-place replacement as the photo-select branch, with the
                    // same index rule.
                    if (isEdit2) {
                        checkItemList.add(photoPaths.get(planMinutes));
                        photoPaths.add(planMinutes, imagePath2);
                        photoPaths.remove(planMinutes + 1);
                    } else {
                        photoPaths.add(imagePath2);
                    }
                    copiedPhotoPaths.add(imagePath2);
                    refreshPhotos();
                    hasPhotoChange = true;
                    break;
                case INTENT_TAKE_PHOTO:
                    // On Android 10 and later the photo goes through the MediaStore Uri created in
                    // capturePhoto. Before that, the file path is read back from the "cameraInfo"
                    // preference. The path was committed there before the camera opened, so it is
                    // still there even if this activity was recreated while the camera app was in
                    // front.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Intent intent = new Intent(this, CropperActivitry.class);
                        intent.putExtra("photoUri", imageUri);
                        intent.putExtra("orientation", Integer.parseInt("0"));
                        // The crop result comes back under INTENT_PHOTO_FROM_CAMERA, so every
                        // camera photo reaches photoPaths through that branch.
                        startActivityForResult(intent, INTENT_PHOTO_FROM_CAMERA);
                    } else {
                        SharedPreferences sf = getSharedPreferences("cameraInfo", 0);
                        photoDir = sf.getString("photo", "");
                        photoName = photoDir.substring(photoDir.lastIndexOf("/") + 1);
                        MediaScanner galleryAddPic = new MediaScanner(getApplicationContext(), new File(photoDir)); // 갤러리에 추가
                        Uri orgImageUri = Uri.fromFile(new File(photoDir));
                        Intent intent = new Intent(this, CropperActivitry.class);
                        intent.putExtra("photoUri", orgImageUri);
                        intent.putExtra("orientation", Integer.parseInt("0"));
                        startActivityForResult(intent, INTENT_PHOTO_FROM_CAMERA);
                    }

                    break;
                case INTENT_INPUT_LOCATION:
                    String bookmarkName = data.getStringExtra("location");
                    // Missing coordinates default to 0. They are kept as strings, so 37.5 is
                    // stored as "37.5". The locals shadow the fields, which is why the fields are
                    // written through this.
                    double lat = data.getDoubleExtra("lat", 0);
                    double lon = data.getDoubleExtra("lon", 0);

                    location = bookmarkName;
                    this.lat = lat + "";
                    this.lon = lon + "";

                    // An empty location leaves the location views as they were but still marks the
                    // info as changed.
                    if (!ReminderUtils.nvl(location).equals("")) {
                        locationContainer.setVisibility(View.VISIBLE);
                        locationButtonRow.setVisibility(View.VISIBLE);
                        locationText.setText(location);
                    }
                    infoChanged = true;
                    break;
                case INTENT_INPUT_LINK:
                    String inputLink = data.getStringExtra("url");
                    data2 = inputLink;

                    if (!ReminderUtils.nvl(data2).equals("")) {
                        data2Section.setVisibility(View.VISIBLE);
                        data2Layout.setVisibility(View.VISIBLE);
                        linkText.setText(data2);
                    }
                    infoChanged = true;
                    break;
                case INTENT_ADD_WEEK: {
                    ScheduleEvent remindItemT1 = (ScheduleEvent) data.getSerializableExtra("item");

                    isHabitExtension = data.getBooleanExtra("isHabitExtension", false);
                    isTimePlanAdd = data.getBooleanExtra("isTimePlanAdd", false);
                    planItem = (PhotoItem) data.getSerializableExtra("planItem");
                    String timeCheck = data.getStringExtra("timeCheck");
                    bgColorValue = data.getStringExtra("bgColor");
                    int habitChangeStatus = data.getIntExtra("habitChangeStatus", 0);

                    groupChanged = true;
                    isPlanningMode = true;

                    // Status 1 clears groupChanged again and only asks the remind list to reload.
                    if (habitChangeStatus == 1) {
                        groupChanged = false;
                        if (app42 != null) {
                            app42.isRemindListReload = true;
                        }
                    }
                    remindItem = remindItemT1;
                    String eventFlag = remindItem.eventFlag;
                    // A data9 that does not parse as an integer keeps the previous data9Value.
                    if (remindItem != null && !ReminderUtils.nvl(remindItem.data9).equals("")) {
                        try {
                            data9Value = Integer.parseInt(remindItem.data9);
                        } catch (Exception e) {
                        }
                    }
                    refreshDetailViews();
                    // A time plan result switches into plan mode and redraws the time lines.
                    // Without one, a plan mode already in force is left and its views and plan
                    // fields are cleared.
                    if (isTimePlanAdd) {
                        if (planItem != null) {
                            isPlanMode = true;
                            planItemInput = planItem;
                            itemContainer.removeAllViews();
                            if (!ReminderUtils.nvl(timeCheck).equals("")) {
                                planTime = timeCheck;
                            }
                            updateTimeLines(planItem, null);
                        }
                    } else if(isPlanMode) {
                        isPlanMode=false;
                        itemContainer.removeAllViews();
                        planTime = "";
                        planItemInput = null;
                        dateText2.setText("");
                        dateText2.setVisibility(View.GONE);
                        itemBarLayout.setVisibility(View.GONE);
                    }
                    try {
                        // The habit label is only reset when itemIdx is 0, and it is shown only
                        // when data4 is "Y".
                        if (itemIdx == 0) {
                            habitText.setText("");
                            habitLayout.setVisibility(View.GONE);
                            if (ReminderUtils.nvl(remindItem.data4).equals("Y")) {
                                habitText.setText(getResources().getString(R.string.habit_tracker));
                                habitLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                }
                case INTENT_INPUT_DDAY:
                    ddayStartFlag = data.getStringExtra("ddayStartFlag");
                    ddayStartDate = data.getStringExtra("ddayStartDate");
                    dayCount = data.getStringExtra("dayCount");
                    try {
                        // When the start flag is "1", the start day counts as day 1. A dayCount of
                        // "10" then adds 9 days to the start date, and otherwise 10. A non-numeric
                        // dayCount skips all the updates below.
                        int daysToAdd = Integer.parseInt(dayCount);
                        if (ReminderUtils.nvl(ddayStartFlag).equals("1")) {
                            daysToAdd = daysToAdd - 1;
                        }
                        try {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            // If the start date does not parse as yyyy-MM-dd, ddayDate keeps its
                            // previous value and the title is built from that value.
                            Date startDate = dateFormat.parse(ddayStartDate);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(startDate);
                            calendar.add(Calendar.DAY_OF_MONTH, daysToAdd);
                            ddayDate = dateFormat.format(calendar.getTime());
                        } catch (Exception e) {
                        }
                        String formattedDate = ReminderUtils.getTitleDateFormat(this, dateFormatType, ddayDate, 0, dateFormatOption);
                        ddayTitleText.setText(formattedDate);
                        ddayTypeText.setText(ReminderUtils.getddayType(this, ReminderUtils.currentDate(), ddayDate));
                        bottomLayout.setVisibility(View.VISIBLE);
                        ddayDateRow.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    break;
                case INTENT_TIME_REFRESH: {
                    // isInsert true means the other screen returned a plan to show. Otherwise the
                    // time data for currentDate is reloaded from the database.
                    isPlanMode = data.getBooleanExtra("isInsert", false);
                    if (isPlanMode) {
                        planItem = (PhotoItem) data.getSerializableExtra("planItem");
                        String timeCheck=data.getStringExtra("timeCheck");
                        bgColorValue=data.getStringExtra("bgColor");
                        planItemInput = planItem;
                        itemContainer.removeAllViews();
                        if (planItem != null) {
                            if (!ReminderUtils.nvl(timeCheck).equals("")) {
                                planTime = timeCheck;
                            }
                            updateTimeLines(planItem, null);
                        }
                    } else {
                        itemContainer.removeAllViews();
                        PhotoItem dataItem = dbHelper.getTimeTracker(currentDate);
                        PhotoItem planItemT1 = dbHelper.getTimePlan(currentDate);
                        if (ReminderUtils.nvl(remindItem.eventFlag).equals("WEEK") && planItemT1 != null) {
                            pendingRemind = planItemT1;
                        }
                        // With neither a tracked time nor a plan for the day, the item's time
                        // fields are cleared. The bar is hidden only when both fields are then
                        // empty, and the pie chart is always hidden.
                        if (dataItem == null && planItemT1 == null) {
                            if (dataItem == null && remindItem != null) {
                                remindItem.data3 = "";
                            }
                            if (planItemT1 == null && remindItem != null) {
                                remindItem.data6 = "";
                            }
                            if (ReminderUtils.nvl(remindItem.data3).equals("") && ReminderUtils.nvl(remindItem.data6).equals("")) {
                                itemBarLayout.setVisibility(View.GONE);
                            }
                            updateTimeLines(planItemT1, dataItem);
                            pieChartLayout.setVisibility(View.GONE);
                        } else {
                            // The item's stored input and plan times are taken from the record for
                            // itemIdx. The pie chart stays visible only when a plan exists.
                            PhotoItem timeItem = dbHelper.getTimeTrackerTime(itemIdx);
                            if (timeItem != null) {
                                String inputTime = timeItem.data3;
                                String planTimeT4 = timeItem.data6;
                                if (remindItem != null) {
                                    remindItem.data3 = inputTime;
                                    remindItem.data6 = planTimeT4;
                                }
                            }
                            updateTimeLines(planItemT1, dataItem);
                            updatePieChart(planItemT1, dataItem);
                            if (planItemT1 == null) {
                                pieChartLayout.setVisibility(View.GONE);
                            }
                        }
                        // The other screens and the widget are told to refresh only when the
                        // application object is set.
                        if (app42 != null) {
                            app42.isTimeTrackerUpdate = true;
                            app42.isSearchUpdate = true;
                            app42.isTimeTableUpdate = true;
                            widgetUpdate();
                        }
                    }
                    break;
                }

                case INTENT_EDIT_LOCK:
                    String lockDataHint = data.getStringExtra("setting");
                    // A "setting" result with an empty password counts as unlocking and also
                    // clears the hint. "cancel" clears both. Any other value changes nothing.
                    if (ReminderUtils.nvl(lockDataHint).equals("setting")) {
                        lockPwd = data.getStringExtra("pwd");
                        hint = data.getStringExtra("hint");
                        lockIcon.setImageResource(R.drawable.lock);
                        if (ReminderUtils.nvl(lockPwd).equals("")) {
                            hint = "";
                            lockIcon.setImageResource(R.drawable.unlock);
                        }
                    } else {
                        if (ReminderUtils.nvl(lockDataHint).equals("cancel")) {
                            lockPwd = "";
                            hint = "";
                            lockIcon.setImageResource(R.drawable.unlock);
                        }
                    }

                    break;

                case INTENT_REQUEST_LOCK:
                    boolean check = data.getBooleanExtra("check", false);
                    // A failed lock check closes the editor with no transition animation. A passed
                    // check reveals the content, which stays hidden until then.
                    if (!check) {
                        finish();
                        overridePendingTransition(0, 0);
                    } else {
                        contentScroll.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    public final void showKeyboard() {
        contentEdit.requestFocus();
        try {
            // Posting with a 0 delay runs the showSoftInput after the current message, once the
            // focus request has been handled. Failures are ignored, so the keyboard may just not
            // appear.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(contentEdit, 0);
                }
            }, 0);
        } catch (Exception e) {}
    }

    /**
     * This returns false while the permission is being requested. The caller does nothing in that
     * case and has to be called again once the permission is granted. Both branches make the same
     * request with code 3000.
     */
    public boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3000);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3000);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * This is the same pattern for CAMERA, using request code 5000.
     */
    public boolean checkPermissionCamera() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 5000);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 5000);
            }
            return false;
        } else {
            return true;
        }
    }

    public final void loadRemindData() {
        try {
            // 비동기 시작 전에 키보드 / 로딩 닫기
            hideKeyboard();
            dismissProgress();
        } catch (Exception e) {
        }
        // The save callable runs on the IO scheduler, and the consumer and error handler run on
        // the main thread. The subscription is kept in disposable so it can be disposed.
        try {
            disposable = i0.fromCallable(new RemindEditSaveCallable(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new RemindEditSendConsumer(this)
                            , new RemindEditErrorHandler(this));
        } catch (Exception e) {}
    }

    public void nextRenewItemDelete(ArrayList<ScheduleEvent> renewDeleteIdxArr) {
        try {
            // Duplicates are dropped using ScheduleEvent equality before deleting. The HashSet
            // does not keep the list order.
            HashSet<ScheduleEvent> hashSet = new HashSet<>(renewDeleteIdxArr);
            ArrayList<ScheduleEvent> summaryItemArr = new ArrayList<>(hashSet);
            int deleteCount = 0;
            for (int i = 0; i < summaryItemArr.size(); i++) {
                deleteCount = dbHelper.deleteRemind(summaryItemArr.get(i).idx);
                // Check boxes, photos and alarms are removed only when exactly one remind row was
                // deleted for that idx.
                if (deleteCount == 1) {
                    dbHelper.deleteCheckBox(summaryItemArr.get(i).schIdx, summaryItemArr.get(i).eventStartDate);
                    ReminderUtils.photoDeleteRemindItem(dbHelper, summaryItemArr.get(i).schIdx, summaryItemArr.get(i).eventStartDate);
                    ReminderUtils.alarmDelete(this, dbHelper, summaryItemArr.get(i).idx);
                }
            }
        } catch (Exception e) {
        }
    }

    public final void capturePhoto() {
        if (checkPermissionCamera()) {
            hideKeyboard();
            // The current time in milliseconds is the file name, so each capture gets a new name.
            photoName = "" + System.currentTimeMillis();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // 어드로라이드 10 < 대응
                Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 카메라 앱 열기
                // 사진이 저장될 ContentResolver + 파일이름 + 확장자
                ContentResolver cr = getContentResolver();
                ContentValues cv = new ContentValues();
                cv.put(MediaStore.MediaColumns.DISPLAY_NAME, photoName + ".jpg");
                cv.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                cv.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
                // The Uri is kept in imageUri because the INTENT_TAKE_PHOTO result reads it on
                // Android 10 and later.
                imageUri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
                intent1.putExtra(MediaStore.EXTRA_OUTPUT, imageUri); // 사진 저장될 위치 전달
                startActivityForResult(intent1, INTENT_TAKE_PHOTO);
            } else {
                File photoFile = null;
                File tempDir = new File(photoDir);
                if (!tempDir.exists()) {
                    tempDir.mkdirs();
                }
                photoDir = ReminderUtils.getPhotoPath();
                try {
                    File tempDir2 = new File(photoDir);
                    if (!tempDir2.exists()) tempDir2.mkdirs();
                    photoFile = new File(tempDir2, photoName + ".jpg");
                } catch (Exception e) {
                    photoFile = null;
                }
                // commit writes synchronously, so the path is stored before the camera app starts.
                SharedPreferences sf = getSharedPreferences("cameraInfo", 0);
                SharedPreferences.Editor editor = sf.edit();
                editor.putString("photo", photoDir + "/" + photoFile.getName());
                editor.commit();
                // This authority string must match the FileProvider declared for the app. A
                // mismatch makes getUriForFile throw.
                Uri photoUri = FileProvider.getUriForFile(this, "kr.co.cysaria.myremind.provider", photoFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, INTENT_TAKE_PHOTO);
            }

        }

    }
}
