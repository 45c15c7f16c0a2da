package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.listeners.BaseActivity;
import app.listeners.RemindSaveTask;
import app.listeners.RemindEditErrorHandler2;
import app.listeners.RemindEditMessageListener;
import app.listeners.RemindDeleteClickListener4;
import app.listeners.RemindDeleteClickListener5;
import app.model.GroupItem;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.LoadingDialog;
import app.util.MessageDialog;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;
import java.util.ArrayList;
import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.util.BackPressEditText;
import kr.co.cysaria.myremind.util.SoftKeyboardLsnedRelativeLayout;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;
import app.listeners.RemindEditErrorHandler3;
import app.listeners.RemindEditResultListener;
import app.listeners.RemindEditSaveCallable;
import app.model.AlarmItem;
import app.model.CheckItem;
import app.util.TargetTimeCalculator;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.like.LikeButton;
import static app.util.StringUtil.dateCompare;
import static app.util.StringUtil.dateNotiFormat;
import static app.util.StringUtil.dtCurrent;
import static app.util.ReminderUtils.nvl;
import static app.util.StringUtil.showStatusBar;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import app.util.LogUtil;
import app.like.LikeStateListener;
import app.listeners.RemindCopyListener;
import app.listeners.RemindDeleteClickListener;
import app.listeners.RemindDeleteClickListener2;
import app.listeners.RemindDeleteClickListener3;
import app.listeners.RemindDeleteListener2;
import app.listeners.RemindDeleteListener3;
import app.listeners.RemindDeleteListener4;
import app.listeners.RemindEditCancelListener;
import app.listeners.RemindEditDeleteListener;
import app.listeners.RemindEditDismissClickListener;
import app.listeners.RemindEditDismissClickListener2;
import app.listeners.RemindEditDismissClickListener3;
import app.listeners.RemindEditDismissListener;
import app.listeners.RemindEditLinkListener;
import app.listeners.RemindEditNotiToggleListener;
import app.listeners.RemindEditPhotoListener;
import app.listeners.RemindEditSaveTask;
import app.listeners.RemindListToggleListener;
import app.listeners.RemindLocationOpener;
import app.listeners.RemindPhotoAddListener;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import android.graphics.Typeface;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ListView;
import androidx.core.content.res.ResourcesCompat;
import app.ledger.adapter.ScheduleTypeAdapter;
import app.calendar.view.TagView;
import java.io.File;
import kr.co.cysaria.myremind.crop.CropperActivitry;
import kr.co.cysaria.myremind.util.RadiusImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import android.graphics.Paint;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import android.graphics.drawable.InsetDrawable;
import app.model.MinuteRecord;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import app.gallery.MediaScanner;
import app.listeners.RemindEditErrorHandler;
import app.listeners.RemindEditSendConsumer;
import java.util.HashSet;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputType;
import android.view.WindowInsetsController;
import android.Manifest;
import android.util.Log;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import kr.co.cysaria.myremind.Gallery.GalleryActivity;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;

public class RemindEditActivity extends BaseActivity {

    /**
     * Always 0, assigned in the static block.
     */
    public static final int defaultRequestFlag;
    public LinearLayout linearLayout1;
    public LinearLayout linearLayout2;
    public ImageView imageView1;
    public RelativeLayout relativeLayout1;
    public TextView textView1;
    public ScrollView scrollView1;
    public TextView textView2;
    public RemindDao dbHelper;
    public RelativeLayout relativeLayout2;
    public LinearLayout linearLayout3;
    public ImageView imageView2;
    public RelativeLayout relativeLayout3;
    public LinearLayout linearLayout4;
    public TextView textView3;
    public LinearLayout linearLayout5;
    public LinearLayout linearLayout6;
    public LinearLayout linearLayout7;
    public LinearLayout linearLayout8;
    public TextView textView4;
    public BackPressEditText backPressEditText;
    public LinearLayout linearLayout9;
    public Disposable disposable;
    public LinearLayout linearLayout10;
    public int intValue1;
    public LinearLayout linearLayout11;
    public EditText editText;
    public int intValue2;
    public ScrollView scrollView2;
    public RelativeLayout relativeLayout4;
    public int intValue3;
    public ImageView imageView3;
    public TextView textView5;
    public TextView textView6;
    public ImageView imageView4;
    public LinearLayout linearLayout12;
    public TextView textView7;
    public AlertDialog actionDialog;
    public ImageView imageView5;
    public LinearLayout linearLayout13;
    public RelativeLayout relativeLayout5;
    public ImageView imageView6;
    public LinearLayout linearLayout14;
    public ImageView imageView7;
    public TextView textView8;
    public GroupItem groupItem;
    public ImageView imageView8;
    public RelativeLayout relativeLayout6;
    public ImageView imageView9;
    public RelativeLayout relativeLayout7;
    public ImageView imageView10;
    public RelativeLayout relativeLayout8;
    public ImageView imageView11;
    public HorizontalScrollView horizontalScrollView;
    public ImageView imageView12;
    public LinearLayout linearLayout15;
    public ImageView imageView13;
    public TextView textView9;
    public RelativeLayout relativeLayout9;
    public LinearLayout linearLayout16;
    public LoadingDialog deleteDialog;
    public TextView textView10;
    public SoftKeyboardLsnedRelativeLayout softKeyboardLayout;
    public TextView textView11;
    public ScheduleEvent remindItem;
    public RelativeLayout relativeLayout10;
    public TextView textView12;
    public ImageView imageView14;
    public LinearLayout linearLayout17;
    public LinearLayout linearLayout18;
    public TextView textView13;
    public LinearLayout linearLayout19;
    public LinearLayout linearLayout20;
    public ImageView imageView15;
    public LinearLayout linearLayout21;
    public TextView textView14;
    public LinearLayout linearLayout22;
    public RelativeLayout relativeLayout11;
    public LinearLayout linearLayout23;
    public ImageView imageView16;
    public LinearLayout linearLayout24;
    public LinearLayout linearLayout25;
    public LinearLayout linearLayout26;
    public TextView textView15;
    public LinearLayout linearLayout27;
    public RelativeLayout relativeLayout12;
    public TextView textView16;
    public LinearLayout linearLayout28;
    public LinearLayout linearLayout29;
    public LinearLayout linearLayout30;
    public TextView textView17;
    public ImageView imageView17;
    public TextView textView18;
    public TextView textView19;
    public LinearLayout linearLayout31;
    public TextView textView20;
    public MessageDialog confirmDialog;
    public TextView textView21;
    public LinearLayout linearLayout32;
    public LinearLayout linearLayout33;
    public ImageView imageView18;
    public TextView textView22;
    public TextView textView23;
    public ImageView imageView19;
    public LinearLayout linearLayout34;
    public LinearLayout linearLayout35;
    public PopupWindow popupWindow;
    public ImageView imageView20;
    public RelativeLayout relativeLayout13;
    public RelativeLayout relativeLayout14;
    public TextView textView24;
    public ImageView imageView21;
    public LinearLayout linearLayout36;
    public ImageView imageView22;
    public MyRemindApplication application;
    public TextView textView25;
    public TextView textView26;
    public PieChart pieChart;
    public RelativeLayout relativeLayout15;
    public RelativeLayout relativeLayout16;
    public LinearLayout linearLayout37;
    public LinearLayout linearLayout38;
    public LinearLayout linearLayout39;
    public RelativeLayout relativeLayout17;
    public TextView textView27;
    public Uri uri;
    public RelativeLayout relativeLayout18;
    public LinearLayout linearLayout40;
    public TextView textView28;
    public TextView textView29;
    public TextView textView30;
    public LinearLayout linearLayout41;
    public RelativeLayout relativeLayout19;
    public int intValue4 = 0;
    public String stringValue1 = "";
    public String stringValue2 = "";
    public String stringValue3 = "";
    /**
     * Starts as "REMIND" until other code changes it.
     */
    public String editType = "REMIND";
    public String stringValue4 = "";
    public String stringValue5 = "";
    public String stringValue6 = "";
    public String currentDate = "";
    public String stringValue7 = "";
    public String stringValue8 = "";
    public String stringValue9 = "";
    public String stringValue10 = "";
    public boolean flag1 = false;
    public int remindIdx = 0;
    public int intValue5 = 0;
    /**
     * Emptied when a 3000 result arrives.
     */
    public ArrayList<String> copiedPhotoPaths = new ArrayList<>();
    public ArrayList<String> stringList1 = new ArrayList<>();
    public ArrayList<String> stringList2 = new ArrayList<>();
    public ArrayList<PhotoItem2> photoItems = new ArrayList<>();
    public boolean flag2 = false;
    public boolean flag3 = false;
    public String stringValue11 = "";
    public String stringValue12 = "";
    public int intValue6 = 0;
    public int intValue7 = 0;
    public String stringValue13 = "";
    public String stringValue14 = "";
    public int alarmIdx = 0;
    public String stringValue15 = "";
    public String stringValue16 = "";
    public int intValue8 = 0;
    public String stringValue17 = "";
    public boolean calendarChanged = false;
    public boolean flag4 = false;
    public String stringValue18 = "";
    public boolean isCopy = false;
    public int intValue9 = 1;
    public String stringValue19 = "";
    public int intValue10 = 0;
    public int intValue11 = 0;
    public int intValue12 = 0;
    /**
     * Set while a save is in progress. The result handler clears it only when the returned id is
     * zero or below.
     */
    public boolean isSaving = false;
    public boolean flag5 = false;
    public int intValue13 = 0;
    public int intValue14 = 0;
    public int intValue15 = 0;
    public String stringValue20 = "";
    public String stringValue21 = "";
    public String stringValue22 = "";
    public String stringValue23 = "";
    public String stringValue24 = "";
    /**
     * Decides whether series updates show showProgress (true) or showLoadingDialog (false). It
     * keeps its value across update dialogs.
     */
    public boolean checkOn = true;
    /**
     * Both PhotoItem fields start null and are assigned elsewhere.
     */
    public PhotoItem planItem = null;
    public PhotoItem planItemInput = null;
    public boolean flag6 = false;
    public String stringValue25 = "";
    public int intValue16 = 0;
    public boolean flag7 = false;
    public String stringValue26 = "";
    public boolean flag8 = false;
    public int intValue17 = 0;
    public int intValue18 = 0;
    public int intValue19 = 0;
    /**
     * "sync" changes which update choices are offered. It also routes memo updates through
     * saveRemindSync instead of finishing directly.
     */
    public String syncFlag;
    public ArrayList<String> stringList3;
    public boolean showSaveToast;
    public int intValue20;
    public boolean flag9;
    public boolean flag10;
    public boolean flag11;
    public boolean flag12;
    public int intValue21;
    public String stringValue27;
    public String stringValue28;
    public boolean flag13;
    public int intValue22;
    public int intValue23;
    public boolean flag14;
    public boolean flag15;
    public boolean hasTimeStatusData;
    public int intValue24;
    public int intValue25;
    public String schNotiType;
    public String stringValue29;
    public boolean flag16;
    public boolean flag17;
    public PhotoItem pendingRemind;
    public String stringValue30;
    public Handler handler;
    public Handler resultHandler;
    public BackPressEditText.OnBackPressListener backPressListener;

    static {
        defaultRequestFlag = 0;
    }

