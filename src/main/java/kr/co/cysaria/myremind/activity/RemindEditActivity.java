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

import e.a.a.b.i0;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.listeners.BaseActivity;
import app.listeners.RemindEditCallable;
import app.listeners.RemindEditErrorConsumer;
import app.listeners.RemindEditResultConsumer;
import app.model.GroupItem;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import app.util.AppConfig;
import app.util.LoadingDialog;
import app.util.MessageDialog;
import app.util.RemindDao;
import app.util.ReminderUtils;
import java.util.ArrayList;
import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.util.BackPressEditText;
import kr.co.cysaria.myremind.util.SoftKeyboardLsnedRelativeLayout;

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
                // Read only by the 3000 path. It stays 1 unless AppConfig.remindAddSort is "N",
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
                                    ReminderUtils.showToast(remindEditActivity,
                                            remindEditActivity.getResources().getString(kr.co.cysaria.myremind.R.string.del_success), 0);
                                    // The status bar is refreshed only when at least one status
                                    // notification schedule remains. A failure in the count is
                                    // swallowed so the delete still finishes.
                                    try {
                                        if (RemindEditActivity.this.dbHelper.getStatusNotiSchCount() > 0) {
                                            ReminderUtils.showStatusBar(RemindEditActivity.this);
                                        }
                                    } catch (Exception e1) {
                                    }
                                    RemindEditActivity activity = RemindEditActivity.this;
                                    // Marks the calendar for update with currentDate only when
                                    // calendarChanged is set and application is non-null.
                                    if (activity.calendarChanged) {
                                        MyRemindApplication app = activity.application;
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
                                    RemindEditActivity.this.setResult(-1, intent);
                                    RemindEditActivity.this.finish();
                                    RemindEditActivity.dismissProgressDialog(RemindEditActivity.this);
                                }
                            } else {
                                // Same steps as the 5000 branch. A change to one branch needs the
                                // same change in the other.
                                RemindEditActivity remindEditActivity = RemindEditActivity.this;
                                ReminderUtils.showToast(remindEditActivity,
                                        remindEditActivity.getResources().getString(kr.co.cysaria.myremind.R.string.del_success), 0);
                                try {
                                    if (RemindEditActivity.this.dbHelper.getStatusNotiSchCount() > 0) {
                                        ReminderUtils.showStatusBar(RemindEditActivity.this);
                                    }
                                } catch (Exception e1) {
                                }
                                RemindEditActivity activity = RemindEditActivity.this;
                                if (activity.calendarChanged) {
                                    MyRemindApplication app = activity.application;
                                    if (app != null) {
                                        app.isCalendarUpdate = true;
                                        app.calUpdateDate = activity.currentDate;
                                    }
                                }
                                activity.widgetUpdate();
                                Intent intent = new Intent();
                                RemindEditActivity.this.setResult(-1, intent);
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
                                    ReminderUtils.showStatusBar(RemindEditActivity.this);
                                }
                            } catch (Exception e1) {
                            }
                            RemindEditActivity copyActivity = RemindEditActivity.this;
                            // Only a copy asks the application to reload the remind list and the
                            // week calendar. The flags are skipped when application is null.
                            if (copyActivity.isCopy) {
                                MyRemindApplication app = copyActivity.application;
                                if (app != null) {
                                    app.isRemindListReload = true;
                                    app.isWeekCalReload = true;
                                }
                            }
                            AppConfig.getInstance();
                            if (ReminderUtils.nvl(AppConfig.remindAddSort).equals("N")) {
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
                            RemindEditActivity.this.setResult(-1, intent);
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
                                ReminderUtils.showToast(activity,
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
                                RemindEditActivity.this.setResult(-1, intent);
                                RemindEditActivity.this.finish();
                            }
                        } else {
                            RemindEditActivity activity = RemindEditActivity.this;
                            activity.isSaving = false;
                            ReminderUtils.showToast(activity,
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
                            ReminderUtils.showToast(activity,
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
                            RemindEditActivity.this.setResult(-1, intent);
                            RemindEditActivity.this.finish();
                        }
                    } else {
                        // isSaving is cleared only on failure, so the user can try again. On
                        // success it stays set, because the activity either finishes or calls
                        // reset().
                        RemindEditActivity activity = RemindEditActivity.this;
                        activity.isSaving = false;
                        ReminderUtils.showToast(activity,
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
    public static void checkTimeStatusAndLoad(RemindEditActivity activity) {
        // dbHelper must be set before this is called; this line is outside any try. A null
        // remindItem only skips the span check below, because that check sits inside a try.
        ArrayList<ScheduleEvent> timeStatus = activity.dbHelper.getTimeStatus(activity.remindIdx);
        // Stops at the first entry whose data3 or data6 is non-empty. An empty list leaves
        // hasTimeStatusData as it was.
        for (int i = 0; i < timeStatus.size(); i++) {
            if (!ReminderUtils.nvl(timeStatus.get(i).data3).equals("")) {
                // This method only ever sets the flag to true. Once set, every later call shows
                // the loading dialog.
                activity.hasTimeStatusData = true;
                break;
            }
            if (!ReminderUtils.nvl(timeStatus.get(i).data6).equals("")) {
                activity.hasTimeStatusData = true;
                break;
            }
        }
        // Any open progress dialog is dismissed first, so only the loading dialog is on screen.
        // Dialogs are shown here, so this method must run on the main thread.
        if (activity.hasTimeStatusData) {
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
                        && ReminderUtils.calDateBetweenAandB(ReminderUtils.nvl(activity.remindItem.oriEventStartDate),
                        ReminderUtils.nvl(activity.remindItem.oriEventEndDate)) > 100L) {
                    activity.dismissProgress();
                    activity.showLoadingDialog();
                }
            } catch (Exception e1) {
            }
        }
        try {
            // The callable runs on the io scheduler, and both consumers run on the main thread.
            // Errors from the work go to RemindEditErrorConsumer. Only an exception thrown while
            // subscribing is swallowed here. The Disposable is kept on the activity.
            activity.disposable = i0.fromCallable(new RemindEditCallable(activity)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RemindEditResultConsumer(activity), new RemindEditErrorConsumer(activity));
        } catch (Exception e1) {
        }
    }
}