    public RemindEditActivity() {
        new ArrayList<>();
        new ArrayList<>();
        // syncFlag starts empty. Only the exact value "sync" keeps the screen open after a save.
        syncFlag = "";
        stringList3 = new ArrayList<>();
        showSaveToast = false;
        intValue20 = 0;
        flag9 = false;
        flag10 = false;
        flag11 = false;
        flag12 = false;
        intValue21 = 0;
        stringValue27 = "";
        stringValue28 = "";
        flag13 = false;
        intValue22 = 0;
        intValue23 = 0;
        flag14 = false;
        flag15 = false;
        hasTimeStatusData = false;
        intValue24 = 0;
        intValue25 = 0;
        schNotiType = "";
        stringValue29 = "";
        flag16 = false;
        flag17 = false;
        pendingRemind = null;
        stringValue30 = "";
        // Handler bound to the main looper with an empty handleMessage, so any message posted to
        // it is dropped.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
            }
        };
        // Results of background work, told apart by message code; arg1 holds the saved id
        resultHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                int what = message.what;
                // Read only by the 3000 path. It stays 1 unless AppSettings.remindAddSort is "N",
                // which makes it 2.
                int scrollFlag = 1;
                // Message codes: 1000 and 2000 run the same save path, 3000 ends with a scrollFlag
                // result, and 4000 and 5000 run the same del_success path. Any other code is
                // ignored, so the activity stays open.
                if (what != 1000) {
                    if (what != 2000) {
                        if (what != 3000) {
                            if (what != 4000) {
                                if (what == 5000) {
                                    RemindEditActivity remindEditActivity = RemindEditActivity.this;
                                    StringUtil.showToast(remindEditActivity,
                                            remindEditActivity.getResources().getString(kr.co.cysaria.myremind.R.string.del_success), 0);
                                    // The status bar is refreshed only when at least one status
                                    // notification schedule remains. A failure in the count is
                                    // swallowed so the delete still finishes.
                                    try {
                                        if (RemindEditActivity.this.dbHelper.getStatusNotiSchCount() > 0) {
                                            StringUtil.showStatusBar(RemindEditActivity.this);
                                        }
                                    } catch (Exception e1) {
                                    }
                                    RemindEditActivity activity = RemindEditActivity.this;
                                    // Marks the calendar for update with currentDate only when
                                    // calendarChanged is set and app is non-null.
                                    if (activity.calendarChanged) {
                                        MyRemindApplication app = activity.app;
                                        if (app != null) {
                                            app.isCalendarUpdate = true;
                                            app.calUpdateDate = activity.currentDate;
                                        }
                                    }
                                    activity.widgetUpdate();
                                    Intent intent = new Intent();
                                    // The result is set before finish() so the caller receives
                                    // RESULT_OK. The progress dialog is dismissed after finish()
                                    // is requested.
                                    RemindEditActivity.this.setResult(RESULT_OK, intent);
                                    RemindEditActivity.this.finish();
                                    RemindEditActivity.dismissProgressDialog(RemindEditActivity.this);
                                }
                            } else {
                                // Same steps as the 5000 branch. A change to one branch needs the
                                // same change in the other.
                                RemindEditActivity remindEditActivity = RemindEditActivity.this;
                                StringUtil.showToast(remindEditActivity,
                                        remindEditActivity.getResources().getString(kr.co.cysaria.myremind.R.string.del_success), 0);
                                try {
                                    if (RemindEditActivity.this.dbHelper.getStatusNotiSchCount() > 0) {
                                        StringUtil.showStatusBar(RemindEditActivity.this);
                                    }
                                } catch (Exception e1) {
                                }
                                RemindEditActivity activity = RemindEditActivity.this;
                                if (activity.calendarChanged) {
                                    MyRemindApplication app = activity.app;
                                    if (app != null) {
                                        app.isCalendarUpdate = true;
                                        app.calUpdateDate = activity.currentDate;
                                    }
                                }
                                activity.widgetUpdate();
                                Intent intent = new Intent();
                                RemindEditActivity.this.setResult(RESULT_OK, intent);
                                RemindEditActivity.this.finish();
                                RemindEditActivity.dismissProgressDialog(RemindEditActivity.this);
                            }
                        } else {
                            RemindEditActivity activity = RemindEditActivity.this;
                            int requestFlag = RemindEditActivity.defaultRequestFlag;
                            activity.widgetUpdate();
                            // copiedPhotoPaths is emptied before finishing, so the list does not
                            // outlive a completed 3000 result.
                            RemindEditActivity.this.copiedPhotoPaths.clear();
                            try {
                                if (RemindEditActivity.this.dbHelper.getStatusNotiSchCount() > 0) {
                                    StringUtil.showStatusBar(RemindEditActivity.this);
                                }
                            } catch (Exception e1) {
                            }
                            RemindEditActivity copyActivity = RemindEditActivity.this;
                            // Only a copy asks the app to reload the remind list and the
                            // week calendar. The flags are skipped when app is null.
                            if (copyActivity.isCopy) {
                                MyRemindApplication app = copyActivity.application;
                                if (app != null) {
                                    app.isRemindListReload = true;
                                    app.isWeekCalReload = true;
                                }
                            }
                            AppSettings.getInstance();
                            if (ReminderUtils.nvl(AppSettings.remindAddSort).equals("N")) {
                                scrollFlag = 2;
                            }
                            try {
                                Dialog dialog = RemindEditActivity.this.deleteDialog;
                                if (dialog != null && dialog.isShowing()) {
                                    RemindEditActivity.this.dismissProgress();
                                }
                            } catch (Exception e1) {
                            }
                            try {
                                Dialog dialog = RemindEditActivity.this.confirmDialog;
                                if (dialog != null && dialog.isShowing()) {
                                    RemindEditActivity.dismissProgressDialog(RemindEditActivity.this);
                                }
                            } catch (Exception e1) {
                            }
                            // The caller receives scrollFlag as 1 or 2 together with RESULT_OK.
                            Intent intent = new Intent();
                            intent.putExtra("scrollFlag", scrollFlag);
                            RemindEditActivity.this.setResult(RESULT_OK, intent);
                            RemindEditActivity.this.finish();
                        }
                    } else {
                        // Same steps as the 1000 branch. A change to one branch needs the same
                        // change in the other.
                        int returnedSubId = message.arg1;
                        if (returnedSubId > 0) {
                            RemindEditActivity activity = RemindEditActivity.this;
                            // showSaveToast starts false, so the save_success toast appears only
                            // after other code sets it.
                            if (activity.showSaveToast) {
                                StringUtil.showToast(activity,
                                        activity.getResources().getString(kr.co.cysaria.myremind.R.string.save_success), 0);
                            }
                            try {
                                RemindEditActivity saveActivity = RemindEditActivity.this;
                                saveActivity.saveCalShape(saveActivity.alarmIdx, returnedSubId, saveActivity.schNotiType);
                            } catch (Exception e1) {
                            }
                            RemindEditActivity.this.widgetUpdate();
                            try {
                                Dialog dialog = RemindEditActivity.this.deleteDialog;
                                if (dialog != null && dialog.isShowing()) {
                                    RemindEditActivity.this.dismissProgress();
                                }
                            } catch (Exception e1) {
                            }
                            try {
                                Dialog dialog = RemindEditActivity.this.confirmDialog;
                                if (dialog != null && dialog.isShowing()) {
                                    RemindEditActivity.dismissProgressDialog(RemindEditActivity.this);
                                }
                            } catch (Exception e1) {
                            }
                            if (ReminderUtils.nvl(RemindEditActivity.this.syncFlag).equals("sync")) {
                                RemindEditActivity.this.reset();
                            } else {
                                Intent intent = new Intent();
                                RemindEditActivity.this.setResult(RESULT_OK, intent);
                                RemindEditActivity.this.finish();
                            }
                        } else {
                            RemindEditActivity activity = RemindEditActivity.this;
                            activity.isSaving = false;
                            StringUtil.showToast(activity,
                                    activity.getString(kr.co.cysaria.myremind.R.string.save_fail), 0);
                        }
                    }
                } else {
                    // arg1 is the id returned by the save. Only a value above zero counts as
                    // success; zero or a negative id takes the save_fail branch below.
                    int returnedSubId = message.arg1;
                    if (returnedSubId > 0) {
                        RemindEditActivity activity = RemindEditActivity.this;
                        if (activity.showSaveToast) {
                            StringUtil.showToast(activity,
                                    activity.getResources().getString(kr.co.cysaria.myremind.R.string.save_success), 0);
                        }
                        // Pairs the returned id with the alarmIdx and schNotiType already on the
                        // activity. A failure here is swallowed so the widget update, dialog
                        // dismissal and finish still happen.
                        try {
                            RemindEditActivity saveActivity = RemindEditActivity.this;
                            saveActivity.saveCalShape(saveActivity.alarmIdx, returnedSubId, saveActivity.schNotiType);
                        } catch (Exception e1) {
                        }
                        RemindEditActivity.this.widgetUpdate();
                        try {
                            Dialog dialog = RemindEditActivity.this.deleteDialog;
                            if (dialog != null && dialog.isShowing()) {
                                RemindEditActivity.this.dismissProgress();
                            }
                        } catch (Exception e1) {
                        }
                        // Each dialog is checked and dismissed in its own try, so a failure on one
                        // does not block the other or the finish below.
                        try {
                            Dialog dialog = RemindEditActivity.this.confirmDialog;
                            if (dialog != null && dialog.isShowing()) {
                                RemindEditActivity.dismissProgressDialog(RemindEditActivity.this);
                            }
                        } catch (Exception e1) {
                        }
                        // In "sync" mode the screen is reset and stays open. Otherwise it returns
                        // RESULT_OK (-1) with an empty intent.
                        if (ReminderUtils.nvl(RemindEditActivity.this.syncFlag).equals("sync")) {
                            RemindEditActivity.this.reset();
                        } else {
                            Intent intent = new Intent();
                            RemindEditActivity.this.setResult(RESULT_OK, intent);
                            RemindEditActivity.this.finish();
                        }
                    } else {
                        // isSaving is cleared only on failure, so the user can try again. On
                        // success it stays set, because the activity either finishes or calls
                        // reset().
                        RemindEditActivity activity = RemindEditActivity.this;
                        activity.isSaving = false;
                        StringUtil.showToast(activity,
                                activity.getString(kr.co.cysaria.myremind.R.string.save_fail), 0);
                    }
                }
            }
        };
        backPressListener = new BackPressEditText.OnBackPressListener() {
            @Override
            public void onBackPress() {
            }
        };
    }

    // Shows the loading dialog when the remind has time statuses or spans more than 100 days,
    // then runs the work off the main thread.
    public static void checkAndLoadTimeStatus(RemindEditActivity activity) {
        // dbHelper must be set before this is called; this line is outside any try. A null
        // remindItem only skips the span check below, because that check sits inside a try.
        ArrayList<ScheduleEvent> timeStatus = activity.dbHelper.getTimeStatus(activity.menuMode);
        // Stops at the first entry whose data3 or data6 is non-empty. An empty list leaves
        // hasTimeStatus as it was.
        for (int i = 0; i < timeStatus.size(); i++) {
            if (!ReminderUtils.nvl(timeStatus.get(i).data3).equals("")) {
                // This method only ever sets the flag to true. Once set, every later call shows
                // the loading dialog.
                activity.hasTimeStatus = true;
                break;
            }
            if (!ReminderUtils.nvl(timeStatus.get(i).data6).equals("")) {
                activity.hasTimeStatus = true;
                break;
            }
        }
        // Any open progress dialog is dismissed first, so only the loading dialog is on screen.
        // Dialogs are shown here, so this method must run on the main thread.
        if (activity.hasTimeStatus) {
            activity.dismissProgress();
            activity.showLoadingDialog();
        } else {
            try {
                // DAY_YEAR and DAY events never get the span check. For other events, a span from
                // oriEventStartDate to oriEventEndDate above 100 shows the dialog: 150 shows it,
                // exactly 100 does not. A date that cannot be handled throws into the catch, and
                // the load still starts without a dialog.
                if (!ReminderUtils.nvl(activity.remindItem.eventFlag).equals("DAY_YEAR")
                        && !ReminderUtils.nvl(activity.remindItem.eventFlag).equals("DAY")
                        && StringUtil.calDateBetweenAandB(ReminderUtils.nvl(activity.remindItem.oriEventStartDate),
                        ReminderUtils.nvl(activity.remindItem.oriEventEndDate)) > 100L) {
                    activity.dismissProgress();
                    activity.showLoadingDialog();
                }
            } catch (Exception e1) {
            }
        }
        try {
            // The callable runs on the io scheduler, and both consumers run on the main thread.
            // Errors from the work go to RemindEditErrorHandler2. Only an exception thrown while
            // subscribing is swallowed here. The Disposable is kept on the activity.
            activity.disposable = Observable.fromCallable(new RemindSaveTask(activity)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RemindEditMessageListener(activity), new RemindEditErrorHandler2(activity));
        } catch (Exception e1) {
        }
    }


    public LinearLayout colorHintLayout;
    public RelativeLayout memoTab;
    public TextView dateText;
    public LinearLayout dateLayout;
    public TextView dateHintText;
    public LinearLayout categoryLayout;
    public BackPressEditText contentEdit;
    public LinearLayout checkListLayout;
    public LinearLayout checkItemContainer;
    public EditText commentEdit;
    public TextView addButton;
    public TextView statusText;
    public TextView ddayTitleText;
    public LinearLayout checkBoxContainer;
    public TextView groupNameText;
    public GroupItem currentGroup;
    public RelativeLayout timeTrackerLayout;
    public RelativeLayout ddayLayout;
    public LinearLayout attachLayout;
    public TextView checkCountText;
    public TextView ddayTypeText;
    public RelativeLayout headerLayout;
    public ImageView colorImage;
    public MyRemindApplication app42;
    public TextView titleText;
    public LinearLayout alarmLayout3;
    public TextView colorText;

    //그룹 정보
    public int groupIdx = 0;
    public String groupName = "";
    public String groupColor = "";
    public String groupTextColor = "";


    public String location = "";
    public String data2 = "";
    public String lat = "";
    public String lon = "";

    public boolean hasPhotoChange = false;
    /**
     * 0 means a new item and takes the insert branch of the save handler. Any other value is
     * written as the item's schIdx and keys its check items, photos and status notification.
     */
    public int menuMode = 0;
    public boolean groupChanged = false;
    public boolean photoChanged = false;
    public String content = "";
    public String comment = "";
    public int groupIdx3 = 0;
    /**
     * Non-zero makes a memo update with no check rows on screen delete the stored check items.
     */
    public int checkBoxCount = 0;
    public String checkItemsText = "";
    /** Next delete tag for a check row; never reused, so no two rows on screen share one. */
    public int checkRowTag = 0;


    public String oriEndDate = "";


    /**
     * 1 shows calendar_check in the menu; any other value shows calendar_checkoff.
     */
    public int calYn = 1;
    /**
     * "1" forces the off icons for both reminder toggles in the menu, whatever calYn holds.
     */
    public String data10 = "";

    public boolean checkBoxChanged = false;

    public String eventStartDate = "";
    public String eventEndDate = "";
    public int hintColor2;
    public int counter;
    public boolean hasTimeStatus;
    public boolean checkListVisible;

    /**
     * Runs only on the main thread, because it reads the edit views and can finish the activity.
     * It copies the edited fields into remindItem, writes them, and does the follow-up work only
     * when updateRemind reports exactly one row.
     */
    public static void updateRemind(RemindEditActivity activity, String ignored) {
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
                            item.regDate = StringUtil.dtCurrent();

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
                item.regDate = StringUtil.dtCurrent();

                activity.dbHelper.setPhoto(item);
            }

            // This compares the stored start date with the edited one. It only works because the
            // ONE_DAY branch above left remindItem's dates untouched.
            if(ReminderUtils.nvl(activity.remindItem.eventFlag).equals("ONE_DAY") &&
                    !ReminderUtils.nvl(activity.remindItem.eventStartDate).equals(ReminderUtils.nvl(activity.eventStartDate))){ //timeTracker && 일자가 바뀌었을때

                if(!ReminderUtils.nvl(activity.remindItem.data3).equals("") || !ReminderUtils.nvl(activity.remindItem.data6).equals("")){
                    TargetTimeCalculator.timeTrackerIdxUpdate_ONEDAY(activity.dbHelper, activity.remindItem, activity.eventStartDate);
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
                StringUtil.showStatusBar(activity);
            }

            if(activity.showSaveToast){     StringUtil.showToast(activity, activity.getResources().getString(R.string.save_success), Toast.LENGTH_SHORT);      }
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
            StringUtil.showToast(activity, activity.getString(R.string.save_fail), Toast.LENGTH_SHORT);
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

        StringUtil.showToast(activity, activity.getString(R.string.remind_check_update_msg), Toast.LENGTH_SHORT);
        // Unlike saveRemind, this counts status notifications for all schedules, not just this
        // one.
        if(activity.dbHelper.getStatusNotiSchCount() > 0){       StringUtil.showStatusBar(activity); }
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
    public static void loadTimeStatus(RemindEditActivity activity) {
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
                        && StringUtil.calDateBetweenAandB(ReminderUtils.nvl(activity.remindItem.oriEventStartDate),
                        ReminderUtils.nvl(activity.remindItem.oriEventEndDate)) > 100L){
                    activity.dismissProgress();
                    activity.showLoadingDialog();
                }
            }catch (Exception e){}
        }

        try{
            // The save callable runs on the io scheduler, and results and errors are delivered on
            // the main thread. The disposable is kept on the activity.
            activity.disposable = Observable.fromCallable(new RemindEditSaveTask(activity)).subscribeOn(Schedulers.io())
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
            StringUtil.alarmCancel(this, oriItems.get(i).idx);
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
                    item.regDate = StringUtil.dtCurrent();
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

                            dSDate = year + "-" + StringUtil.dateNotiFormat(month) + "-" + StringUtil.dateNotiFormat(day);
                            dSTime = StringUtil.dateNotiFormat(hour) + ":" + StringUtil.dateNotiFormat(minute);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    item.alarmDate = dSDate;
                    item.alarmTime = dSTime;
                    item.regDate = StringUtil.dtCurrent();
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

                            dSDate = year + "-" + StringUtil.dateNotiFormat(month) + "-" + StringUtil.dateNotiFormat(day);
                            dSTime = StringUtil.dateNotiFormat(hour) + ":" + StringUtil.dateNotiFormat(minute);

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
                        item2.regDate = StringUtil.dtCurrent();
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
                    Date today = formatter.parse(StringUtil.dtCurrent());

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

/**
 * Edit screen for three kinds of item, chosen by editType: "REMIND", "MEMO" and "DDAY". A menuMode
 * of 0 takes the insert path on save. Any other value edits a stored item and is used as its
 * schIdx and as the key of its check items and photos.
 */
    public LinearLayout remindTabIndicator;
    public RelativeLayout memoTabButton;
    public TextView memoTabText;
    public RelativeLayout guideButton;
    public LinearLayout memoTabIndicator;
    public RelativeLayout ddayTabButton;
    public LinearLayout remindOptionLayout;
    public TextView ddayTabText;
    public LinearLayout ddayTabIndicator;
    public LinearLayout nameFilterLayout;
    public LinearLayout commentLayout;
    public int ddayYear;
    public LinearLayout nameListLayout;
    /**
     * The 0-based month, as Calendar and DatePicker use it.
     */
    public int ddayMonth;
    public RelativeLayout commentDeleteButton;
    public int ddayDay;
    public TextView nameFilterCloseButton;
    public LinearLayout nameFilterRemindLayout;
    public TextView locationText;
    public RelativeLayout locationDeleteButton;
    public TextView groupText;
    public RelativeLayout repeatButton;
    public RelativeLayout commentAddButton;
    public RelativeLayout addCheckButton;
    public TextView repeatTypeText;
    public RelativeLayout ddayAutoButton;
    public TextView repeatDateText;
    public RelativeLayout saveTextButton;
    public LinearLayout groupLayout;
    public TextView repeatTimeText;
    public LinearLayout linkSection;
    public LinearLayout checkBoxSection;
    public LinearLayout photoSection;
    public LinearLayout locationRow;
    public RelativeLayout linkDeleteButton;
    public LinearLayout repeatInfoLayout;
    public LinearLayout ddayDateLayout;
    public LinearLayout linkRow;
    public TextView linkText;
    public LinearLayout commentSection;
    public RelativeLayout timeTrackerButton;
    public LinearLayout checkBoxFooter;
    public ImageView timeTrackerImage;
    public TextView timeTrackerText;
    public LinearLayout locationSection;
    public TextView timeTrackerTimeText;
    public LinearLayout habitDetailLayout;
    public LinearLayout ddayDateSection;
    public LinearLayout habitExtensionLayout;
    public RelativeLayout backButton;
    public RelativeLayout menuButton;
    public LinearLayout statusLayout;
    public ImageView statusImage;
    public TextView infoText;
    public RelativeLayout saveButton;
    public LinearLayout topLayout;
    public RelativeLayout deleteButton;
    public RelativeLayout remindTabButton;
    public TextView remindTabText;
    public RelativeLayout lockButton;
    /**
     * The year, month and day joined by "-", or empty until a date is picked. A D-day cannot be
     * saved while it is empty.
     */
    public String ddayDate = "";
    /**
     * 0 marks an item not stored yet. Its check rows cannot be toggled, and sub-screens receive
     * isInsert instead of an id.
     */
    public int itemIdx = 0;
    public ArrayList<String> checkItemList = new ArrayList<>();
    public ArrayList<String> photoPaths = new ArrayList<>();
    public String eventFlag = "";
    public String extraText = "";
    public int extraCount = 0;
    public String oriStartDate = "";
    public String actName = "";
    public String dateFormatType = "";
    /**
     * Color int for the column header labels and the hour labels of the grid. At the default of 0
     * the labels are fully transparent, because an int color of 0 has zero alpha.
     */
    public int textColor = 0;
    public int hintColor = 0;
    public int accentColor = 0;
    public int bgIconType = 0;
    /**
     * Index at which the next check row is inserted; 0 appends. A touch on a row moves it to just
     * after that row.
     */
    public int checkItemCount = 0;
    //D-day 반복...
    public String ddayStartFlag = "";
    public String ddayStartDate = "";
    public String dayCount = "";
    /**
     * When true, updateTimeLines shows only the planTime summary and skips the remindItem tracker
     * and plan labels.
     */
    public boolean isPlanMode = false;
    /**
     * 0 makes any editor action on the title trigger a save.
     */
    public int enterKeyNextLine = 0;
    public boolean attachLayoutHidden = false;
    public String bgColorValue = "";
    public boolean isRepeat = false;
    /**
     * updateTimeLines sets this to the number of minutes in photoItem1 marked for itemIdx. It is
     * reset only when photoItem1 is non-null, so a null argument leaves the previous count in
     * place.
     */
    public int planSum = 0;
    public boolean isHabitExtension;
    public boolean habitMoveBlocked;
    public boolean isTimePlanAdd;
    public String lockPwd;
    public String hint;
    public boolean isHabitViewDetail;
    public int repeatValue;
    public int oriRepeatValue;
    public int dateFormatOption;
    /**
     * Both this and nameFilterUse must be true before title suggestions are looked up.
     */
    public boolean nameFilterActive;
    public boolean nameFilterUse;
    /**
     * Compared with eventWeek on WEEK items. A difference hides the one-day update choice.
     */
    public String lastWeekValue;

    /**
     * Wires every listener on the edit screen. All view fields must be assigned before this runs,
     * since they are dereferenced here. dbHelper and handler must be assigned before any listener
     * fires.
     */
    public final void setClickListeners() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
            }
        });

        contentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkItemContainer.removeAllViews();
                    addButton.setVisibility(View.GONE);
                    checkListLayout.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // previousText is captured before each change so the change can be rolled back when the
        // title grows past two lines.
        contentEdit.addTextChangedListener(new TextWatcher() {
            private String previousText = "";

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                previousText = s.toString();
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                final ArrayList<String> titleNameFilter;

                // Any edit resets the hint color that an empty-title save turns to errorNotiColor.
                contentEdit.setHintTextColor(hintColor2);
                if (!checkListVisible) return;
                if (!filterEnabled) return;

                try {
                    // Empty text hides the suggestion list without a lookup.
                    if (s.toString().length() > 0) {
                        // Suggestions are looked up on every change, for the current text and the
                        // current editType.
                        titleNameFilter = dbHelper.getTitleNameFilter(s.toString(), nvl(editType));
                        // The rows are rebuilt from scratch each time. Both branches clear the
                        // list first, so rows from an earlier lookup never remain.
                        if (titleNameFilter.size() > 0) {
                            checkItemContainer.removeAllViews();
                            addButton.setVisibility(View.VISIBLE);
                            checkListLayout.setVisibility(View.VISIBLE);
                        } else {
                            checkItemContainer.removeAllViews();
                            addButton.setVisibility(View.GONE);
                            checkListLayout.setVisibility(View.GONE);
                        }

                        // The REMIND-only part of the suggestion panel follows editType on every
                        // change.
                        if (nvl(editType).equals("REMIND")) {
                            nameFilterTopLayout.setVisibility(View.VISIBLE);
                        } else {
                            nameFilterTopLayout.setVisibility(View.GONE);
                        }

                        for (int i = 0; i < titleNameFilter.size(); i++) {
                            View view = getLayoutInflater().inflate(R.layout.name_filter_item, null);
                            final TextView nameText = (TextView) view.findViewById(R.id.tv_name);
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_name);
                            final ImageView deleteIcon = (ImageView) view.findViewById(R.id.iv_del);
                            RelativeLayout deleteLayout = (RelativeLayout) view.findViewById(R.id.rl_del);
                            nameText.setTextColor(textColor);

                            // bgIconType 0 picks the *_w drawables and any other value the plain
                            // ones. The check rows use the same rule.
                            if (bgIconType == 0) {
                                deleteIcon.setImageResource(R.drawable.delete2_w);
                            } else {
                                deleteIcon.setImageResource(R.drawable.delete2);
                            }

                            nameText.setText(titleNameFilter.get(i));
                            // The index is captured final so both click handlers of this row see
                            // the position it was built at.
                            final int position = i;
                            nameText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // setText fires this same watcher synchronously, and that call
                                    // can rebuild and show the suggestion list for the chosen
                                    // title. The three hide calls below must stay after setText,
                                    // or the list reopens right after a suggestion is picked.
                                    contentEdit.setText(titleNameFilter.get(position));
                                    checkItemContainer.removeAllViews();
                                    addButton.setVisibility(View.GONE);
                                    checkListLayout.setVisibility(View.GONE);
                                }
                            });

                            deleteLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Removes the stored suggestion for this editType and then its
                                    // row. Failing to remove the row is ignored, and the stored
                                    // entry stays deleted.
                                    dbHelper.deleteNameFilter(nvl(editType), nvl(titleNameFilter.get(position)));
                                    try {
                                        checkItemContainer.removeViewAt(position);
                                    } catch (Exception e1) {
                                    }
                                }
                            });
                            checkItemContainer.addView(view);
                        }

                    } else {
                        checkItemContainer.removeAllViews();
                        addButton.setVisibility(View.GONE);
                        checkListLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }

                // The title may span at most two lines
                try {
                    if (contentEdit.getLineCount() > 2) {
                        // Restoring the text re-enters this watcher with the earlier value. The
                        // cursor is then put back at the end.
                        contentEdit.setText(previousText);
                        contentEdit.setSelection(contentEdit.length());
                        StringUtil.showToast(RemindEditActivity.this, getString(R.string.title_line_over), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                }
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Closing only acts when rows are shown, so a second tap is harmless.
                    if (checkItemContainer != null && checkItemContainer.getChildCount() > 0) {
                        checkItemContainer.removeAllViews();
                        addButton.setVisibility(View.GONE);
                        checkListLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e1) {
                }
            }
        });

        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                Intent intent = new Intent(RemindEditActivity.this, EditGuideActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an instance already on the stack and closes
                // everything above it, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        lockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                Intent intent = new Intent(RemindEditActivity.this, PwdEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("lockPwd", lockPwd);
                intent.putExtra("lockHint", hint);
                // Sends the current lockPwd and hint, and the result comes back under request code
                // 1300. For memos both values are stored as data7 and data8.
                startActivityForResult(intent, 1300);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        habitCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                Intent intent = new Intent(RemindEditActivity.this, RemindRepeatEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The same screen and request code (700) as dateSelectButton, with isHabitExtension
                // set. planSum is sent only for stored items.
                intent.putExtra("remindItem", remindItem);
                intent.putExtra("currentDate", currentDate);
                intent.putExtra("isHabitExtension", true);
                if (itemIdx > 0) {
                    intent.putExtra("planSum", planSum);
                }
                startActivityForResult(intent, 700);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        habitImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The blocked toast takes precedence. Unsaved items (itemIdx 0) then ignore the
                // tap silently, and nothing is sent when remindItem is null.
                if (isHabitDetail) {
                    StringUtil.showToast(RemindEditActivity.this, getResources().getString(R.string.habit_cannot_move_detail), Toast.LENGTH_SHORT);
                    return;
                }
                if (itemIdx == 0) {
                    return;
                }

                if (remindItem != null) {
                    Intent intent = new Intent(RemindEditActivity.this, HabitDetailActivity.class);
                    intent.putExtra("currentDate", currentDate);
                    intent.putExtra("startDate", nvl(remindItem.habitStartDate));
                    // schIdx here is menuMode, the key of the stored item.
                    intent.putExtra("schIdx", menuMode);
                    intent.putExtra("habitBgColor", nvl(remindItem.data5));
                    intent.putExtra("content", nvl(remindItem.content));
                    intent.putExtra("type", nvl(remindItem.data11));
                    intent.putExtra("isHabitViewDetail", isHabitViewDetail);
                    startActivityForResult(intent, 1200);
                }
            }
        });

        timeTrackerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                Intent intent = new Intent(RemindEditActivity.this, TimeTrackerActivity.class);
                intent.putExtra("date", currentDate);
                intent.putExtra("idx", itemIdx);
                intent.putExtra("schIdx", menuMode);
                intent.putExtra("isRepeat", isRepeat);
                // New items send isInsert and the draft planItemInput instead of a stored id. The
                // result comes back under request code 1100.
                if (itemIdx == 0) {
                    intent.putExtra("isInsert", true);
                    intent.putExtra("planItemInputTmp", planItemInput);
                }
                startActivityForResult(intent, 1100);
            }
        });

        habitTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three tracker views forward to timeTrackerLayout, so its handler stays the
                // only place that builds this intent.
                timeTrackerLayout.performClick();
            }
        });

        habitTimeText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeTrackerLayout.performClick();
            }
        });

        itemBarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeTrackerLayout.performClick();
            }
        });

        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                TextView title = (TextView) layout.findViewById(R.id.tv_title);
                TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);

                try {
                    // The cast assumes the ll_body background is a GradientDrawable. Otherwise the
                    // ClassCastException is swallowed and the box keeps its own color.
                    GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                    gradientDrawable.setColor(Color.parseColor("#ffffff"));
                } catch (Exception e) {
                }

                ReminderUtils.setFontType(RemindEditActivity.this, title);
                ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                ReminderUtils.setFontType(RemindEditActivity.this, btn4);

                AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                builder.setView(layout);
                actionDialog = builder.create();
                actionDialog.show();

                // Asks for the soft keyboard to stay shown while the dialog has focus.
                actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                try {
                    // The transparent background is set before requestFeature in this try. It
                    // therefore still takes effect if requestFeature throws into the empty catch.
                    // The same order is used in every dialog built in this method.
                    actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                } catch (Exception e) {
                }

                title.setText(R.string.status_update_msg);
                if (nvl(editType).equals("REMIND")) {
                    // REMIND mode needs a non-null remindItem here, since checkYn is read without
                    // a check. The codes written are 0 (normal), 1 (finish) and 2 (defer),
                    // matching the button labels. Each state offers the states the item is not in.
                    // checkYn 3 offers all three but no next-defer. Any other value leaves the
                    // buttons with the layout's text and no listeners.
                    int checkYn = remindItem.checkYn;
                    if (checkYn == 0) {
                        btn1.setText(R.string.remind_finish);
                        btn2.setText(R.string.remind_defer);
                        btn3.setText(R.string.remind_next_defer2);
                        btn4.setText(R.string.cancel);
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // SECTION reminders are updated by remindItem.schIdx through
                                // setRemindSectionCheck, and all others by itemIdx. The current
                                // time from dtCurrent is stored with the new state.
                                if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                    dbHelper.setRemindSectionCheck(remindItem.schIdx, 1, dtCurrent());
                                } else {
                                    dbHelper.setRemindCheck(itemIdx, 1, dtCurrent());
                                }
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        });
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                    dbHelper.setRemindSectionCheck(remindItem.schIdx, 2, dtCurrent());
                                } else {
                                    dbHelper.setRemindCheck(itemIdx, 2, dtCurrent());
                                }
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        });
                        btn3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Next defer opens its own screen without a result. Only the
                                // dialog closes, and this screen stays open.
                                Intent intent = new Intent(RemindEditActivity.this, NextDeferActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("remindItem", remindItem);
                                intent.putExtra("date", currentDate);
                                intent.putExtra("schNotiType", nvl(schNotiType));
                                startActivity(intent);
                                actionDialog.dismiss();
                            }
                        });
                        btn4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                actionDialog.dismiss();
                            }
                        });
                    } else if (checkYn == 1) {
                        btn1.setText(R.string.remind_normal);
                        btn2.setText(R.string.remind_defer);
                        btn3.setText(R.string.remind_next_defer2);
                        btn4.setText(R.string.cancel);
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                    dbHelper.setRemindSectionCheck(remindItem.schIdx, 0, dtCurrent());
                                } else {
                                    dbHelper.setRemindCheck(itemIdx, 0, dtCurrent());
                                }
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        });
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                    dbHelper.setRemindSectionCheck(remindItem.schIdx, 2, dtCurrent());
                                } else {
                                    dbHelper.setRemindCheck(itemIdx, 2, dtCurrent());
                                }
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        });
                        btn3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(RemindEditActivity.this, NextDeferActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("remindItem", remindItem);
                                intent.putExtra("date", currentDate);
                                intent.putExtra("schNotiType", nvl(schNotiType));
                                startActivity(intent);
                                actionDialog.dismiss();
                            }
                        });
                        btn4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                actionDialog.dismiss();
                            }
                        });
                    } else if (checkYn == 2) {
                        btn1.setText(R.string.remind_finish);
                        btn2.setText(R.string.remind_normal);
                        btn3.setText(R.string.remind_next_defer2);
                        btn4.setText(R.string.cancel);
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                    dbHelper.setRemindSectionCheck(remindItem.schIdx, 1, dtCurrent());
                                } else {
                                    dbHelper.setRemindCheck(itemIdx, 1, dtCurrent());
                                }
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        });
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                    dbHelper.setRemindSectionCheck(remindItem.schIdx, 0, dtCurrent());
                                } else {
                                    dbHelper.setRemindCheck(itemIdx, 0, dtCurrent());
                                }
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        });
                        btn3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(RemindEditActivity.this, NextDeferActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("remindItem", remindItem);
                                intent.putExtra("date", currentDate);
                                intent.putExtra("schNotiType", nvl(schNotiType));
                                startActivity(intent);
                                actionDialog.dismiss();
                            }
                        });
                        btn4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                actionDialog.dismiss();
                            }
                        });
                    } else if (checkYn == 3) {
                        btn1.setText(R.string.remind_finish);
                        btn2.setText(R.string.remind_defer);
                        btn3.setText(R.string.remind_normal);
                        btn4.setText(R.string.cancel);
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                    dbHelper.setRemindSectionCheck(remindItem.schIdx, 1, dtCurrent());
                                } else {
                                    dbHelper.setRemindCheck(itemIdx, 1, dtCurrent());
                                }
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        });
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                    dbHelper.setRemindSectionCheck(remindItem.schIdx, 2, dtCurrent());
                                } else {
                                    dbHelper.setRemindCheck(itemIdx, 2, dtCurrent());
                                }
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        });
                        btn3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                    dbHelper.setRemindSectionCheck(remindItem.schIdx, 0, dtCurrent());
                                } else {
                                    dbHelper.setRemindCheck(itemIdx, 0, dtCurrent());
                                }
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        });
                        btn4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                actionDialog.dismiss();
                            }
                        });
                    }
                } else {
                    btn1.setText(R.string.pin_on);
                    btn2.setText(R.string.pin_off);
                    btn3.setText(R.string.cancel);
                    btn4.setVisibility(View.GONE);
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Pins are stored as "Y" or "N" by remindItem.idx. With a null
                            // remindItem the tap does nothing and the dialog stays open.
                            if (remindItem != null) {
                                dbHelper.setPin(remindItem.idx, "Y");
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        }
                    });

                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (remindItem != null) {
                                dbHelper.setPin(remindItem.idx, "N");
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        }
                    });

                    btn3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            actionDialog.dismiss();
                        }
                    });
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                // With showSaveToast set, back opens MainActivity with isNotiHome and finishes
                // without a transition animation. Otherwise confirmExit decides.
                if (showSaveToast) {
                    Intent intent = new Intent(RemindEditActivity.this, MainActivity.class);
                    intent.putExtra("isNotiHome", true);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    confirmExit();
                }
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                hideKeyboard();
                hideKeyboard();
                // Picks one of three delete dialogs. remindItem must be non-null, since eventFlag
                // is read before any null check.
                if (nvl(editType).equals("REMIND")) {
                    boolean repeatFlag = false;
                    // WEEK, DAY, DAY_YEAR and DATE are the repeating kinds. The same set decides
                    // which update dialogs the save button offers.
                    if (nvl(remindItem.eventFlag).equals("WEEK") || nvl(remindItem.eventFlag).equals("DAY") || nvl(remindItem.eventFlag).equals("DAY_YEAR") || nvl(remindItem.eventFlag).equals("DATE")) {
                        repeatFlag = true;
                    } else {
                        repeatFlag = false;
                    }
                    // A repeating item with data3 or data6 set gets the first three-way dialog,
                    // and the return keeps the second one from opening as well. A repeating item
                    // without them reaches the second dialog below. A non-repeating item gets a
                    // plain confirm.
                    if (repeatFlag) {
                        boolean infoFlag = false;
                        // Any exception here leaves infoFlag false, which sends the item to the
                        // second dialog.
                        try {
                            if (remindItem != null) {
                                if (!nvl(remindItem.data3).equals("")) {
                                    infoFlag = true;
                                } else if (!nvl(remindItem.data6).equals("")) {
                                    infoFlag = true;
                                }
                            }
                        } catch (Exception e) {
                        }
                        if (infoFlag) {
                            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                            TextView title = (TextView) layout.findViewById(R.id.tv_title);
                            TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                            TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                            TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                            TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                            LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                            try {
                                GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                                gradientDrawable.setColor(Color.parseColor("#ffffff"));
                            } catch (Exception e) {
                            }
                            ReminderUtils.setFontType(RemindEditActivity.this, title);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn4);
                            AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                            builder.setView(layout);
                            actionDialog = builder.create();
                            actionDialog.show();
                            actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                            try {
                                actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                            } catch (Exception e) {
                            }
                            title.setText(R.string.sch_delete_msg);
                            btn1.setText(R.string.sch_delete);
                            btn2.setText(R.string.sch_next_delete);
                            btn3.setText(R.string.sch_all_delete);
                            btn4.setText(R.string.cancel);
                            btn1.setOnClickListener(new RemindDeleteListener2(RemindEditActivity.this));
                            btn2.setOnClickListener(new RemindDeleteClickListener(RemindEditActivity.this));
                            btn3.setOnClickListener(new RemindDeleteClickListener2(RemindEditActivity.this));
                            btn4.setOnClickListener(new RemindEditDismissClickListener(RemindEditActivity.this));
                            return;
                        }
                    }
                    if (repeatFlag) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                        TextView title = (TextView) layout.findViewById(R.id.tv_title);
                        TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                        TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                        TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                        TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                        LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                        try {
                            GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                            gradientDrawable.setColor(Color.parseColor("#ffffff"));
                        } catch (Exception e) {
                        }
                        ReminderUtils.setFontType(RemindEditActivity.this, title);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn4);
                        AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                        builder.setView(layout);
                        actionDialog = builder.create();
                        actionDialog.show();
                        actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        try {
                            actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                        } catch (Exception e) {
                        }
                        title.setText(R.string.sch_delete_msg);
                        btn1.setText(R.string.sch_delete);
                        btn2.setText(R.string.sch_next_delete);
                        btn3.setText(R.string.sch_all_delete);
                        btn4.setText(R.string.cancel);
                        btn1.setOnClickListener(new RemindDeleteListener3(RemindEditActivity.this));
                        btn2.setOnClickListener(new RemindDeleteClickListener3(RemindEditActivity.this));
                        btn3.setOnClickListener(new RemindDeleteListener4(RemindEditActivity.this));
                        btn4.setOnClickListener(new RemindEditCancelListener(RemindEditActivity.this));
                    } else {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                        TextView title = (TextView) layout.findViewById(R.id.tv_title);
                        TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                        TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                        TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                        TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                        LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                        try {
                            GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                            gradientDrawable.setColor(Color.parseColor("#ffffff"));
                        } catch (Exception e) {
                        }
                        ReminderUtils.setFontType(RemindEditActivity.this, title);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn4);
                        AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                        builder.setView(layout);
                        actionDialog = builder.create();
                        actionDialog.show();
                        actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        try {
                            actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                        } catch (Exception e) {
                        }
                        title.setText(R.string.del_msg);
                        btn1.setText(R.string.ok);
                        btn2.setText(R.string.cancel);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                        btn1.setOnClickListener(new RemindDeleteClickListener4(RemindEditActivity.this));
                        btn2.setOnClickListener(new RemindEditDismissListener(RemindEditActivity.this));
                    }
                } else if (nvl(editType).equals("MEMO")) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                    TextView title = (TextView) layout.findViewById(R.id.tv_title);
                    TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                    TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                    TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                    TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                    LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                    try {
                        GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                        gradientDrawable.setColor(Color.parseColor("#ffffff"));
                    } catch (Exception e) {
                    }

                    ReminderUtils.setFontType(RemindEditActivity.this, title);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn4);
                    AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                    builder.setView(layout);
                    actionDialog = builder.create();
                    actionDialog.show();
                    actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    try {
                        actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    } catch (Exception e) {
                    }
                    title.setText(R.string.del_msg);
                    btn1.setText(R.string.ok);
                    btn2.setText(R.string.cancel);
                    btn3.setVisibility(View.GONE);
                    btn4.setVisibility(View.GONE);
                    btn1.setOnClickListener(new RemindDeleteClickListener5(RemindEditActivity.this));
                    btn2.setOnClickListener(new RemindEditDismissClickListener2(RemindEditActivity.this));
                } else if (nvl(editType).equals("DDAY")) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                    TextView title = (TextView) layout.findViewById(R.id.tv_title);
                    TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                    TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                    TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                    TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                    LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                    try {
                        GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                        gradientDrawable.setColor(Color.parseColor("#ffffff"));
                    } catch (Exception e) {
                    }

                    ReminderUtils.setFontType(RemindEditActivity.this, title);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn4);
                    AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                    builder.setView(layout);
                    actionDialog = builder.create();
                    actionDialog.show();
                    actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    try {
                        actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    } catch (Exception e) {
                    }
                    title.setText(R.string.del_msg);
                    btn1.setText(R.string.ok);
                    btn2.setText(R.string.cancel);
                    btn3.setVisibility(View.GONE);
                    btn4.setVisibility(View.GONE);
                    btn1.setOnClickListener(new RemindEditDeleteListener(RemindEditActivity.this));
                    btn2.setOnClickListener(new RemindEditDismissClickListener3(RemindEditActivity.this));
                }
            }
        });

        menuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                hideKeyboard();
                // A second tap on the menu closes the open popup instead of opening another.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    Point p = new Point();
                    p.x = location[0];
                    p.y = location[1];
                    Context context = getApplicationContext();
                    Locale locale = context.getResources().getConfiguration().getLocales().get(0);
                    String country = locale.getCountry().toLowerCase();
                    String language = locale.getLanguage();
                    LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View inflatedView = layoutInflater.inflate(R.layout.popup_menu, null);
                    final LinearLayout photoLayout = inflatedView.findViewById(R.id.ll_photo);
                    final LinearLayout photoLayout2 = inflatedView.findViewById(R.id.ll_camera);
                    final LinearLayout locationLayout2 = inflatedView.findViewById(R.id.ll_location);
                    final LinearLayout copyLayout = inflatedView.findViewById(R.id.ll_copy);
                    final LinearLayout linkLayout = inflatedView.findViewById(R.id.ll_link);
                    final LinearLayout notiToggleLayout = inflatedView.findViewById(R.id.ll_cal_noti);
                    final LinearLayout shareLayout = inflatedView.findViewById(R.id.ll_share);
                    final LinearLayout listNotiLayout = inflatedView.findViewById(R.id.ll_list_noti);
                    final LinearLayout adSpaceLayout = inflatedView.findViewById(R.id.ll_ad_space);

                    final ImageView photoImg = inflatedView.findViewById(R.id.iv_photo);
                    final ImageView photoImg2 = inflatedView.findViewById(R.id.iv_camera);
                    final ImageView locationImg2 = inflatedView.findViewById(R.id.iv_location);
                    final ImageView copyImg = inflatedView.findViewById(R.id.iv_copy);
                    final ImageView linkImg = inflatedView.findViewById(R.id.iv_link);
                    final ImageView notiToggleImg = inflatedView.findViewById(R.id.iv_cal_noti);
                    final ImageView shareImg = inflatedView.findViewById(R.id.iv_share);
                    final ImageView listNotiImg = inflatedView.findViewById(R.id.iv_list_noti);

                    final TextView photoText = inflatedView.findViewById(R.id.tv_photo);
                    final TextView photoText2 = inflatedView.findViewById(R.id.tv_camera);
                    final TextView locationText2 = inflatedView.findViewById(R.id.tv_location);
                    final TextView copyText = inflatedView.findViewById(R.id.tv_copy);
                    final TextView linkText = inflatedView.findViewById(R.id.tv_link);
                    final TextView notiToggleText = inflatedView.findViewById(R.id.tv_cal_noti);
                    final TextView shareText = inflatedView.findViewById(R.id.tv_share);
                    final TextView listNotiText = inflatedView.findViewById(R.id.tv_list_noti);

                    ReminderUtils.setFontType(RemindEditActivity.this, photoText);
                    ReminderUtils.setFontType(RemindEditActivity.this, photoText2);
                    ReminderUtils.setFontType(RemindEditActivity.this, locationText2);
                    ReminderUtils.setFontType(RemindEditActivity.this, copyText);
                    ReminderUtils.setFontType(RemindEditActivity.this, linkText);
                    ReminderUtils.setFontType(RemindEditActivity.this, notiToggleText);
                    ReminderUtils.setFontType(RemindEditActivity.this, shareText);
                    ReminderUtils.setFontType(RemindEditActivity.this, listNotiText);

                    // The share entry is always hidden. The idx check below only repeats that for
                    // unsaved items.
                    shareLayout.setVisibility(View.GONE);

                    if (isPaid) {
                        adSpaceLayout.setVisibility(View.GONE);
                    } else {
                        adSpaceLayout.setVisibility(View.VISIBLE);
                    }

                    if (isCopy) {
                        copyLayout.setVisibility(View.GONE);
                    }

                    // Unsaved items (null remindItem or idx <= 0) cannot be copied, and a copy
                    // never shows the copy entry.
                    try {
                        if (remindItem == null || remindItem.idx <= 0) {
                            copyLayout.setVisibility(View.GONE);
                        }

                        if (remindItem == null || remindItem.idx <= 0) {
                            shareLayout.setVisibility(View.GONE);
                        }

                        // For a stored item, its own menu decides whether the two reminder toggles
                        // appear. For a new item, the current editType decides.
                        if (remindItem != null && remindItem.idx > 0) {
                            if (!nvl(remindItem.menu).equals("REMIND")) {
                                notiToggleLayout.setVisibility(View.GONE);
                                listNotiLayout.setVisibility(View.GONE);
                            }
                        } else {
                            if (!nvl(editType).equals("REMIND")) {
                                notiToggleLayout.setVisibility(View.GONE);
                                listNotiLayout.setVisibility(View.GONE);
                            }
                        }

                        if (remindItem != null && remindItem.idx > 0) {
                            if (nvl(remindItem.menu).equals("REMIND")) {
                                if (calYn == 1) {
                                    notiToggleImg.setImageResource(R.drawable.calendar_check);
                                } else {
                                    notiToggleImg.setImageResource(R.drawable.calendar_checkoff);
                                }
                            }
                        } else {
                            if (nvl(editType).equals("REMIND")) {
                                if (calYn == 1) {
                                    notiToggleImg.setImageResource(R.drawable.calendar_check);
                                } else {
                                    notiToggleImg.setImageResource(R.drawable.calendar_checkoff);
                                }
                            }
                        }
                        // This block must run after the calYn block. data10 "1" switches the list
                        // toggle to task_off_b and forces the calendar icon to calendar_checkoff,
                        // overriding a calYn of 1.
                        if (remindItem != null && remindItem.idx > 0) {
                            if (nvl(remindItem.menu).equals("REMIND")) {
                                if (nvl(data10).equals("1")) {
                                    listNotiImg.setImageResource(R.drawable.task_off_b);
                                    notiToggleImg.setImageResource(R.drawable.calendar_checkoff);
                                } else {
                                    listNotiImg.setImageResource(R.drawable.task_on_b);
                                }
                            }
                        } else {
                            if (nvl(editType).equals("REMIND")) {
                                if (nvl(data10).equals("1")) {
                                    listNotiImg.setImageResource(R.drawable.task_off_b);
                                    notiToggleImg.setImageResource(R.drawable.calendar_checkoff);
                                } else {
                                    listNotiImg.setImageResource(R.drawable.task_on_b);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                    photoLayout.setOnClickListener(new RemindEditPhotoListener(RemindEditActivity.this));

                    photoLayout2.setOnClickListener(new RemindPhotoAddListener(RemindEditActivity.this));

                    locationLayout2.setOnClickListener(new RemindLocationOpener(RemindEditActivity.this));

                    copyLayout.setOnClickListener(new RemindCopyListener(RemindEditActivity.this));

                    linkLayout.setOnClickListener(new RemindEditLinkListener(RemindEditActivity.this));

                    notiToggleLayout.setOnClickListener(new RemindEditNotiToggleListener(RemindEditActivity.this));

                    listNotiLayout.setOnClickListener(new RemindListToggleListener(RemindEditActivity.this));

                    popupWindow = new PopupWindow(RemindEditActivity.this);
                    popupWindow.setContentView(inflatedView);
                    int width = WindowManager.LayoutParams.WRAP_CONTENT;
                    int height = WindowManager.LayoutParams.WRAP_CONTENT;
                    popupWindow.setWidth(width);
                    popupWindow.setHeight(height);
                    popupWindow.setFocusable(true);

                    // The popup is placed 5 dp left of the button's screen x, at the button's
                    // screen y; the y offset is 0 dp.
                    int offset_x = (int) StringUtil.convertDpToPixel(5.0F, RemindEditActivity.this);
                    int offset_y = (int) StringUtil.convertDpToPixel(0.0F, RemindEditActivity.this);
                    try {
                        popupWindow.setBackgroundDrawable(null);
                    } catch (Exception e) {
                    }
                    // Android 7.x places the popup at a fixed height
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                        popupWindow.showAtLocation(inflatedView, Gravity.NO_GRAVITY, p.x - offset_x, (int) StringUtil.convertDpToPixel(150.0F, RemindEditActivity.this));
                    } else {
                        popupWindow.showAtLocation(inflatedView, Gravity.NO_GRAVITY, p.x - offset_x, p.y - offset_y);
                    }
                }
            }
        });

        locationButtonRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                hideKeyboard();
                Intent intent = new Intent(RemindEditActivity.this, LocationSearchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Location, lat and lon go to the search screen as non-null strings, and the
                // result comes back under request code 600.
                intent.putExtra("lat", nvl(lat));
                intent.putExtra("lon", nvl(lon));
                intent.putExtra("location", nvl(location));
                startActivityForResult(intent, 600);
            }
        });

        data2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                hideKeyboard();
                Intent intent = new Intent(RemindEditActivity.this, LinkEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The current link goes out as a non-null string, and the result comes back under
                // request code 1000.
                intent.putExtra("url", nvl(data2));
                startActivityForResult(intent, 1000);
            }
        });

        locationDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation is asked only when a location name exists. Both branches clear the
                // text, hide both location views and empty location, lat and lon together.
                if (!nvl(location).equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                    builder.setMessage(R.string.location_delete_msg)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    locationText.setText("");
                                    locationButtonRow.setVisibility(View.GONE);
                                    locationContainer.setVisibility(View.GONE);
                                    location = "";
                                    lat = "";
                                    lon = "";
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            })
                            .show();
                } else {
                    locationText.setText("");
                    locationButtonRow.setVisibility(View.GONE);
                    locationContainer.setVisibility(View.GONE);
                    location = "";
                    lat = "";
                    lon = "";
                }
            }
        });

        ddayDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation is asked only when a link exists. Both branches empty data2 and
                // hide both link views.
                if (!nvl(data2).equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                    builder.setMessage(R.string.link_delete_msg)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    linkText.setText("");
                                    data2Layout.setVisibility(View.GONE);
                                    linkLayout.setVisibility(View.GONE);
                                    data2 = "";
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            })
                            .show();
                } else {
                    linkText.setText("");
                    data2Layout.setVisibility(View.GONE);
                    linkLayout.setVisibility(View.GONE);
                    data2 = "";
                }
            }
        });

        commentCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation is asked only when the comment has text. Both branches empty it,
                // hide the comment views and return focus to the title.
                if (!LogUtil.isTextEqual(commentEdit, "")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                    builder.setMessage(R.string.comment_cancel_msg)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    commentEdit.setText("");
                                    commentLayout.setVisibility(View.GONE);
                                    commentRow.setVisibility(View.GONE);
                                    contentEdit.requestFocus();
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            })
                            .show();
                } else {
                    commentEdit.setText("");
                    commentLayout.setVisibility(View.GONE);
                    commentRow.setVisibility(View.GONE);
                    contentEdit.requestFocus();
                }
            }
        });

        commentRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                commentLayout.setVisibility(View.VISIBLE);
                commentRow.setVisibility(View.VISIBLE);
                commentEdit.requestFocus();
                // Posted with no delay, so showSoftInput runs after this click handler returns,
                // once commentEdit holds focus.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        mgr.showSoftInput(commentEdit, 0);
                    }
                }, 0);
            }
        });

        commentEdit.addTextChangedListener(new TextWatcher() {
            private String previousText = "";

            public void afterTextChanged(Editable editable) {
                // The comment is capped at 1000 characters. A change that goes over the cap, such
                // as a paste, is undone as a whole back to the text before it, and the cursor is
                // put at the end.
                if (commentEdit.getText().length() > 1000) {
                    commentEdit.setText(previousText);
                    commentEdit.setSelection(commentEdit.length());
                    StringUtil.showToast(RemindEditActivity.this, getString(R.string.limit_300_msg), Toast.LENGTH_SHORT);
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                previousText = charSequence.toString();
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                commentEdit.setHintTextColor(hintColor);
            }
        });

        addCheckButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                checkBoxSection.setVisibility(View.VISIBLE);
                alarmLayout3.setVisibility(View.VISIBLE);

                // An empty check item blocks adding a new one
                boolean isOK = false;
                // Only the first empty row is marked. The loop stops there, and no row is added.
                for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                    final EditText checkEdit = (EditText) checkBoxContainer.getChildAt(i).findViewById(R.id.et_check);

                    if (LogUtil.isTextEqual(checkEdit, "")) {
                        checkEdit.setHint(R.string.checkbox_hint);
                        checkEdit.setHintTextColor(StringUtil.getColor(RemindEditActivity.this, R.color.errorNotiColor));
                        isOK = true;
                        break;
                    }
                }

                if (isOK) {
                    return;
                }

                try {
                    final View view = getLayoutInflater().inflate(R.layout.checkbox_item, null);

                    final RelativeLayout linearLayout = (RelativeLayout) view.findViewById(R.id.rl_check);
                    final LikeButton likeButton = (LikeButton) view.findViewById(R.id.iv_check);
                    final EditText checkEdit = (EditText) view.findViewById(R.id.et_check);
                    final RelativeLayout deleteLayout = (RelativeLayout) view.findViewById(R.id.rl_del);
                    ImageView deleteIcon = (ImageView) view.findViewById(R.id.iv_del);
                    // The like animation uses accentColor for both circle colors and both dot
                    // colors.
                    likeButton.setCircleStartColorInt(accentColor);
                    likeButton.setCircleEndColorInt(accentColor);
                    likeButton.setExplodingDotColorsInt(accentColor, accentColor);

                    ReminderUtils.setFontType(RemindEditActivity.this, checkEdit);
                    checkEdit.setTextColor(textColor);
                    checkEdit.setHintTextColor(hintColor);

                    if (bgIconType == 0) {
                        likeButton.setLikeDrawableRes(R.drawable.check_on_w);
                        likeButton.setUnlikeDrawableRes(R.drawable.check_off_w);
                        deleteIcon.setImageResource(R.drawable.delete2_w);
                    } else {
                        likeButton.setLikeDrawableRes(R.drawable.check_on);
                        likeButton.setUnlikeDrawableRes(R.drawable.check_off);
                        deleteIcon.setImageResource(R.drawable.delete2);
                    }

                    // On a new item (itemIdx 0) rows can be typed but not checked, so they are
                    // saved with state "0".
                    if (itemIdx == 0) {
                        likeButton.setEnabled(false);
                    }

                    // The tag holds the row's checked state as the string "0" or "1". Both save
                    // paths store checkBtn.getTag().toString() as checkYn, so every row needs a
                    // non-null string tag before it is saved. The like listener below keeps the
                    // tag in step with the button.
                    likeButton.setTag("0");

                    likeButton.setOnLikeListener(new LikeStateListener() {
                        @Override
                        public void liked(LikeButton button) {
                            // Either toggle marks checkBoxChanged and keeps the tag, the liked
                            // state and the strike-through in step.
                            checkBoxChanged = true;
                            likeButton.setTag("1");
                            likeButton.setLiked(Boolean.TRUE);
                            applyStrikeThrough("1", checkEdit);
                        }

                        @Override
                        public void unLiked(LikeButton button) {
                            checkBoxChanged = true;
                            likeButton.setTag("0");
                            likeButton.setLiked(Boolean.FALSE);
                            applyStrikeThrough("0", checkEdit);
                        }
                    });

                    // The tag is a number no other row has had. A delete tap removes the row whose
                    // tag equals it, then hides the section once the container is empty.
                    deleteLayout.setTag("" + checkRowTag++);
                    deleteLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (deleteLayout.getTag() != null && !deleteLayout.getTag().toString().equals("")) {
                                String tagValue = deleteLayout.getTag().toString();
                                for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                                    RelativeLayout delLayout = (RelativeLayout) checkBoxContainer.getChildAt(i).findViewById(R.id.rl_del);

                                    if (delLayout.getTag() != null && !delLayout.getTag().toString().equals("")
                                            && nvl(tagValue).equals(nvl(delLayout.getTag().toString()))) {
                                        checkBoxContainer.removeViewAt(i);
                                        break;
                                    }
                                }
                            }
                            if (checkBoxContainer.getChildCount() == 0) {
                                checkBoxSection.setVisibility(View.GONE);
                                alarmLayout3.setVisibility(View.GONE);
                            }
                        }
                    });

                    checkEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            // Enter on an empty row only flags it with the error hint; nothing is
                            // added.
                            if (LogUtil.isTextEqual(checkEdit, "")) {
                                checkEdit.setHint(R.string.checkbox_hint);
                                checkEdit.setHintTextColor(StringUtil.getColor(RemindEditActivity.this, R.color.errorNotiColor));
                            } else {
                                // The count includes the row being edited, so a value above 1
                                // means at least one other row holds the same text. Example: with
                                // rows "milk", "milk", "eggs", Enter on either "milk" row counts
                                // 2. That shows the duplicate toast instead of adding a row.
                                int contentCount = 0;
                                for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                                    EditText newCheckEdit = (EditText) checkBoxContainer.getChildAt(i).findViewById(R.id.et_check);
                                    if (LogUtil.textOf(newCheckEdit).equals(checkEdit.getText().toString())) {
                                        contentCount++;
                                    }
                                }

                                if (contentCount > 1) {
                                    StringUtil.showToast(RemindEditActivity.this, getResources().getString(R.string.check_already_use_name), Toast.LENGTH_SHORT);
                                } else {
                                    // This reuses the add button's handler, which refuses to add
                                    // while any row is empty.
                                    addCheckButton.performClick();
                                }
                            }
                            // Returning true marks the editor action as handled, so the keyboard's
                            // default action does not run afterwards.
                            return true;
                        }
                    });

                    // Remember the touched item so the next one is inserted after it
                    checkEdit.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                                    EditText newCheckEdit = (EditText) checkBoxContainer.getChildAt(i).findViewById(R.id.et_check);
                                    // Rows are matched by their text, so among several rows with
                                    // equal text the first one wins. Setting i + 1 makes the next
                                    // added row go directly below the touched one. Returning false
                                    // leaves the touch to the EditText itself, so cursor placement
                                    // and focus still work.
                                    if (LogUtil.textOf(checkEdit).equals(nvl(newCheckEdit.getText().toString()))) {
                                        checkItemCount = i + 1;
                                        return false;
                                    }
                                }
                                return false;
                            }
                            return false;
                        }
                    });

                    // Focus moves to the new row. The keyboard request is posted so it runs after
                    // this handler.
                    checkEdit.requestFocus();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            mgr.showSoftInput(checkEdit, 0);
                        }
                    }, 0);

                    // Insertion point for the new row. A checkItemCount of 0, or an index at or
                    // past the end, appends the row; any other value inserts it at that index.
                    // Example: with rows A, B, C, a tap on B sets checkItemCount to 2. The new row
                    // then lands at index 2, directly after B, and the increment below puts the
                    // next added row after that one.
                    try {
                        if (checkItemCount == 0) {
                            checkBoxContainer.addView(view);
                        } else {
                            if (checkBoxContainer.getChildCount() <= checkItemCount) {
                                checkBoxContainer.addView(view);
                            } else {
                                checkBoxContainer.addView(view, checkItemCount);
                            }
                        }
                    } catch (Exception e) {
                        checkBoxContainer.addView(view);
                    }
                    // This is advanced even when the row was appended, so rows added one after
                    // another keep their order. Starting from 0, the first add appends and gives
                    // 1. The second add sees childCount 1 <= 1, appends again and gives 2.
                    checkItemCount++;
                } catch (Exception e) {
                }
            }
        });

        groupNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                hideKeyboard();
                Intent intent = new Intent(RemindEditActivity.this, GroupActivity.class);
                intent.putExtra("isSelect", true);
                // Group choice is made with isSelect set, and the result comes back under request
                // code 100.
                startActivityForResult(intent, 100);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        groupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupNameText.performClick();
            }
        });

        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                hideKeyboard();
                // With neither ddayStartFlag nor dayCount set, the D-day is a fixed date picked
                // here. Otherwise the auto settings screen opens under request code 900.
                if (nvl(ddayStartFlag).equals("") && nvl(dayCount).equals("")) {
                    DatePickerDialog dialog = new DatePickerDialog(RemindEditActivity.this, R.style.datepicker
                            , new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // DatePicker months are 0-based, so month + 1 is written; picking
                            // January gives month 0 and stores 1. ddayDate is built from year,
                            // month and day joined by "-".
                            ddayDate = LogUtil.startBuilder(year, "-").append(dateNotiFormat(month + 1)).append("-")
                                    .append(dateNotiFormat(dayOfMonth)).toString();
                            String day = StringUtil.getTitleDateFormat(RemindEditActivity.this, dateFormatType, ddayDate, 0, dateFormatOption);
                            ddayTitleText.setText(day);
                            ddayTypeText.setText(StringUtil.getddayType(RemindEditActivity.this, StringUtil.currentDate(), ddayDate));
                            bottomLayout.setVisibility(View.VISIBLE);
                            ddayDateRow.setVisibility(View.VISIBLE);
                            // The picked values are kept so the picker reopens at this date.
                            ddayYear = year;
                            ddayMonth = month;
                            ddayDay = dayOfMonth;
                        }
                    }, ddayYear, ddayMonth, ddayDay);
                    dialog.show();
                } else {
                    Intent intent = new Intent(RemindEditActivity.this, DdayAutoEditActivity.class);
                    intent.putExtra("ddayStartFlag", ddayStartFlag);
                    intent.putExtra("ddayStartDate", ddayStartDate);
                    intent.putExtra("dayCount", dayCount);
                    startActivityForResult(intent, 900);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });

        ddayDateRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomLayout.performClick();
            }
        });

        dateRangeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                hideKeyboard();
                Intent intent = new Intent(RemindEditActivity.this, DdayAutoEditActivity.class);
                intent.putExtra("ddayStartFlag", ddayStartFlag);
                intent.putExtra("ddayStartDate", ddayStartDate);
                intent.putExtra("dayCount", dayCount);
                startActivityForResult(intent, 900);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        dateSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                if (nvl(editType).equals("REMIND")) {
                    hideKeyboard();
                    Intent intent = new Intent(RemindEditActivity.this, RemindRepeatEditActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("remindItem", remindItem);
                    intent.putExtra("currentDate", currentDate);
                    intent.putExtra("isCopy", isCopy);

                    if (itemIdx == 0) {
                        intent.putExtra("isInsert", true);
                    }

                    if (itemIdx == 0) {
                        intent.putExtra("isTimePlanAdd", isTimePlanAdd);
                        intent.putExtra("bgColor", nvl(bgColorValue));
                    }

                    // planSum goes only with stored items, and isInsert, isTimePlanAdd and bgColor
                    // only with new ones (itemIdx 0). The result comes back under request code
                    // 700, shared with the habit extension row.
                    if (itemIdx > 0) {
                        intent.putExtra("planSum", planSum);
                    }

                    intent.putExtra("lastEventFlag", eventFlag);

                    startActivityForResult(intent, 700);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } else {
                    DatePickerDialog dialog = new DatePickerDialog(RemindEditActivity.this, R.style.datepicker
                            , new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            ddayDate = LogUtil.startBuilder(year, "-").append(dateNotiFormat(month + 1)).append("-")
                                    .append(dateNotiFormat(dayOfMonth)).toString();
                            String day = StringUtil.getTitleDateFormat(RemindEditActivity.this, dateFormatType, ddayDate, 0, dateFormatOption);
                            ddayTitleText.setText(day);

                            ddayTypeText.setText(StringUtil.getddayType(RemindEditActivity.this, StringUtil.currentDate(), ddayDate));

                            bottomLayout.setVisibility(View.VISIBLE);
                            ddayDateRow.setVisibility(View.VISIBLE);
                            ddayYear = year;
                            ddayMonth = month;
                            ddayDay = dayOfMonth;
                            // Unlike the picker opened from bottomLayout, this one also clears
                            // dayCount and ddayStartFlag. That turns an auto D-day into a fixed
                            // date.
                            dayCount = "";
                            ddayStartFlag = "";
                        }
                    }, ddayYear, ddayMonth, ddayDay);
                    dialog.show();
                }
            }
        });

        alarmSectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateSelectButton.performClick();
            }
        });

        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);

                // isSaving is set only after every validation below has passed. A failed check
                // therefore returns with the flag still false, and the next save tap is accepted.
                // Once set, the flag is cleared only by a failed save or by the dismissal of an
                // update dialog.
                if (isSaving) {
                    return;
                }

                boolean saveFlag = false;

                // An empty title stops the save before isSaving is set. The hint turns red and the
                // keyboard opens.
                if (nvl(contentEdit.getText().toString()).equals("")) {
                    contentEdit.setHintTextColor(StringUtil.getColor(RemindEditActivity.this, R.color.errorNotiColor));
                    showKeyboard();
                    return;
                }

                // Check item texts must be unique
                if (checkBoxContainer.getChildCount() > 0) {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                        EditText checkEdit = (EditText) checkBoxContainer.getChildAt(i).findViewById(R.id.et_check);
                        list.add(checkEdit.getText().toString());
                    }

                    // Counts every row text; any text seen more than once blocks the save.
                    // Example: "a", "b", "a" gives a=2, b=1, so the duplicate toast is shown.
                    // Empty rows count as well, so two empty rows also stop the save with the same
                    // message.
                    HashMap<String, Integer> countMap = new HashMap<>();
                    for (String text : list) {
                        Integer count = countMap.get(text);
                        countMap.put(text, count == null ? 1 : count + 1);
                    }
                    for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
                        if (entry.getValue() > 1) {
                            saveFlag = true;
                            break;
                        }
                    }

                    if (saveFlag) {
                        StringUtil.showToast(RemindEditActivity.this, getResources().getString(R.string.check_already_use_name), Toast.LENGTH_SHORT);
                        return;
                    }
                }

                hideKeyboard();

                // A D-day without a date opens the date choice through dateSelectButton instead of
                // saving.
                if (nvl(editType).equals("DDAY") && nvl(ddayDate).equals("")) {
                    StringUtil.showToast(RemindEditActivity.this, getString(R.string.dday_date_empty), Toast.LENGTH_SHORT);
                    dateSelectButton.performClick();
                    return;
                }

                // From here on, every path has to clear isSaving on failure or dismissal. If it
                // does not, the guard above ignores every later save tap on this screen.
                isSaving = true;

                if (menuMode == 0) {
                    // The chosen group is stored in "lastGroupInfo" before saving. commit() writes
                    // synchronously, so the value is kept even if the save then fails.
                    SharedPreferences prefs = getSharedPreferences("lastGroupInfo", Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    prefsEditor.putInt("groupIdx", groupIdx);
                    prefsEditor.commit();

                    boolean loadingFlag = false;
                    // Plan-mode reminder inserts show the loading dialog. Every other insert shows
                    // the progress view, and a failure to show it is ignored.
                    if (nvl(editType).equals("REMIND") && isPlanMode && planItem != null) {
                        loadingFlag = true;
                    }

                    if (!loadingFlag) {
                        try {
                            showProgress();
                        } catch (Exception e) {
                        }
                    } else {
                        showLoadingDialog();
                    }

                    // The save runs 100 ms later so the progress view or loading dialog shown just
                    // above has a chance to appear first.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int saveResult;
                            if (nvl(editType).equals("REMIND")) {
                                // Plan mode hands the whole save to loadRemindData and returns.
                                // That skips all the result handling below, including the isSaving
                                // reset on failure.
                                if (isPlanMode && planItem != null) {
                                    loadRemindData();
                                    return;
                                }
                                saveResult = saveRemind(false, true, true);
                                try {
                                    if (app42 != null) {
                                        // After a reminder insert, the app's main date moves to
                                        // the item's original start date if there is one, and is
                                        // left alone otherwise.
                                        if (remindItem != null && !nvl(remindItem.oriEventStartDate).equals("")) {
                                            app42.mainCurrentDate = remindItem.oriEventStartDate;
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            } else if (nvl(editType).equals("MEMO")) {
                                int maxOrderNum = dbHelper.getMemoMaxOrderNum();
                                ScheduleEvent scheduleItem = new ScheduleEvent();
                                // Memos carry no dates, repeat or alarms, so every schedule and
                                // alarm field is written empty or 0.
                                scheduleItem.eventStartTime = "";
                                scheduleItem.eventEndTime = "";
                                scheduleItem.eventWeek = "";
                                scheduleItem.repeatYn = 0;
                                scheduleItem.eventStartDate = "";
                                scheduleItem.eventEndDate = "";
                                scheduleItem.oriEventStartDate = "";
                                scheduleItem.oriEventEndDate = "";
                                scheduleItem.eventFlag = "";
                                scheduleItem.startAlarmYn = 0;
                                scheduleItem.startAlarmBefore = 0;
                                scheduleItem.startAlarmRepeatYn = 0;
                                scheduleItem.startAlarmRepeatMinute = 0;
                                scheduleItem.startAlarmRepeatCount = 0;
                                scheduleItem.endAlarmYn = 0;
                                scheduleItem.endAlarmBefore = 0;
                                scheduleItem.endAlarmRepeatYn = 0;
                                scheduleItem.endAlarmRepeatMinute = 0;
                                scheduleItem.endAlarmRepeatCount = 0;
                                scheduleItem.beforeAlarmYn = 0;
                                scheduleItem.beforeAlarmType = 0;
                                scheduleItem.beforeAlarmTime = "";
                                scheduleItem.content = contentEdit.getText().toString();
                                scheduleItem.comment = LogUtil.textOf(commentEdit);
                                scheduleItem.groupIdx = groupIdx;
                                scheduleItem.groupName = groupName;
                                scheduleItem.groupColor = groupColor;
                                scheduleItem.groupTextColor = groupTextColor;
                                scheduleItem.tagIdx = 0;
                                scheduleItem.tag = "";
                                scheduleItem.tagColor = "";
                                scheduleItem.tagTextColor = "";
                                scheduleItem.dday = "";
                                scheduleItem.serverIdx = "";
                                scheduleItem.orderNum = maxOrderNum;
                                scheduleItem.menu = "MEMO";
                                scheduleItem.openYn = 1;
                                scheduleItem.location = nvl(location);
                                scheduleItem.lat = nvl(lat);
                                scheduleItem.lon = nvl(lon);
                                scheduleItem.data2 = nvl(data2);
                                scheduleItem.regDate = dtCurrent();
                                scheduleItem.data7 = nvl(lockPwd);
                                scheduleItem.data8 = nvl(hint);

                                saveResult = dbHelper.setMemo(scheduleItem);
                                // setMemo reports success as 1. The new row's id is then read back
                                // with getMemoLastIdx and used as schIdx for every check item and
                                // photo saved with it. The read-back assumes no other memo was
                                // inserted between the two calls.
                                if (saveResult == 1) {
                                    int maxIdx = dbHelper.getMemoLastIdx();
                                    dbHelper.setMemoSchIdx(maxIdx);
                                    if (checkBoxContainer.getChildCount() > 0) {
                                        for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                                            View child = checkBoxContainer.getChildAt(i);

                                            LikeButton checkBtn = (LikeButton) child.findViewById(R.id.iv_check);
                                            EditText checkEdit = (EditText) child.findViewById(R.id.et_check);

                                            // Rows with empty text are skipped instead of saved.
                                            if (!LogUtil.isTextEqual(checkEdit, "")) {
                                                CheckItem checkItem = new CheckItem();
                                                checkItem.schIdx = maxIdx;
                                                checkItem.checkYn = checkBtn.getTag().toString();
                                                checkItem.text = LogUtil.textOf(checkEdit);
                                                checkItem.useDate = "";
                                                checkItem.menu = "MEMO";
                                                checkItem.regDate = dtCurrent();
                                                dbHelper.setCheckBox(checkItem);
                                            }
                                        }
                                    }

                                    // Each returned path becomes a photo row under the new id,
                                    // with an empty useDate and menu "MEMO".
                                    ArrayList<String> photoItems = cleanupPhotos();
                                    for (int i = 0; i < photoItems.size(); i++) {
                                        PhotoItem2 photoItem = new PhotoItem2();
                                        photoItem.schIdx = maxIdx;
                                        photoItem.photo = photoItems.get(i);
                                        photoItem.useDate = "";
                                        photoItem.menu = "MEMO";
                                        photoItem.regDate = dtCurrent();
                                        dbHelper.setPhoto(photoItem);
                                    }
                                }
                            } else if (nvl(editType).equals("DDAY")) {
                                int maxOrderNum = dbHelper.getDdayMaxOrderNum();
                                ScheduleEvent scheduleItem = new ScheduleEvent();
                                // The same blanking as the memo insert; the D-day's own date goes
                                // into dday below.
                                scheduleItem.eventStartTime = "";
                                scheduleItem.eventEndTime = "";
                                scheduleItem.eventWeek = "";
                                scheduleItem.repeatYn = 0;
                                scheduleItem.eventStartDate = "";
                                scheduleItem.eventEndDate = "";
                                scheduleItem.oriEventStartDate = "";
                                scheduleItem.oriEventEndDate = "";
                                scheduleItem.eventFlag = "";
                                scheduleItem.startAlarmYn = 0;
                                scheduleItem.startAlarmBefore = 0;
                                scheduleItem.startAlarmRepeatYn = 0;
                                scheduleItem.startAlarmRepeatMinute = 0;
                                scheduleItem.startAlarmRepeatCount = 0;
                                scheduleItem.endAlarmYn = 0;
                                scheduleItem.endAlarmBefore = 0;
                                scheduleItem.endAlarmRepeatYn = 0;
                                scheduleItem.endAlarmRepeatMinute = 0;
                                scheduleItem.endAlarmRepeatCount = 0;
                                scheduleItem.beforeAlarmYn = 0;
                                scheduleItem.beforeAlarmType = 0;
                                scheduleItem.beforeAlarmTime = "";
                                scheduleItem.content = contentEdit.getText().toString();
                                scheduleItem.comment = LogUtil.textOf(commentEdit);
                                scheduleItem.groupIdx = groupIdx;
                                scheduleItem.groupName = groupName;
                                scheduleItem.groupColor = groupColor;
                                scheduleItem.groupTextColor = groupTextColor;
                                scheduleItem.tagIdx = 0;
                                scheduleItem.tag = "";
                                scheduleItem.tagColor = "";
                                scheduleItem.tagTextColor = "";
                                scheduleItem.dday = ddayDate;
                                scheduleItem.serverIdx = "";
                                scheduleItem.orderNum = maxOrderNum;
                                scheduleItem.openYn = 1;
                                scheduleItem.menu = "DDAY";
                                scheduleItem.location = "";
                                scheduleItem.lat = "";
                                scheduleItem.lon = "";
                                scheduleItem.regDate = dtCurrent();

                                // A D-day reuses generic ScheduleEvent columns. eventFlag carries
                                // ddayStartFlag, sectionStartDate carries dayCount and eventWeek
                                // carries ddayStartDate. The update path for existing D-days
                                // writes the same three mappings. A change to either mapping has
                                // to be made in both places, or stored D-days are read back with
                                // their values in the wrong fields.
                                scheduleItem.eventFlag = nvl(ddayStartFlag);
                                scheduleItem.sectionStartDate = nvl(dayCount);
                                scheduleItem.eventWeek = nvl(ddayStartDate);
                                saveResult = dbHelper.setMemo(scheduleItem);
                            } else {
                                // An editType other than "REMIND", "MEMO" or "DDAY" saves nothing
                                // and falls to the failure branch.
                                saveResult = 0;
                            }
                            // Only a result of 1 counts as success. Any other value keeps the
                            // screen open and shows the failure toast; that includes the 0 set for
                            // an unknown editType. The failure path also clears isSaving.
                            if (saveResult == 1) {
                                saveAutoFilterTitle(nvl(contentEdit.getText().toString()));
                                widgetUpdate();
                                copiedPhotoPaths.clear();
                                if (nvl(editType).equals("REMIND")) {
                                    try {
                                        AppSettings.getInstance();
                                        // The chosen schNotiType becomes the app-wide value only
                                        // when blockTypeSave is 0. It is then kept both in
                                        // AppSettings and in the "appSetting" preferences, so the
                                        // two agree.
                                        if (AppSettings.blockTypeSave == 0) {
                                            AppSettings.getInstance();
                                            AppSettings.schNotiType = schNotiType;
                                            SharedPreferences prefs = getSharedPreferences("appSetting", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor prefsEditor = prefs.edit();
                                            prefsEditor.putString("schNotiType", schNotiType);
                                            prefsEditor.commit();
                                        }
                                    } catch (Exception e) {
                                    }
                                    try {
                                        if (dbHelper.getStatusNotiSchCount() > 0) {
                                            showStatusBar(RemindEditActivity.this);
                                        }
                                    } catch (Exception e) {
                                    }
                                    // Copied reminders set the reload flags for the reminder list
                                    // and the week calendar. Other inserts rely on the result set
                                    // below.
                                    if (isCopy) {
                                        if (app42 != null) {
                                            app42.isRemindListReload = true;
                                            app42.isWeekCalReload = true;
                                        }
                                    }
                                    AppSettings.getInstance();
                                    // scrollFlag is 1 unless remindAddSort is "N", in which case
                                    // it is 2. It goes back to the caller with RESULT_OK.
                                    int scrollFlag = 1;
                                    if (nvl(AppSettings.remindAddSort).equals("N")) {
                                        scrollFlag = 2;
                                    }
                                    Intent intent = new Intent();
                                    intent.putExtra("scrollFlag", scrollFlag);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else if (nvl(editType).equals("MEMO")) {
                                    if (isCopy) {
                                        if (app42 != null) {
                                            app42.isMemoListReload = true;
                                        }
                                    }

                                    // With actName "MEMO" the caller gets a result and this screen
                                    // just finishes. From anywhere else, the memo list is opened
                                    // with CLEAR_TOP and SINGLE_TOP and with showLastScroll set.
                                    if (nvl(actName).equals("MEMO")) {
                                        Intent intent = new Intent();
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(RemindEditActivity.this, MemoListActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        intent.putExtra("showLastScroll", true);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else if (nvl(editType).equals("DDAY")) {
                                    // The same rule for D-days: actName "DDAY" returns a result,
                                    // and anything else opens the D-day list.
                                    if (nvl(actName).equals("DDAY")) {
                                        Intent intent = new Intent();
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(RemindEditActivity.this, DdayListActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        intent.putExtra("showLastScroll", true);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            } else {
                                // A failed insert clears isSaving so the next save tap is
                                // accepted.
                                isSaving = false;
                                StringUtil.showToast(RemindEditActivity.this, getString(R.string.save_fail), Toast.LENGTH_SHORT);
                            }
                        }
                    }, 100);
                } else if (nvl(editType).equals("REMIND")) {
                    // A habit extension save skips every other update dialog. Confirming runs
                    // loadTimeStatus behind the loading dialog, and the return below keeps the
                    // later dialogs from opening too.
                    if (isHabitExtension) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                        TextView title = (TextView) layout.findViewById(R.id.tv_title);
                        TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                        TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                        TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                        TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                        LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                        try {
                            GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                            gradientDrawable.setColor(Color.parseColor("#ffffff"));
                        } catch (Exception e) {
                        }

                        ReminderUtils.setFontType(RemindEditActivity.this, title);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn4);

                        AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                        builder.setView(layout);
                        actionDialog = builder.create();
                        actionDialog.show();
                        actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        try {
                            actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                        } catch (Exception e) {
                        }

                        // Any dismissal clears isSaving: cancel, back, or the dismiss call on the
                        // confirm path. The same kind of listener is attached to every update
                        // dialog below.
                        actionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                isSaving = false;
                            }
                        });

                        title.setText(R.string.habit_extension_update_msg);
                        btn1.setText(R.string.ok);
                        btn2.setText(R.string.cancel);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);

                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoadingDialog();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        actionDialog.dismiss();
                                        loadTimeStatus(RemindEditActivity.this);
                                    }
                                }, 100);
                            }
                        });

                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                actionDialog.dismiss();
                            }
                        });
                        return;
                    }
                    // When hasChanges reports true, the confirm dialog leads to a group-only
                    // update. Otherwise the repeat-aware dialogs below are built.
                    if (hasChanges(RemindEditActivity.this)) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                        TextView title = (TextView) layout.findViewById(R.id.tv_title);
                        TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                        TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                        TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                        TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                        LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                        try {
                            GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                            gradientDrawable.setColor(Color.parseColor("#ffffff"));
                        } catch (Exception e) {
                        }

                        ReminderUtils.setFontType(RemindEditActivity.this, title);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn4);

                        AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                        builder.setView(layout);
                        actionDialog = builder.create();
                        actionDialog.show();
                        actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        try {
                            actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                        } catch (Exception e) {
                        }

                        actionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                isSaving = false;
                            }
                        });
                        title.setText(R.string.sch_update_msg);
                        btn1.setText(R.string.ok);
                        btn2.setText(R.string.cancel);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    showProgress();
                                } catch (Exception e) {
                                }
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This path writes only the four group fields, through
                                        // updateDragGroup. No other edited field of the reminder
                                        // is stored here.
                                        remindItem.groupIdx = groupIdx;
                                        remindItem.groupName = groupName;
                                        remindItem.groupColor = groupColor;
                                        remindItem.groupTextColor = groupTextColor;
                                        dbHelper.updateDragGroup(remindItem);

                                        // calendarChanged asks the application to refresh the
                                        // calendar at currentDate.
                                        if (calendarChanged) {
                                            if (app42 != null) {
                                                app42.isCalendarUpdate = true;
                                                app42.calUpdateDate = currentDate;
                                            }
                                        }

                                        // The status-bar notification is refreshed with the new
                                        // group color only when it is in use for this item.
                                        if (dbHelper.getStatusNotiUseCount(menuMode) > 0) {
                                            dbHelper.setStatusGroupUpdate_SCH(menuMode, groupColor);
                                            showStatusBar(RemindEditActivity.this);
                                        }

                                        // finish() does not end this method. widgetUpdate and the
                                        // dialog dismissal below still run, and the dismissal
                                        // clears isSaving through the dismiss listener.
                                        Intent intent = new Intent();
                                        setResult(RESULT_OK, intent);
                                        finish();

                                        widgetUpdate();
                                        actionDialog.dismiss();
                                    }
                                }, 100);
                            }
                        });

                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                actionDialog.dismiss();
                            }
                        });
                    } else {
                        boolean weekUpdate = false;
                        if (nvl(remindItem.eventFlag).equals("WEEK") || nvl(remindItem.eventFlag).equals("DAY")
                                || nvl(remindItem.eventFlag).equals("DAY_YEAR") || nvl(remindItem.eventFlag).equals("DATE")) {
                            weekUpdate = true;
                        } else {
                            weekUpdate = false;
                        }
                        boolean repeatFlag = false;

                        // oriStartDate and oriEndDate are compared with the item's current
                        // oriEventStartDate and oriEventEndDate. Any difference sets repeatFlag.
                        // That rules out the first dialog below, which is the only repeating-item
                        // dialog that offers the one-day update.
                        if (weekUpdate) {
                            if (!nvl(oriStartDate).equals(nvl(remindItem.oriEventStartDate))) {
                                repeatFlag = true;
                            }

                            if (!nvl(oriEndDate).equals(nvl(remindItem.oriEventEndDate))) {
                                repeatFlag = true;
                            }
                        }

                        if (weekUpdate) {
                            boolean repeatUpdate = false;
                            // A changed repeat value on a DATE or WEEK item sets both flags.
                            // repeatUpdate selects the dialogs that offer only sch_update_btn4,
                            // and repeatFlag again rules out the one-day choice.
                            if (nvl(remindItem.eventFlag).equals("DATE") && repeatCount != oriRepeatCount) {
                                repeatUpdate = true;
                                repeatFlag = true;
                            }

                            if (nvl(remindItem.eventFlag).equals("WEEK")) {
                                if (repeatCount != oriRepeatCount) {
                                    repeatUpdate = true;
                                    repeatFlag = true;
                                }
                            }

                            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                            TextView title = (TextView) layout.findViewById(R.id.tv_title);
                            TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                            TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                            TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                            TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                            TextView btn5 = (TextView) layout.findViewById(R.id.tv_btn5);

                            LinearLayout checkRow = (LinearLayout) layout.findViewById(R.id.ll_check);
                            RelativeLayout checkBoxLayout = (RelativeLayout) layout.findViewById(R.id.rl_check);
                            final ImageView checkIcon = (ImageView) layout.findViewById(R.id.iv_check);
                            TextView checkText = (TextView) layout.findViewById(R.id.tv_check);

                            LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                            try {
                                GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                                gradientDrawable.setColor(Color.parseColor("#ffffff"));
                            } catch (Exception e) {
                            }

                            ReminderUtils.setFontType(RemindEditActivity.this, title);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn4);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn5);
                            ReminderUtils.setFontType(RemindEditActivity.this, checkText);

                            // If the count cannot be read it stays 0, which keeps the check row
                            // (ll_check) hidden in every dialog below.
                            int checkCount = 0;
                            try {
                                checkCount = dbHelper.getRemindCheckCount(menuMode);
                            } catch (Exception e) {
                            }

                            // checkOn is a field, so the state toggled here carries over to the
                            // next update dialog; it is not reset when a dialog is built. The row
                            // and its label toggle the same way.
                            checkBoxLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // checkOn decides, in the series actions below, whether
                                    // showProgress or showLoadingDialog appears before the update
                                    // runs.
                                    if (checkOn) {
                                        checkOn = false;
                                        checkIcon.setImageResource(R.drawable.check_off);
                                    } else {
                                        checkOn = true;
                                        checkIcon.setImageResource(R.drawable.check_on);
                                    }
                                }
                            });

                            checkText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (checkOn) {
                                        checkOn = false;
                                        checkIcon.setImageResource(R.drawable.check_off);
                                    } else {
                                        checkOn = true;
                                        checkIcon.setImageResource(R.drawable.check_on);
                                    }
                                }
                            });

                            AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                            builder.setView(layout);
                            actionDialog = builder.create();
                            actionDialog.show();
                            actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                            try {
                                actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                            } catch (Exception e) {
                            }
                            actionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    isSaving = false;
                                }
                            });
                            // The button actions in these dialogs follow one mapping.
                            // sch_update_btn1 calls updateRemind with "ONEDAY", sch_update_btn2
                            // calls loadTimeStatus, and sch_update_btn4 calls
                            // checkAndLoadTimeStatus. This first dialog applies only when the
                            // repeat kind is unchanged and neither the range nor the repeat value
                            // changed.
                            if (nvl(eventFlag).equals(nvl(remindItem.eventFlag)) && !repeatFlag) {
                                // With syncFlag "sync" the sch_update_btn4 choice is not offered.
                                if (nvl(syncFlag).equals("sync")) {
                                    title.setText(R.string.sch_update_msg);
                                    btn1.setText(getResources().getString(R.string.sch_update_btn1));
                                    btn2.setText(getResources().getString(R.string.sch_update_btn2));
                                    btn3.setText(R.string.cancel);
                                    btn4.setVisibility(View.GONE);
                                    if (checkCount > 0) {
                                        checkRow.setVisibility(View.VISIBLE);
                                    }

                                    // The one-day update always shows showProgress; checkOn
                                    // affects only the series actions.
                                    btn1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                showProgress();
                                            } catch (Exception e) {
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    updateRemind(RemindEditActivity.this, "ONEDAY");
                                                }
                                            }, 100);
                                        }
                                    });

                                    btn2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (checkOn) {
                                                try {
                                                    showProgress();
                                                } catch (Exception e) {
                                                }
                                            } else {
                                                showLoadingDialog();
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    loadTimeStatus(RemindEditActivity.this);
                                                }
                                            }, 100);
                                        }
                                    });

                                    btn3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            actionDialog.dismiss();
                                        }
                                    });
                                } else {
                                    // A WEEK item whose eventWeek differs from lastWeekValue hides
                                    // the one-day button, while the series choices stay.
                                    boolean weekRepeatFlag = nvl(remindItem.eventFlag).equals("WEEK")
                                            && !nvl(lastWeekValue).equals(nvl(remindItem.eventWeek));

                                    title.setText(R.string.sch_update_msg);
                                    btn1.setText(getResources().getString(R.string.sch_update_btn1));
                                    btn2.setText(getResources().getString(R.string.sch_update_btn2));
                                    btn3.setText(R.string.sch_update_btn4);
                                    btn4.setText(R.string.cancel);
                                    if (checkCount > 0) {
                                        checkRow.setVisibility(View.VISIBLE);
                                    }
                                    if (nvl(remindItem.eventFlag).equals("WEEK") && weekRepeatFlag) {
                                        btn1.setVisibility(View.GONE);
                                    }
                                    btn1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                showProgress();
                                            } catch (Exception e) {
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    updateRemind(RemindEditActivity.this, "ONEDAY");
                                                }
                                            }, 100);
                                        }
                                    });

                                    btn2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (checkOn) {
                                                try {
                                                    showProgress();
                                                } catch (Exception e) {
                                                }
                                            } else {
                                                showLoadingDialog();
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    loadTimeStatus(RemindEditActivity.this);
                                                }
                                            }, 100);
                                        }
                                    });

                                    btn3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (checkOn) {
                                                try {
                                                    showProgress();
                                                } catch (Exception e) {
                                                }
                                            } else {
                                                showLoadingDialog();
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    checkAndLoadTimeStatus(RemindEditActivity.this);
                                                }
                                            }, 100);
                                        }
                                    });

                                    btn4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            actionDialog.dismiss();
                                        }
                                    });
                                }
                            } else if (nvl(eventFlag).equals("ONE_DAY")) {
                                title.setText(R.string.sch_update_msg);
                                btn1.setText(R.string.ok);
                                btn2.setText(R.string.cancel);
                                btn3.setVisibility(View.GONE);
                                btn4.setVisibility(View.GONE);
                                btn1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (remindItem != null) {
                                            remindItem.data3 = "";
                                            remindItem.data6 = "";
                                        }
                                        try {
                                            showProgress();
                                        } catch (Exception e) {
                                        }
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                actionDialog.dismiss();
                                                checkAndLoadTimeStatus(RemindEditActivity.this);
                                            }
                                        }, 100);
                                    }
                                });
                                btn2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        actionDialog.dismiss();
                                    }
                                });
                            } else if (remindItem.eventFlag.equals("WEEK")) {
                                // repeatUpdate on a WEEK item offers only the sch_update_btn4
                                // action.
                                if (repeatUpdate) {
                                    title.setText(R.string.sch_update_msg);
                                    btn1.setText(getResources().getString(R.string.sch_update_btn4));
                                    btn2.setText(R.string.cancel);
                                    btn3.setVisibility(View.GONE);
                                    btn4.setVisibility(View.GONE);
                                    if (checkCount > 0) {
                                        checkRow.setVisibility(View.VISIBLE);
                                    }

                                    btn1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (checkOn) {
                                                try {
                                                    showProgress();
                                                } catch (Exception e) {
                                                }
                                            } else {
                                                showLoadingDialog();
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    checkAndLoadTimeStatus(RemindEditActivity.this);
                                                }
                                            }, 100);
                                        }
                                    });

                                    btn2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            actionDialog.dismiss();
                                        }
                                    });
                                } else if (dateCompare(remindItem.eventEndDate, currentDate) == 1) {
                                    if (nvl(syncFlag).equals("sync")) {
                                        title.setText(R.string.sch_update_msg);
                                        btn1.setText(getResources().getString(R.string.sch_update_btn2));
                                        btn2.setText(R.string.cancel);
                                        btn3.setVisibility(View.GONE);
                                        btn4.setVisibility(View.GONE);
                                        if (checkCount > 0) {
                                            checkRow.setVisibility(View.VISIBLE);
                                        }

                                        btn1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (checkOn) {
                                                    try {
                                                        showProgress();
                                                    } catch (Exception e) {
                                                    }
                                                } else {
                                                    showLoadingDialog();
                                                }
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        actionDialog.dismiss();
                                                        loadTimeStatus(RemindEditActivity.this);
                                                    }
                                                }, 100);
                                            }
                                        });
                                        btn2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                actionDialog.dismiss();
                                            }
                                        });
                                    } else {
                                        title.setText(R.string.sch_update_msg);
                                        btn1.setText(getResources().getString(R.string.sch_update_btn4));
                                        btn2.setText(R.string.cancel);
                                        btn3.setVisibility(View.GONE);
                                        btn4.setVisibility(View.GONE);
                                        if (checkCount > 0) {
                                            checkRow.setVisibility(View.VISIBLE);
                                        }

                                        btn1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (checkOn) {
                                                    try {
                                                        showProgress();
                                                    } catch (Exception e) {
                                                    }
                                                } else {
                                                    showLoadingDialog();
                                                }
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        actionDialog.dismiss();
                                                        checkAndLoadTimeStatus(RemindEditActivity.this);
                                                    }
                                                }, 100);
                                            }
                                        });
                                        btn2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                actionDialog.dismiss();
                                            }
                                        });
                                    }
                                } else if (nvl(syncFlag).equals("sync")) {
                                    title.setText(R.string.sch_update_msg);
                                    btn1.setText(getResources().getString(R.string.sch_update_btn2));
                                    btn2.setText(R.string.cancel);
                                    btn3.setVisibility(View.GONE);
                                    btn4.setVisibility(View.GONE);
                                    if (checkCount > 0) {
                                        checkRow.setVisibility(View.VISIBLE);
                                    }

                                    btn1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (checkOn) {
                                                try {
                                                    showProgress();
                                                } catch (Exception e) {
                                                }
                                            } else {
                                                showLoadingDialog();
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    loadTimeStatus(RemindEditActivity.this);
                                                }
                                            }, 100);
                                        }
                                    });

                                    btn2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            actionDialog.dismiss();
                                        }
                                    });
                                } else {
                                    title.setText(R.string.sch_update_msg);
                                    btn1.setText(getResources().getString(R.string.sch_update_btn2));
                                    btn2.setText(R.string.sch_update_btn4);
                                    btn3.setText(R.string.cancel);
                                    btn4.setVisibility(View.GONE);
                                    if (checkCount > 0) {
                                        checkRow.setVisibility(View.VISIBLE);
                                    }

                                    btn1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (checkOn) {
                                                try {
                                                    showProgress();
                                                } catch (Exception e) {
                                                }
                                            } else {
                                                showLoadingDialog();
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    loadTimeStatus(RemindEditActivity.this);
                                                }
                                            }, 100);
                                        }
                                    });

                                    btn2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (checkOn) {
                                                try {
                                                    showProgress();
                                                } catch (Exception e) {
                                                }
                                            } else {
                                                showLoadingDialog();
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    checkAndLoadTimeStatus(RemindEditActivity.this);
                                                }
                                            }, 100);
                                        }
                                    });

                                    btn3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            actionDialog.dismiss();
                                        }
                                    });
                                }
                            } else if (repeatUpdate) {
                                title.setText(R.string.sch_update_msg);
                                btn1.setText(getResources().getString(R.string.sch_update_btn4));
                                btn2.setText(R.string.cancel);
                                btn3.setVisibility(View.GONE);
                                btn4.setVisibility(View.GONE);
                                if (checkCount > 0) {
                                    checkRow.setVisibility(View.VISIBLE);
                                }

                                btn1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (checkOn) {
                                            try {
                                                showProgress();
                                            } catch (Exception e) {
                                            }
                                        } else {
                                            showLoadingDialog();
                                        }
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                actionDialog.dismiss();
                                                checkAndLoadTimeStatus(RemindEditActivity.this);
                                            }
                                        }, 100);
                                    }
                                });

                                btn2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        actionDialog.dismiss();
                                    }
                                });
                            } else if (nvl(syncFlag).equals("sync")) {
                                title.setText(R.string.sch_update_msg);
                                btn1.setText(getResources().getString(R.string.sch_update_btn2));
                                btn2.setText(R.string.cancel);
                                btn3.setVisibility(View.GONE);
                                btn4.setVisibility(View.GONE);
                                if (checkCount > 0) {
                                    checkRow.setVisibility(View.VISIBLE);
                                }

                                btn1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (checkOn) {
                                            try {
                                                showProgress();
                                            } catch (Exception e) {
                                            }
                                        } else {
                                            showLoadingDialog();
                                        }
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                actionDialog.dismiss();
                                                loadTimeStatus(RemindEditActivity.this);
                                            }
                                        }, 100);
                                    }
                                });

                                btn2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        actionDialog.dismiss();
                                    }
                                });
                            } else {
                                title.setText(R.string.sch_update_msg);
                                btn1.setText(getResources().getString(R.string.sch_update_btn2));
                                btn2.setText(R.string.sch_update_btn4);
                                btn3.setText(R.string.cancel);
                                btn4.setVisibility(View.GONE);
                                if (checkCount > 0) {
                                    checkRow.setVisibility(View.VISIBLE);
                                }

                                btn1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (checkOn) {
                                            try {
                                                showProgress();
                                            } catch (Exception e) {
                                            }
                                        } else {
                                            showLoadingDialog();
                                        }
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                actionDialog.dismiss();
                                                loadTimeStatus(RemindEditActivity.this);
                                            }
                                        }, 100);
                                    }
                                });

                                btn2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (checkOn) {
                                            try {
                                                showProgress();
                                            } catch (Exception e) {
                                            }
                                        } else {
                                            showLoadingDialog();
                                        }
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                actionDialog.dismiss();
                                                checkAndLoadTimeStatus(RemindEditActivity.this);
                                            }
                                        }, 100);
                                    }
                                });

                                btn3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        actionDialog.dismiss();
                                    }
                                });
                            }
                        } else {
                            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                            TextView title = (TextView) layout.findViewById(R.id.tv_title);
                            TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                            TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                            TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                            TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                            LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                            try {
                                GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                                gradientDrawable.setColor(Color.parseColor("#ffffff"));
                            } catch (Exception e) {
                            }

                            ReminderUtils.setFontType(RemindEditActivity.this, title);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn4);

                            AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                            builder.setView(layout);
                            actionDialog = builder.create();
                            actionDialog.show();
                            actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                            try {
                                actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                            } catch (Exception e) {
                            }

                            actionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    isSaving = false;
                                }
                            });

                            title.setText(R.string.sch_update_msg);
                            if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                boolean sectionFlag = false;
                                if (!nvl(oriStartDate).equals(nvl(remindItem.oriEventStartDate))) {
                                    sectionFlag = true;
                                }

                                if (!nvl(oriEndDate).equals(nvl(remindItem.oriEventEndDate))) {
                                    sectionFlag = true;
                                }

                                if (sectionFlag) {
                                    btn1.setText(R.string.sch_update_btn3);
                                    btn2.setText(R.string.cancel);
                                    btn3.setVisibility(View.GONE);
                                    btn4.setVisibility(View.GONE);
                                    btn1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                showProgress();
                                            } catch (Exception e) {
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    checkAndLoadTimeStatus(RemindEditActivity.this);
                                                }
                                            }, 100);
                                        }
                                    });
                                    btn2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            actionDialog.dismiss();
                                        }
                                    });
                                } else {
                                    btn1.setText(R.string.sch_update_btn1);
                                    btn2.setText(R.string.sch_update_btn2);
                                    btn3.setText(R.string.sch_update_btn3);
                                    btn4.setText(R.string.cancel);
                                    btn1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                showProgress();
                                            } catch (Exception e) {
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    updateRemind(RemindEditActivity.this, "ONEDAY");
                                                }
                                            }, 100);
                                        }
                                    });
                                    btn2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                showProgress();
                                            } catch (Exception e) {
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    loadTimeStatus(RemindEditActivity.this);
                                                }
                                            }, 100);
                                        }
                                    });
                                    btn3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                showProgress();
                                            } catch (Exception e) {
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    checkAndLoadTimeStatus(RemindEditActivity.this);
                                                }
                                            }, 100);
                                        }
                                    });
                                    btn4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            actionDialog.dismiss();
                                        }
                                    });
                                }
                            } else {
                                btn1.setText(R.string.ok);
                                btn2.setText(R.string.cancel);
                                btn3.setVisibility(View.GONE);
                                btn4.setVisibility(View.GONE);
                                btn1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            showProgress();
                                        } catch (Exception e) {
                                        }
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                actionDialog.dismiss();
                                                // Switching to SECTION clears sectionStartDate first
                                                // and goes through checkAndLoadTimeStatus. Any other
                                                // target kind updates the whole item with "ALL".
                                                if (nvl(eventFlag).equals("SECTION")) {
                                                    if (remindItem != null) {
                                                        remindItem.sectionStartDate = "";
                                                    }
                                                    checkAndLoadTimeStatus(RemindEditActivity.this);
                                                } else {
                                                    updateRemind(RemindEditActivity.this, "ALL");
                                                }
                                            }
                                        }, 100);
                                    }
                                });

                                btn2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        actionDialog.dismiss();
                                    }
                                });
                            }
                        }
                    }
                } else if (nvl(editType).equals("MEMO")) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                    TextView title = (TextView) layout.findViewById(R.id.tv_title);
                    TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                    TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                    TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                    TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                    LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                    try {
                        GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                        gradientDrawable.setColor(Color.parseColor("#ffffff"));
                    } catch (Exception e) {
                    }

                    ReminderUtils.setFontType(RemindEditActivity.this, title);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn4);

                    AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                    builder.setView(layout);
                    actionDialog = builder.create();
                    actionDialog.show();

                    actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    try {
                        actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    } catch (Exception e) {
                    }

                    actionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            isSaving = false;
                        }
                    });

                    title.setText(R.string.memo_update_msg);
                    btn1.setText(R.string.ok);
                    btn2.setText(R.string.cancel);
                    btn3.setVisibility(View.GONE);
                    btn4.setVisibility(View.GONE);
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every edited field is copied onto remindItem, which must be non-null
                            // on this path. schIdx is set to menuMode, the same value used below
                            // as the key of its check items and photos.
                            remindItem.content = contentEdit.getText().toString();
                            remindItem.comment = LogUtil.textOf(commentEdit);
                            remindItem.groupIdx = groupIdx;
                            remindItem.groupName = groupName;
                            remindItem.groupColor = groupColor;
                            remindItem.groupTextColor = groupTextColor;
                            remindItem.location = nvl(location);
                            remindItem.data2 = nvl(data2);
                            remindItem.lat = nvl(lat);
                            remindItem.lon = nvl(lon);
                            remindItem.schIdx = menuMode;
                            remindItem.data7 = nvl(lockPwd);
                            remindItem.data8 = nvl(hint);
                            remindItem.regDate = dtCurrent();
                            if (dbHelper.updateMemo(remindItem) == 1) {
                                saveAutoFilterTitle(nvl(contentEdit.getText().toString()));
                                copiedPhotoPaths.clear();
                                try {
                                    // Check items are replaced as a whole. All stored rows for
                                    // this memo are deleted, then the non-empty rows are written
                                    // again with their current tags. With no rows on screen,
                                    // stored items are deleted only when checkBoxCount shows there
                                    // were some. Any exception here is swallowed, and the save
                                    // still counts as successful.
                                    if (checkBoxContainer.getChildCount() > 0) {
                                        dbHelper.deleteAllCheckBox(menuMode, "MEMO");
                                        if (checkBoxContainer.getChildCount() > 0) {
                                            for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                                                View child = checkBoxContainer.getChildAt(i);

                                                LikeButton checkBtn = (LikeButton) child.findViewById(R.id.iv_check);
                                                EditText checkEdit = (EditText) child.findViewById(R.id.et_check);

                                                if (!nvl(checkEdit.getText().toString()).equals("")) {
                                                    CheckItem checkItem = new CheckItem();
                                                    checkItem.schIdx = menuMode;
                                                    checkItem.checkYn = checkBtn.getTag().toString();
                                                    checkItem.text = nvl(checkEdit.getText().toString());
                                                    checkItem.useDate = "";
                                                    checkItem.menu = "MEMO";
                                                    checkItem.regDate = dtCurrent();
                                                    dbHelper.setCheckBox(checkItem);
                                                }
                                            }
                                        }
                                    } else {
                                        if (checkBoxCount > 0) {
                                            dbHelper.deleteAllCheckBox(menuMode, "MEMO");
                                        }
                                    }
                                } catch (Exception e) {
                                }

                                // Photo rows are only added on this path. Existing photo rows for
                                // the memo are not deleted first.
                                ArrayList<String> photoItems = cleanupPhotos();
                                for (int i = 0; i < photoItems.size(); i++) {
                                    PhotoItem2 photoItem = new PhotoItem2();
                                    photoItem.schIdx = menuMode;
                                    photoItem.photo = photoItems.get(i);
                                    photoItem.useDate = "";
                                    photoItem.menu = "MEMO";
                                    photoItem.regDate = dtCurrent();
                                    dbHelper.setPhoto(photoItem);
                                }

                                if (showSaveToast) {
                                    StringUtil.showToast(RemindEditActivity.this, getResources().getString(R.string.save_success), Toast.LENGTH_SHORT);
                                }

                                if (dbHelper.getStatusNotiUseCount(menuMode) > 0) {
                                    // The status-bar notification takes the new content only when
                                    // it is in use for this memo.
                                    dbHelper.setNotiMemoUpdate(menuMode, nvl(remindItem.content));
                                    showStatusBar(RemindEditActivity.this);
                                }

                                widgetUpdate();
                                // With syncFlag "sync", saveRemindSync takes over what follows the
                                // save. Otherwise the screen finishes here with RESULT_OK.
                                if (nvl(syncFlag).equals("sync")) {
                                    int tmpIdx = menuMode;
                                    saveRemindSync();
                                } else {
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            } else {
                                isSaving = false;
                                StringUtil.showToast(RemindEditActivity.this, getString(R.string.save_fail), Toast.LENGTH_SHORT);
                            }
                            // Runs on success and on failure alike; the dismiss listener then
                            // clears isSaving.
                            actionDialog.dismiss();
                        }
                    });

                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            actionDialog.dismiss();
                        }
                    });
                } else if (nvl(editType).equals("DDAY")) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                    TextView title = (TextView) layout.findViewById(R.id.tv_title);
                    TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                    TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                    TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                    TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                    LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                    try {
                        GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                        gradientDrawable.setColor(Color.parseColor("#ffffff"));
                    } catch (Exception e) {
                    }

                    ReminderUtils.setFontType(RemindEditActivity.this, title);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn4);

                    AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                    builder.setView(layout);
                    actionDialog = builder.create();
                    actionDialog.show();

                    actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    try {
                        actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    } catch (Exception e) {
                    }

                    actionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            isSaving = false;
                        }
                    });

                    title.setText(R.string.dday_update_msg);
                    btn1.setText(R.string.ok);
                    btn2.setText(R.string.cancel);
                    btn3.setVisibility(View.GONE);
                    btn4.setVisibility(View.GONE);
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            remindItem.content = contentEdit.getText().toString();
                            remindItem.comment = LogUtil.textOf(commentEdit);
                            remindItem.groupIdx = groupIdx;
                            remindItem.groupName = groupName;
                            remindItem.groupColor = groupColor;
                            remindItem.groupTextColor = groupTextColor;
                            remindItem.dday = ddayDate;
                            remindItem.schIdx = menuMode;

                            // The same column reuse as the D-day insert: eventFlag holds
                            // ddayStartFlag, sectionStartDate holds dayCount and eventWeek holds
                            // ddayStartDate. Keep both mappings identical.
                            remindItem.eventFlag = nvl(ddayStartFlag);
                            remindItem.sectionStartDate = nvl(dayCount);
                            remindItem.eventWeek = nvl(ddayStartDate);

                            if (dbHelper.updateMemo(remindItem) == 1) {
                                saveAutoFilterTitle(nvl(contentEdit.getText().toString()));

                                // calendarChanged asks the application to refresh the calendar at
                                // currentDate.
                                if (calendarChanged) {
                                    if (app42 != null) {
                                        app42.isCalendarUpdate = true;
                                        app42.calUpdateDate = currentDate;
                                    }
                                }

                                if (showSaveToast) {
                                    StringUtil.showToast(RemindEditActivity.this, getResources().getString(R.string.save_success), Toast.LENGTH_SHORT);
                                }

                                if (dbHelper.getStatusNotiUseCount(menuMode) > 0) {
                                    dbHelper.setNotiMemoUpdate(menuMode, nvl(remindItem.content));
                                    showStatusBar(RemindEditActivity.this);
                                }

                                widgetUpdate();
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                isSaving = false;
                                StringUtil.showToast(RemindEditActivity.this, getString(R.string.save_fail), Toast.LENGTH_SHORT);
                            }
                            actionDialog.dismiss();
                        }
                    });

                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            actionDialog.dismiss();
                        }
                    });
                }
            }
        });

        saveLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.performClick();
            }
        });

        contentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // With enterKeyNextLine 0, every editor action on the title saves. Returning false
                // still lets the keyboard's default handling run.
                if (enterKeyNextLine == 0) {
                    mainLayout.performClick();
                }
                return false;
            }
        });

        contentLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                // Each tab sets editType first and then shows only that type's controls. Location,
                // link and check-item sections that already hold content are shown again.
                editType = "REMIND";
                hideHintViews(RemindEditActivity.this);
                colorText.setTextColor(textColor);
                colorHintLayout.setVisibility(View.VISIBLE);
                dateSelectButton.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                ddayDateRow.setVisibility(View.GONE);
                addCheckButton.setVisibility(View.VISIBLE);
                menuLayout.setVisibility(View.VISIBLE);
                dateRangeLayout.setVisibility(View.GONE);
                timeTrackerLayout.setVisibility(View.VISIBLE);
                lockLayout.setVisibility(View.GONE);
                calendarLayout.setVisibility(View.VISIBLE);
                // alarmSectionLayout starts hidden and is shown if the type, date or time text is
                // non-empty.
                alarmSectionLayout.setVisibility(View.GONE);

                if (!nvl(repeatText.getText().toString()).equals("")) {
                    alarmSectionLayout.setVisibility(View.VISIBLE);
                }

                if (!nvl(startTimeText.getText().toString()).equals("")) {
                    alarmSectionLayout.setVisibility(View.VISIBLE);
                }

                if (!nvl(alarmText.getText().toString()).equals("")) {
                    alarmSectionLayout.setVisibility(View.VISIBLE);
                }

                locationContainer.setVisibility(View.GONE);
                locationButtonRow.setVisibility(View.GONE);

                if (!nvl(locationText.getText().toString()).equals("")) {
                    locationContainer.setVisibility(View.VISIBLE);
                    locationButtonRow.setVisibility(View.VISIBLE);
                }

                linkLayout.setVisibility(View.GONE);
                data2Layout.setVisibility(View.GONE);
                if (!nvl(linkText.getText().toString()).equals("")) {
                    linkLayout.setVisibility(View.VISIBLE);
                    data2Layout.setVisibility(View.VISIBLE);
                }

                if (checkBoxContainer.getChildCount() > 0) {
                    checkBoxSection.setVisibility(View.VISIBLE);
                    alarmLayout3.setVisibility(View.VISIBLE);
                }
                contentEdit.setHint(getResources().getString(R.string.remind_hint));

                // The photo section follows photoPaths, not the views inside it.
                if (photoPaths.size() > 0) {
                    nameListLayout.setVisibility(View.VISIBLE);
                } else {
                    nameListLayout.setVisibility(View.GONE);
                }
            }
        });

        memoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                editType = "MEMO";
                hideHintViews(RemindEditActivity.this);
                dateText.setTextColor(textColor);
                dateLayout.setVisibility(View.VISIBLE);
                // Memos have no repeat button, options or time tracker, but they do offer the lock
                // button.
                dateSelectButton.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                ddayDateRow.setVisibility(View.GONE);
                addCheckButton.setVisibility(View.VISIBLE);
                menuLayout.setVisibility(View.VISIBLE);
                dateRangeLayout.setVisibility(View.GONE);
                alarmSectionLayout.setVisibility(View.GONE);
                timeTrackerLayout.setVisibility(View.GONE);
                lockLayout.setVisibility(View.VISIBLE);
                calendarLayout.setVisibility(View.GONE);

                locationContainer.setVisibility(View.GONE);
                locationButtonRow.setVisibility(View.GONE);
                if (!nvl(locationText.getText().toString()).equals("")) {
                    locationContainer.setVisibility(View.VISIBLE);
                    locationButtonRow.setVisibility(View.VISIBLE);
                }
                linkLayout.setVisibility(View.GONE);
                data2Layout.setVisibility(View.GONE);

                if (!nvl(linkText.getText().toString()).equals("")) {
                    linkLayout.setVisibility(View.VISIBLE);
                    data2Layout.setVisibility(View.VISIBLE);
                }

                if (checkBoxContainer.getChildCount() > 0) {
                    checkBoxSection.setVisibility(View.VISIBLE);
                    alarmLayout3.setVisibility(View.VISIBLE);
                }
                contentEdit.setHint(getResources().getString(R.string.memo_hint));

                if (photoPaths.size() > 0) {
                    nameListLayout.setVisibility(View.VISIBLE);
                } else {
                    nameListLayout.setVisibility(View.GONE);
                }
            }
        });

        ddayTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                editType = "DDAY";

                // Each tap on the D-day tab resets the picker start to today. A picker opened
                // later starts at today, not at an existing ddayDate, until a date is picked.
                // Calendar.MONTH is 0-based, like DatePicker.
                final Calendar calendar = Calendar.getInstance();
                ddayYear = calendar.get(Calendar.YEAR);
                ddayMonth = calendar.get(Calendar.MONTH);
                ddayDay = calendar.get(Calendar.DAY_OF_MONTH);

                hideHintViews(RemindEditActivity.this);
                dateHintText.setTextColor(textColor);
                categoryLayout.setVisibility(View.VISIBLE);
                dateSelectButton.setVisibility(View.VISIBLE);
                addCheckButton.setVisibility(View.GONE);
                menuLayout.setVisibility(View.GONE);
                dateRangeLayout.setVisibility(View.VISIBLE);
                alarmSectionLayout.setVisibility(View.GONE);
                locationContainer.setVisibility(View.GONE);
                locationButtonRow.setVisibility(View.GONE);
                linkLayout.setVisibility(View.GONE);
                data2Layout.setVisibility(View.GONE);
                calendarLayout.setVisibility(View.GONE);
                // An existing ddayDate is shown again when returning to this tab.
                if (!nvl(ddayDate).equals("")) {
                    final String day = StringUtil.getTitleDateFormat(RemindEditActivity.this, dateFormatType, ddayDate, 0, dateFormatOption);
                    ddayTitleText.setText(day);
                    ddayTypeText.setText(StringUtil.getddayType(RemindEditActivity.this, StringUtil.currentDate(), ddayDate));
                    bottomLayout.setVisibility(View.VISIBLE);
                    ddayDateRow.setVisibility(View.VISIBLE);
                }

                // The D-day tab hides check items and photos, and neither D-day save path writes
                // them.
                checkBoxSection.setVisibility(View.GONE);
                alarmLayout3.setVisibility(View.GONE);
                nameListLayout.setVisibility(View.GONE);
                timeTrackerLayout.setVisibility(View.GONE);
                lockLayout.setVisibility(View.GONE);
                contentEdit.setHint(getResources().getString(R.string.dday_hint));
            }
        });
    }


    public LinearLayout memoLayout;
    public LinearLayout alarmPeriodLayout;
    public TextView optionWarningText;
    public LinearLayout photoContainer;
    public TextView alarmText2;
    public PopupWindow mPopupWindow;
    public int cropPhotoIdx = 0;
    public boolean securityUse = false;
    public String calendarTagType;


    /**
     * Shows the chosen notification style as a single TagView in memoLayout and stores it in
     * schNotiType. Tapping the tag opens a style chooser, and a pick calls this method again to
     * rebuild the tag.
     */
    public final void setNotiTypeView(String selNotiType){
        schNotiType = selNotiType;
        String typeStr = getResources().getString(R.string.sch_noti_type_event);
        Typeface mTypeface = null;
        try {
            // Font types 2 to 5 each load their own medium font. If that lookup returns null,
            // mTypeface stays null and is passed to TagView as is. Any other font type, or an
            // exception, falls back to Typeface.DEFAULT.
            if (AppSettings.getInstance().fontType == 2) {
                Typeface typeFace = ResourcesCompat.getFont(RemindEditActivity.this, R.font.font_medium);
                if (typeFace != null) mTypeface = typeFace;
            } else if (AppSettings.getInstance().fontType == 3) {
                Typeface typeFace = ResourcesCompat.getFont(RemindEditActivity.this, R.font.font_medium_ja);
                if (typeFace != null) mTypeface = typeFace;
            } else if (AppSettings.getInstance().fontType == 4) {
                Typeface typeFace = ResourcesCompat.getFont(RemindEditActivity.this, R.font.font_medium_ko2);
                if (typeFace != null) mTypeface = typeFace;
            } else if (AppSettings.getInstance().fontType == 5) {
                Typeface typeFace = ResourcesCompat.getFont(RemindEditActivity.this, R.font.font_medium_ja2);
                if (typeFace != null) mTypeface = typeFace;
            } else {
                mTypeface = Typeface.DEFAULT;
            }
        } catch(Exception e) {
            mTypeface = Typeface.DEFAULT;
        }

        int width = (int) getResources().getDimension(R.dimen.dp100);
        int height = (int) getResources().getDimension(R.dimen.dp26);
        int rootHeight = (int) getResources().getDimension(R.dimen.dp30);
        int pHeight = (int) getResources().getDimension(R.dimen.dp12);

        // Clearing first keeps repeated calls from stacking several tags in the layout.
        memoLayout.removeAllViews();
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, rootHeight);
        TagView tagView = new TagView(RemindEditActivity.this, width, height, mTypeface
                , groupColor, groupTextColor, typeStr, pHeight, selNotiType, textColor);
        tagView.setLayoutParams(params2);
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    hideKeyboard();

                    // Seven fixed styles are offered. data1 is the code handed back to
                    // setNotiTypeView on selection, and every entry uses the same label string.
                    final ArrayList<PhotoItem> items = new ArrayList<>();
                    PhotoItem item = new PhotoItem();
                    item.data1 = "RECT";
                    item.data2 = getResources().getString(R.string.sch_noti_type_event);
                    items.add(item);
                    item = new PhotoItem();
                    item.data1 = "ROUND";
                    item.data2 = getResources().getString(R.string.sch_noti_type_event);
                    items.add(item);
                    item = new PhotoItem();
                    item.data1 = "LINE";
                    item.data2 = getResources().getString(R.string.sch_noti_type_event);
                    items.add(item);
                    item = new PhotoItem();
                    item.data1 = "RECT_L";
                    item.data2 = getResources().getString(R.string.sch_noti_type_event);
                    items.add(item);
                    item = new PhotoItem();
                    item.data1 = "HIGH_LIGHTER";
                    item.data2 = getResources().getString(R.string.sch_noti_type_event);
                    items.add(item);
                    item = new PhotoItem();
                    item.data1 = "TEXT";
                    item.data2 = getResources().getString(R.string.sch_noti_type_event);
                    items.add(item);
					item = new PhotoItem();
					item.data1 = "TEXT_TAG";
					item.data2 = getResources().getString(R.string.sch_noti_type_event);
					items.add(item);

                    AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.sch_alert_list_view, null);
                    builder.setView(dialogView);
                    final AlertDialog dlg = builder.create();
                    // A failure to restyle the window is ignored, so the list still opens with
                    // default decoration.
                    try {
                        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    } catch (Exception e) {}

                    ListView listView		= (ListView) dialogView.findViewById(R.id.lv_info);
                    TextView titleTxt		= (TextView) dialogView.findViewById(R.id.tv_title);
					LinearLayout llDialog	= (LinearLayout) dialogView.findViewById(R.id.ll_body);
                    LinearLayout llTop		= (LinearLayout) dialogView.findViewById(R.id.ll_top);
                    LinearLayout llBottom	= (LinearLayout) dialogView.findViewById(R.id.ll_bottom);
                    LinearLayout llRoot		= (LinearLayout) dialogView.findViewById(R.id.ll_root);

                    // Taps on the root, top or bottom areas close the chooser without changing the
                    // style.
                    llRoot.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dlg.dismiss();
                        }
                    });
                    llTop.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dlg.dismiss();
                        }
                    });
                    llBottom.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dlg.dismiss();
                        }
                    });
                    // This empty listener makes a tap on the body do nothing, rather than close
                    // the chooser.
                    llDialog.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });

                    titleTxt.setText(getResources().getString(R.string.sch_noti_type_title));
                    titleTxt.setTextColor(StringUtil.getColor(RemindEditActivity.this, R.color.baseTextColor));
                    ReminderUtils.setFontType(RemindEditActivity.this, titleTxt);

                    ScheduleTypeAdapter adapter = new ScheduleTypeAdapter(RemindEditActivity.this, items, groupColor, groupTextColor);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// While calendarTagType is "N", no style is applied. The user is asked
							// to turn the global option back on, and the return leaves the chooser
							// open with the old style.
							if(ReminderUtils.nvl(calendarTagType).equals("N")) {
								AlertDialog.Builder alertDl = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
								alertDl.setMessage(getString(R.string.cal_global_option_disable_msg))
									.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int whichButton) {
											// On OK the setting is written through dbHelper, then
											// read back so calendarTagType matches what was
											// stored. Widgets are refreshed afterwards.
											dbHelper.setCalendarTagTypeUpdate("Y", "N");
											calendarTagType = ReminderUtils.nvl(dbHelper.getCalendarTagType());
											widgetUpdate();
                                            StringUtil.showToast(RemindEditActivity.this, getString(R.string.cal_global_option_disabled), Toast.LENGTH_SHORT);
										}
									})
									.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int whichButton) {
										}
									})
									.show();
								return;
							}

                            // The warning is only touched when itemIdx is positive. It is hidden
                            // for ONE_DAY and SECTION events and shown for any other eventFlag,
                            // including a null one.
                            if(itemIdx > 0){
                                if(ReminderUtils.nvl(remindItem.eventFlag).equals("ONE_DAY") || ReminderUtils.nvl(remindItem.eventFlag).equals("SECTION")){
                                    optionWarningText.setVisibility(View.GONE);
                                }else{
                                    optionWarningText.setVisibility(View.VISIBLE);
                                }
                            }
                            // The tag is rebuilt with the new style before the chooser is
                            // dismissed.
                            setNotiTypeView(items.get(position).data1);
                            dlg.dismiss();
                        }
                    });

                    dlg.show();
                }catch(Exception e){}
            }
        });
        memoLayout.addView(tagView);
    }


    /**
     * Rebuilds every thumbnail from photoPaths, so the list is the only source of truth.
     * nameListLayout is visible only when at least one path exists.
     */
    public final void refreshPhotos(){
        photoContainer.removeAllViews();
        if(photoPaths.size()>0){
            nameListLayout.setVisibility(View.VISIBLE);
        }else{
            nameListLayout.setVisibility(View.GONE);
        }

        for(int i=0; i<photoPaths.size(); i++) {
            final View itemView = getLayoutInflater().inflate(R.layout.add_photo_item, null);
            RelativeLayout photoLayout = (RelativeLayout)itemView.findViewById(R.id.rl_photo);
            ImageView image = (RadiusImageView)itemView.findViewById(R.id.iv_photo);

            final String path = photoPaths.get(i);
            final RelativeLayout delLayout = (RelativeLayout)itemView.findViewById(R.id.rl_del);
            ImageView delImg = (ImageView) itemView.findViewById(R.id.iv_del);

            // Each tile is 100 by 90 dp converted to pixels for this screen.
            int width = (int) StringUtil.convertDpToPixel(100, this);
            int height = (int) StringUtil.convertDpToPixel(90, this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            photoLayout.setLayoutParams(params);

            // 사진 경로로 썸네일 구하기
            Glide.with(this).load("file://"+path)
                    .apply(((RequestOptions) LogUtil.newRequestOptions()).override(300, 300).dontTransform()).into(image);
            // Copies of the loop index and path are captured for the click handlers below.
            final int index = i;
            // The tag carries this photo's path, and the delete handler reads it back to find the
            // entry.
            delLayout.setTag(photoPaths.get(i));
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Paths containing "PAINT_" open the detail viewer on a one-item list at
                    // position 0, and cropPhotoIdx is reset to 0.
                    if (ReminderUtils.nvl(path).indexOf("PAINT_") > -1) {
                        cropPhotoIdx = 0;

                        ArrayList<PhotoItem2> aniItems = new ArrayList<>();
                        PhotoItem2 item = new PhotoItem2();
                        item.photo = path;
                        aniItems.add(item);

                        Intent intent = new Intent(RemindEditActivity.this, PhotoDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("photoItemArr", aniItems);
                        intent.putExtra("pos", 0);
                        startActivity(intent);
                    } else {
                        // For other photos, cropPhotoIdx records which entry was tapped. The
                        // cropper is started with request code 400, so the result can be matched
                        // to it.
                        cropPhotoIdx = index;

                        Uri photo = Uri.fromFile(new File(path));

                        Intent cropIntent = new Intent(RemindEditActivity.this, CropperActivitry.class);
                        cropIntent.putExtra("photoUri", photo);
                        cropIntent.putExtra("orientation", 0);
                        cropIntent.putExtra("isEdit", true);
                        startActivityForResult(cropIntent, 400);
                    }
                }
            });

            // 이미지 삭제 버튼에 click 이벤트 추가
            delLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // v_idx stays empty when the tag is missing or nvl maps it to the empty
                    // string. In that case only entries that nvl maps to the empty string match.
                    String v_idx = "";
                    if(delLayout.getTag()!=null && !ReminderUtils.nvl(delLayout.getTag().toString()).equals("")){
                        v_idx = delLayout.getTag().toString();
                    }
                    try {
                        // Removing through the iterator allows deletion during the walk without a
                        // ConcurrentModificationException. Every entry equal to v_idx is removed,
                        // so duplicate paths all go at once.
                        Iterator<String> it = photoPaths.iterator();
                        while (it.hasNext()) {
                            String path = ReminderUtils.nvl(it.next());
                            if (path.equals(v_idx)) {
                                it.remove();
                            }
                        }
                    }catch(Exception e){}
                    // The grid is redrawn from the updated list, and photoChanged marks that the
                    // photo set differs from when editing began.
                    refreshPhotos();
                    photoChanged = true;
                }
            });
            photoContainer.addView(itemView);
        }
    }

/**
 * Screen for one reminder (remindItem). It shows the repeat, time and alarm summary, the
 * habit-tracker title and a plan/tracker pie chart. Views and settings are public fields that must
 * be assigned before the refresh methods run, because the null checks only happen inside the try
 * blocks.
 */

// ========================== DTO ==========================//

// ========================== 공통 ==========================//

    public int selectedIndex = 0;


    public RelativeLayout optionLayout;

    // ===== 반복 ===== //
    public LinearLayout repeatLayout, timeLayout, alarmDetailLayout, alarmLayout2,
            alarmSectionLayout;

    public LinearLayout habitLayout;
    public TextView repeatText, startTimeText, dashText, endTimeText, alarmText;


    // ================= HABIT_TRACKER ======================//
    public LinearLayout habitCheckLayout;

    public ImageView habitIcon;
    public TextView habitText;

    public boolean isEdited;
    public boolean isLoaded;

    public LinearLayout pieChartLayout;
    public TextView pieCenterText;
    public TextView pieSummaryText;

    public int chartMode;
    /**
     * Same as planSum, but counted from photoItem2.
     */
    public int planCount = 0;

    public int dateFormatStyle, timeFormatStyle;

    public RelativeLayout dateRangeLayout;

    public final void applyStrikeThrough(String completedYn, EditText targetEdit) {
        /**
         * 리마인드 리스트 마감 취소선 여부
         */
        updateCheckCount();
        try {
            if (AppSettings.getInstance().remindCheckBoxCancel == 0)
                return;
            if (ReminderUtils.nvl(completedYn).equals("1")) {
                targetEdit.setPaintFlags(targetEdit.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                try {
                    targetEdit.setPaintFlags(targetEdit.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } catch (Exception e2) {
                    targetEdit.setPaintFlags(0);
                }
            }
        } catch (Exception e1) {
        }
    }


    public final void refreshDetailViews() {

        // set once a repeat title is shown; also makes the alarm section visible
        boolean rep = false;
        try {
            repeatLayout.setVisibility(View.VISIBLE);

            if (ReminderUtils.nvl(remindItem.eventFlag).equals("WEEK")) {
                repeatText.setText(getResources().getString(R.string.repeat_title1) + " - " + StringUtil.geWeekRepeatDate(this, remindItem.eventWeek));
                rep = true;
            } else if (ReminderUtils.nvl(remindItem.eventFlag).equals("DAY")) {
                repeatText.setText(getResources().getString(R.string.repeat_title2) + " - " + ReminderUtils.getMonthRepeatDate(this, remindItem.oriEventStartDate, dateFormatType));
                rep = true;
            } else if (ReminderUtils.nvl(remindItem.eventFlag).equals("DAY_YEAR")) {
                repeatText.setText(getResources().getString(R.string.repeat_title3) + " - " + StringUtil.getYearRepeatDate(this, remindItem.oriEventStartDate, dateFormatStyle, dateFormatType));
                rep = true;
            } else if (ReminderUtils.nvl(remindItem.eventFlag).equals("SECTION")) {
                String plusStr = StringUtil.getTitleDateFormat(this, dateFormatType, remindItem.oriEventStartDate, 0, dateFormatStyle) + "~" + StringUtil.getTitleDateFormat(this, dateFormatType, remindItem.oriEventEndDate, 0, dateFormatStyle);
                repeatText.setText(getResources().getString(R.string.repeat_title4) + " - " + plusStr);
                rep = true;
            } else if (ReminderUtils.nvl(remindItem.eventFlag).equals("ONE_DAY")) {
                repeatLayout.setVisibility(View.GONE);
            } else if (ReminderUtils.nvl(remindItem.eventFlag).equals("DATE")) {
                String plusStr = StringUtil.getTitleDateFormat(this, dateFormatType, remindItem.oriEventStartDate, 0, dateFormatStyle) + "~" + StringUtil.getTitleDateFormat(this, dateFormatType, remindItem.oriEventEndDate, 0, dateFormatStyle);
                repeatText.setText(getResources().getString(R.string.repeat_title5) + " - " + plusStr);
                rep = true;
            }

        } catch (Exception ignored) {

        }
        // isRepeat is only ever set to true here, never reset, so it stays true across refreshes.
        // It must be set before the time block below, which reads it to decide whether
        // alarmDetailLayout is shown.
        if (rep) {
            isRepeat = true;
        }
        // Hide the time, alarm and section rows first. Each is shown again below only when its
        // data is present, so a refresh after data was cleared leaves them hidden.
        timeLayout.setVisibility(View.GONE);
        alarmLayout2.setVisibility(View.GONE);

        alarmSectionLayout.setVisibility(View.GONE);
        try {
            // If start and end differ, both are shown with a dash. If they are equal, including
            // both empty, only the start time is shown. An end time alone still shows the dash
            // with no start.
            if (!ReminderUtils.nvl(remindItem.eventStartTime).equals(ReminderUtils.nvl(remindItem.eventEndTime))) {
                if (!ReminderUtils.nvl(remindItem.eventStartTime).equals("")) {
                    // counts even when the time cannot be parsed
                    rep = true;
                    timeLayout.setVisibility(View.VISIBLE);
                    startTimeText.setVisibility(View.VISIBLE);
                    // Times are expected as "H:mm". A missing part or a non-number throws, and the
                    // catch below leaves the row visible with its previous text.
                    String[] arrayStartTime = remindItem.eventStartTime.split(":");
                    String startTime = StringUtil.getNotiTime(this, Integer.parseInt(arrayStartTime[0]), Integer.parseInt(arrayStartTime[1]), timeFormatStyle);
                    startTimeText.setText(startTime);

                    if (isRepeat == false) {
                        alarmDetailLayout.setVisibility(View.GONE);
                    } else {
                        alarmDetailLayout.setVisibility(View.VISIBLE);
                    }
                }

                if (!ReminderUtils.nvl(remindItem.eventEndTime).equals("")) {
                    rep = true;
                    timeLayout.setVisibility(View.VISIBLE);
                    endTimeText.setVisibility(View.VISIBLE);
                    dashText.setVisibility(View.VISIBLE);
                    String[] arrayEndTime = remindItem.eventEndTime.split(":");
                    String endTime = StringUtil.getNotiTime(this, Integer.parseInt(arrayEndTime[0]), Integer.parseInt(arrayEndTime[1]), timeFormatStyle);
                    endTimeText.setText(endTime);

                    if (isRepeat == false) {
                        alarmDetailLayout.setVisibility(View.GONE);
                    } else {
                        alarmDetailLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (!ReminderUtils.nvl(remindItem.eventStartTime).equals("")) {
                    rep = true;
                    timeLayout.setVisibility(View.VISIBLE);
                    startTimeText.setVisibility(View.VISIBLE);
                    String[] arrayTime = remindItem.eventStartTime.split(":");
                    String startTime = StringUtil.getNotiTime(this, Integer.parseInt(arrayTime[0]), Integer.parseInt(arrayTime[1]), timeFormatStyle);
                    startTimeText.setText(startTime);

                    if (isRepeat == false) {
                        alarmDetailLayout.setVisibility(View.GONE);
                    } else {
                        alarmDetailLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

        } catch (Exception e) {
        }

        // startAlarmBefore 1 to 6 picks a fixed "before start" label. -100 means a custom time
        // read from data1. Any other value shows the alarm row with empty text. This block sits
        // outside a try, so an unparsable data1 throws out of the method.
        if (remindItem.startAlarmYn > 0) {
            String notiStr = "";
            if (remindItem.startAlarmBefore == 1) {
                notiStr = getResources().getString(R.string.start) + " " + getResources().getString(R.string.alarm_before_section1);
            } else if (remindItem.startAlarmBefore == 2) {
                notiStr = getResources().getString(R.string.start) + " " + getResources().getString(R.string.alarm_before_section2);
            } else if (remindItem.startAlarmBefore == 3) {
                notiStr = getResources().getString(R.string.start) + " " + getResources().getString(R.string.alarm_before_section3);
            } else if (remindItem.startAlarmBefore == 4) {
                notiStr = getResources().getString(R.string.start) + " " + getResources().getString(R.string.alarm_before_section4);
            } else if (remindItem.startAlarmBefore == 5) {
                notiStr = getResources().getString(R.string.start) + " " + getResources().getString(R.string.alarm_before_section5);
            } else if (remindItem.startAlarmBefore == 6) {
                notiStr = getResources().getString(R.string.start) + " " + getResources().getString(R.string.alarm_before_section6);
            } else if (remindItem.startAlarmBefore == -100) {
                if (!ReminderUtils.nvl(remindItem.data1).equals("")) {
                    String[] arrayTime = remindItem.data1.split(":");
                    String startTime = StringUtil.getNotiTime(this, Integer.parseInt(arrayTime[0]), Integer.parseInt(arrayTime[1]), timeFormatStyle);
                    notiStr = startTime;
                }
            }

            alarmLayout2.setVisibility(View.VISIBLE);
            alarmText.setText(notiStr);
            rep = true;
        }


        // The alarm section appears if any repeat title, time or alarm was found above.
        if (rep == true) {
            alarmSectionLayout.setVisibility(View.VISIBLE);
        }

        // ========= 습관 타이틀 ========== //
        if (ReminderUtils.nvl(remindItem.data4).equals("Y")) { // 습관

            // The check row appears only on the day that matches the event's original end date.
            if (ReminderUtils.nvl(currentDate).equals(ReminderUtils.nvl(remindItem.oriEventEndDate))) {
                habitCheckLayout.setVisibility(View.VISIBLE);
            } else {
                habitCheckLayout.setVisibility(View.GONE);
            }

            // With an empty habitStartDate, habitImageLayout keeps whatever visibility it already had.
            if (!ReminderUtils.nvl(remindItem.habitStartDate).equals("")) {
                habitImageLayout.setVisibility(View.VISIBLE);

                // Adds one so the start day counts as day 1: a 0-day difference shows "1", a 6-day
                // difference shows "7".
                long intervalDay = StringUtil.calDateBetweenAandB(remindItem.habitStartDate, currentDate) + 1;

                // Fills dateFormatType from the first device locale when it is empty. The value
                // stays in the field for later calls.
                if (ReminderUtils.nvl(dateFormatType).equals(""))
                    dateFormatType = LogUtil.getLanguageCode(getApplicationContext().getResources().getConfiguration().getLocales().get(0));

                try {
                    String startDateStr = StringUtil.getTitleDateFormat(this, dateFormatType, ReminderUtils.nvl(remindItem.habitStartDate), 0, dateFormatStyle);

                    // Korean and Japanese append a fixed suffix after the number. Other languages
                    // use a format string, choosing the singular form only when intervalDay is
                    // exactly 1.
                    if (ReminderUtils.nvl(dateFormatType).equals("ko")) {
                        habitText.setText(getResources().getString(R.string.habit_tracker) + " - " + getResources().getString(R.string.habit_tracker_start) + ": " + startDateStr + " " + "(" + intervalDay + getResources().getString(R.string.habit_tracker_current) + ")");
                    } else if (ReminderUtils.nvl(dateFormatType).equals("ja")) {
                        habitText.setText(getResources().getString(R.string.habit_tracker) + " - " + getResources().getString(R.string.habit_tracker_start) + ": " + startDateStr + " " + "(" + intervalDay + getResources().getString(R.string.habit_tracker_current) + ")");
                    } else {
                        if (intervalDay == 1)
                            habitText.setText(getResources().getString(R.string.habit_tracker) + " - " + getResources().getString(R.string.habit_tracker_start) + ": " + startDateStr + " " + "(" + String.format(getResources().getString(R.string.habit_tracker_current2), intervalDay + "") + ")");
                        else
                            habitText.setText(getResources().getString(R.string.habit_tracker) + " - " + getResources().getString(R.string.habit_tracker_start) + ": " + startDateStr + " " + "(" + String.format(getResources().getString(R.string.habit_tracker_current3), intervalDay + "") + ")");
                    }
                } catch (Exception error) {
                    // Fallback when date formatting fails: an English date and the bare day count,
                    // with no localized suffix.
                    habitText.setText(getResources().getString(R.string.habit_tracker) + " - " + getResources().getString(R.string.habit_tracker_start) + ": " + ReminderUtils.getDateFormat_ENG(remindItem.habitStartDate, this) + " " + "(" + intervalDay + ")");
                }
            }
        } else {
            // Only habitImageLayout is hidden for non-habit items. habitCheckLayout keeps its previous
            // visibility.
            habitImageLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Draws a two-slice pie: the plan slice in photoA's colour and the tracker slice in photoB's
     * colour. chartMode 0 leaves the chart untouched.
     */
    public final void updatePieChart(PhotoItem photoA, PhotoItem photoB) {
        if (chartMode == 0) return;

        // White is used when no matching colour is found.
        String photoAColor = "#ffffff";
        String photoBColor = "#ffffff";

        // an error while reading the first colour also skips the second one
        try {
            // data7 and data6 are parallel lists: groups split by "|", entries split by ",". The
            // colour is the data7 entry at the same position as the data6 entry equal to
            // remindItem.idx. Empty or "0" colours are skipped and the search continues. If data6
            // has fewer entries than data7, the index goes out of range and the catch below stops
            // the search.
            if (!ReminderUtils.nvl(remindItem.data6).equals("") && photoA != null) {
                String[] exceptA = ReminderUtils.nvl(photoA.data7).split("[|]");
                String[] exceptIdx = ReminderUtils.nvl(photoA.data6).split("[|]");
                for (int i = 0; i < exceptA.length; i++) {
                    String[] exceptA_B = exceptA[i].split(",");
                    String[] exceptIdx_B = exceptIdx[i].split(",");

                    boolean check = false;
                    for (int j = 0; j < exceptA_B.length; j++) {
                        if (ReminderUtils.nvl(exceptIdx_B[j]).equals(remindItem.idx + "")) {
                            if (!ReminderUtils.nvl(exceptA_B[j]).equals("") && !ReminderUtils.nvl(exceptA_B[j]).equals("0")) {
                                photoAColor = exceptA_B[j];
                                check = true;
                                break;
                            }
                        }
                    }

                    if (check == true) {
                        break;
                    }
                }
            }

            // ========= B =========== //

            if (!ReminderUtils.nvl(remindItem.data3).equals("") && photoB != null) {
                String[] exceptA = ReminderUtils.nvl(photoB.data7).split("[|]");
                String[] exceptIdx = ReminderUtils.nvl(photoB.data6).split("[|]");
                for (int i = 0; i < exceptA.length; i++) {
                    String[] exceptA_B = exceptA[i].split(",");
                    String[] exceptIdx_B = exceptIdx[i].split(",");
                    boolean check = false;
                    for (int j = 0; j < exceptA_B.length; j++) {
                        if (ReminderUtils.nvl(exceptIdx_B[j]).equals(remindItem.idx + "")) {
                            if (!ReminderUtils.nvl(exceptA_B[j]).equals("") && !ReminderUtils.nvl(exceptA_B[j]).equals("0")) {
                                photoBColor = exceptA_B[j];
                                check = true;
                                break;
                            }
                        }
                    }

                    if (check == true) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }

        if (planSum == 0 && planCount == 0) {
            pieChartLayout.setVisibility(View.GONE);
            return;
        }

        // The chart is hidden whenever planSum is 0, whatever planCount is.
        if (planSum == 0) {
            pieChartLayout.setVisibility(View.GONE);
            return;
        }
        try {
            // Some of these settings are overridden further down. The final state is a hole radius
            // of 64, no percent values and no tap highlighting.
            pieChart.setUsePercentValues(true);  // 퍼센트 모드
            pieChart.getDescription().setEnabled(false);
            pieChart.setDrawHoleEnabled(true);
            pieChart.setHoleColor(Color.parseColor("#00000000"));
            pieChart.setTransparentCircleColor(Color.parseColor("#00000000"));

            pieChart.setTransparentCircleAlpha(110);
            pieChart.setHoleRadius(58f);
            pieChart.setTransparentCircleRadius(61f);
            pieChart.setDrawCenterText(true);
            pieChart.setRotationEnabled(false);
            pieChart.setHighlightPerTapEnabled(true);
            pieChart.setCenterTextOffset(0, -15);
            pieChart.setHoleRadius(64f);
            pieChart.setCenterTextSize(11f);
            pieChart.setUsePercentValues(false);
            pieChart.setCenterTextColor(textColor);
            pieChart.setHighlightPerTapEnabled(false);

            ArrayList<PieEntry> entries = new ArrayList<>();

            getResources().getString(R.string.time_plan);
            String labelTracker = getResources().getString(R.string.time_tracker);

            int planValue = 0;
            int trackerValue = 0;

            if (planSum > 0 && planCount > 0) {
                // The tracker share is truncated to an int. For example, planSum 3 and planCount 1
                // give 33.3, so 33, and the plan share is 67. If planCount is above planSum, the
                // tracker exceeds 100: 4 over 2 gives 200. The plan share is then clamped to 0,
                // but the tracker is not.
                trackerValue = (int) ((100.0f / planSum) * planCount);
                planValue = 100 - trackerValue;

                if (planValue < 0) planValue = 0;

            } else if (planSum > 0 && planCount == 0) {
                planValue = 100;
                trackerValue = 0;

            } else if (planSum == 0 && planCount > 0) {
                planValue = 0;
                trackerValue = 100;

            } else if (planSum == 0 && planCount == 0) {
                planValue = 0;
                trackerValue = 0;

            }

            pieCenterText.setText("");
            pieCenterText.setVisibility(View.GONE);

            // The summary shows the tracker value unclamped, so it can read above 100%.
            pieSummaryText.setText(labelTracker + ": " + trackerValue + "%");

            // Entry order must match the colour order set below: plan first, tracker second.
            entries.add(new PieEntry(planValue, ""));
            entries.add(new PieEntry(trackerValue, ""));

            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setDrawValues(false);

            // Color.parseColor throws on a malformed colour string. The catch then skips the rest,
            // so the layout is not made visible by this call.
            dataSet.setColors(new int[]{
                    Color.parseColor(photoAColor), Color.parseColor(photoBColor)
            });

            PieData data = new PieData(dataSet);
            data.setValueTextSize(10f);
            pieChart.setData(data);
            pieChart.invalidate();
            pieChart.getLegend().setEnabled(false);
            pieChart.setDrawEntryLabels(false);

            pieChartLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }


    }

/**
 * Edit screen for one reminder. Its fields also hold state for updateTimeLines: itemIdx picks
 * which item's minutes count, isPlanMode and planTime choose the header text, and planSum and
 * planCount receive the results.
 */
    public int planMinutes = 0;
    public ImageView arrowIcon;
    public TextView shareText;
    public RelativeLayout commentCancelButton;
    public RelativeLayout contentLayout2;
    public LinearLayout itemContainer;
    public LinearLayout itemBarLayout;
    public TextView timeTrackerLabel;
    public TextView dateText2;
    /**
     * Expected as "hours:minutes", for example "1:30". In plan mode an empty value leaves the
     * header views untouched.
     */
    public String planTime = "";

    /**
     * Rebuilds the time grid in itemContainer: a header row, then one row per hour from the
     * earliest to the latest hour that holds a minute for itemIdx. photoItem1 is parsed into
     * realList and photoItem2 into fullList, and both are painted onto the same rows, fullList
     * last. Every failure is swallowed, so an exception partway through leaves whatever views were
     * already added.
     */
    public final void updateTimeLines(PhotoItem photoItem1, PhotoItem photoItem2) {
        // With neither source there is nothing to draw, and the container and labels are left
        // exactly as they were.
        if (photoItem1 == null && photoItem2 == null) return;

        PhotoItem photoItem = null;
        // Every step below runs inside this try. Any uncaught failure ends the method quietly at
        // the point it reached.
        try {
            // The line setting is read on every call. It decides the border color of every hour
            // row drawn below.
            photoItem = dbHelper.getTimeTrackerSetting();
            String lineColor = "";

            // No stored setting yet. Build a default from the user's pointColor, reloading user
            // data once if the cached settings have no color, and save it so later calls find a
            // stored record.
            if (photoItem == null) {
                AppSettings appSettings = AppSettings.getInstance();
                lineColor = appSettings.pointColor;

                if (ReminderUtils.nvl(lineColor).equals("")) {
                    ReminderUtils.loadUserData(this);
                    appSettings = AppSettings.getInstance();
                    lineColor = appSettings.pointColor;

                    // Last fallback, used when even the reloaded settings carry no point color.
                    if (ReminderUtils.nvl(lineColor).equals(""))
                        lineColor = "#232323";
                }

                // Below, data3 is read as the color mode and data4 as the stored color; the
                // remaining fields are written as constants.
                photoItem = new PhotoItem();

                photoItem.data1 = "TIME_TRACKER";
                photoItem.data2 = "TIME_TRACKER_SETTING";
                photoItem.data3 = "T";
                photoItem.data4 = lineColor;
                photoItem.data5 = "Y";
                photoItem.data6 = "0";

                // This is saved before the mode check below, so the record persists even if
                // building the grid later fails.
                dbHelper.setMultiInfo3(photoItem);
            }

            // Modes "S" and "C" use the color stored in data4. Every other mode, including the "T"
            // written by the default above, takes the current pointColor from AppSettings.
            if (ReminderUtils.nvl(photoItem.data3).equals("S")) {
                lineColor = photoItem.data4;
            } else if (ReminderUtils.nvl(photoItem.data3).equals("C")) {
                lineColor = photoItem.data4;
            } else {
                AppSettings appSettings = AppSettings.getInstance();
                lineColor = appSettings.pointColor;
            }

            // Plan mode shows only the planTime summary in habitTimeText2; the tracker label stays
            // hidden.
            if (isPlanMode) {
                // Exceptions in this block are swallowed, so a failure leaves the header in
                // whatever state it had reached.
                try {
                    // The header views are reset only when there is a plan time to show.
                    if (!ReminderUtils.nvl(planTime).equals("")) {
                        // Clears the rows from any earlier call before the header and hour rows
                        // are added again below.
                        habitTimeTexts2.removeAllViews();
                        habitTimeTexts2.setVisibility(View.VISIBLE);

                        itemBarLayout.setVisibility(View.VISIBLE);
                        habitTimeText2.setVisibility(View.GONE);
                        habitTimeText.setVisibility(View.GONE);

                        String temp = "";

                        // planTime splits at the colon into hours and minutes. Any result other
                        // than exactly two parts leaves temp empty, and the label ends in " - ".
                        String[] timeDatas = planTime.split("[:]");

                        if (timeDatas.length == 2) {
                            // Zero is recognized only as the exact text "0". Examples: "0:45"
                            // gives "45m", "2:0" gives "2h", "1:30" gives "1h 30m", and "00:30"
                            // gives "00h 30m".
                            if (ReminderUtils.nvl(timeDatas[0]).equals("0"))
                                temp = timeDatas[1] + "m";
                            else {
                                if (timeDatas[1].equals("0"))
                                    temp = timeDatas[0] + "h";
                                else
                                    temp = timeDatas[0] + "h " + timeDatas[1] + "m";
                            }
                        }

                        habitTimeText2.setText(getResources().getString(R.string.time_plan) + " - " + ReminderUtils.nvl(temp));
                        habitTimeText2.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            } else {
                // Outside plan mode the container is always cleared, and both labels start hidden.
                // Each label is shown again only if its remindItem field is set.
                habitTimeTexts2.removeAllViews();
                habitTimeTexts2.setVisibility(View.VISIBLE);

                itemBarLayout.setVisibility(View.VISIBLE);
                habitTimeText2.setVisibility(View.GONE);
                habitTimeText.setVisibility(View.GONE);


                // Records whether the tracker label was shown, so the plan label below knows
                // whether to add a separator.
                boolean showTracker = false;

                try {
                    // remindItem.data3 holds the tracked time as "hours:minutes" and is formatted
                    // the same way as planTime.
                    if (remindItem != null && !ReminderUtils.nvl(remindItem.data3).equals("")) {
                        String temp = "";

                        String[] timeDatas = remindItem.data3.split("[:]");

                        if (timeDatas.length == 2) {
                            if (ReminderUtils.nvl(timeDatas[0]).equals("0"))
                                temp = timeDatas[1] + "m";
                            else {
                                if (timeDatas[1].equals("0"))
                                    temp = timeDatas[0] + "h";
                                else
                                    temp = timeDatas[0] + "h " + timeDatas[1] + "m";
                            }
                        }

                        // showTracker is set only after the label is filled in, so a failure in
                        // this block also drops the separator below.
                        habitTimeText.setText(getResources().getString(R.string.time_tracker) + " - " + ReminderUtils.nvl(temp));
                        habitTimeText.setVisibility(View.VISIBLE);
                        showTracker = true;
                    }
                } catch (Exception e) {
                }

                try {
                    // remindItem.data6 holds the planned time as "hours:minutes". This block must
                    // run after the tracker block because it reads showTracker.
                    if (remindItem != null && !ReminderUtils.nvl(remindItem.data6).equals("")) {
                        String temp = "";

                        String[] timeDatas = remindItem.data6.split("[:]");

                        if (timeDatas.length == 2) {
                            if (ReminderUtils.nvl(timeDatas[0]).equals("0"))
                                temp = timeDatas[1] + "m";
                            else {
                                if (timeDatas[1].equals("0"))
                                    temp = timeDatas[0] + "h";
                                else
                                    temp = timeDatas[0] + "h " + timeDatas[1] + "m";
                            }
                        }

                        // When both labels are shown, habitTimeText2 ends in "  |  ", so a plan of
                        // "1:30" reads as the plan label, " - 1h 30m", then the separator.
                        String space = "";

                        if (showTracker)
                            space = "  |  ";

                        habitTimeText2.setText(getResources().getString(R.string.time_plan) + " - " + ReminderUtils.nvl(temp) + space);
                        habitTimeText2.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }

            // Header row with the minute labels
            final LayoutInflater inflater = LayoutInflater.from(this);

            // Inflated with no parent, so the root's layout_* attributes are not applied and the
            // container's default layout params are used when it is added.
            View itemLayout = inflater.inflate(R.layout.time_tracker_view_top_item, null);

            // Six header labels, one above each ten-minute column group of the hour rows.
            TextView tvTime1 = (TextView) itemLayout.findViewById(R.id.tv_time1);
            TextView tvTime2 = (TextView) itemLayout.findViewById(R.id.tv_time2);
            TextView tvTime3 = (TextView) itemLayout.findViewById(R.id.tv_time3);
            TextView tvTime4 = (TextView) itemLayout.findViewById(R.id.tv_time4);
            TextView tvTime5 = (TextView) itemLayout.findViewById(R.id.tv_time5);
            TextView tvTime6 = (TextView) itemLayout.findViewById(R.id.tv_time6);

            ReminderUtils.setFontType(this, tvTime1);
            ReminderUtils.setFontType(this, tvTime2);
            ReminderUtils.setFontType(this, tvTime3);
            ReminderUtils.setFontType(this, tvTime4);
            ReminderUtils.setFontType(this, tvTime5);
            ReminderUtils.setFontType(this, tvTime6);

            tvTime1.setTextColor(textColor);
            tvTime2.setTextColor(textColor);
            tvTime3.setTextColor(textColor);
            tvTime4.setTextColor(textColor);
            tvTime5.setTextColor(textColor);
            tvTime6.setTextColor(textColor);

            // The header is added even when no hour row follows. If nothing is painted, it is
            // hidden with the rest of the container at the end.
            habitTimeTexts2.addView(itemLayout);


            // realList gets photoItem1's hours and fullList gets photoItem2's. Both are read with
            // the same hour index i when painting, so each must hold a record for every row drawn;
            // a shorter list throws, and the catch around the paint loop stops adding rows.
            ArrayList<MinuteRecord> fullList = new ArrayList<MinuteRecord>();
            ArrayList<MinuteRecord> realList = new ArrayList<MinuteRecord>();

            // These track the first and last matching minute of the pass in progress, encoded as
            // hour * 60 + minute. 0 means no match yet.
            int firstMin = 0;
            int lastMin = 0;
            // Earliest and latest matching hour and minute: the time* values come from photoItem1
            // and the real* values from photoItem2. The hour values are 1-based row numbers, and 0
            // means none.
            int timeFirstHour = 0;
            int timeFirstMin = 0;
            int timeLastHour = 0;
            int timeLastMin = 0;
            int realFirstHour = 0;
            int realFirstMin = 0;
            int realLastHour = 0;
            int realLastMin = 0;
            String tempTimeDatas;
            String tempTimeDatas2;
            String tempTimeDatas3;
            String[] timeDatas;
            String[] timeDatas2;
            String[] timeDatas3;

            // data5/data6/data7 hold one '|'-separated entry per hour, each with 60 comma-separated
            // values: minute flags, minute item indexes and minute colors
            if (photoItem1 != null) {
                // Reset only here, so the count covers this call's photoItem1 alone.
                planSum = 0;
                // An empty field splits into a single empty hour entry. Parsing that entry throws
                // at once, and this pass ends with no records.
                tempTimeDatas = ReminderUtils.nvl(photoItem1.data5);
                tempTimeDatas2 = ReminderUtils.nvl(photoItem1.data6);
                tempTimeDatas3 = ReminderUtils.nvl(photoItem1.data7);

                // The three fields must hold the same number of hour entries in the same order;
                // entry i of each one describes hour i.
                timeDatas = tempTimeDatas.split("[|]");
                timeDatas2 = tempTimeDatas2.split("[|]");
                timeDatas3 = tempTimeDatas3.split("[|]");

                // Any parse failure ends this pass. The records, count and range gathered before
                // it are kept.
                try {
                    // One MinuteRecord per hour entry. Hour i is labeled with getHourFormat of i.
                    for (int i = 0; i < timeDatas.length; i++) {
                        MinuteRecord minuteRecord = new MinuteRecord();
                        minuteRecord.time = ReminderUtils.getHourFormat("" + i);
                        minuteRecord.color = ReminderUtils.nvl(photoItem1.data6);
                        // Every record carries the same line color, which is used for its row
                        // borders when drawn.
                        minuteRecord.lineColor = ReminderUtils.nvl(lineColor);

                        // Each hour entry must hold 60 comma-separated integers. String.split
                        // drops trailing empty strings, so an entry ending in empty fields comes
                        // out shorter. A short or non-numeric entry throws, and the catch ends
                        // this pass with the hours read so far.
                        String[] splitTimeData = timeDatas[i].split(",");
                        // Index 0 holds minute 1, and index k holds minute k + 1.
                        minuteRecord.min1 = Integer.parseInt(splitTimeData[0]);
                        minuteRecord.min2 = Integer.parseInt(splitTimeData[1]);
                        minuteRecord.min3 = Integer.parseInt(splitTimeData[2]);
                        minuteRecord.min4 = Integer.parseInt(splitTimeData[3]);
                        minuteRecord.min5 = Integer.parseInt(splitTimeData[4]);
                        minuteRecord.min6 = Integer.parseInt(splitTimeData[5]);
                        minuteRecord.min7 = Integer.parseInt(splitTimeData[6]);
                        minuteRecord.min8 = Integer.parseInt(splitTimeData[7]);
                        minuteRecord.min9 = Integer.parseInt(splitTimeData[8]);
                        minuteRecord.min10 = Integer.parseInt(splitTimeData[9]);
                        minuteRecord.min11 = Integer.parseInt(splitTimeData[10]);
                        minuteRecord.min12 = Integer.parseInt(splitTimeData[11]);
                        minuteRecord.min13 = Integer.parseInt(splitTimeData[12]);
                        minuteRecord.min14 = Integer.parseInt(splitTimeData[13]);
                        minuteRecord.min15 = Integer.parseInt(splitTimeData[14]);
                        minuteRecord.min16 = Integer.parseInt(splitTimeData[15]);
                        minuteRecord.min17 = Integer.parseInt(splitTimeData[16]);
                        minuteRecord.min18 = Integer.parseInt(splitTimeData[17]);
                        minuteRecord.min19 = Integer.parseInt(splitTimeData[18]);
                        minuteRecord.min20 = Integer.parseInt(splitTimeData[19]);

                        minuteRecord.min21 = Integer.parseInt(splitTimeData[20]);
                        minuteRecord.min22 = Integer.parseInt(splitTimeData[21]);
                        minuteRecord.min23 = Integer.parseInt(splitTimeData[22]);
                        minuteRecord.min24 = Integer.parseInt(splitTimeData[23]);
                        minuteRecord.min25 = Integer.parseInt(splitTimeData[24]);
                        minuteRecord.min26 = Integer.parseInt(splitTimeData[25]);
                        minuteRecord.min27 = Integer.parseInt(splitTimeData[26]);
                        minuteRecord.min28 = Integer.parseInt(splitTimeData[27]);
                        minuteRecord.min29 = Integer.parseInt(splitTimeData[28]);
                        minuteRecord.min30 = Integer.parseInt(splitTimeData[29]);

                        minuteRecord.min21 = Integer.parseInt(splitTimeData[20]);
                        minuteRecord.min22 = Integer.parseInt(splitTimeData[21]);
                        minuteRecord.min23 = Integer.parseInt(splitTimeData[22]);
                        minuteRecord.min24 = Integer.parseInt(splitTimeData[23]);
                        minuteRecord.min25 = Integer.parseInt(splitTimeData[24]);
                        minuteRecord.min26 = Integer.parseInt(splitTimeData[25]);
                        minuteRecord.min27 = Integer.parseInt(splitTimeData[26]);
                        minuteRecord.min28 = Integer.parseInt(splitTimeData[27]);
                        minuteRecord.min29 = Integer.parseInt(splitTimeData[28]);
                        minuteRecord.min30 = Integer.parseInt(splitTimeData[29]);
                        minuteRecord.min31 = Integer.parseInt(splitTimeData[30]);
                        minuteRecord.min32 = Integer.parseInt(splitTimeData[31]);
                        minuteRecord.min33 = Integer.parseInt(splitTimeData[32]);
                        minuteRecord.min34 = Integer.parseInt(splitTimeData[33]);
                        minuteRecord.min35 = Integer.parseInt(splitTimeData[34]);
                        minuteRecord.min36 = Integer.parseInt(splitTimeData[35]);
                        minuteRecord.min37 = Integer.parseInt(splitTimeData[36]);
                        minuteRecord.min38 = Integer.parseInt(splitTimeData[37]);
                        minuteRecord.min39 = Integer.parseInt(splitTimeData[38]);
                        minuteRecord.min40 = Integer.parseInt(splitTimeData[39]);

                        minuteRecord.min41 = Integer.parseInt(splitTimeData[40]);
                        minuteRecord.min42 = Integer.parseInt(splitTimeData[41]);
                        minuteRecord.min43 = Integer.parseInt(splitTimeData[42]);
                        minuteRecord.min44 = Integer.parseInt(splitTimeData[43]);
                        minuteRecord.min45 = Integer.parseInt(splitTimeData[44]);
                        minuteRecord.min46 = Integer.parseInt(splitTimeData[45]);
                        minuteRecord.min47 = Integer.parseInt(splitTimeData[46]);
                        minuteRecord.min48 = Integer.parseInt(splitTimeData[47]);
                        minuteRecord.min49 = Integer.parseInt(splitTimeData[48]);
                        minuteRecord.min50 = Integer.parseInt(splitTimeData[49]);

                        minuteRecord.min51 = Integer.parseInt(splitTimeData[50]);
                        minuteRecord.min52 = Integer.parseInt(splitTimeData[51]);
                        minuteRecord.min53 = Integer.parseInt(splitTimeData[52]);
                        minuteRecord.min54 = Integer.parseInt(splitTimeData[53]);
                        minuteRecord.min55 = Integer.parseInt(splitTimeData[54]);
                        minuteRecord.min56 = Integer.parseInt(splitTimeData[55]);
                        minuteRecord.min57 = Integer.parseInt(splitTimeData[56]);
                        minuteRecord.min58 = Integer.parseInt(splitTimeData[57]);
                        minuteRecord.min59 = Integer.parseInt(splitTimeData[58]);
                        minuteRecord.min60 = Integer.parseInt(splitTimeData[59]);

                        String[] splitTimeData2 = timeDatas2[i].split(",");
                        // Item indexes for the same 60 minutes. Each one is compared with itemIdx
                        // to decide whether the flag above counts.
                        minuteRecord.minIdx1 = Integer.parseInt(splitTimeData2[0]);
                        minuteRecord.minIdx2 = Integer.parseInt(splitTimeData2[1]);
                        minuteRecord.minIdx3 = Integer.parseInt(splitTimeData2[2]);
                        minuteRecord.minIdx4 = Integer.parseInt(splitTimeData2[3]);
                        minuteRecord.minIdx5 = Integer.parseInt(splitTimeData2[4]);
                        minuteRecord.minIdx6 = Integer.parseInt(splitTimeData2[5]);
                        minuteRecord.minIdx7 = Integer.parseInt(splitTimeData2[6]);
                        minuteRecord.minIdx8 = Integer.parseInt(splitTimeData2[7]);
                        minuteRecord.minIdx9 = Integer.parseInt(splitTimeData2[8]);
                        minuteRecord.minIdx10 = Integer.parseInt(splitTimeData2[9]);
                        minuteRecord.minIdx11 = Integer.parseInt(splitTimeData2[10]);
                        minuteRecord.minIdx12 = Integer.parseInt(splitTimeData2[11]);
                        minuteRecord.minIdx13 = Integer.parseInt(splitTimeData2[12]);
                        minuteRecord.minIdx14 = Integer.parseInt(splitTimeData2[13]);
                        minuteRecord.minIdx15 = Integer.parseInt(splitTimeData2[14]);
                        minuteRecord.minIdx16 = Integer.parseInt(splitTimeData2[15]);
                        minuteRecord.minIdx17 = Integer.parseInt(splitTimeData2[16]);
                        minuteRecord.minIdx18 = Integer.parseInt(splitTimeData2[17]);
                        minuteRecord.minIdx19 = Integer.parseInt(splitTimeData2[18]);
                        minuteRecord.minIdx20 = Integer.parseInt(splitTimeData2[19]);

                        minuteRecord.minIdx21 = Integer.parseInt(splitTimeData2[20]);
                        minuteRecord.minIdx22 = Integer.parseInt(splitTimeData2[21]);
                        minuteRecord.minIdx23 = Integer.parseInt(splitTimeData2[22]);
                        minuteRecord.minIdx24 = Integer.parseInt(splitTimeData2[23]);
                        minuteRecord.minIdx25 = Integer.parseInt(splitTimeData2[24]);
                        minuteRecord.minIdx26 = Integer.parseInt(splitTimeData2[25]);
                        minuteRecord.minIdx27 = Integer.parseInt(splitTimeData2[26]);
                        minuteRecord.minIdx28 = Integer.parseInt(splitTimeData2[27]);
                        minuteRecord.minIdx29 = Integer.parseInt(splitTimeData2[28]);
                        minuteRecord.minIdx30 = Integer.parseInt(splitTimeData2[29]);

                        minuteRecord.minIdx21 = Integer.parseInt(splitTimeData2[20]);
                        minuteRecord.minIdx22 = Integer.parseInt(splitTimeData2[21]);
                        minuteRecord.minIdx23 = Integer.parseInt(splitTimeData2[22]);
                        minuteRecord.minIdx24 = Integer.parseInt(splitTimeData2[23]);
                        minuteRecord.minIdx25 = Integer.parseInt(splitTimeData2[24]);
                        minuteRecord.minIdx26 = Integer.parseInt(splitTimeData2[25]);
                        minuteRecord.minIdx27 = Integer.parseInt(splitTimeData2[26]);
                        minuteRecord.minIdx28 = Integer.parseInt(splitTimeData2[27]);
                        minuteRecord.minIdx29 = Integer.parseInt(splitTimeData2[28]);
                        minuteRecord.minIdx30 = Integer.parseInt(splitTimeData2[29]);
                        minuteRecord.minIdx31 = Integer.parseInt(splitTimeData2[30]);
                        minuteRecord.minIdx32 = Integer.parseInt(splitTimeData2[31]);
                        minuteRecord.minIdx33 = Integer.parseInt(splitTimeData2[32]);
                        minuteRecord.minIdx34 = Integer.parseInt(splitTimeData2[33]);
                        minuteRecord.minIdx35 = Integer.parseInt(splitTimeData2[34]);
                        minuteRecord.minIdx36 = Integer.parseInt(splitTimeData2[35]);
                        minuteRecord.minIdx37 = Integer.parseInt(splitTimeData2[36]);
                        minuteRecord.minIdx38 = Integer.parseInt(splitTimeData2[37]);
                        minuteRecord.minIdx39 = Integer.parseInt(splitTimeData2[38]);
                        minuteRecord.minIdx40 = Integer.parseInt(splitTimeData2[39]);

                        minuteRecord.minIdx41 = Integer.parseInt(splitTimeData2[40]);
                        minuteRecord.minIdx42 = Integer.parseInt(splitTimeData2[41]);
                        minuteRecord.minIdx43 = Integer.parseInt(splitTimeData2[42]);
                        minuteRecord.minIdx44 = Integer.parseInt(splitTimeData2[43]);
                        minuteRecord.minIdx45 = Integer.parseInt(splitTimeData2[44]);
                        minuteRecord.minIdx46 = Integer.parseInt(splitTimeData2[45]);
                        minuteRecord.minIdx47 = Integer.parseInt(splitTimeData2[46]);
                        minuteRecord.minIdx48 = Integer.parseInt(splitTimeData2[47]);
                        minuteRecord.minIdx49 = Integer.parseInt(splitTimeData2[48]);
                        minuteRecord.minIdx50 = Integer.parseInt(splitTimeData2[49]);

                        minuteRecord.minIdx51 = Integer.parseInt(splitTimeData2[50]);
                        minuteRecord.minIdx52 = Integer.parseInt(splitTimeData2[51]);
                        minuteRecord.minIdx53 = Integer.parseInt(splitTimeData2[52]);
                        minuteRecord.minIdx54 = Integer.parseInt(splitTimeData2[53]);
                        minuteRecord.minIdx55 = Integer.parseInt(splitTimeData2[54]);
                        minuteRecord.minIdx56 = Integer.parseInt(splitTimeData2[55]);
                        minuteRecord.minIdx57 = Integer.parseInt(splitTimeData2[56]);
                        minuteRecord.minIdx58 = Integer.parseInt(splitTimeData2[57]);
                        minuteRecord.minIdx59 = Integer.parseInt(splitTimeData2[58]);
                        minuteRecord.minIdx60 = Integer.parseInt(splitTimeData2[59]);


                        // Colors for the same 60 minutes. Empty fields may appear in the middle
                        // but not at the end: split drops trailing empties, and indexing past them
                        // throws.
                        String[] splitTimeData3 = timeDatas3[i].split(",");

                        // Both "" and "0" mean no color. The minColor field then keeps the value
                        // MinuteRecord starts with.
                        if (!splitTimeData3[0].equals("") && !splitTimeData3[0].equals("0"))
                            minuteRecord.minColor1 = splitTimeData3[0];

                        if (!splitTimeData3[1].equals("") && !splitTimeData3[1].equals("0"))
                            minuteRecord.minColor2 = splitTimeData3[1];

                        if (!splitTimeData3[2].equals("") && !splitTimeData3[2].equals("0"))
                            minuteRecord.minColor3 = splitTimeData3[2];

                        if (!splitTimeData3[3].equals("") && !splitTimeData3[3].equals("0"))
                            minuteRecord.minColor4 = splitTimeData3[3];

                        if (!splitTimeData3[4].equals("") && !splitTimeData3[4].equals("0"))
                            minuteRecord.minColor5 = splitTimeData3[4];

                        if (!splitTimeData3[5].equals("") && !splitTimeData3[5].equals("0"))
                            minuteRecord.minColor6 = splitTimeData3[5];

                        if (!splitTimeData3[6].equals("") && !splitTimeData3[6].equals("0"))
                            minuteRecord.minColor7 = splitTimeData3[6];

                        if (!splitTimeData3[7].equals("") && !splitTimeData3[7].equals("0"))
                            minuteRecord.minColor8 = splitTimeData3[7];

                        if (!splitTimeData3[8].equals("") && !splitTimeData3[8].equals("0"))
                            minuteRecord.minColor9 = splitTimeData3[8];

                        if (!splitTimeData3[9].equals("") && !splitTimeData3[9].equals("0"))
                            minuteRecord.minColor10 = splitTimeData3[9];

                        if (!splitTimeData3[10].equals("") && !splitTimeData3[10].equals("0"))
                            minuteRecord.minColor11 = splitTimeData3[10];

                        if (!splitTimeData3[11].equals("") && !splitTimeData3[11].equals("0"))
                            minuteRecord.minColor12 = splitTimeData3[11];

                        if (!splitTimeData3[12].equals("") && !splitTimeData3[12].equals("0"))
                            minuteRecord.minColor13 = splitTimeData3[12];

                        if (!splitTimeData3[13].equals("") && !splitTimeData3[13].equals("0"))
                            minuteRecord.minColor14 = splitTimeData3[13];

                        if (!splitTimeData3[14].equals("") && !splitTimeData3[14].equals("0"))
                            minuteRecord.minColor15 = splitTimeData3[14];

                        if (!splitTimeData3[15].equals("") && !splitTimeData3[15].equals("0"))
                            minuteRecord.minColor16 = splitTimeData3[15];

                        if (!splitTimeData3[16].equals("") && !splitTimeData3[16].equals("0"))
                            minuteRecord.minColor17 = splitTimeData3[16];

                        if (!splitTimeData3[17].equals("") && !splitTimeData3[17].equals("0"))
                            minuteRecord.minColor18 = splitTimeData3[17];

                        if (!splitTimeData3[18].equals("") && !splitTimeData3[18].equals("0"))
                            minuteRecord.minColor19 = splitTimeData3[18];

                        if (!splitTimeData3[19].equals("") && !splitTimeData3[19].equals("0"))
                            minuteRecord.minColor20 = splitTimeData3[19];

                        if (!splitTimeData3[20].equals("") && !splitTimeData3[20].equals("0"))
                            minuteRecord.minColor21 = splitTimeData3[20];

                        if (!splitTimeData3[21].equals("") && !splitTimeData3[21].equals("0"))
                            minuteRecord.minColor22 = splitTimeData3[21];

                        if (!splitTimeData3[22].equals("") && !splitTimeData3[22].equals("0"))
                            minuteRecord.minColor23 = splitTimeData3[22];

                        if (!splitTimeData3[23].equals("") && !splitTimeData3[23].equals("0"))
                            minuteRecord.minColor24 = splitTimeData3[23];

                        if (!splitTimeData3[24].equals("") && !splitTimeData3[24].equals("0"))
                            minuteRecord.minColor25 = splitTimeData3[24];

                        if (!splitTimeData3[25].equals("") && !splitTimeData3[25].equals("0"))
                            minuteRecord.minColor26 = splitTimeData3[25];

                        if (!splitTimeData3[26].equals("") && !splitTimeData3[26].equals("0"))
                            minuteRecord.minColor27 = splitTimeData3[26];

                        if (!splitTimeData3[27].equals("") && !splitTimeData3[27].equals("0"))
                            minuteRecord.minColor28 = splitTimeData3[27];

                        if (!splitTimeData3[28].equals("") && !splitTimeData3[28].equals("0"))
                            minuteRecord.minColor29 = splitTimeData3[28];

                        if (!splitTimeData3[29].equals("") && !splitTimeData3[29].equals("0"))
                            minuteRecord.minColor30 = splitTimeData3[29];

                        if (!splitTimeData3[30].equals("") && !splitTimeData3[30].equals("0"))
                            minuteRecord.minColor31 = splitTimeData3[30];

                        if (!splitTimeData3[31].equals("") && !splitTimeData3[31].equals("0"))
                            minuteRecord.minColor32 = splitTimeData3[31];

                        if (!splitTimeData3[32].equals("") && !splitTimeData3[32].equals("0"))
                            minuteRecord.minColor33 = splitTimeData3[32];

                        if (!splitTimeData3[33].equals("") && !splitTimeData3[33].equals("0"))
                            minuteRecord.minColor34 = splitTimeData3[33];

                        if (!splitTimeData3[34].equals("") && !splitTimeData3[34].equals("0"))
                            minuteRecord.minColor35 = splitTimeData3[34];

                        if (!splitTimeData3[35].equals("") && !splitTimeData3[35].equals("0"))
                            minuteRecord.minColor36 = splitTimeData3[35];

                        if (!splitTimeData3[36].equals("") && !splitTimeData3[36].equals("0"))
                            minuteRecord.minColor37 = splitTimeData3[36];

                        if (!splitTimeData3[37].equals("") && !splitTimeData3[37].equals("0"))
                            minuteRecord.minColor38 = splitTimeData3[37];

                        if (!splitTimeData3[38].equals("") && !splitTimeData3[38].equals("0"))
                            minuteRecord.minColor39 = splitTimeData3[38];

                        if (!splitTimeData3[39].equals("") && !splitTimeData3[39].equals("0"))
                            minuteRecord.minColor40 = splitTimeData3[39];

                        if (!splitTimeData3[40].equals("") && !splitTimeData3[40].equals("0"))
                            minuteRecord.minColor41 = splitTimeData3[40];

                        if (!splitTimeData3[41].equals("") && !splitTimeData3[41].equals("0"))
                            minuteRecord.minColor42 = splitTimeData3[41];

                        if (!splitTimeData3[42].equals("") && !splitTimeData3[42].equals("0"))
                            minuteRecord.minColor43 = splitTimeData3[42];

                        if (!splitTimeData3[43].equals("") && !splitTimeData3[43].equals("0"))
                            minuteRecord.minColor44 = splitTimeData3[43];

                        if (!splitTimeData3[44].equals("") && !splitTimeData3[44].equals("0"))
                            minuteRecord.minColor45 = splitTimeData3[44];

                        if (!splitTimeData3[45].equals("") && !splitTimeData3[45].equals("0"))
                            minuteRecord.minColor46 = splitTimeData3[45];

                        if (!splitTimeData3[46].equals("") && !splitTimeData3[46].equals("0"))
                            minuteRecord.minColor47 = splitTimeData3[46];

                        if (!splitTimeData3[47].equals("") && !splitTimeData3[47].equals("0"))
                            minuteRecord.minColor48 = splitTimeData3[47];

                        if (!splitTimeData3[48].equals("") && !splitTimeData3[48].equals("0"))
                            minuteRecord.minColor49 = splitTimeData3[48];

                        if (!splitTimeData3[49].equals("") && !splitTimeData3[49].equals("0"))
                            minuteRecord.minColor50 = splitTimeData3[49];

                        if (!splitTimeData3[50].equals("") && !splitTimeData3[50].equals("0"))
                            minuteRecord.minColor51 = splitTimeData3[50];

                        if (!splitTimeData3[51].equals("") && !splitTimeData3[51].equals("0"))
                            minuteRecord.minColor52 = splitTimeData3[51];

                        if (!splitTimeData3[52].equals("") && !splitTimeData3[52].equals("0"))
                            minuteRecord.minColor53 = splitTimeData3[52];

                        if (!splitTimeData3[53].equals("") && !splitTimeData3[53].equals("0"))
                            minuteRecord.minColor54 = splitTimeData3[53];

                        if (!splitTimeData3[54].equals("") && !splitTimeData3[54].equals("0"))
                            minuteRecord.minColor55 = splitTimeData3[54];

                        if (!splitTimeData3[55].equals("") && !splitTimeData3[55].equals("0"))
                            minuteRecord.minColor56 = splitTimeData3[55];

                        if (!splitTimeData3[56].equals("") && !splitTimeData3[56].equals("0"))
                            minuteRecord.minColor57 = splitTimeData3[56];

                        if (!splitTimeData3[57].equals("") && !splitTimeData3[57].equals("0"))
                            minuteRecord.minColor58 = splitTimeData3[57];

                        if (!splitTimeData3[58].equals("") && !splitTimeData3[58].equals("0"))
                            minuteRecord.minColor59 = splitTimeData3[58];

                        if (!splitTimeData3[59].equals("") && !splitTimeData3[59].equals("0"))
                            minuteRecord.minColor60 = splitTimeData3[59];

                        // A minute counts only when its flag is exactly 1 and its index equals
                        // itemIdx. Each such minute adds one to planSum.
                        int tempData = 0;

                        if (minuteRecord.min1 == 1) {
                            if (minuteRecord.minIdx1 == itemIdx) {
                                planSum++;
                                // Minute m of hour i is stored as i * 60 + m, with m from 1 to 60.
                                // Example: hour 9, minute 15 gives 555; minute 60 of hour 8 gives
                                // 540.
                                tempData = i * 60 + 1;

                                // The first match sets firstMin. tempData is always at least 1, so
                                // 0 can mean "unset". Minutes are scanned in increasing order, so
                                // lastMin ends on the latest match.
                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min2 == 1) {
                            if (minuteRecord.minIdx2 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 2;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min3 == 1) {
                            if (minuteRecord.minIdx3 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 3;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min4 == 1) {
                            if (minuteRecord.minIdx4 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 4;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min5 == 1) {
                            if (minuteRecord.minIdx5 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 5;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min6 == 1) {
                            if (minuteRecord.minIdx6 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 6;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min7 == 1) {
                            if (minuteRecord.minIdx7 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 7;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min8 == 1) {
                            if (minuteRecord.minIdx8 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 8;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min9 == 1) {
                            if (minuteRecord.minIdx9 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 9;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min10 == 1) {
                            if (minuteRecord.minIdx10 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 10;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min11 == 1) {
                            if (minuteRecord.minIdx11 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 11;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min12 == 1) {
                            if (minuteRecord.minIdx12 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 12;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min13 == 1) {
                            if (minuteRecord.minIdx13 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 13;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min14 == 1) {
                            if (minuteRecord.minIdx14 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 14;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min15 == 1) {
                            if (minuteRecord.minIdx15 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 15;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min16 == 1) {
                            if (minuteRecord.minIdx16 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 16;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min17 == 1) {
                            if (minuteRecord.minIdx17 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 17;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min18 == 1) {
                            if (minuteRecord.minIdx18 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 18;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min19 == 1) {
                            if (minuteRecord.minIdx19 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 19;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min20 == 1) {
                            if (minuteRecord.minIdx20 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 20;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min21 == 1) {
                            if (minuteRecord.minIdx21 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 21;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min22 == 1) {
                            if (minuteRecord.minIdx22 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 22;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min23 == 1) {
                            if (minuteRecord.minIdx23 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 23;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min24 == 1) {
                            if (minuteRecord.minIdx24 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 24;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min25 == 1) {
                            if (minuteRecord.minIdx25 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 25;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min26 == 1) {
                            if (minuteRecord.minIdx26 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 26;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min27 == 1) {
                            if (minuteRecord.minIdx27 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 27;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min28 == 1) {
                            if (minuteRecord.minIdx28 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 28;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min29 == 1) {
                            if (minuteRecord.minIdx29 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 29;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min30 == 1) {
                            if (minuteRecord.minIdx30 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 30;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min31 == 1) {
                            if (minuteRecord.minIdx31 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 31;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min32 == 1) {
                            if (minuteRecord.minIdx32 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 32;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min33 == 1) {
                            if (minuteRecord.minIdx33 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 33;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min34 == 1) {
                            if (minuteRecord.minIdx34 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 34;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min35 == 1) {
                            if (minuteRecord.minIdx35 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 35;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min36 == 1) {
                            if (minuteRecord.minIdx36 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 36;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min37 == 1) {
                            if (minuteRecord.minIdx37 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 37;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min38 == 1) {
                            if (minuteRecord.minIdx38 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 38;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min39 == 1) {
                            if (minuteRecord.minIdx39 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 39;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min40 == 1) {
                            if (minuteRecord.minIdx40 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 40;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min41 == 1) {
                            if (minuteRecord.minIdx41 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 41;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min42 == 1) {
                            if (minuteRecord.minIdx42 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 42;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min43 == 1) {
                            if (minuteRecord.minIdx43 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 43;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min44 == 1) {
                            if (minuteRecord.minIdx44 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 44;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min45 == 1) {
                            if (minuteRecord.minIdx45 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 45;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min46 == 1) {
                            if (minuteRecord.minIdx46 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 46;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min47 == 1) {
                            if (minuteRecord.minIdx47 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 47;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min48 == 1) {
                            if (minuteRecord.minIdx48 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 48;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min49 == 1) {
                            if (minuteRecord.minIdx49 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 49;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min50 == 1) {
                            if (minuteRecord.minIdx50 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 50;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min51 == 1) {
                            if (minuteRecord.minIdx51 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 51;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min52 == 1) {
                            if (minuteRecord.minIdx52 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 52;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min53 == 1) {
                            if (minuteRecord.minIdx53 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 53;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min54 == 1) {
                            if (minuteRecord.minIdx54 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 54;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min55 == 1) {
                            if (minuteRecord.minIdx55 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 55;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min56 == 1) {
                            if (minuteRecord.minIdx56 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 56;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min57 == 1) {
                            if (minuteRecord.minIdx57 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 57;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min58 == 1) {
                            if (minuteRecord.minIdx58 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 58;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min59 == 1) {
                            if (minuteRecord.minIdx59 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 59;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min60 == 1) {
                            if (minuteRecord.minIdx60 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 60;

                                // Same result as the other minutes: the first match sets both
                                // values, and later matches move only lastMin.
                                if (firstMin == 0) {
                                    firstMin = tempData;
                                    lastMin = tempData;
                                } else {
                                    lastMin = tempData;
                                }
                            }
                        }

                        // Only fully parsed hours are added. The hour that throws is lost, along
                        // with every hour after it.
                        realList.add(minuteRecord);
                    }
                } catch (Exception e) {
                }

                // Hours read before a parse failure still count toward this range.
                timeFirstMin = firstMin;
                timeLastMin = lastMin;
            }

            // Cleared so the photoItem2 pass starts its own range instead of extending
            // photoItem1's.
            firstMin = 0;
            lastMin = 0;

            if (photoItem2 != null) {
                // Reset only here, so the count covers this call's photoItem2 alone.
                planCount = 0;
                // Same field layout as photoItem1: data5 holds flags, data6 item indexes and data7
                // colors, with one '|'-separated entry per hour.
                tempTimeDatas = ReminderUtils.nvl(photoItem2.data5);
                tempTimeDatas2 = ReminderUtils.nvl(photoItem2.data6);
                tempTimeDatas3 = ReminderUtils.nvl(photoItem2.data7);

                timeDatas = tempTimeDatas.split("[|]");
                timeDatas2 = tempTimeDatas2.split("[|]");
                timeDatas3 = tempTimeDatas3.split("[|]");

                // A parse failure ends this pass. The fullList records, planCount and range
                // gathered before it are kept.
                try {
                    // Parsed exactly like photoItem1, but matches add to planCount and the records
                    // go to fullList.
                    for (int i = 0; i < timeDatas.length; i++) {
                        MinuteRecord minuteRecord = new MinuteRecord();
                        minuteRecord.time = ReminderUtils.getHourFormat("" + i);
                        minuteRecord.color = ReminderUtils.nvl(photoItem2.data6);
                        minuteRecord.lineColor = ReminderUtils.nvl(lineColor);

                        // Same rule as before: 60 integers per entry, with no trailing empty
                        // fields.
                        String[] splitTimeData = timeDatas[i].split(",");
                        minuteRecord.min1 = Integer.parseInt(splitTimeData[0]);
                        minuteRecord.min2 = Integer.parseInt(splitTimeData[1]);
                        minuteRecord.min3 = Integer.parseInt(splitTimeData[2]);
                        minuteRecord.min4 = Integer.parseInt(splitTimeData[3]);
                        minuteRecord.min5 = Integer.parseInt(splitTimeData[4]);
                        minuteRecord.min6 = Integer.parseInt(splitTimeData[5]);
                        minuteRecord.min7 = Integer.parseInt(splitTimeData[6]);
                        minuteRecord.min8 = Integer.parseInt(splitTimeData[7]);
                        minuteRecord.min9 = Integer.parseInt(splitTimeData[8]);
                        minuteRecord.min10 = Integer.parseInt(splitTimeData[9]);
                        minuteRecord.min11 = Integer.parseInt(splitTimeData[10]);
                        minuteRecord.min12 = Integer.parseInt(splitTimeData[11]);
                        minuteRecord.min13 = Integer.parseInt(splitTimeData[12]);
                        minuteRecord.min14 = Integer.parseInt(splitTimeData[13]);
                        minuteRecord.min15 = Integer.parseInt(splitTimeData[14]);
                        minuteRecord.min16 = Integer.parseInt(splitTimeData[15]);
                        minuteRecord.min17 = Integer.parseInt(splitTimeData[16]);
                        minuteRecord.min18 = Integer.parseInt(splitTimeData[17]);
                        minuteRecord.min19 = Integer.parseInt(splitTimeData[18]);
                        minuteRecord.min20 = Integer.parseInt(splitTimeData[19]);

                        minuteRecord.min21 = Integer.parseInt(splitTimeData[20]);
                        minuteRecord.min22 = Integer.parseInt(splitTimeData[21]);
                        minuteRecord.min23 = Integer.parseInt(splitTimeData[22]);
                        minuteRecord.min24 = Integer.parseInt(splitTimeData[23]);
                        minuteRecord.min25 = Integer.parseInt(splitTimeData[24]);
                        minuteRecord.min26 = Integer.parseInt(splitTimeData[25]);
                        minuteRecord.min27 = Integer.parseInt(splitTimeData[26]);
                        minuteRecord.min28 = Integer.parseInt(splitTimeData[27]);
                        minuteRecord.min29 = Integer.parseInt(splitTimeData[28]);
                        minuteRecord.min30 = Integer.parseInt(splitTimeData[29]);

                        minuteRecord.min21 = Integer.parseInt(splitTimeData[20]);
                        minuteRecord.min22 = Integer.parseInt(splitTimeData[21]);
                        minuteRecord.min23 = Integer.parseInt(splitTimeData[22]);
                        minuteRecord.min24 = Integer.parseInt(splitTimeData[23]);
                        minuteRecord.min25 = Integer.parseInt(splitTimeData[24]);
                        minuteRecord.min26 = Integer.parseInt(splitTimeData[25]);
                        minuteRecord.min27 = Integer.parseInt(splitTimeData[26]);
                        minuteRecord.min28 = Integer.parseInt(splitTimeData[27]);
                        minuteRecord.min29 = Integer.parseInt(splitTimeData[28]);
                        minuteRecord.min30 = Integer.parseInt(splitTimeData[29]);
                        minuteRecord.min31 = Integer.parseInt(splitTimeData[30]);
                        minuteRecord.min32 = Integer.parseInt(splitTimeData[31]);
                        minuteRecord.min33 = Integer.parseInt(splitTimeData[32]);
                        minuteRecord.min34 = Integer.parseInt(splitTimeData[33]);
                        minuteRecord.min35 = Integer.parseInt(splitTimeData[34]);
                        minuteRecord.min36 = Integer.parseInt(splitTimeData[35]);
                        minuteRecord.min37 = Integer.parseInt(splitTimeData[36]);
                        minuteRecord.min38 = Integer.parseInt(splitTimeData[37]);
                        minuteRecord.min39 = Integer.parseInt(splitTimeData[38]);
                        minuteRecord.min40 = Integer.parseInt(splitTimeData[39]);

                        minuteRecord.min41 = Integer.parseInt(splitTimeData[40]);
                        minuteRecord.min42 = Integer.parseInt(splitTimeData[41]);
                        minuteRecord.min43 = Integer.parseInt(splitTimeData[42]);
                        minuteRecord.min44 = Integer.parseInt(splitTimeData[43]);
                        minuteRecord.min45 = Integer.parseInt(splitTimeData[44]);
                        minuteRecord.min46 = Integer.parseInt(splitTimeData[45]);
                        minuteRecord.min47 = Integer.parseInt(splitTimeData[46]);
                        minuteRecord.min48 = Integer.parseInt(splitTimeData[47]);
                        minuteRecord.min49 = Integer.parseInt(splitTimeData[48]);
                        minuteRecord.min50 = Integer.parseInt(splitTimeData[49]);

                        minuteRecord.min51 = Integer.parseInt(splitTimeData[50]);
                        minuteRecord.min52 = Integer.parseInt(splitTimeData[51]);
                        minuteRecord.min53 = Integer.parseInt(splitTimeData[52]);
                        minuteRecord.min54 = Integer.parseInt(splitTimeData[53]);
                        minuteRecord.min55 = Integer.parseInt(splitTimeData[54]);
                        minuteRecord.min56 = Integer.parseInt(splitTimeData[55]);
                        minuteRecord.min57 = Integer.parseInt(splitTimeData[56]);
                        minuteRecord.min58 = Integer.parseInt(splitTimeData[57]);
                        minuteRecord.min59 = Integer.parseInt(splitTimeData[58]);
                        minuteRecord.min60 = Integer.parseInt(splitTimeData[59]);

                        // Item indexes for the 60 minutes, compared with itemIdx below.
                        String[] splitTimeData2 = timeDatas2[i].split(",");
                        minuteRecord.minIdx1 = Integer.parseInt(splitTimeData2[0]);
                        minuteRecord.minIdx2 = Integer.parseInt(splitTimeData2[1]);
                        minuteRecord.minIdx3 = Integer.parseInt(splitTimeData2[2]);
                        minuteRecord.minIdx4 = Integer.parseInt(splitTimeData2[3]);
                        minuteRecord.minIdx5 = Integer.parseInt(splitTimeData2[4]);
                        minuteRecord.minIdx6 = Integer.parseInt(splitTimeData2[5]);
                        minuteRecord.minIdx7 = Integer.parseInt(splitTimeData2[6]);
                        minuteRecord.minIdx8 = Integer.parseInt(splitTimeData2[7]);
                        minuteRecord.minIdx9 = Integer.parseInt(splitTimeData2[8]);
                        minuteRecord.minIdx10 = Integer.parseInt(splitTimeData2[9]);
                        minuteRecord.minIdx11 = Integer.parseInt(splitTimeData2[10]);
                        minuteRecord.minIdx12 = Integer.parseInt(splitTimeData2[11]);
                        minuteRecord.minIdx13 = Integer.parseInt(splitTimeData2[12]);
                        minuteRecord.minIdx14 = Integer.parseInt(splitTimeData2[13]);
                        minuteRecord.minIdx15 = Integer.parseInt(splitTimeData2[14]);
                        minuteRecord.minIdx16 = Integer.parseInt(splitTimeData2[15]);
                        minuteRecord.minIdx17 = Integer.parseInt(splitTimeData2[16]);
                        minuteRecord.minIdx18 = Integer.parseInt(splitTimeData2[17]);
                        minuteRecord.minIdx19 = Integer.parseInt(splitTimeData2[18]);
                        minuteRecord.minIdx20 = Integer.parseInt(splitTimeData2[19]);

                        minuteRecord.minIdx21 = Integer.parseInt(splitTimeData2[20]);
                        minuteRecord.minIdx22 = Integer.parseInt(splitTimeData2[21]);
                        minuteRecord.minIdx23 = Integer.parseInt(splitTimeData2[22]);
                        minuteRecord.minIdx24 = Integer.parseInt(splitTimeData2[23]);
                        minuteRecord.minIdx25 = Integer.parseInt(splitTimeData2[24]);
                        minuteRecord.minIdx26 = Integer.parseInt(splitTimeData2[25]);
                        minuteRecord.minIdx27 = Integer.parseInt(splitTimeData2[26]);
                        minuteRecord.minIdx28 = Integer.parseInt(splitTimeData2[27]);
                        minuteRecord.minIdx29 = Integer.parseInt(splitTimeData2[28]);
                        minuteRecord.minIdx30 = Integer.parseInt(splitTimeData2[29]);

                        minuteRecord.minIdx21 = Integer.parseInt(splitTimeData2[20]);
                        minuteRecord.minIdx22 = Integer.parseInt(splitTimeData2[21]);
                        minuteRecord.minIdx23 = Integer.parseInt(splitTimeData2[22]);
                        minuteRecord.minIdx24 = Integer.parseInt(splitTimeData2[23]);
                        minuteRecord.minIdx25 = Integer.parseInt(splitTimeData2[24]);
                        minuteRecord.minIdx26 = Integer.parseInt(splitTimeData2[25]);
                        minuteRecord.minIdx27 = Integer.parseInt(splitTimeData2[26]);
                        minuteRecord.minIdx28 = Integer.parseInt(splitTimeData2[27]);
                        minuteRecord.minIdx29 = Integer.parseInt(splitTimeData2[28]);
                        minuteRecord.minIdx30 = Integer.parseInt(splitTimeData2[29]);
                        minuteRecord.minIdx31 = Integer.parseInt(splitTimeData2[30]);
                        minuteRecord.minIdx32 = Integer.parseInt(splitTimeData2[31]);
                        minuteRecord.minIdx33 = Integer.parseInt(splitTimeData2[32]);
                        minuteRecord.minIdx34 = Integer.parseInt(splitTimeData2[33]);
                        minuteRecord.minIdx35 = Integer.parseInt(splitTimeData2[34]);
                        minuteRecord.minIdx36 = Integer.parseInt(splitTimeData2[35]);
                        minuteRecord.minIdx37 = Integer.parseInt(splitTimeData2[36]);
                        minuteRecord.minIdx38 = Integer.parseInt(splitTimeData2[37]);
                        minuteRecord.minIdx39 = Integer.parseInt(splitTimeData2[38]);
                        minuteRecord.minIdx40 = Integer.parseInt(splitTimeData2[39]);

                        minuteRecord.minIdx41 = Integer.parseInt(splitTimeData2[40]);
                        minuteRecord.minIdx42 = Integer.parseInt(splitTimeData2[41]);
                        minuteRecord.minIdx43 = Integer.parseInt(splitTimeData2[42]);
                        minuteRecord.minIdx44 = Integer.parseInt(splitTimeData2[43]);
                        minuteRecord.minIdx45 = Integer.parseInt(splitTimeData2[44]);
                        minuteRecord.minIdx46 = Integer.parseInt(splitTimeData2[45]);
                        minuteRecord.minIdx47 = Integer.parseInt(splitTimeData2[46]);
                        minuteRecord.minIdx48 = Integer.parseInt(splitTimeData2[47]);
                        minuteRecord.minIdx49 = Integer.parseInt(splitTimeData2[48]);
                        minuteRecord.minIdx50 = Integer.parseInt(splitTimeData2[49]);

                        minuteRecord.minIdx51 = Integer.parseInt(splitTimeData2[50]);
                        minuteRecord.minIdx52 = Integer.parseInt(splitTimeData2[51]);
                        minuteRecord.minIdx53 = Integer.parseInt(splitTimeData2[52]);
                        minuteRecord.minIdx54 = Integer.parseInt(splitTimeData2[53]);
                        minuteRecord.minIdx55 = Integer.parseInt(splitTimeData2[54]);
                        minuteRecord.minIdx56 = Integer.parseInt(splitTimeData2[55]);
                        minuteRecord.minIdx57 = Integer.parseInt(splitTimeData2[56]);
                        minuteRecord.minIdx58 = Integer.parseInt(splitTimeData2[57]);
                        minuteRecord.minIdx59 = Integer.parseInt(splitTimeData2[58]);
                        minuteRecord.minIdx60 = Integer.parseInt(splitTimeData2[59]);


                        // Same color rules as for photoItem1: "" and "0" leave the minute
                        // uncolored.
                        String[] splitTimeData3 = timeDatas3[i].split(",");

                        if (!splitTimeData3[0].equals("") && !splitTimeData3[0].equals("0"))
                            minuteRecord.minColor1 = splitTimeData3[0];

                        if (!splitTimeData3[1].equals("") && !splitTimeData3[1].equals("0"))
                            minuteRecord.minColor2 = splitTimeData3[1];

                        if (!splitTimeData3[2].equals("") && !splitTimeData3[2].equals("0"))
                            minuteRecord.minColor3 = splitTimeData3[2];

                        if (!splitTimeData3[3].equals("") && !splitTimeData3[3].equals("0"))
                            minuteRecord.minColor4 = splitTimeData3[3];

                        if (!splitTimeData3[4].equals("") && !splitTimeData3[4].equals("0"))
                            minuteRecord.minColor5 = splitTimeData3[4];

                        if (!splitTimeData3[5].equals("") && !splitTimeData3[5].equals("0"))
                            minuteRecord.minColor6 = splitTimeData3[5];

                        if (!splitTimeData3[6].equals("") && !splitTimeData3[6].equals("0"))
                            minuteRecord.minColor7 = splitTimeData3[6];

                        if (!splitTimeData3[7].equals("") && !splitTimeData3[7].equals("0"))
                            minuteRecord.minColor8 = splitTimeData3[7];

                        if (!splitTimeData3[8].equals("") && !splitTimeData3[8].equals("0"))
                            minuteRecord.minColor9 = splitTimeData3[8];

                        if (!splitTimeData3[9].equals("") && !splitTimeData3[9].equals("0"))
                            minuteRecord.minColor10 = splitTimeData3[9];

                        if (!splitTimeData3[10].equals("") && !splitTimeData3[10].equals("0"))
                            minuteRecord.minColor11 = splitTimeData3[10];

                        if (!splitTimeData3[11].equals("") && !splitTimeData3[11].equals("0"))
                            minuteRecord.minColor12 = splitTimeData3[11];

                        if (!splitTimeData3[12].equals("") && !splitTimeData3[12].equals("0"))
                            minuteRecord.minColor13 = splitTimeData3[12];

                        if (!splitTimeData3[13].equals("") && !splitTimeData3[13].equals("0"))
                            minuteRecord.minColor14 = splitTimeData3[13];

                        if (!splitTimeData3[14].equals("") && !splitTimeData3[14].equals("0"))
                            minuteRecord.minColor15 = splitTimeData3[14];

                        if (!splitTimeData3[15].equals("") && !splitTimeData3[15].equals("0"))
                            minuteRecord.minColor16 = splitTimeData3[15];

                        if (!splitTimeData3[16].equals("") && !splitTimeData3[16].equals("0"))
                            minuteRecord.minColor17 = splitTimeData3[16];

                        if (!splitTimeData3[17].equals("") && !splitTimeData3[17].equals("0"))
                            minuteRecord.minColor18 = splitTimeData3[17];

                        if (!splitTimeData3[18].equals("") && !splitTimeData3[18].equals("0"))
                            minuteRecord.minColor19 = splitTimeData3[18];

                        if (!splitTimeData3[19].equals("") && !splitTimeData3[19].equals("0"))
                            minuteRecord.minColor20 = splitTimeData3[19];

                        if (!splitTimeData3[20].equals("") && !splitTimeData3[20].equals("0"))
                            minuteRecord.minColor21 = splitTimeData3[20];

                        if (!splitTimeData3[21].equals("") && !splitTimeData3[21].equals("0"))
                            minuteRecord.minColor22 = splitTimeData3[21];

                        if (!splitTimeData3[22].equals("") && !splitTimeData3[22].equals("0"))
                            minuteRecord.minColor23 = splitTimeData3[22];

                        if (!splitTimeData3[23].equals("") && !splitTimeData3[23].equals("0"))
                            minuteRecord.minColor24 = splitTimeData3[23];

                        if (!splitTimeData3[24].equals("") && !splitTimeData3[24].equals("0"))
                            minuteRecord.minColor25 = splitTimeData3[24];

                        if (!splitTimeData3[25].equals("") && !splitTimeData3[25].equals("0"))
                            minuteRecord.minColor26 = splitTimeData3[25];

                        if (!splitTimeData3[26].equals("") && !splitTimeData3[26].equals("0"))
                            minuteRecord.minColor27 = splitTimeData3[26];

                        if (!splitTimeData3[27].equals("") && !splitTimeData3[27].equals("0"))
                            minuteRecord.minColor28 = splitTimeData3[27];

                        if (!splitTimeData3[28].equals("") && !splitTimeData3[28].equals("0"))
                            minuteRecord.minColor29 = splitTimeData3[28];

                        if (!splitTimeData3[29].equals("") && !splitTimeData3[29].equals("0"))
                            minuteRecord.minColor30 = splitTimeData3[29];

                        if (!splitTimeData3[30].equals("") && !splitTimeData3[30].equals("0"))
                            minuteRecord.minColor31 = splitTimeData3[30];

                        if (!splitTimeData3[31].equals("") && !splitTimeData3[31].equals("0"))
                            minuteRecord.minColor32 = splitTimeData3[31];

                        if (!splitTimeData3[32].equals("") && !splitTimeData3[32].equals("0"))
                            minuteRecord.minColor33 = splitTimeData3[32];

                        if (!splitTimeData3[33].equals("") && !splitTimeData3[33].equals("0"))
                            minuteRecord.minColor34 = splitTimeData3[33];

                        if (!splitTimeData3[34].equals("") && !splitTimeData3[34].equals("0"))
                            minuteRecord.minColor35 = splitTimeData3[34];

                        if (!splitTimeData3[35].equals("") && !splitTimeData3[35].equals("0"))
                            minuteRecord.minColor36 = splitTimeData3[35];

                        if (!splitTimeData3[36].equals("") && !splitTimeData3[36].equals("0"))
                            minuteRecord.minColor37 = splitTimeData3[36];

                        if (!splitTimeData3[37].equals("") && !splitTimeData3[37].equals("0"))
                            minuteRecord.minColor38 = splitTimeData3[37];

                        if (!splitTimeData3[38].equals("") && !splitTimeData3[38].equals("0"))
                            minuteRecord.minColor39 = splitTimeData3[38];

                        if (!splitTimeData3[39].equals("") && !splitTimeData3[39].equals("0"))
                            minuteRecord.minColor40 = splitTimeData3[39];

                        if (!splitTimeData3[40].equals("") && !splitTimeData3[40].equals("0"))
                            minuteRecord.minColor41 = splitTimeData3[40];

                        if (!splitTimeData3[41].equals("") && !splitTimeData3[41].equals("0"))
                            minuteRecord.minColor42 = splitTimeData3[41];

                        if (!splitTimeData3[42].equals("") && !splitTimeData3[42].equals("0"))
                            minuteRecord.minColor43 = splitTimeData3[42];

                        if (!splitTimeData3[43].equals("") && !splitTimeData3[43].equals("0"))
                            minuteRecord.minColor44 = splitTimeData3[43];

                        if (!splitTimeData3[44].equals("") && !splitTimeData3[44].equals("0"))
                            minuteRecord.minColor45 = splitTimeData3[44];

                        if (!splitTimeData3[45].equals("") && !splitTimeData3[45].equals("0"))
                            minuteRecord.minColor46 = splitTimeData3[45];

                        if (!splitTimeData3[46].equals("") && !splitTimeData3[46].equals("0"))
                            minuteRecord.minColor47 = splitTimeData3[46];

                        if (!splitTimeData3[47].equals("") && !splitTimeData3[47].equals("0"))
                            minuteRecord.minColor48 = splitTimeData3[47];

                        if (!splitTimeData3[48].equals("") && !splitTimeData3[48].equals("0"))
                            minuteRecord.minColor49 = splitTimeData3[48];

                        if (!splitTimeData3[49].equals("") && !splitTimeData3[49].equals("0"))
                            minuteRecord.minColor50 = splitTimeData3[49];

                        if (!splitTimeData3[50].equals("") && !splitTimeData3[50].equals("0"))
                            minuteRecord.minColor51 = splitTimeData3[50];

                        if (!splitTimeData3[51].equals("") && !splitTimeData3[51].equals("0"))
                            minuteRecord.minColor52 = splitTimeData3[51];

                        if (!splitTimeData3[52].equals("") && !splitTimeData3[52].equals("0"))
                            minuteRecord.minColor53 = splitTimeData3[52];

                        if (!splitTimeData3[53].equals("") && !splitTimeData3[53].equals("0"))
                            minuteRecord.minColor54 = splitTimeData3[53];

                        if (!splitTimeData3[54].equals("") && !splitTimeData3[54].equals("0"))
                            minuteRecord.minColor55 = splitTimeData3[54];

                        if (!splitTimeData3[55].equals("") && !splitTimeData3[55].equals("0"))
                            minuteRecord.minColor56 = splitTimeData3[55];

                        if (!splitTimeData3[56].equals("") && !splitTimeData3[56].equals("0"))
                            minuteRecord.minColor57 = splitTimeData3[56];

                        if (!splitTimeData3[57].equals("") && !splitTimeData3[57].equals("0"))
                            minuteRecord.minColor58 = splitTimeData3[57];

                        if (!splitTimeData3[58].equals("") && !splitTimeData3[58].equals("0"))
                            minuteRecord.minColor59 = splitTimeData3[58];

                        if (!splitTimeData3[59].equals("") && !splitTimeData3[59].equals("0"))
                            minuteRecord.minColor60 = splitTimeData3[59];

                        // Each matching minute adds one to planCount. The range goes to
                        // realFirstMin and realLastMin.
                        int tempData = 0;

                        if (minuteRecord.min1 == 1) {
                            if (minuteRecord.minIdx1 == itemIdx) {
                                planCount++;
                                // Same encoding, i * 60 + m. Hour 0, minute 1 gives 1, and hour
                                // 23, minute 60 gives 1440.
                                tempData = i * 60 + 1;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min2 == 1) {
                            if (minuteRecord.minIdx2 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 2;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min3 == 1) {
                            if (minuteRecord.minIdx3 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 3;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min4 == 1) {
                            if (minuteRecord.minIdx4 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 4;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min5 == 1) {
                            if (minuteRecord.minIdx5 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 5;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min6 == 1) {
                            if (minuteRecord.minIdx6 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 6;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min7 == 1) {
                            if (minuteRecord.minIdx7 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 7;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min8 == 1) {
                            if (minuteRecord.minIdx8 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 8;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min9 == 1) {
                            if (minuteRecord.minIdx9 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 9;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min10 == 1) {
                            if (minuteRecord.minIdx10 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 10;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min11 == 1) {
                            if (minuteRecord.minIdx11 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 11;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min12 == 1) {
                            if (minuteRecord.minIdx12 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 12;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min13 == 1) {
                            if (minuteRecord.minIdx13 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 13;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min14 == 1) {
                            if (minuteRecord.minIdx14 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 14;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min15 == 1) {
                            if (minuteRecord.minIdx15 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 15;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min16 == 1) {
                            if (minuteRecord.minIdx16 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 16;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min17 == 1) {
                            if (minuteRecord.minIdx17 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 17;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min18 == 1) {
                            if (minuteRecord.minIdx18 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 18;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min19 == 1) {
                            if (minuteRecord.minIdx19 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 19;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min20 == 1) {
                            if (minuteRecord.minIdx20 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 20;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min21 == 1) {
                            if (minuteRecord.minIdx21 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 21;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min22 == 1) {
                            if (minuteRecord.minIdx22 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 22;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min23 == 1) {
                            if (minuteRecord.minIdx23 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 23;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min24 == 1) {
                            if (minuteRecord.minIdx24 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 24;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min25 == 1) {
                            if (minuteRecord.minIdx25 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 25;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min26 == 1) {
                            if (minuteRecord.minIdx26 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 26;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min27 == 1) {
                            if (minuteRecord.minIdx27 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 27;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min28 == 1) {
                            if (minuteRecord.minIdx28 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 28;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min29 == 1) {
                            if (minuteRecord.minIdx29 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 29;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min30 == 1) {
                            if (minuteRecord.minIdx30 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 30;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min31 == 1) {
                            if (minuteRecord.minIdx31 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 31;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min32 == 1) {
                            if (minuteRecord.minIdx32 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 32;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min33 == 1) {
                            if (minuteRecord.minIdx33 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 33;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min34 == 1) {
                            if (minuteRecord.minIdx34 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 34;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min35 == 1) {
                            if (minuteRecord.minIdx35 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 35;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min36 == 1) {
                            if (minuteRecord.minIdx36 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 36;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min37 == 1) {
                            if (minuteRecord.minIdx37 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 37;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min38 == 1) {
                            if (minuteRecord.minIdx38 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 38;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min39 == 1) {
                            if (minuteRecord.minIdx39 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 39;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min40 == 1) {
                            if (minuteRecord.minIdx40 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 40;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min41 == 1) {
                            if (minuteRecord.minIdx41 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 41;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min42 == 1) {
                            if (minuteRecord.minIdx42 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 42;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min43 == 1) {
                            if (minuteRecord.minIdx43 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 43;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min44 == 1) {
                            if (minuteRecord.minIdx44 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 44;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min45 == 1) {
                            if (minuteRecord.minIdx45 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 45;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min46 == 1) {
                            if (minuteRecord.minIdx46 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 46;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min47 == 1) {
                            if (minuteRecord.minIdx47 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 47;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min48 == 1) {
                            if (minuteRecord.minIdx48 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 48;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min49 == 1) {
                            if (minuteRecord.minIdx49 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 49;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min50 == 1) {
                            if (minuteRecord.minIdx50 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 50;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min51 == 1) {
                            if (minuteRecord.minIdx51 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 51;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min52 == 1) {
                            if (minuteRecord.minIdx52 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 52;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min53 == 1) {
                            if (minuteRecord.minIdx53 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 53;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min54 == 1) {
                            if (minuteRecord.minIdx54 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 54;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min55 == 1) {
                            if (minuteRecord.minIdx55 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 55;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min56 == 1) {
                            if (minuteRecord.minIdx56 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 56;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min57 == 1) {
                            if (minuteRecord.minIdx57 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 57;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min58 == 1) {
                            if (minuteRecord.minIdx58 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 58;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min59 == 1) {
                            if (minuteRecord.minIdx59 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 59;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min60 == 1) {
                            if (minuteRecord.minIdx60 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 60;

                                // The first match sets both values, and later matches move only
                                // lastMin.
                                if (firstMin == 0) {
                                    firstMin = tempData;
                                    lastMin = tempData;
                                } else {
                                    lastMin = tempData;
                                }
                            }
                        }

                        // A parse failure drops this hour and every later one from fullList.
                        fullList.add(minuteRecord);
                    }
                } catch (Exception e) {
                }

                // These ranges decide which rows are drawn whenever photoItem2 is present.
                realFirstMin = firstMin;
                realLastMin = lastMin;
            }

            // A missing source becomes 24 empty hours. This keeps realList and fullList aligned by
            // hour index for the paint loop below.
            if (photoItem1 == null) {
                for (int i = 0; i < 24; i++) {
                    MinuteRecord minuteRecord = new MinuteRecord();
                    minuteRecord.time = ReminderUtils.getHourFormat("" + i);
                    minuteRecord.color = "";
                    // Placeholder records get only a label and the line color; no minute, index or
                    // color field is set here.
                    minuteRecord.lineColor = lineColor;

                    realList.add(minuteRecord);
                }
            }

            // Same padding for fullList when photoItem2 is absent.
            if (photoItem2 == null) {
                for (int i = 0; i < 24; i++) {
                    MinuteRecord minuteRecord = new MinuteRecord();
                    minuteRecord.time = ReminderUtils.getHourFormat("" + i);
                    minuteRecord.color = "";
                    minuteRecord.lineColor = lineColor;

                    fullList.add(minuteRecord);
                }
            }

            // Minutes become 1-based row numbers by rounding up. Examples: 555 / 60 = 9.25 gives
            // 10, the row for hour index 9. 540 gives exactly 9, the row for hour index 8, so
            // minute 60 stays in its own hour. 0 stays 0, which means no match.
            timeFirstHour = (int) Math.ceil((float) timeFirstMin / (float) 60);
            timeLastHour = (int) Math.ceil((float) timeLastMin / (float) 60);

            // When only photoItem2 is given, this range is used as it is.
            realFirstHour = (int) Math.ceil((float) realFirstMin / (float) 60);
            realLastHour = (int) Math.ceil((float) realLastMin / (float) 60);

            // When both sources are present and both ranges are set, the drawn range is the union
            // of the two: the earlier first hour and the later last hour.
            if (photoItem1 != null && photoItem2 != null) {
                if (realFirstHour > 0 && realLastHour > 0 && timeFirstHour > 0 && timeLastHour > 0) {
                    if (timeFirstHour < realFirstHour)
                        realFirstHour = timeFirstHour;

                    if (timeLastHour > realLastHour)
                        realLastHour = timeLastHour;
                }

                // photoItem2 had no match, so photoItem1's range is used. If photoItem1 had none
                // either, both stay 0 and no rows are drawn.
                if (realFirstHour == 0 && realLastHour == 0 && timeFirstHour > 0 && timeLastHour > 0) {
                    realFirstHour = timeFirstHour;
                    realLastHour = timeLastHour;
                }
            }

            // With only photoItem1, fullList becomes the same records as realList. Each cell is
            // then painted twice with the same color, and the range is photoItem1's.
            if (photoItem1 != null && photoItem2 == null) {
                fullList.clear();
                fullList.addAll(realList);

                realFirstHour = timeFirstHour;
                realLastHour = timeLastHour;
            }

            // Only the first drawn row uses the *_border backgrounds. Every later row uses the
            // *_border2 variants.
            boolean flag = true;
            // Stays true until some cell is colored. If it is still true at the end, the whole
            // grid is hidden.
            boolean isEmpty = true;

            // A failure while building a row stops all further rows. Rows already added stay, and
            // isEmpty keeps the value it had at that point.
            try {
                // A row is drawn only for an index i with realFirstHour <= i + 1 <= realLastHour.
                // When both are 0, no row is drawn. Example: range 10..12 draws the rows for hour
                // indexes 9, 10 and 11.
                for (int i = 0; i < fullList.size(); i++) {
                    if (realFirstHour <= i + 1 && realLastHour >= i + 1) {
                        // Inflated fresh for every drawn row, with no parent, like the header.
                        View itemLayout1 = inflater.inflate(R.layout.time_tracker_view_item, null);

                        TextView tvTime = (TextView) itemLayout1.findViewById(R.id.tv_time);
                        TextView tvTime10 = (TextView) itemLayout1.findViewById(R.id.tv_time10);
                        TextView tvTime20 = (TextView) itemLayout1.findViewById(R.id.tv_time20);
                        TextView tvTime30 = (TextView) itemLayout1.findViewById(R.id.tv_time30);
                        TextView tvTime40 = (TextView) itemLayout1.findViewById(R.id.tv_time40);
                        TextView tvTime50 = (TextView) itemLayout1.findViewById(R.id.tv_time50);
                        TextView tvTime60 = (TextView) itemLayout1.findViewById(R.id.tv_time60);

                        // Six groups of ten cells make up the 60 minutes of a row, in the same
                        // order as the six header labels.
                        LinearLayout llItem1 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1);
                        LinearLayout llItem2 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2);
                        LinearLayout llItem3 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3);
                        LinearLayout llItem4 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4);
                        LinearLayout llItem5 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5);
                        LinearLayout llItem6 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6);

                        RelativeLayout rlItem1 = (RelativeLayout) itemLayout1.findViewById(R.id.rl_item1);
                        RelativeLayout rlItem2 = (RelativeLayout) itemLayout1.findViewById(R.id.rl_item2);
                        RelativeLayout rlItem3 = (RelativeLayout) itemLayout1.findViewById(R.id.rl_item3);
                        RelativeLayout rlItem4 = (RelativeLayout) itemLayout1.findViewById(R.id.rl_item4);
                        RelativeLayout rlItem5 = (RelativeLayout) itemLayout1.findViewById(R.id.rl_item5);
                        RelativeLayout rlItem6 = (RelativeLayout) itemLayout1.findViewById(R.id.rl_item6);


                        // Cell k of group g shows minute (g - 1) * 10 + k. Example: minute 37 is
                        // cell 7 of group 4.
                        LinearLayout llItem1Sub1 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1_sub1);
                        LinearLayout llItem1Sub2 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1_sub2);
                        LinearLayout llItem1Sub3 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1_sub3);
                        LinearLayout llItem1Sub4 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1_sub4);
                        LinearLayout llItem1Sub5 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1_sub5);
                        LinearLayout llItem1Sub6 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1_sub6);
                        LinearLayout llItem1Sub7 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1_sub7);
                        LinearLayout llItem1Sub8 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1_sub8);
                        LinearLayout llItem1Sub9 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1_sub9);
                        LinearLayout llItem1Sub10 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1_sub10);

                        LinearLayout llItem2Sub1 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2_sub1);
                        LinearLayout llItem2Sub2 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2_sub2);
                        LinearLayout llItem2Sub3 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2_sub3);
                        LinearLayout llItem2Sub4 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2_sub4);
                        LinearLayout llItem2Sub5 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2_sub5);
                        LinearLayout llItem2Sub6 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2_sub6);
                        LinearLayout llItem2Sub7 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2_sub7);
                        LinearLayout llItem2Sub8 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2_sub8);
                        LinearLayout llItem2Sub9 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2_sub9);
                        LinearLayout llItem2Sub10 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2_sub10);

                        LinearLayout llItem3Sub1 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3_sub1);
                        LinearLayout llItem3Sub2 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3_sub2);
                        LinearLayout llItem3Sub3 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3_sub3);
                        LinearLayout llItem3Sub4 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3_sub4);
                        LinearLayout llItem3Sub5 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3_sub5);
                        LinearLayout llItem3Sub6 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3_sub6);
                        LinearLayout llItem3Sub7 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3_sub7);
                        LinearLayout llItem3Sub8 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3_sub8);
                        LinearLayout llItem3Sub9 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3_sub9);
                        LinearLayout llItem3Sub10 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3_sub10);

                        LinearLayout llItem4Sub1 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4_sub1);
                        LinearLayout llItem4Sub2 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4_sub2);
                        LinearLayout llItem4Sub3 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4_sub3);
                        LinearLayout llItem4Sub4 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4_sub4);
                        LinearLayout llItem4Sub5 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4_sub5);
                        LinearLayout llItem4Sub6 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4_sub6);
                        LinearLayout llItem4Sub7 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4_sub7);
                        LinearLayout llItem4Sub8 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4_sub8);
                        LinearLayout llItem4Sub9 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4_sub9);
                        LinearLayout llItem4Sub10 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4_sub10);

                        LinearLayout llItem5Sub1 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5_sub1);
                        LinearLayout llItem5Sub2 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5_sub2);
                        LinearLayout llItem5Sub3 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5_sub3);
                        LinearLayout llItem5Sub4 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5_sub4);
                        LinearLayout llItem5Sub5 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5_sub5);
                        LinearLayout llItem5Sub6 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5_sub6);
                        LinearLayout llItem5Sub7 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5_sub7);
                        LinearLayout llItem5Sub8 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5_sub8);
                        LinearLayout llItem5Sub9 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5_sub9);
                        LinearLayout llItem5Sub10 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5_sub10);

                        LinearLayout llItem6Sub1 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6_sub1);
                        LinearLayout llItem6Sub2 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6_sub2);
                        LinearLayout llItem6Sub3 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6_sub3);
                        LinearLayout llItem6Sub4 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6_sub4);
                        LinearLayout llItem6Sub5 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6_sub5);
                        LinearLayout llItem6Sub6 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6_sub6);
                        LinearLayout llItem6Sub7 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6_sub7);
                        LinearLayout llItem6Sub8 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6_sub8);
                        LinearLayout llItem6Sub9 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6_sub9);
                        LinearLayout llItem6Sub10 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6_sub10);

                        ReminderUtils.setFontType(this, tvTime);
                        tvTime.setText(fullList.get(i).time);
                        tvTime.setTextColor(textColor);

                        if (flag) {
                            rlItem1.setBackgroundResource(R.drawable.rect_left_border);
                            rlItem2.setBackgroundResource(R.drawable.rect_left_border);
                            rlItem3.setBackgroundResource(R.drawable.rect_left_border);
                            rlItem4.setBackgroundResource(R.drawable.rect_left_border);
                            rlItem5.setBackgroundResource(R.drawable.rect_left_border);
                            rlItem6.setBackgroundResource(R.drawable.rect_left_right_border);

                            flag = false;
                        } else {
                            rlItem1.setBackgroundResource(R.drawable.rect_left_border2);
                            rlItem2.setBackgroundResource(R.drawable.rect_left_border2);
                            rlItem3.setBackgroundResource(R.drawable.rect_left_border2);
                            rlItem4.setBackgroundResource(R.drawable.rect_left_border2);
                            rlItem5.setBackgroundResource(R.drawable.rect_left_border2);
                            rlItem6.setBackgroundResource(R.drawable.rect_left_right_border2);
                        }

                        // Each background must be an InsetDrawable wrapping a GradientDrawable.
                        // Any other drawable, or a lineColor that Color.parseColor rejects, throws
                        // here. The catch then leaves the remaining borders of this row at their
                        // drawable defaults, and the minute cells are still painted.
                        try {
                            GradientDrawable gd = (GradientDrawable) ((InsetDrawable) rlItem1.getBackground()).getDrawable();
                            // The value from convertDpToPixel is cast to int, which truncates:
                            // 2.75 pixels becomes 2.
                            gd.setStroke((int) StringUtil.convertDpToPixel(1, this), Color.parseColor(fullList.get(i).lineColor));

                            gd = (GradientDrawable) ((InsetDrawable) rlItem2.getBackground()).getDrawable();
                            gd.setStroke((int) StringUtil.convertDpToPixel(1, this), Color.parseColor(fullList.get(i).lineColor));

                            gd = (GradientDrawable) ((InsetDrawable) rlItem3.getBackground()).getDrawable();
                            gd.setStroke((int) StringUtil.convertDpToPixel(1, this), Color.parseColor(fullList.get(i).lineColor));

                            gd = (GradientDrawable) ((InsetDrawable) rlItem4.getBackground()).getDrawable();
                            gd.setStroke((int) StringUtil.convertDpToPixel(1, this), Color.parseColor(fullList.get(i).lineColor));

                            gd = (GradientDrawable) ((InsetDrawable) rlItem5.getBackground()).getDrawable();
                            gd.setStroke((int) StringUtil.convertDpToPixel(1, this), Color.parseColor(fullList.get(i).lineColor));

                            gd = (GradientDrawable) ((InsetDrawable) rlItem6.getBackground()).getDrawable();
                            gd.setStroke((int) StringUtil.convertDpToPixel(1, this), Color.parseColor(fullList.get(i).lineColor));
                        } catch (Exception e) {
                        }

                        // realList pass. The same flag-and-index rule as in parsing decides which
                        // cells get their minute's color. Minutes 1 to 10 fill group 1, cells 1 to
                        // 10.
                        if (realList.get(i).min1 == 1) {
                            if (realList.get(i).minIdx1 == itemIdx) {
                                // getHexColor receives the stored minColor string. For a minute
                                // whose color field was "" or "0", that is MinuteRecord's starting
                                // value.
                                llItem1Sub1.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor1));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min2 == 1) {
                            if (realList.get(i).minIdx2 == itemIdx) {
                                llItem1Sub2.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor2));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min3 == 1) {
                            if (realList.get(i).minIdx3 == itemIdx) {
                                llItem1Sub3.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor3));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min4 == 1) {
                            if (realList.get(i).minIdx4 == itemIdx) {
                                llItem1Sub4.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor4));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min5 == 1) {
                            if (realList.get(i).minIdx5 == itemIdx) {
                                llItem1Sub5.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor5));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min6 == 1) {
                            if (realList.get(i).minIdx6 == itemIdx) {
                                llItem1Sub6.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor6));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min7 == 1) {
                            if (realList.get(i).minIdx7 == itemIdx) {
                                llItem1Sub7.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor7));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min8 == 1) {
                            if (realList.get(i).minIdx8 == itemIdx) {
                                llItem1Sub8.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor8));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min9 == 1) {
                            if (realList.get(i).minIdx9 == itemIdx) {
                                llItem1Sub9.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor9));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min10 == 1) {
                            if (realList.get(i).minIdx10 == itemIdx) {
                                llItem1Sub10.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor10));
                                isEmpty = false;
                            }
                        }

                        // Minutes 11 to 20 fill group 2, cells 1 to 10.
                        if (realList.get(i).min11 == 1) {
                            if (realList.get(i).minIdx11 == itemIdx) {
                                llItem2Sub1.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor11));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min12 == 1) {
                            if (realList.get(i).minIdx12 == itemIdx) {
                                llItem2Sub2.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor12));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min13 == 1) {
                            if (realList.get(i).minIdx13 == itemIdx) {
                                llItem2Sub3.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor13));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min14 == 1) {
                            if (realList.get(i).minIdx14 == itemIdx) {
                                llItem2Sub4.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor14));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min15 == 1) {
                            if (realList.get(i).minIdx15 == itemIdx) {
                                llItem2Sub5.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor15));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min16 == 1) {
                            if (realList.get(i).minIdx16 == itemIdx) {
                                llItem2Sub6.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor16));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min17 == 1) {
                            if (realList.get(i).minIdx17 == itemIdx) {
                                llItem2Sub7.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor17));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min18 == 1) {
                            if (realList.get(i).minIdx18 == itemIdx) {
                                llItem2Sub8.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor18));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min19 == 1) {
                            if (realList.get(i).minIdx19 == itemIdx) {
                                llItem2Sub9.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor19));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min20 == 1) {
                            if (realList.get(i).minIdx20 == itemIdx) {
                                llItem2Sub10.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor20));
                                isEmpty = false;
                            }
                        }

                        // Minutes 21 to 30 fill group 3.
                        if (realList.get(i).min21 == 1) {
                            if (realList.get(i).minIdx21 == itemIdx) {
                                llItem3Sub1.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor21));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min22 == 1) {
                            if (realList.get(i).minIdx22 == itemIdx) {
                                llItem3Sub2.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor22));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min23 == 1) {
                            if (realList.get(i).minIdx23 == itemIdx) {
                                llItem3Sub3.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor23));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min24 == 1) {
                            if (realList.get(i).minIdx24 == itemIdx) {
                                llItem3Sub4.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor24));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min25 == 1) {
                            if (realList.get(i).minIdx25 == itemIdx) {
                                llItem3Sub5.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor25));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min26 == 1) {
                            if (realList.get(i).minIdx26 == itemIdx) {
                                llItem3Sub6.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor26));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min27 == 1) {
                            if (realList.get(i).minIdx27 == itemIdx) {
                                llItem3Sub7.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor27));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min28 == 1) {
                            if (realList.get(i).minIdx28 == itemIdx) {
                                llItem3Sub8.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor28));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min29 == 1) {
                            if (realList.get(i).minIdx29 == itemIdx) {
                                llItem3Sub9.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor29));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min30 == 1) {
                            if (realList.get(i).minIdx30 == itemIdx) {
                                llItem3Sub10.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor30));
                                isEmpty = false;
                            }
                        }

                        // Minutes 31 to 40 fill group 4. Example: minute 37 colors the seventh
                        // cell of group 4.
                        if (realList.get(i).min31 == 1) {
                            if (realList.get(i).minIdx31 == itemIdx) {
                                llItem4Sub1.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor31));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min32 == 1) {
                            if (realList.get(i).minIdx32 == itemIdx) {
                                llItem4Sub2.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor32));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min33 == 1) {
                            if (realList.get(i).minIdx33 == itemIdx) {
                                llItem4Sub3.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor33));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min34 == 1) {
                            if (realList.get(i).minIdx34 == itemIdx) {
                                llItem4Sub4.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor34));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min35 == 1) {
                            if (realList.get(i).minIdx35 == itemIdx) {
                                llItem4Sub5.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor35));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min36 == 1) {
                            if (realList.get(i).minIdx36 == itemIdx) {
                                llItem4Sub6.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor36));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min37 == 1) {
                            if (realList.get(i).minIdx37 == itemIdx) {
                                llItem4Sub7.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor37));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min38 == 1) {
                            if (realList.get(i).minIdx38 == itemIdx) {
                                llItem4Sub8.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor38));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min39 == 1) {
                            if (realList.get(i).minIdx39 == itemIdx) {
                                llItem4Sub9.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor39));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min40 == 1) {
                            if (realList.get(i).minIdx40 == itemIdx) {
                                llItem4Sub10.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor40));
                                isEmpty = false;
                            }
                        }

                        // Minutes 41 to 50 fill group 5.
                        if (realList.get(i).min41 == 1) {
                            if (realList.get(i).minIdx41 == itemIdx) {
                                llItem5Sub1.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor41));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min42 == 1) {
                            if (realList.get(i).minIdx42 == itemIdx) {
                                llItem5Sub2.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor42));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min43 == 1) {
                            if (realList.get(i).minIdx43 == itemIdx) {
                                llItem5Sub3.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor43));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min44 == 1) {
                            if (realList.get(i).minIdx44 == itemIdx) {
                                llItem5Sub4.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor44));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min45 == 1) {
                            if (realList.get(i).minIdx45 == itemIdx) {
                                llItem5Sub5.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor45));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min46 == 1) {
                            if (realList.get(i).minIdx46 == itemIdx) {
                                llItem5Sub6.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor46));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min47 == 1) {
                            if (realList.get(i).minIdx47 == itemIdx) {
                                llItem5Sub7.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor47));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min48 == 1) {
                            if (realList.get(i).minIdx48 == itemIdx) {
                                llItem5Sub8.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor48));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min49 == 1) {
                            if (realList.get(i).minIdx49 == itemIdx) {
                                llItem5Sub9.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor49));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min50 == 1) {
                            if (realList.get(i).minIdx50 == itemIdx) {
                                llItem5Sub10.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor50));
                                isEmpty = false;
                            }
                        }

                        // Minutes 51 to 60 fill group 6; minute 60 lands in the last cell.
                        if (realList.get(i).min51 == 1) {
                            if (realList.get(i).minIdx51 == itemIdx) {
                                llItem6Sub1.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor51));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min52 == 1) {
                            if (realList.get(i).minIdx52 == itemIdx) {
                                llItem6Sub2.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor52));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min53 == 1) {
                            if (realList.get(i).minIdx53 == itemIdx) {
                                llItem6Sub3.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor53));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min54 == 1) {
                            if (realList.get(i).minIdx54 == itemIdx) {
                                llItem6Sub4.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor54));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min55 == 1) {
                            if (realList.get(i).minIdx55 == itemIdx) {
                                llItem6Sub5.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor55));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min56 == 1) {
                            if (realList.get(i).minIdx56 == itemIdx) {
                                llItem6Sub6.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor56));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min57 == 1) {
                            if (realList.get(i).minIdx57 == itemIdx) {
                                llItem6Sub7.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor57));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min58 == 1) {
                            if (realList.get(i).minIdx58 == itemIdx) {
                                llItem6Sub8.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor58));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min59 == 1) {
                            if (realList.get(i).minIdx59 == itemIdx) {
                                llItem6Sub9.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor59));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min60 == 1) {
                            if (realList.get(i).minIdx60 == itemIdx) {
                                llItem6Sub10.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor60));
                                isEmpty = false;
                            }
                        }

                        // fullList pass over the same cells. It runs after the realList pass, so
                        // where both sources color a minute for itemIdx, fullList's color is the
                        // one left showing.
                        if (fullList.get(i).min1 == 1) {
                            if (fullList.get(i).minIdx1 == itemIdx) {
                                llItem1Sub1.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor1));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min2 == 1) {
                            if (fullList.get(i).minIdx2 == itemIdx) {
                                llItem1Sub2.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor2));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min3 == 1) {
                            if (fullList.get(i).minIdx3 == itemIdx) {
                                llItem1Sub3.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor3));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min4 == 1) {
                            if (fullList.get(i).minIdx4 == itemIdx) {
                                llItem1Sub4.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor4));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min5 == 1) {
                            if (fullList.get(i).minIdx5 == itemIdx) {
                                llItem1Sub5.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor5));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min6 == 1) {
                            if (fullList.get(i).minIdx6 == itemIdx) {
                                llItem1Sub6.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor6));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min7 == 1) {
                            if (fullList.get(i).minIdx7 == itemIdx) {
                                llItem1Sub7.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor7));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min8 == 1) {
                            if (fullList.get(i).minIdx8 == itemIdx) {
                                llItem1Sub8.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor8));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min9 == 1) {
                            if (fullList.get(i).minIdx9 == itemIdx) {
                                llItem1Sub9.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor9));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min10 == 1) {
                            if (fullList.get(i).minIdx10 == itemIdx) {
                                llItem1Sub10.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor10));
                                isEmpty = false;
                            }
                        }

                        // Same group mapping as the realList pass: minutes 11 to 20 go to group 2.
                        if (fullList.get(i).min11 == 1) {
                            if (fullList.get(i).minIdx11 == itemIdx) {
                                llItem2Sub1.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor11));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min12 == 1) {
                            if (fullList.get(i).minIdx12 == itemIdx) {
                                llItem2Sub2.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor12));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min13 == 1) {
                            if (fullList.get(i).minIdx13 == itemIdx) {
                                llItem2Sub3.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor13));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min14 == 1) {
                            if (fullList.get(i).minIdx14 == itemIdx) {
                                llItem2Sub4.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor14));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min15 == 1) {
                            if (fullList.get(i).minIdx15 == itemIdx) {
                                llItem2Sub5.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor15));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min16 == 1) {
                            if (fullList.get(i).minIdx16 == itemIdx) {
                                llItem2Sub6.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor16));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min17 == 1) {
                            if (fullList.get(i).minIdx17 == itemIdx) {
                                llItem2Sub7.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor17));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min18 == 1) {
                            if (fullList.get(i).minIdx18 == itemIdx) {
                                llItem2Sub8.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor18));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min19 == 1) {
                            if (fullList.get(i).minIdx19 == itemIdx) {
                                llItem2Sub9.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor19));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min20 == 1) {
                            if (fullList.get(i).minIdx20 == itemIdx) {
                                llItem2Sub10.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor20));
                                isEmpty = false;
                            }
                        }

                        // Minutes 21 to 30 go to group 3.
                        if (fullList.get(i).min21 == 1) {
                            if (fullList.get(i).minIdx21 == itemIdx) {
                                llItem3Sub1.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor21));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min22 == 1) {
                            if (fullList.get(i).minIdx22 == itemIdx) {
                                llItem3Sub2.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor22));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min23 == 1) {
                            if (fullList.get(i).minIdx23 == itemIdx) {
                                llItem3Sub3.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor23));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min24 == 1) {
                            if (fullList.get(i).minIdx24 == itemIdx) {
                                llItem3Sub4.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor24));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min25 == 1) {
                            if (fullList.get(i).minIdx25 == itemIdx) {
                                llItem3Sub5.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor25));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min26 == 1) {
                            if (fullList.get(i).minIdx26 == itemIdx) {
                                llItem3Sub6.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor26));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min27 == 1) {
                            if (fullList.get(i).minIdx27 == itemIdx) {
                                llItem3Sub7.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor27));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min28 == 1) {
                            if (fullList.get(i).minIdx28 == itemIdx) {
                                llItem3Sub8.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor28));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min29 == 1) {
                            if (fullList.get(i).minIdx29 == itemIdx) {
                                llItem3Sub9.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor29));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min30 == 1) {
                            if (fullList.get(i).minIdx30 == itemIdx) {
                                llItem3Sub10.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor30));
                                isEmpty = false;
                            }
                        }

                        // Minutes 31 to 40 go to group 4.
                        if (fullList.get(i).min31 == 1) {
                            if (fullList.get(i).minIdx31 == itemIdx) {
                                llItem4Sub1.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor31));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min32 == 1) {
                            if (fullList.get(i).minIdx32 == itemIdx) {
                                llItem4Sub2.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor32));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min33 == 1) {
                            if (fullList.get(i).minIdx33 == itemIdx) {
                                llItem4Sub3.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor33));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min34 == 1) {
                            if (fullList.get(i).minIdx34 == itemIdx) {
                                llItem4Sub4.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor34));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min35 == 1) {
                            if (fullList.get(i).minIdx35 == itemIdx) {
                                llItem4Sub5.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor35));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min36 == 1) {
                            if (fullList.get(i).minIdx36 == itemIdx) {
                                llItem4Sub6.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor36));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min37 == 1) {
                            if (fullList.get(i).minIdx37 == itemIdx) {
                                llItem4Sub7.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor37));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min38 == 1) {
                            if (fullList.get(i).minIdx38 == itemIdx) {
                                llItem4Sub8.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor38));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min39 == 1) {
                            if (fullList.get(i).minIdx39 == itemIdx) {
                                llItem4Sub9.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor39));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min40 == 1) {
                            if (fullList.get(i).minIdx40 == itemIdx) {
                                llItem4Sub10.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor40));
                                isEmpty = false;
                            }
                        }

                        // Minutes 41 to 50 go to group 5.
                        if (fullList.get(i).min41 == 1) {
                            if (fullList.get(i).minIdx41 == itemIdx) {
                                llItem5Sub1.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor41));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min42 == 1) {
                            if (fullList.get(i).minIdx42 == itemIdx) {
                                llItem5Sub2.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor42));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min43 == 1) {
                            if (fullList.get(i).minIdx43 == itemIdx) {
                                llItem5Sub3.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor43));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min44 == 1) {
                            if (fullList.get(i).minIdx44 == itemIdx) {
                                llItem5Sub4.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor44));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min45 == 1) {
                            if (fullList.get(i).minIdx45 == itemIdx) {
                                llItem5Sub5.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor45));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min46 == 1) {
                            if (fullList.get(i).minIdx46 == itemIdx) {
                                llItem5Sub6.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor46));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min47 == 1) {
                            if (fullList.get(i).minIdx47 == itemIdx) {
                                llItem5Sub7.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor47));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min48 == 1) {
                            if (fullList.get(i).minIdx48 == itemIdx) {
                                llItem5Sub8.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor48));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min49 == 1) {
                            if (fullList.get(i).minIdx49 == itemIdx) {
                                llItem5Sub9.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor49));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min50 == 1) {
                            if (fullList.get(i).minIdx50 == itemIdx) {
                                llItem5Sub10.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor50));
                                isEmpty = false;
                            }
                        }

                        // Minutes 51 to 60 go to group 6.
                        if (fullList.get(i).min51 == 1) {
                            if (fullList.get(i).minIdx51 == itemIdx) {
                                llItem6Sub1.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor51));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min52 == 1) {
                            if (fullList.get(i).minIdx52 == itemIdx) {
                                llItem6Sub2.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor52));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min53 == 1) {
                            if (fullList.get(i).minIdx53 == itemIdx) {
                                llItem6Sub3.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor53));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min54 == 1) {
                            if (fullList.get(i).minIdx54 == itemIdx) {
                                llItem6Sub4.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor54));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min55 == 1) {
                            if (fullList.get(i).minIdx55 == itemIdx) {
                                llItem6Sub5.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor55));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min56 == 1) {
                            if (fullList.get(i).minIdx56 == itemIdx) {
                                llItem6Sub6.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor56));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min57 == 1) {
                            if (fullList.get(i).minIdx57 == itemIdx) {
                                llItem6Sub7.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor57));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min58 == 1) {
                            if (fullList.get(i).minIdx58 == itemIdx) {
                                llItem6Sub8.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor58));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min59 == 1) {
                            if (fullList.get(i).minIdx59 == itemIdx) {
                                llItem6Sub9.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor59));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min60 == 1) {
                            if (fullList.get(i).minIdx60 == itemIdx) {
                                llItem6Sub10.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor60));
                                isEmpty = false;
                            }
                        }

                        // The row is added even if none of its cells were colored, so an hour
                        // inside the range with no match shows as an empty row.
                        habitTimeTexts2.addView(itemLayout1);
                    }
                }
            } catch (Exception e) {
            }

            // No cell was colored in any drawn row, so the grid and its bar are hidden, header
            // included.
            if (isEmpty) {
                habitTimeTexts2.setVisibility(View.GONE);
                itemBarLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }
    }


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
    public LinearLayout blankLayout;
    public TextView categoryText;
    public HorizontalScrollView imageScroll;
    public LinearLayout data2Layout;
    public LinearLayout locationContainer;
    public LinearLayout bottomLayout;
    public LinearLayout data2Section;
    public LinearLayout commentRow;
    public LinearLayout locationButtonRow;
    public LinearLayout ddayDateRow;
    public LinearLayout bottomLayout2;
    public Uri imageUri;
    public String photoDir = "";
    public String photoName = "";
    public boolean infoChanged = false;
    public int listIdx = 0;
    public boolean isReady;
    public int data9Value;
    public boolean isPlanningMode;

    // Stores the title as an auto-complete entry for the current edit type if it is not stored yet
    public final void saveAutoFilterTitle(String title) {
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
                            linkLayout.setVisibility(View.VISIBLE);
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
                            // cropPhotoIdx holds the index of the photo being replaced here and
                            // must be below photoPaths.size(). The old path is kept in
                            // checkItemList. Insert-then-remove swaps in place: [a, b, c] with
                            // index 1 becomes [a, new, b, c], then [a, new, c].
                            checkItemList.add(photoPaths.get(cropPhotoIdx));
                            photoPaths.add(cropPhotoIdx, imagePath);
                            photoPaths.remove(cropPhotoIdx + 1);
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
                        checkItemList.add(photoPaths.get(cropPhotoIdx));
                        photoPaths.add(cropPhotoIdx, imagePath2);
                        photoPaths.remove(cropPhotoIdx + 1);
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
                        SharedPreferences sf = getSharedPreferences("cameraInfo", MODE_PRIVATE);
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
                    photoChanged = true;
                    break;
                case INTENT_INPUT_LINK:
                    String inputLink = data.getStringExtra("url");
                    data2 = inputLink;

                    if (!ReminderUtils.nvl(data2).equals("")) {
                        linkLayout.setVisibility(View.VISIBLE);
                        data2Layout.setVisibility(View.VISIBLE);
                        linkText.setText(data2);
                    }
                    photoChanged = true;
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
                    // A data9 that does not parse as an integer keeps the previous repeatCount.
                    if (remindItem != null && !ReminderUtils.nvl(remindItem.data9).equals("")) {
                        try {
                            repeatCount = Integer.parseInt(remindItem.data9);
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
                            habitTimeTexts2.removeAllViews();
                            if (!ReminderUtils.nvl(timeCheck).equals("")) {
                                planTime = timeCheck;
                            }
                            updateTimeLines(planItem, null);
                        }
                    } else if(isPlanMode) {
                        isPlanMode=false;
                        habitTimeTexts2.removeAllViews();
                        planTime = "";
                        planItemInput = null;
                        habitTimeText2.setText("");
                        habitTimeText2.setVisibility(View.GONE);
                        itemBarLayout.setVisibility(View.GONE);
                    }
                    try {
                        // The habit label is only reset when itemIdx is 0, and it is shown only
                        // when data4 is "Y".
                        if (itemIdx == 0) {
                            habitText.setText("");
                            habitImageLayout.setVisibility(View.GONE);
                            if (ReminderUtils.nvl(remindItem.data4).equals("Y")) {
                                habitText.setText(getResources().getString(R.string.habit_tracker));
                                habitImageLayout.setVisibility(View.VISIBLE);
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
                        String formattedDate = StringUtil.getTitleDateFormat(this, dateFormatType, ddayDate, 0, dateFormatOption);
                        ddayTitleText.setText(formattedDate);
                        ddayTypeText.setText(StringUtil.getddayType(this, StringUtil.currentDate(), ddayDate));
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
                        habitTimeTexts2.removeAllViews();
                        if (planItem != null) {
                            if (!ReminderUtils.nvl(timeCheck).equals("")) {
                                planTime = timeCheck;
                            }
                            updateTimeLines(planItem, null);
                        }
                    } else {
                        habitTimeTexts2.removeAllViews();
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
            disposable = Observable.fromCallable(new RemindEditSaveCallable(this))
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
                    StringUtil.alarmDelete(this, dbHelper, summaryItemArr.get(i).idx);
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
                photoDir = StringUtil.getPhotoPath();
                try {
                    File tempDir2 = new File(photoDir);
                    if (!tempDir2.exists()) tempDir2.mkdirs();
                    photoFile = new File(tempDir2, photoName + ".jpg");
                } catch (Exception e) {
                    photoFile = null;
                }
                // commit writes synchronously, so the path is stored before the camera app starts.
                SharedPreferences sf = getSharedPreferences("cameraInfo", MODE_PRIVATE);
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

/**
 * The edit screen for reminder, memo and D-day entries. Intent extras decide the mode, and
 * AppSettings supplies every colour and icon variant.
 */

    public RelativeLayout mainLayout, ddayTab, dateSelectButton, commentRelative, saveLayout2;
    public RelativeLayout contentLayout, lockLayout;
    public RelativeLayout menuLayout;
    public ImageView backIcon, saveIcon, repeatIcon, startAlarmIcon, ddayIcon, locationTitleIcon, checkboxTitleIcon, linkDeleteIcon, linkTitleIcon, habitTrackerTitleIcon, habitNextIcon, statusIcon, saveIcon2;
    public ImageView commentTitleIcon, commentDeleteIcon, locationDeleteIcon, shareMsgIcon;

    public LinearLayout rootLayout, headLayout;
    public boolean isHabitStatusUpdateCheck;
    public boolean isHabitDetail;
    public MyRemindApplication app;
    public String lang = "";
    public int groupIdx2 = 0;
    public int checkedPos = 0;
    public boolean calendarFlag = false;
    public boolean fromSearch = false;
    public boolean notiFlag;
    public LinearLayout colorLayout, shareMsgLayout;
    public SoftKeyboardLsnedRelativeLayout keyboardLayout;

    public int insertSubClose = 0; //서브메뉴 닫기

    public int dateNotiType, timeNotiType;
    public RelativeLayout ddayDateButton;
    public boolean isPaid = false;


    public RelativeLayout guideLayout;
    public ImageView guideIcon;
    public LinearLayout calendarLayout;

    public ScrollView nameFilterScroll;
    public LinearLayout nameFilterTopLayout;

    public boolean filterEnabled;




    public LinearLayout linkLayout, alarmLayout, bottomMenuLayout, habitImageLayout, stickerLayout;

    public LinearLayout habitTimeTexts, habitTimeTexts2;
    public TextView commentTitleText, checkboxTitleText, locationTitleText, shareMsgText, linkTitleText, habitTimeText, habitTimeText2, habitNotiText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_edit);

        app42 = application = app = (MyRemindApplication) getApplication();

        Intent intent = getIntent();
        // This is null when the extra is absent, which replaces the empty-string default.
        currentDate = intent.getStringExtra("currentDate");
        remindItem = (ScheduleEvent) intent.getSerializableExtra("remindItem");
        // getStringExtra returns null when the extra is absent, which replaces the "REMIND" field
        // default. That is why editType and actName are always compared through nvl.
        editType = intent.getStringExtra("menu");
        actName = intent.getStringExtra("actName");
        calendarChanged = calendarFlag = intent.getBooleanExtra("calendar", false);
        fromSearch = intent.getBooleanExtra("search", false);
        isCopy = intent.getBooleanExtra("isCopy", false);
        isHabitDetail = intent.getBooleanExtra("isHabitDetail", false);
        isHabitViewDetail = intent.getBooleanExtra("isHabitViewDetail", false);
        skipHabitReload = isHabitStatusUpdateCheck = intent.getBooleanExtra("isHabitStatusUpdateCheck", false);

        try {
            // Opening from the calendar or from search clears the application's habit status
            // update flag. Any exception, including a null app, is swallowed.
            if (calendarFlag && app != null) {
                app.isHabitStatusUpdate = false;
            }

            if (fromSearch && app != null) {
                app.isHabitStatusUpdate = false;
            }
        } catch (Exception e) {
        }

        //noti 알림
        showSaveToast = notiFlag = intent.getBooleanExtra("isNoti", false);

        // The notification path also clears the habit status flag before the activity stack is
        // rebuilt.
        if(notiFlag) {
            try {
                if (app != null) {
                    app.isHabitStatusUpdate = false;
                }

                // Finishes every tracked activity, then clears the list and registers only this
                // one, so that the screen opened from a notification is the single tracked
                // activity. The loop must finish the activities before the clear. If app is null,
                // the exception is swallowed and nothing is finished.
                for (int i = 0; i < app.actArr.size(); i++) {
                    app.actArr.get(i).finish();
                }
                app.actArr.clear();
                app.actArr.add(this);
            } catch (Exception e) {
            }
        }

        mainLayout = (RelativeLayout) findViewById(R.id.rl_save);
        attachLayout = (LinearLayout) findViewById(R.id.ll_menu);
        contentLayout2 = findViewById(R.id.rl_tab_sch); // 탭1
        colorText = (TextView) findViewById(R.id.tv_tab_sch); // 탭1_text
        colorHintLayout = findViewById(R.id.ll_tab_sch_line); // 탭1_line
        memoTab = (RelativeLayout) findViewById(R.id.rl_tab_memo); // 탭2
        dateText = (TextView) findViewById(R.id.tv_tab_memo); // 탭2_text
        dateLayout = findViewById(R.id.ll_tab_memo_line); // 탭2_line
        ddayTab = (RelativeLayout) findViewById(R.id.rl_tab_dday); // 탭3
        dateHintText = (TextView) findViewById(R.id.tv_tab_dday); // 탭3_text
        categoryLayout = findViewById(R.id.ll_tab_dday_line); // 탭3_line
        contentEdit = (BackPressEditText) findViewById(R.id.et_content); // 일정 입력창
        commentLayout = findViewById(R.id.ll_comment); // 메모장 입력창
        commentEdit = (EditText) findViewById(R.id.et_comment);
        commentCancelButton = (RelativeLayout) findViewById(R.id.rl_comment_del);
        ddayTypeText = (TextView) findViewById(R.id.tv_dday);
        LinearLayout locationLayout = (LinearLayout) findViewById(R.id.ll_location);
        locationText = (TextView) findViewById(R.id.tv_location);
        locationDeleteButton = (RelativeLayout) findViewById(R.id.rl_location_del);
        checkBoxContainer = findViewById(R.id.ll_checkbox);
        groupNameText = (TextView) findViewById(R.id.tv_group);
        dateSelectButton = (RelativeLayout) findViewById(R.id.rl_sch);
        addCheckButton = (RelativeLayout) findViewById(R.id.rl_checkbox);
        commentRelative = (RelativeLayout) findViewById(R.id.rl_comment);
        imageScroll = findViewById(R.id.hs_photo);
        photoContainer = findViewById(R.id.ll_photo);
        repeatText = (TextView) findViewById(R.id.tv_repeat);
        timeLayout = findViewById(R.id.ll_time);
        alarmDetailLayout = findViewById(R.id.ll_time_repeat);
        startTimeText = (TextView) findViewById(R.id.tv_start_time);
        dashText = (TextView) findViewById(R.id.tv_dash);
        endTimeText = (TextView) findViewById(R.id.tv_end_time);
        alarmLayout2 = findViewById(R.id.ll_start_alarm);
        alarmText = (TextView) findViewById(R.id.tv_start_alarm);
        checkBoxSection = findViewById(R.id.ll_checkbox_layout);
        nameListLayout = findViewById(R.id.ll_photo_layout);
        locationContainer = findViewById(R.id.ll_location_layout);
        alarmSectionLayout = findViewById(R.id.ll_repeat_layout);
        bottomLayout = findViewById(R.id.tv_dday_layout);
        repeatLayout = findViewById(R.id.ll_repeat);
        commentRow = findViewById(R.id.ll_comment_title);
        commentTitleText = (TextView) findViewById(R.id.tv_comment_title);
        alarmLayout3 = findViewById(R.id.ll_checkbox_title);
        checkboxTitleText = (TextView) findViewById(R.id.tv_checkbox_title);
        checkCountText = (TextView) findViewById(R.id.tv_checkbox_count);
        locationButtonRow = findViewById(R.id.ll_location_title);
        locationTitleText = (TextView) findViewById(R.id.tv_location_title);
        ddayDateRow = findViewById(R.id.ll_dday_title);
        ddayTitleText = (TextView) findViewById(R.id.tv_dday_title);
        menuLayout = (RelativeLayout) findViewById(R.id.rl_menu);
        statusLayout = (LinearLayout) findViewById(R.id.ll_status);
        statusText = (TextView) findViewById(R.id.tv_status);
        statusIcon = (ImageView) findViewById(R.id.iv_status);
        deleteButton = (RelativeLayout) findViewById(R.id.rl_delete);
        LinearLayout bodyLayout = (LinearLayout) findViewById(R.id.ll_body);
        HorizontalScrollView shareScroll = (HorizontalScrollView) findViewById(R.id.hs_scroll);
        LinearLayout shareLayout = (LinearLayout) findViewById(R.id.ll_scroll);
        shareText = (TextView) findViewById(R.id.tv_share);
        LinearLayout shareImage = copyModeLayout = (LinearLayout) findViewById(R.id.ll_share);
        rootLayout = findViewById(R.id.ll_root);
        backButton = (RelativeLayout) findViewById(R.id.rl_back);
        colorImage = (ImageView) findViewById(R.id.iv_group);
        titleText = (TextView) findViewById(R.id.tv_title);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_title);
        headLayout = findViewById(R.id.ll_head);
        stickerLayout = findViewById(R.id.ll_sticker);
        bottomMenuLayout = findViewById(R.id.ll_bottom_menu);
        alarmLayout = findViewById(R.id.ll_title);
        colorLayout = findViewById(R.id.ll_menu_line);
        shareMsgLayout = findViewById(R.id.ll_share_msg);
        shareMsgText = (TextView) findViewById(R.id.tv_share_msg);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        saveIcon = (ImageView) findViewById(R.id.iv_save);
        repeatIcon = (ImageView) findViewById(R.id.iv_repeat);
        startAlarmIcon = (ImageView) findViewById(R.id.iv_start_alarm);
        ddayIcon = (ImageView) findViewById(R.id.iv_dday);
        commentTitleIcon = (ImageView) findViewById(R.id.iv_comment_title);
        commentDeleteIcon = (ImageView) findViewById(R.id.iv_comment_del);
        checkboxTitleIcon = (ImageView) findViewById(R.id.iv_checkbox_title);
        locationTitleIcon = (ImageView) findViewById(R.id.iv_location_title);
        locationDeleteIcon = (ImageView) findViewById(R.id.iv_location_del);
        shareMsgIcon = (ImageView) findViewById(R.id.iv_share_msg);
        ImageView repeatIcon2 = (ImageView) findViewById(R.id.iv_sch);
        ImageView startAlarmIcon2 = (ImageView) findViewById(R.id.iv_comment);
        ImageView ddayIcon2 = (ImageView) findViewById(R.id.iv_checkbox);
        ImageView deleteIcon = (ImageView) findViewById(R.id.iv_delete);
        ImageView menuIcon = (ImageView) findViewById(R.id.iv_menu);
        keyboardLayout = findViewById(R.id.sk_layout);
        dateRangeLayout = (RelativeLayout) findViewById(R.id.rl_dday_input);
        ImageView ddayInputIcon = (ImageView) findViewById(R.id.iv_dday_input);
        data2Layout = findViewById(R.id.ll_link_title);
        linkTitleIcon = (ImageView) findViewById(R.id.iv_link_title);
        linkTitleText = (TextView) findViewById(R.id.tv_link_title);
        ddayDateButton = (RelativeLayout) findViewById(R.id.rl_link_del);
        linkDeleteIcon = (ImageView) findViewById(R.id.iv_link_del);
        linkLayout = findViewById(R.id.ll_link_layout);
        linkText = (TextView) findViewById(R.id.tv_link);
        timeTrackerLayout = (RelativeLayout) findViewById(R.id.rl_time_tracker);
        ImageView habitTrackerIcon = (ImageView) findViewById(R.id.iv_time_tracker);
        itemBarLayout = findViewById(R.id.ll_time_tracker);
        habitTimeTexts = findViewById(R.id.ll_time_tracker_title);
        habitIcon = (ImageView) findViewById(R.id.iv_time_tracker_title);
        habitTimeText = (TextView) findViewById(R.id.tv_time_tracker_title);
        habitTimeText2 = (TextView) findViewById(R.id.tv_time_plan_title);
        habitImageLayout = findViewById(R.id.ll_habit_tracker_title);
        habitTrackerTitleIcon = (ImageView) findViewById(R.id.iv_habit_tracker_title);
        habitText = (TextView) findViewById(R.id.tv_habit_tracker_title);
        habitCheckLayout = findViewById(R.id.ll_habit_noti);
        arrowIcon = (ImageView) findViewById(R.id.iv_habit);
        habitNotiText = (TextView) findViewById(R.id.tv_habit_noti);
        habitNextIcon = (ImageView) findViewById(R.id.iv_habit_next);
        saveLayout2 = (RelativeLayout) findViewById(R.id.rl_save2);
        saveIcon2 = (ImageView) findViewById(R.id.iv_save2);
        groupLayout = findViewById(R.id.ll_group);

        pieChart = (PieChart) findViewById(R.id.time_chart);
        pieChartLayout = findViewById(R.id.ll_time_chart);
        pieCenterText = (TextView) findViewById(R.id.tv_plan_value);
        pieSummaryText = (TextView) findViewById(R.id.tv_tracker_value);
        lockLayout = (RelativeLayout) findViewById(R.id.rl_lock);
        lockIcon = (ImageView) findViewById(R.id.iv_lock);

        contentScroll = findViewById(R.id.sv_scroll);

        guideLayout = findViewById(R.id.rl_guide);
        guideIcon = (ImageView) findViewById(R.id.iv_guide);

        calendarLayout = findViewById(R.id.ll_type);
        memoLayout = findViewById(R.id.ll_type_sample);
        optionWarningText = (TextView) findViewById(R.id.tv_type_sample);

        checkListLayout = findViewById(R.id.ll_name_filter);
        checkItemContainer = findViewById(R.id.ll_name_filter_item);
        nameFilterScroll = findViewById(R.id.sv_name_filter);
        addButton = (TextView) findViewById(R.id.tv_name_filter_close);
        nameFilterTopLayout = (LinearLayout) findViewById(R.id.ll_name_filter_top);
        habitTimeTexts2 = (LinearLayout) findViewById(R.id.ll_time_left);

        contentEdit.setOnBackPressListener(backPressListener);

        // Payment status is read once at creation, and this value is used for the lifetime of the
        // screen.
        isPaid = ReminderUtils.paymentCheck(this);

        keyboardLayout.addSoftKeyboardLsner(new SoftKeyboardLsnedRelativeLayout.SoftKeyboardListener() {
            @Override
            public void onSoftKeyboardShow() {
                // filterEnabled follows the soft keyboard: true while it is shown and false once
                // it hides.
                filterEnabled = true;
            }

            @Override
            public void onSoftKeyboardHide() {
                filterEnabled = false;

                try {
                    if (checkBoxContainer != null && checkBoxContainer.getChildCount() > 0) {
                        checkItemCount = checkBoxContainer.getChildCount();
                    }
                } catch (Exception e) {
                    checkItemCount = 0;
                }
            }
        });

        // The "appSetting" preference contentEnterKeyNextLine decides whether the content field
        // allows line breaks. Any value other than 0 keeps the layout's input type.
        SharedPreferences pref2 = getSharedPreferences("appSetting", Context.MODE_PRIVATE);
        enterKeyNextLine = pref2.getInt("contentEnterKeyNextLine", 0);

        if (enterKeyNextLine == 0) {
            try {
                // 엔터키로 줄바꿈하지 않도록 멀티라인 플래그를 제거한다.
                contentEdit.setRawInputType(contentEdit.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            } catch (Exception e) {
            }
        }

        dbHelper = new RemindDao(this);
        Configuration configuration = getApplicationContext().getResources().getConfiguration();
        // Only the first locale of the configuration's locale list is used to build the language
        // tag.
        Locale locale = configuration.getLocales().get(0);
        dateFormatType = lang = LogUtil.getLocaleTag(locale);

        // Color.parseColor throws on a malformed value. Unlike the blocks below, these settings
        // reads are not wrapped in try/catch, so a bad stored colour stops onCreate here.
        textColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int textColor2 = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        hintColor = Color.parseColor(AppSettings.getInstance().fontColor);
        accentColor = Color.parseColor(AppSettings.getInstance().pointColor);
        Color.parseColor(AppSettings.getInstance().lineColor);
        int lineColor2 = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
        int bgIcon2 = AppSettings.getInstance().topBgIcon;
        bgIconType = AppSettings.getInstance().bgIcon;
        Color.parseColor(AppSettings.getInstance().btnColor);

        dateFormatOption = dateFormatStyle = dateNotiType = AppSettings.getInstance().dateNotiType;
        timeFormatStyle = timeNotiType = AppSettings.getInstance().timeNotiType;

        //입력창 글씨 색 변경
        try {
            String text2 = AppSettings.getInstance().fontColor;
            String sub1 = text2.substring(1, AppSettings.getInstance().fontColor.length());

            // Builds the hint colour by putting the alpha byte 0x75 (117 of 255, about 46%
            // opacity) in front of the six hex digits of fontColor. For example, "#333333" becomes
            // "#75333333". If fontColor already carries an alpha byte or is malformed, the parse
            // or substring throws and the fallback colour below is used.
            hintColor2 = Color.parseColor("#75" + sub1);

        } catch (Exception e) {
            hintColor2 = StringUtil.getColor(this, R.color.disableTextColor);
        }

        //입력창 글씨 색 변경
        contentEdit.setHintTextColor(hintColor2);
        // The three tab labels start in the faded hint colour. In the reminder branch, colorText
        // is switched to the full font colour to mark its tab as current.
        colorText.setTextColor(hintColor2);
        dateText.setTextColor(hintColor2);
        dateHintText.setTextColor(hintColor2);
        commentEdit.setHintTextColor(hintColor2);

        // 상태바 색상과 글자색을 변경 해준다.
        // 글자색은 밝은 색상의 경우 어두운 색을 통해 변경한다.
        // 운영체제에 따라 글자색을 변경하는 방법이 다르다.

        try {

            int currentApiVersion = android.os.Build.VERSION.SDK_INT;

            Window window = getWindow();

            // setStatusBarColor has no effect unless the window draws the system bar backgrounds,
            // so this flag must be added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // textColor holds the top background colour, not a text colour. It tints the status
            // bar, the header, the tab underline layout and the habit notice row.
            window.setStatusBarColor(textColor);

            // R = 30
            if (currentApiVersion >= android.os.Build.VERSION_CODES.R) {
                WindowInsetsController windowInsetsController = getWindow().getDecorView().getWindowInsetsController();
                if (statusBarFontColor == 1) {
                    windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                if (statusBarFontColor == 1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    // Passing 0 clears every system UI visibility flag on the decor view, not only
                    // the light status bar flag.
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }

        } catch (Exception e) {
        }

        headLayout.setBackgroundColor(textColor);
        rootLayout.setBackgroundColor(bgColor);
        bottomMenuLayout.setBackgroundColor(bgColor);
        colorLayout.setBackgroundColor(textColor);

        try {
            // The background is cast to GradientDrawable. If the layout gives this view another
            // drawable type, the cast throws, the exception is swallowed, and the layout colour
            // stays.
            GradientDrawable drawable2 = (GradientDrawable) stickerLayout.getBackground();
            drawable2.setColor(bgColor);
        } catch (Exception e) {
        }

        try {
            GradientDrawable drawable20 = (GradientDrawable) alarmLayout.getBackground();
            drawable20.setColor(lineColor2);
        } catch (Exception e) {
        }

        ReminderUtils.setFontTypeBold(this, colorText);
        ReminderUtils.setFontTypeBold(this, dateText);
        ReminderUtils.setFontTypeBold(this, dateHintText);

        ReminderUtils.setFontTypeBold(this, contentEdit);
        ReminderUtils.setFontType(this, commentEdit);
        ReminderUtils.setFontType(this, ddayTypeText);
        ReminderUtils.setFontType(this, locationText);
        ReminderUtils.setFontTypeBold(this, groupNameText);
        ReminderUtils.setFontType(this, commentTitleText);
        ReminderUtils.setFontType(this, checkboxTitleText);
        ReminderUtils.setFontType(this, checkCountText);
        ReminderUtils.setFontType(this, locationTitleText);
        ReminderUtils.setFontType(this, ddayTitleText);
        ReminderUtils.setFontType(this, statusText);
        ReminderUtils.setFontType(this, shareText);
        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, startTimeText);
        ReminderUtils.setFontType(this, dashText);
        ReminderUtils.setFontType(this, endTimeText);
        ReminderUtils.setFontType(this, alarmText);
        ReminderUtils.setFontType(this, repeatText);
        ReminderUtils.setFontType(this, shareMsgText);
        ReminderUtils.setFontType(this, linkTitleText);
        ReminderUtils.setFontType(this, linkText);
        ReminderUtils.setFontType(this, habitTimeText);
        ReminderUtils.setFontType(this, habitTimeText2);
        ReminderUtils.setFontType(this, habitText);
        ReminderUtils.setFontType(this, habitNotiText);
        ReminderUtils.setFontType(this, pieCenterText);
        ReminderUtils.setFontType(this, pieSummaryText);
        ReminderUtils.setFontType(this, optionWarningText);
        ReminderUtils.setFontType(this, addButton);

        contentEdit.setTextColor(hintColor);
        commentEdit.setTextColor(hintColor);
        ddayTypeText.setTextColor(hintColor);
        locationText.setTextColor(hintColor);
        groupNameText.setTextColor(hintColor);
        statusText.setTextColor(hintColor);
        shareText.setTextColor(hintColor);
        startTimeText.setTextColor(hintColor);
        dashText.setTextColor(hintColor);
        endTimeText.setTextColor(hintColor);
        alarmText.setTextColor(hintColor);
        shareMsgText.setTextColor(hintColor);
        titleText.setTextColor(textColor2);
        linkText.setTextColor(hintColor);
        commentTitleText.setTextColor(accentColor);
        checkboxTitleText.setTextColor(accentColor);
        checkCountText.setTextColor(accentColor);
        locationTitleText.setTextColor(accentColor);
        ddayTitleText.setTextColor(accentColor);
        repeatText.setTextColor(accentColor);
        linkTitleText.setTextColor(accentColor);
        habitTimeText2.setTextColor(accentColor);
        habitTimeText.setTextColor(accentColor);
        habitText.setTextColor(accentColor);
        pieCenterText.setTextColor(accentColor);
        pieSummaryText.setTextColor(accentColor);
        habitNotiText.setTextColor(textColor2);
        habitCheckLayout.setBackgroundColor(textColor);
        optionWarningText.setTextColor(hintColor);
        addButton.setTextColor(hintColor);

        // A topBgIcon of 0 selects the "_w" icon variants for the header. For a screen opened from
        // a notification, the back icon becomes a home icon instead, since the earlier activities
        // were finished above.
        if (bgIcon2 == 0) {
            guideIcon.setImageResource(R.drawable.remind_guide_w);
            backIcon.setImageResource(R.drawable.back_w);
            saveIcon.setImageResource(R.drawable.save_w);
            arrowIcon.setImageResource(R.drawable.habit_tracker_w);
            habitNextIcon.setImageResource(R.drawable.next_w);

            if (notiFlag) {
                backIcon.setImageResource(R.drawable.home_w);
            }

        } else {
            guideIcon.setImageResource(R.drawable.remind_guide);
            backIcon.setImageResource(R.drawable.back);
            saveIcon.setImageResource(R.drawable.save);
            arrowIcon.setImageResource(R.drawable.habit_tracker);
            habitNextIcon.setImageResource(R.drawable.next);

            if (notiFlag) {
                backIcon.setImageResource(R.drawable.home);
            }
        }

        try {
            GradientDrawable drawable = (GradientDrawable) nameFilterScroll.getBackground();
            // The stroke width is 1 dp converted to pixels for the current density, for example 3
            // px at density 3.0.
            drawable.setStroke((int) StringUtil.convertDpToPixel(1.0F, this), textColor);
            drawable.setColor(bgColor);
        } catch (Exception e) {
        }

        // 아이콘 색상 반전
        if (bgIconType == 0) {
            statusIcon.setImageResource(R.drawable.expand_more_w);
            repeatIcon.setImageResource(R.drawable.calendar_h_w);
            startAlarmIcon.setImageResource(R.drawable.list_alarm_h_w);
            ddayIcon.setImageResource(R.drawable.dday_w);
            commentTitleIcon.setImageResource(R.drawable.memo_h_w);
            commentDeleteIcon.setImageResource(R.drawable.delete2_w);
            checkboxTitleIcon.setImageResource(R.drawable.check_on_h_w);
            locationTitleIcon.setImageResource(R.drawable.location_h_w);
            locationDeleteIcon.setImageResource(R.drawable.delete2_w);
            shareMsgIcon.setImageResource(R.drawable.message_w);
            linkDeleteIcon.setImageResource(R.drawable.delete2_w);
            linkTitleIcon.setImageResource(R.drawable.link_h_w);
            habitIcon.setImageResource(R.drawable.time_tracker_h_w);
            habitTrackerTitleIcon.setImageResource(R.drawable.habit_tracker_h_w);
            saveIcon2.setImageResource(R.drawable.save_w);

        } else {
            statusIcon.setImageResource(R.drawable.expand_more);
            repeatIcon.setImageResource(R.drawable.calendar_h);
            startAlarmIcon.setImageResource(R.drawable.list_alarm_h);
            ddayIcon.setImageResource(R.drawable.dday);
            commentTitleIcon.setImageResource(R.drawable.memo_h);
            commentDeleteIcon.setImageResource(R.drawable.delete2);
            checkboxTitleIcon.setImageResource(R.drawable.check_on_h);
            locationTitleIcon.setImageResource(R.drawable.location_h);
            locationDeleteIcon.setImageResource(R.drawable.delete2);
            shareMsgIcon.setImageResource(R.drawable.message);
            linkDeleteIcon.setImageResource(R.drawable.delete2);
            linkTitleIcon.setImageResource(R.drawable.link_h);
            habitIcon.setImageResource(R.drawable.time_tracker_h);
            habitTrackerTitleIcon.setImageResource(R.drawable.habit_tracker_h);
            saveIcon2.setImageResource(R.drawable.save);
        }

        // 시간 추적기 모드
        chartMode = AppSettings.getInstance().isRemindChart;
        // 리마인드 저장시 서브 메뉴 닫기
        insertSubClose = AppSettings.getInstance().remindInsertSubClose;

        try {
            SharedPreferences pref = getSharedPreferences("lastGroupInfo", Context.MODE_PRIVATE);
            int savedGroupIdx = pref.getInt("groupIdx", 0);
            boolean isGroupSave = pref.getBoolean("isGroupSave", true);

            // A stored index of 0 means no group was remembered. isGroupSave defaults to true, so
            // only an explicit false skips restoring the last group. A stored index whose group no
            // longer exists also falls back to the default group.
            if (isGroupSave && savedGroupIdx > 0) {
                currentGroup = dbHelper.getGroupItem(savedGroupIdx);

                if (currentGroup == null) {
                    ensureDefaultGroup();
                }
            } else {
                ensureDefaultGroup();
            }
        } catch (Exception e) {
            ensureDefaultGroup();
        }

        // currentGroup is read here with no guard. Every branch of the try/catch above either
        // loads a stored group or calls ensureDefaultGroup(), and that rule must hold for any new
        // branch.
        groupIdx2 = currentGroup.idx;
        loadGroup();

        // 제목 자동 설정
        String titleAutoSetting = ReminderUtils.nvl(dbHelper.getTitleAutoSetting());
        // Only the exact value "Y" turns the check list on. A null setting becomes an empty string
        // through nvl and leaves it off.
        if(titleAutoSetting.equals("Y")) {
            checkListVisible = true;
        } else {
            checkListVisible = false;
        }

        // A passed remindItem means an existing entry is being edited or copied. Without one, the
        // screen is set up as a new entry.
        if (remindItem != null) {
            loadRemind();
        } else {
            //내용
            try {
                contentEdit.requestFocus();

                // The keyboard is requested 100 ms after requestFocus, because showSoftInput can
                // be ignored if it runs before the edit text actually holds focus. Any failure
                // here is swallowed, so a new item simply opens without the keyboard.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        mgr.showSoftInput(contentEdit, 0);
                    }
                }, 100);
            } catch (Exception e) {
            }

            // A new entry has nothing to delete and no status to expand, so both controls are
            // hidden.
            deleteButton.setVisibility(View.GONE);
            statusIcon.setVisibility(View.GONE);

            // ddayMonth comes from Calendar.MONTH and is zero-based, so January is 0 and December
            // is 11.
            Calendar cal = Calendar.getInstance();

            ddayYear = cal.get(Calendar.YEAR);
            ddayMonth = cal.get(Calendar.MONTH);
            ddayDay = cal.get(Calendar.DAY_OF_MONTH);

            // actName is checked before editType, so a MEMO or DDAY actName decides the layout
            // whatever menu value was passed. Only the final else branch consults editType.
            if (ReminderUtils.nvl(actName).equals("MEMO")) { // 메모
                titleText.setText(getResources().getString(R.string.memo_tab));
                contentLayout.setVisibility(View.VISIBLE);
                attachLayout.setVisibility(View.GONE);
                dateSelectButton.setVisibility(View.GONE);
                colorLayout.setVisibility(View.GONE);
                dateRangeLayout.setVisibility(View.GONE);
                timeTrackerLayout.setVisibility(View.GONE);
                // Memos show the lock control. D-days and reminders hide it.
                lockLayout.setVisibility(View.VISIBLE);

                contentEdit.setHint(getResources().getString(R.string.memo_hint));

                calendarLayout.setVisibility(View.GONE);


            } else if (ReminderUtils.nvl(actName).equals("DDAY")) { // D-DAY
                titleText.setText(getResources().getString(R.string.dday_tab));
                contentLayout.setVisibility(View.VISIBLE);
                attachLayout.setVisibility(View.GONE);
                menuLayout.setVisibility(View.GONE);
                addCheckButton.setVisibility(View.GONE);
                colorLayout.setVisibility(View.GONE);
                timeTrackerLayout.setVisibility(View.GONE);
                lockLayout.setVisibility(View.GONE);

                contentEdit.setHint(getResources().getString(R.string.dday_hint));

                calendarLayout.setVisibility(View.GONE);
            } else {
                colorLayout.setVisibility(View.VISIBLE);
                dateRangeLayout.setVisibility(View.GONE);
                colorText.setTextColor(hintColor);

                // 리마인드
                if (ReminderUtils.nvl(editType).equals("REMIND")) {
                    contentEdit.setHint(getResources().getString(R.string.remind_hint));
                    lockLayout.setVisibility(View.GONE);
                    // The block type starts as "RECT". It takes the saved schNotiType only when
                    // blockTypeSave is 0, and a null or empty saved value falls back to "RECT"
                    // again before the view is set.
                    schNotiType = "RECT";

                    try {
                        if (AppSettings.getInstance().blockTypeSave == 0) {
                            schNotiType = AppSettings.getInstance().schNotiType;
                        }
                    } catch (Exception e) {
                    }

                    if (ReminderUtils.nvl(schNotiType).equals("")) {
                        schNotiType = "RECT";
                    }

                    setNotiTypeView(schNotiType);
                    calendarLayout.setVisibility(View.VISIBLE);
                } else if (ReminderUtils.nvl(editType).equals("MEMO")) {
                    attachLayout.setVisibility(View.GONE);
                    dateSelectButton.setVisibility(View.GONE);
                    timeTrackerLayout.setVisibility(View.GONE);
                    lockLayout.setVisibility(View.VISIBLE);

                    calendarLayout.setVisibility(View.GONE);
                } else if (ReminderUtils.nvl(editType).equals("DDAY")) {
                    attachLayout.setVisibility(View.GONE);
                    addCheckButton.setVisibility(View.GONE);
                    timeTrackerLayout.setVisibility(View.GONE);
                    lockLayout.setVisibility(View.GONE);

                    calendarLayout.setVisibility(View.GONE);
                }
            }
            // The keyboard is shown only on the new-entry path. Existing items are loaded by
            // loadRemind() without forcing it.
            showKeyboard();
        }

        // Click listeners are attached only after all views, colours and the current group are set
        // up.
        setClickListeners();

        // The calendar tag type is read last, after both the new-entry and the load paths have
        // run.
        calendarTagType = ReminderUtils.nvl(dbHelper.getCalendarTagType());
    }




















    public RelativeLayout titleLayout;




    public boolean habitStatusChanged, skipHabitReload;

    public boolean isCheckUpdated;

    public ArrayList<String> pendingItems;


    @Override
    public void onDestroy() {

        super.onDestroy();

        try {
            if (remindItem != null) {
                // Only a saved reminder (idx > 0) passes the habit change on, through the app flag
                // that onResume of other screens reads; the flag is cleared here so it is handed
                // over once.
                if ((nvl(remindItem.menu).equals("REMIND")) && remindItem.idx > 0) {
                    if (habitStatusChanged) {
                        habitStatusChanged = false;
                        if (app != null) {
                            app.isHabitStatusUpdate = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        // Copied photo files made while this screen was open are deleted when it is destroyed. An
        // empty list skips the loop.
        if (copiedPhotoPaths.size() > 0) {
            for (int i = 0; i < copiedPhotoPaths.size(); i++) {
                StringUtil.fileDelete(copiedPhotoPaths.get(i));
            }
        }
        try {
            // Dialogs still showing at destroy are dismissed. Any failure is ignored so the
            // remaining cleanup still runs.
            if (deleteDialog != null && deleteDialog.isShowing()) {
                dismissProgress();
            }
        } catch (Exception e) {
        }

        try {
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // While the checklist editor is open and has rows, Back first triggers addButton
                // to close or commit it. It does not leave the screen in that case.
                if(checkListVisible) {
                    if (checkListLayout.getVisibility() == View.VISIBLE) {
                        if (checkItemContainer != null && checkItemContainer.getChildCount() > 0) {
                            addButton.performClick();
                        } else {
                            confirmExit();
                        }
                    } else {
                        confirmExit();
                    }
                }else{
                    confirmExit();
                }
            } catch (Exception e) {
                // If any view lookup fails, Back falls back to the normal exit check, so the key
                // is never lost.
                confirmExit();
            }

            // Back is always consumed here; leaving the screen happens only through confirmExit.
            return true;
        }
        // The Menu key is swallowed so it has no effect on this screen.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 3000: {
                // The loop assumes permissions and grantResults have the same length. Only the
                // matching permission being granted retries the action; a denial does nothing.
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    int grantResult = grantResults[i];
                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            openGallery();
                        }
                    }
                }
                break;
            }

            case 5000: {
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    int grantResult = grantResults[i];
                    if (permission.equals(Manifest.permission.CAMERA)) {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            capturePhoto();
                        }
                    }
                }
                break;
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // The payment state is re-read on every resume, so a purchase made on another screen takes
        // effect on return.
        isPaid = ReminderUtils.paymentCheck(RemindEditActivity.this);
        if (app != null) {

            // This is a one-shot flag set elsewhere. It is cleared before finishing so the next
            // instance of this screen is not closed too.
            if (app.isNextDefer) {
                app.isNextDefer = false;
                finish();
                overridePendingTransition(0, 0);
                return;
            }

            try {
                // This applies only to a saved MEMO with a non-empty data7. If the password check
                // has finished and did not pass, the screen closes without an animation. A null
                // remindItem throws and is ignored.
                if (nvl(remindItem.menu).equals("MEMO") &&
                        !nvl(remindItem.data7).equals("") && remindItem.idx > 0) {
                    if (app.isPwdCheckFinish) {
                        app.isPwdCheckFinish = false;
                        if (!app.isPwdCheckOk) {
                            app.isPwdCheckOk = false;
                            finish();
                            overridePendingTransition(0, 0);
                            return;
                        }
                    }
                }
            } catch (Exception e) {
            }


            try {

                // skipHabitReload suppresses the reload below. Otherwise a pending habit update
                // reloads the reminder by idx; if it no longer exists, the screen closes.
                if (!skipHabitReload) {
                    if (app.isHabitStatusUpdate) {
                        app.isHabitStatusUpdate = false;

                        if (remindItem != null) {
                            if (nvl(remindItem.menu).equals("REMIND")) {
                                Log.d("myLog", "page reload");
                                remindItem = dbHelper.getRemind(remindItem.idx, 0, "", "");
                                if (remindItem != null) {
                                    // Cleared as on the reload below, since loadRemind appends
                                    // to these.
                                    photoPaths.clear();
                                    photoItems.clear();
                                    checkItemsText = "";
                                    loadRemind();
                                } else {
                                    finish();
                                    overridePendingTransition(0, 0); //화면전환 효과 없음
                                }

                            }
                        }

                    }
                }
            } catch (Exception e) {
            }

        }

        if (nvl(editType).equals("REMIND")) {
            if (app != null) {
                try {
                    // A habit update for the day shown here (habitRemindUpdateDate equal to
                    // currentDate) reloads the item by schedule index and date instead of by idx.
                    if (remindItem != null && nvl(app.habitRemindUpdateDate).equals(currentDate)) {

                        if (app.habitRemindUpdateSchIdx > 0) {
                            remindItem = dbHelper.getRemind(0, app.habitRemindUpdateSchIdx, currentDate, "");
                            if (remindItem != null) {

                                // These are cleared before loadRemind because addCheckItems
                                // appends to checkItemsText. Without this, the baseline used by
                                // confirmExit would hold the texts twice.
                                photoPaths.clear();
                                photoItems.clear();
                                checkItemsText = "";

                                loadRemind();
                            }
                        }
                    }

                } catch (Exception e) {
                }

                // Both fields are reset even when nothing was reloaded, so each update is consumed
                // once.
                app.habitRemindUpdateSchIdx = 0;
                app.habitRemindUpdateDate = "";
            }
        }
    }

    /**
     * Rebuilds the checkbox rows from items. checkBoxCount and checkItemsText record the starting
     * state that confirmExit compares against. An empty list leaves the section hidden.
     */
    public final void addCheckItems(ArrayList<CheckItem> items) {

        checkBoxContainer.removeAllViews();
        checkBoxCount = items.size();

        for (int i = 0; i < items.size(); i++) {
            // Texts are joined without a separator, e.g. "milk" and "eggs" give "milkeggs". The
            // comparison therefore sees only the joined string, not the row boundaries.
            checkItemsText += items.get(i).text;

            try {

                View checkBoxItem = getLayoutInflater().inflate(R.layout.checkbox_item, null);

                final RelativeLayout layout = checkBoxItem.findViewById(R.id.rl_check);
                final LikeButton likeButton = checkBoxItem.findViewById(R.id.iv_check);
                final EditText editText = checkBoxItem.findViewById(R.id.et_check);

                final RelativeLayout deleteLayout = checkBoxItem.findViewById(R.id.rl_del);
                final ImageView deleteIcon = checkBoxItem.findViewById(R.id.iv_del);

                likeButton.setCircleStartColorInt(accentColor);
                likeButton.setCircleEndColorInt(accentColor);
                likeButton.setExplodingDotColorsInt(accentColor, accentColor);

                editText.setTextColor(textColor);
                editText.setHintTextColor(hintColor);
                ReminderUtils.setFontType(RemindEditActivity.this, editText);

                if (bgIconType == 0) {
                    likeButton.setLikeDrawableRes(R.drawable.check_on_w);
                    likeButton.setUnlikeDrawableRes(R.drawable.check_off_w);
                    deleteIcon.setImageResource(R.drawable.delete2_w);
                } else {
                    likeButton.setLikeDrawableRes(R.drawable.check_on);
                    likeButton.setUnlikeDrawableRes(R.drawable.check_off);
                    deleteIcon.setImageResource(R.drawable.delete2);
                }

                // SECTION items are keyed by schIdx, all others by idx. The key is kept as a
                // string tag and parsed back with Integer.parseInt when the box is toggled.
                if (nvl(remindItem.eventFlag).equals("SECTION")) {
                    editText.setTag("" + items.get(i).schIdx);
                } else {
                    editText.setTag("" + items.get(i).idx);
                }

                likeButton.setOnLikeListener(new LikeStateListener() {
                    @Override
                    public void liked(LikeButton button) {
                        // A row without a key skips the database write but still updates the icon
                        // and strike-through. A toggle is written immediately, not on save.
                        if (editText.getTag() != null && !editText.getTag().toString().equals("")) {

                            if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                dbHelper.setSectionCheckBoxYn(Integer.parseInt(editText.getTag().toString()), editText.getText().toString(), "1", nvl(remindItem.eventStartDate), nvl(remindItem.oriEventEndDate));
                            } else {
                                dbHelper.setCheckBoxYn(Integer.parseInt(editText.getTag().toString()), "1");
                            }
                            widgetUpdate();

                        }
                        likeButton.setTag("1");
                        likeButton.setLiked(Boolean.TRUE);

                        // Marks that stored data changed even if the form is unchanged.
                        // confirmExit then refreshes the widget and flags the lists for reload.
                        isCheckUpdated = true;
                        applyStrikeThrough("1", editText);

                    }

                    @Override
                    public void unLiked(LikeButton button) {
                        if (editText.getTag() != null && !editText.getTag().toString().equals("")) {

                            if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                dbHelper.setSectionCheckBoxYn(Integer.parseInt(editText.getTag().toString()), editText.getText().toString(), "0", nvl(remindItem.eventStartDate), nvl(remindItem.oriEventEndDate));
                            } else {
                                dbHelper.setCheckBoxYn(Integer.parseInt(editText.getTag().toString()), "0");
                            }
                            widgetUpdate();

                        }
                        likeButton.setTag("0");
                        likeButton.setLiked(Boolean.FALSE);

                        isCheckUpdated = true;
                        applyStrikeThrough("0", editText);
                    }
                });

                editText.setText(nvl(items.get(i).text));

                // The tag is a number no other row has had, so rows added later never share it.
                deleteLayout.setTag("" + checkRowTag++);

                // A checkYn other than "0" or "1" leaves the button in its default state with no
                // tag.
                if (nvl(items.get(i).checkYn).equals("0")) {
                    likeButton.setTag("0");
                    likeButton.setLiked(Boolean.FALSE);
                    applyStrikeThrough(items.get(i).checkYn, editText);
                } else if (nvl(items.get(i).checkYn).equals("1")) {
                    likeButton.setTag("1");
                    likeButton.setLiked(Boolean.TRUE);
                    applyStrikeThrough(items.get(i).checkYn, editText);
                }


                deleteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (deleteLayout.getTag() != null && !deleteLayout.getTag().toString().equals("")) {

                            String deleteTag = deleteLayout.getTag().toString();

                            // Rows are found by tag rather than by position, because positions
                            // shift after earlier removals. Only the view is removed here; the
                            // database is not touched.
                            for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                                View checkBoxItem = checkBoxContainer.getChildAt(i);
                                RelativeLayout delLayout = checkBoxItem.findViewById(R.id.rl_del);
                                if (delLayout.getTag() != null && !delLayout.getTag().toString().equals("")) {
                                    if (nvl(deleteTag).equals(nvl(delLayout.getTag().toString()))) {
                                        checkBoxContainer.removeViewAt(i);
                                        break;
                                    }
                                }
                            }
                        }

                        // Removing the last row hides the checkbox section and its related layout.
                        if (checkBoxContainer.getChildCount() == 0) {
                            checkBoxSection.setVisibility(View.GONE);
                            alarmLayout3.setVisibility(View.GONE);
                        }
                    }
                });

                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                        if (!LogUtil.textEquals(editText, "")) {

                            // the edited item itself is one match, so more than one means a duplicate name
                            int count = 0;
                            for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                                View cBoxItem = checkBoxContainer.getChildAt(i);
                                final EditText eText = cBoxItem.findViewById(R.id.et_check);
                                if (LogUtil.textOf(eText).equals(editText.getText().toString())) {
                                    count++;
                                }
                            }

                            // A duplicate name only shows a toast. A unique, non-empty name moves
                            // on to adding the next row.
                            if (count > 1) {
                                StringUtil.showToast(RemindEditActivity.this, getResources().getString(R.string.check_already_use_name), Toast.LENGTH_SHORT);
                            } else {
                                addCheckButton.performClick();
                            }
                            return true;
                        } else {
                            // Empty text turns the hint red instead of adding a row. The action is
                            // consumed either way.
                            editText.setHint(R.string.checkbox_hint);
                            editText.setHintTextColor(StringUtil.getColor(RemindEditActivity.this, R.color.errorNotiColor));
                            return true;
                        }
                    }
                });

                editText.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                                // Records the 1-based position of the touched row, e.g. the third
                                // row gives 3. With duplicate texts, the first match wins.
                                for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                                    View cBoxItem = checkBoxContainer.getChildAt(i);
                                    final EditText eText = cBoxItem.findViewById(R.id.et_check);
                                    if (LogUtil.textOf(editText).equals(nvl(eText.getText().toString()))) {
                                        checkItemCount = i + 1;
                                        break;
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        // Returning false lets the EditText still handle the touch for focus and
                        // cursor placement.
                        return false;
                    }
                });

                checkBoxContainer.addView(checkBoxItem);


            } catch (Exception e) {
            }
        }

        if (checkBoxContainer.getChildCount() > 0) {
            checkBoxSection.setVisibility(View.VISIBLE);
            alarmLayout3.setVisibility(View.VISIBLE);
        }
    }


    public final void showLoadingDialog() {
        try {
            String message = getResources().getString(R.string.habit_extension_loading_msg);
            // This is stored in confirmDialog so that onDestroy dismisses it. It cannot be
            // cancelled by the user.
            confirmDialog = new MessageDialog(this, message);
            confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            confirmDialog.setCancelable(false);
            confirmDialog.show();
        } catch (Exception e) {
        }
    }

    public final void confirmExit() {

        try {
            // If a popup is open, Back only closes it.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return;
            }
        } catch (Exception e) {
        }

        // menuMode 0 is a new entry: any non-empty input, or any change, counts as unsaved.
        // Otherwise each value is compared with the one loaded at start.
        if (menuMode == 0) {
            boolean goBack = true;
            if (hasPhotoChange) {
                goBack = false;
            }

            if (!nvl(contentEdit.getText().toString()).equals("")) {
                goBack = false;
            }

            if (!LogUtil.textEquals(commentEdit, "")) {
                goBack = false;
            }
            if (groupChanged) {
                goBack = false;
            }
            if (groupIdx != groupIdx2) {
                goBack = false;
            }

            if (checkBoxCount != checkBoxContainer.getChildCount()) {
                goBack = false;
            }

            if (photoChanged) {
                goBack = false;
            }
            if (goBack) {
                // Nothing to save, but checkbox toggles were already written. The widget and the
                // other lists are refreshed before leaving.
                if (isCheckUpdated) {
                    widgetUpdate();
                    if (app != null) {
                        app.isRemindListReload = true;
                        app.isSearchUpdate = true;
                        app.isMemoListReload = true;
                        app.isHabitStatusUpdate = true;
                    }
                }

                finish();
            } else {
                // OK discards the edits and leaves; Cancel keeps the user on the screen.
                new android.app.AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog)
                        .setMessage(R.string.edit_back_msg)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                finish();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }

        } else {

            boolean goBack = true;

            if (hasPhotoChange) {
                goBack = false;
            }

            if (!nvl(contentEdit.getText().toString()).equals(nvl(content))) {
                goBack = false;
            }
            if (!LogUtil.textOf(commentEdit).equals(nvl(comment))) {
                goBack = false;
            }
            if (groupChanged) {
                goBack = false;
            }
            if (groupIdx != groupIdx3) {
                goBack = false;
            }
            if (checkBoxCount != checkBoxContainer.getChildCount()) {
                goBack = false;
            }

            if (photoChanged) {
                goBack = false;
            }


            try {
                String cbItems = "";
                // Empty rows are left out of the joined text, matching how a new blank row is
                // treated.
                for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                    View checkBoxItem = checkBoxContainer.getChildAt(i);
                    final EditText editText = checkBoxItem.findViewById(R.id.et_check);
                    if (!nvl(editText.getText().toString()).equals("")) {
                        cbItems += editText.getText().toString();
                    }
                }
                if (!nvl(checkItemsText).equals(cbItems)) {
                    goBack = false;
                }

            } catch (Exception e) {
            }


            if (checkBoxChanged) {
                goBack = false;
            }

            if (goBack) {
                if (isCheckUpdated) {
                    widgetUpdate();
                    if (app != null) {
                        app.isRemindListReload = true;
                        app.isSearchUpdate = true;
                        app.isMemoListReload = true;
                        app.isHabitStatusUpdate = true;
                    }
                }

                finish();
            } else {
                new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog)
                        .setMessage(R.string.edit_back_msg)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                finish();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        }
    }

    public final ArrayList<String> cleanupPhotos() {
        boolean deleteOn = true;

        ArrayList<String> useItems = new ArrayList<>();
        ArrayList<Integer> deleteOldItemIdx = new ArrayList<>();
        ArrayList<String> deleteOldItemPath = new ArrayList<>();
        ArrayList<String> needRemoveItems = new ArrayList<>();
        ArrayList<String> deleteNowItemPath = new ArrayList<>();


        // Sorts photos into kept, removed and unused, e.g. photoPaths [A,B,C], saved [A,D], copied
        // [C,E] gives kept [B,C], removed [D], deleted now [E]. Exceptions are swallowed, so
        // cleanup may stop partway through.
        try {
            // 리스트 이미지 남을 것 아이템 담기, 새로 추가된 이미지만 ture
            for (int i = 0; i < photoPaths.size(); i++) {
                deleteOn = true;
                for (int k = 0; k < photoItems.size(); k++) {
                    if (photoPaths.get(i).equals(photoItems.get(k).photo)) {
                        deleteOn = false;
                        break;
                    }
                }
                if (deleteOn) {
                    useItems.add(photoPaths.get(i));
                }
            }

            // Saved photos whose paths are no longer listed are queued for removal, with both
            // their row idx and their path.
            for (int i = 0; i < photoItems.size(); i++) {
                deleteOn = false;
                for (int k = 0; k < photoPaths.size(); k++) {
                    if (photoItems.get(i).photo.equals(photoPaths.get(k))) {
                        deleteOn = true;
                        break;
                    }

                }
                if (!deleteOn) {
                    deleteOldItemIdx.add(photoItems.get(i).idx);
                    deleteOldItemPath.add(photoItems.get(i).photo);
                }
            }

            for (int index = 0; index < copiedPhotoPaths.size(); index++) {
                boolean exist = false;
                for (int k = 0; k < useItems.size(); k++) {
                    if (copiedPhotoPaths.get(index).equals(useItems.get(k))) {
                        exist = true;
                        break;
                    }

                }
                // 사용되지 않는 새로 추가된 아이템 삭제 목록
                if (!exist) {
                    deleteNowItemPath.add(copiedPhotoPaths.get(index));
                }
            }

            for (int index = 0; index < deleteOldItemIdx.size(); index++) {
                // The reference count is read before deletePhoto removes this row. A count of 1
                // means only this record uses the file, so the file can go; shared files are kept.
                if (dbHelper.getUsePhotoCount(deleteOldItemPath.get(index)) == 1) {
                    StringUtil.fileDelete(deleteOldItemPath.get(index));
                }
                dbHelper.deletePhoto(deleteOldItemIdx.get(index));
            }

            for (int index = 0; index < deleteNowItemPath.size(); index++) {
                StringUtil.fileDelete(deleteNowItemPath.get(index));

            }


            // 한 곳에서만 쓰이는 체크아이템 이미지 삭제
            for (int index = 0; index < checkItemList.size(); index++) {

                // Check-item images are deleted only when a single record still uses them.
                if (dbHelper.getUsePhotoCount(checkItemList.get(index)) == 1) {
                    StringUtil.fileDelete(checkItemList.get(index));
                }
            }
        } catch (Exception e) { }


        // stringList3 must already be non-null. It is replaced with the kept new paths even when
        // cleanup failed partway.
        stringList3.clear();
        stringList3.addAll(useItems);



        return useItems;

    }


	

	
	


	
	
	

	public LinearLayout copyModeLayout;
	public LinearLayout habitStartLayout;

	public RelativeLayout titleBarLayout;

		
	
	
	
	



	
	
	
	public int repeatCount, oriRepeatCount;
	
		




	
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
  	  String text_color = String.format("#%06X", 0xFFFFFF & StringUtil.getColor(RemindEditActivity.this, R.color.no_group_color));
  	  currentGroup.groupColor = text_color;
            text_color = String.format("#%06X", 0xFFFFFF & StringUtil.getColor(RemindEditActivity.this, R.color.no_group_text_color));
  	  currentGroup.groupTextColor = text_color;
  	    }
  	}
  	

   	public final void loadRemind() {
   		// Hidden at the start and shown again at the very end only for REMIND, so MEMO and DDAY
   		// screens never show the calendar shape section.
   		calendarLayout.setVisibility(View.GONE);
		if(isCopy) {
			attachLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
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
        			StringUtil.fileCopy( remindItem.photoItemArr.get(i).photo, photoFolder + "/" + filename);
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
			
			attachLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
		}
		if(ReminderUtils.nvl(editType).equals("REMIND")) {
			String week = StringUtil.getTitleDateFormat(RemindEditActivity.this, dateFormatType, currentDate, 0, dateFormatOption);
			titleText.setText(week);
			dateRangeLayout.setVisibility(View.GONE);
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
				shareMsgLayout.setVisibility(View.VISIBLE);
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
					habitCheckLayout.setVisibility(View.VISIBLE);
				} else {
					habitCheckLayout.setVisibility(View.GONE);
				}
				// Habit Tracker start date가 있을 떄만 표시
				if(!ReminderUtils.nvl(remindItem.habitStartDate).equals("")) {
					habitImageLayout.setVisibility(View.VISIBLE);
					long days =  StringUtil.calDateBetweenAandB(remindItem.habitStartDate, currentDate);
					// The +1 makes the start day itself count as day 1. If the helper returns 0
					// for the same date, a habit started on currentDate shows 1.
					days = days + 1;
					if(ReminderUtils.nvl(dateFormatType).equals("")) {
						// When no date format type is set, the first configured locale's language
						// code decides which label layout follows.
						dateFormatType = getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();
					}
					  try {
								String date_kr_start = StringUtil.getTitleDateFormat(RemindEditActivity.this, dateFormatType, ReminderUtils.nvl(remindItem.habitStartDate), 0, dateFormatOption);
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

			dateRangeLayout.setVisibility(View.GONE);

			lockLayout.setVisibility(View.VISIBLE);
			
			dbHelper.setNewClear("REMIND", remindItem.idx);


			menuMode = remindItem.idx;
			dateSelectButton.setVisibility(View.GONE);
			titleText.setText(getResources().getString(R.string.memo_tab));
			contentLayout.setVisibility(View.VISIBLE);
			statusLayout.setVisibility(View.VISIBLE);
			String pinTxt = "";
			if(ReminderUtils.nvl(remindItem.flag).equals("Y")) {
				pinTxt = getResources().getString(R.string.pin_on);
			} else {
				pinTxt = getResources().getString(R.string.pin_off);
			} 
			
			statusText.setText(pinTxt);
			

	  		if(!ReminderUtils.nvl(remindItem.shareMsg).equals("")) {
				shareMsgLayout.setVisibility(View.VISIBLE);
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
			contentLayout.setVisibility(View.VISIBLE);
			dateRangeLayout.setVisibility(View.VISIBLE);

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
				String week = StringUtil.getTitleDateFormat(RemindEditActivity.this, dateFormatType, ddayDate, 0, dateFormatOption); 
				ddayTitleText.setText(week);				
				ddayTypeText.setText(StringUtil.getddayType(RemindEditActivity.this, StringUtil.currentDate(), ddayDate));	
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
 			linkLayout.setVisibility(View.VISIBLE);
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

	

/**
 * 리마인드 등록, 수정
 */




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
		remindItem.regDate = StringUtil.dtCurrent();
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
		if (remindItem.eventFlag.equals("ONE_DAY")) isResult = StringUtil.setSchOneday(remindItem, checkItems, photoItems, dbHelper, isCheck);
		else if (remindItem.eventFlag.equals("WEEK")) isResult = StringUtil.setSchWeek(remindItem, checkItems, photoItems, dbHelper, isCheck);
		else if (remindItem.eventFlag.equals("DAY")) isResult = ReminderUtils.setSchDay(remindItem, checkItems, photoItems, dbHelper, isCheck);
		else if (remindItem.eventFlag.equals("DAY_YEAR")) {
			// A data12 of "1" sends yearly events to the lunar variant; a null data12 counts as
			// not "1" through nvl.
			if (ReminderUtils.nvl(remindItem.data12).equals("1"))
				isResult = ReminderUtils.setSchDayLunarYear(remindItem, checkItems, photoItems, dbHelper, isCheck);
			else
				isResult = ReminderUtils.setSchDayYear(remindItem, checkItems, photoItems, dbHelper, isCheck);
		} else if (remindItem.eventFlag.equals("SECTION")) isResult = StringUtil.setSchSction(remindItem, checkItems, photoItems, dbHelper, isCheck);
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
	                // Shape row keyed by the saved index as text, with schNotiType as its value; all
	                // other fields are blank.
	                PhotoItem info = new PhotoItem();
	                info.data1 = "TYPE";
	                info.data2 = "TYPE_SHAPE";
	                info.data3 = "" + idx;
	                info.data4 = schNotiType;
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

	// Sync-mode end of a memo save: like the reminder paths, the screen stays open through reset().
	public final void saveRemindSync() {
		reset();
	}

}
